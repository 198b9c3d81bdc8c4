/*
 * Drives the challenge screens under Robolectric against a GameServer whose state the tests read
 * and edit directly. The screens covered are the invite with its bet, accept and reject, the
 * question turn with its eraser and timer, the turn summary and the win screen. Each test signs
 * players in through Run and prepares challenges with the app's own ApiClient calls. It then
 * starts an activity with extras, polls with Run.until, and advances the main looper with later so
 * that timed steps fire. The screens act for whichever user saveSignedIn last wrote to
 * preferences, so a test switches sides by rewriting that user before it starts the next screen.
 */
package com.dalvinor.winquik.ui.main.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.challenge.AnswerAdapter;
import app.challenge.AnswerPercentageAdapter;
import app.model.Challenge;
import app.model.QuizOption;
import app.model.User;
import app.remote.ApiClient;
import app.remote.request.ChallengeRequest;
import app.remote.request.CreateChallengeRequest;

import com.dalvinor.winquik.ui.main.challenge.invite.ChallengeInviteActivity;
import com.dalvinor.winquik.ui.main.challenge.question.QuestionActivity;
import com.dalvinor.winquik.ui.main.challenge.turn.YourTurnActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.winquikapp.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.GameServer;
import testutil.Run;

@RunWith(RobolectricTestRunner.class)
public class ChallengeScreensTest {

    /**
     * The server's shared state. Challenges are kept by id in state.challenges; the tests both
     * assert on these entries and mutate them to set up turns and results.
     */
    private final GameServer.State state = Run.server().state;

    @Test
    public void inviteSendsTheChosenCategoryAndABetBothPlayersCover() {
        // The nanoTime suffix gives this friend a name that no earlier test has used on the same
        // server.
        JsonObject friend = Run.serverUser("Rui Costa " + System.nanoTime());
        // With 4 stars on the friend, a bet of 5 is more than both players cover, and 4 is the
        // highest bet the send button accepts.
        friend.addProperty("stars", 4);
        JsonObject me = Run.signIn("Ana Lima");
        ChallengeInviteActivity invite = Run.start(ChallengeInviteActivity.class, intent(ChallengeInviteActivity.class)
                .putExtra("user_invite_ext", new Gson().fromJson(friend, User.class)));
        RecyclerView categories = invite.findViewById(R.id.categoryList);
        // Categories arrive from the server after the screen starts, so the test waits for the
        // three rows to be laid out before it taps one.
        Run.until(() -> categories.getChildCount() == 3);
        View send = invite.findViewById(R.id.tvSendInvite);
        // The row at position 1 is sent as category_id 2, as the assertion below shows.
        categories.getChildAt(1).performClick();
        type(invite, "5");
        assertFalse(send.isEnabled());
        type(invite, "4");
        assertTrue(send.isEnabled());

        send.performClick();
        // The dialog appears only after the send has gone through, so from here the challenge is
        // stored on the server.
        Run.until(() -> shownDialog() != null);
        JsonObject sent = lastChallenge();
        assertEquals(me.get("id"), sent.get("challenger_id"));
        assertEquals(friend.get("id"), sent.get("opponent_id"));
        assertEquals(2, sent.get("category_id").getAsInt());
        assertEquals(4, sent.get("prize_stars").getAsInt());
        assertEquals("pending", sent.get("status").getAsString());
        assertTrue(loggedEvent(invite, "challenge_created"));
        // Closing the success dialog is what finishes the invite screen.
        shownDialog().findViewById(R.id.ivClose).performClick();
        Run.until(invite::isFinishing);
    }

    @Test
    public void updateUserShowsTheOpponentAsTheServerHasThem() {
        JsonObject friend = Run.serverUser("Rui Costa " + System.nanoTime());
        // This snapshot is taken before the server record's stars change to 7, so the screen can
        // show 7 only if update_user makes it fetch the opponent again.
        User stale = new Gson().fromJson(friend, User.class);
        friend.addProperty("stars", 7);
        Run.signIn("Ana Lima");
        ChallengeInviteActivity invite = Run.start(ChallengeInviteActivity.class, intent(ChallengeInviteActivity.class)
                .putExtra("user_invite_ext", stale).putExtra("update_user", true));
        Run.until(() -> "7".contentEquals(((TextView) invite.findViewById(R.id.tvStarVersus)).getText()));
        RecyclerView categories = invite.findViewById(R.id.categoryList);
        Run.until(() -> categories.getChildCount() == 3);
    }

    @Test
    public void theInvitedPlayerAcceptsOrRejects() {
        JsonObject ana = Run.signIn("Ana Lima");
        JsonObject rui = Run.signIn("Rui Costa");
        // Bet of 5 in category 1; the invited player opens the challenge from its own side through
        // view.
        int accepted = create(ana, rui, 5);
        ChallengeInviteActivity invite = Run.start(ChallengeInviteActivity.class, intent(ChallengeInviteActivity.class)
                .putExtra("challenge_ext", view(rui, accepted)));
        // When a challenge_ext is given, the screen is answering an invite, so the send control is
        // hidden.
        assertEquals(View.GONE, invite.findViewById(R.id.tvSendInvite).getVisibility());
        invite.findViewById(R.id.btAccept).performClick();
        Run.until(invite::isFinishing);
        assertEquals("accepted", state.challenges.get(accepted).get("status").getAsString());

        int rejected = create(ana, rui, 2);
        ChallengeInviteActivity second = Run.start(ChallengeInviteActivity.class, intent(ChallengeInviteActivity.class)
                .putExtra("challenge_ext", view(rui, rejected)));
        second.findViewById(R.id.tvReject).performClick();
        Run.until(second::isFinishing);
        // A rejected challenge is removed from the server's map rather than given a status.
        assertNull(state.challenges.get(rejected));
    }

    @Test
    public void acceptIsRefusedWhileEitherPlayerLacksTheStarsOfTheBet() {
        JsonObject ana = Run.signIn("Ana Lima");
        JsonObject rui = Run.signIn("Rui Costa");
        // The bet is 6. Ana's returned object is her live server record, so lowering it to 5
        // leaves the challenger short of the bet.
        int id = create(ana, rui, 6);
        ana.addProperty("stars", 5);
        ChallengeInviteActivity invite = Run.start(ChallengeInviteActivity.class, intent(ChallengeInviteActivity.class)
                .putExtra("challenge_ext", view(rui, id)));
        invite.findViewById(R.id.btAccept).performClick();
        // The first refusal names the challenger's shortfall, read from the standard message view
        // of the dialog.
        assertEquals(invite.getString(R.string.challenger_doesnt_sufficient_starts), dialogMessage());

        ana.addProperty("stars", 10);
        // Only the signed-in copy saved on the device drops to 3 stars; Rui's server record is
        // left as it was, so this refusal comes from the app's local user.
        JsonObject poorRui = rui.deepCopy();
        poorRui.addProperty("stars", 3);
        saveSignedIn(poorRui);
        ChallengeInviteActivity second = Run.start(ChallengeInviteActivity.class, intent(ChallengeInviteActivity.class)
                .putExtra("challenge_ext", view(rui, id)));
        second.findViewById(R.id.btAccept).performClick();
        assertEquals(second.getString(R.string.dont_have_sufficient_stars), dialogMessage());
        // Neither refused accept reached the server, so the challenge stays pending.
        assertEquals("pending", state.challenges.get(id).get("status").getAsString());
    }

    @Test
    public void aTurnGoesOnWhileAnswersAreRightAndEndsOnAMiss() {
        JsonObject ana = Run.signIn("Ana Lima");
        JsonObject rui = Run.signIn("Rui Costa");
        int id = acceptedChallenge(ana, rui);
        QuestionActivity game = play(rui, id);

        // A right answer on the first page; answer also lets the 1 s delay pass.
        answer(game, 0, true);
        RecyclerView answers = answersOf(game, 0);
        // After an answer, the options list switches to the percentage adapter, which shows each
        // option's share of the players' answers.
        Run.until(() -> answers.getAdapter() instanceof AnswerPercentageAdapter);
        assertEquals(View.VISIBLE, game.findViewById(R.id.ivCorrect).getVisibility());
        // Only one answer has been recorded, so exactly one row reads 100%.
        assertEquals(1, countOf(answers, "100%"));
        // After the 2 s pause the next question comes up and the step counter reads 2.
        later(2000);
        assertEquals("2", ((TextView) game.findViewById(R.id.tvCurrentStep)).getText().toString());

        answer(game, 1, false);
        Run.until(() -> game.findViewById(R.id.ivIncorrect).getVisibility() == View.VISIBLE);
        later(2000);
        Run.until(() -> shownDialog() != null);
        // The result list holds one point per question in order. The right answer gave Rui the
        // first point, the miss gave Ana the second, and the turn passed to Ana.
        JsonObject challenge = state.challenges.get(id);
        assertEquals(rui.get("id"), challenge.getAsJsonArray("result").get(0).getAsJsonObject().get("user_id"));
        assertEquals(ana.get("id"), challenge.getAsJsonArray("result").get(1).getAsJsonObject().get("user_id"));
        assertEquals(ana.get("id"), challenge.get("player_turn_id"));
        shownDialog().findViewById(R.id.ivClose).performClick();
        // Closing the end-of-turn dialog finishes the game screen.
        assertTrue(game.isFinishing());
    }

    @Test
    public void timeRunningOutCountsAsAMissAndEndsTheTurn() {
        JsonObject ana = Run.signIn("Ana Lima");
        JsonObject rui = Run.signIn("Rui Costa");
        int id = acceptedChallenge(ana, rui);
        QuestionActivity game = play(rui, id);
        // 10 s with no tap runs the question's timer out.
        later(10_000);
        assertEquals(View.VISIBLE, game.findViewById(R.id.tvTimeUp).getVisibility());
        Run.until(() -> shownDialog() != null);
        // Running out of time adds a single result point and hands the turn to the opponent, just
        // as a wrong answer does.
        Run.until(() -> state.challenges.get(id).getAsJsonArray("result").size() == 1);
        assertEquals(ana.get("id"), state.challenges.get(id).get("player_turn_id"));
    }

    @Test
    public void theEraserTakesAwayOneWrongAnswer() {
        JsonObject ana = Run.signIn("Ana Lima");
        JsonObject rui = Run.signIn("Rui Costa");
        int id = acceptedChallenge(ana, rui);
        QuestionActivity game = play(rui, id);
        // One eraser tap leaves 3 of the 4 options, and the right one is among them.
        game.findViewById(R.id.cvContainerEraser).performClick();
        AnswerAdapter left = (AnswerAdapter) answersOf(game, 0).getAdapter();
        assertEquals(3, left.answers.size());
        assertEquals(1, left.answers.stream().filter(option -> "true".equals(option.getIsCorrect())).count());
        // The counter reads 2 after one use, and the server record follows it asynchronously,
        // hence the poll below.
        assertEquals("2", ((TextView) game.findViewById(R.id.tvErasers)).getText().toString());
        Run.until(() -> rui.get("erasers").getAsInt() == 2);
    }

    @Test
    public void anEraserWithNoWrongAnswerLeftTakesNothing() {
        JsonObject ana = Run.signIn("Ana Lima");
        JsonObject rui = Run.signIn("Rui Costa");
        // With 4 erasers and 4 options, three taps remove every wrong option. The fourth tap finds
        // none left and removes nothing, so the right option remains.
        rui.addProperty("erasers", 4);
        int id = acceptedChallenge(ana, rui);
        QuestionActivity game = play(rui, id);
        for (int i = 0; i < 4; i++) {
            game.findViewById(R.id.cvContainerEraser).performClick();
        }
        AnswerAdapter left = (AnswerAdapter) answersOf(game, 0).getAdapter();
        assertEquals(1, left.answers.size());
        assertEquals("true", left.answers.get(0).getIsCorrect());
    }

    @Test
    public void yourTurnShowsBothScoresAndARowPerQuestion() {
        JsonObject ana = Run.signIn("Ana Lima");
        JsonObject rui = Run.signIn("Rui Costa");
        int id = acceptedChallenge(ana, rui);
        // The live challenge is edited directly. It is given three points (Rui, Ana, Rui) and
        // Ana's turn, so Rui, who signed in last, sees 2 against 1 at step 3.
        JsonObject challenge = state.challenges.get(id);
        challenge.add("player_turn_id", ana.get("id"));
        for (JsonObject winner : new JsonObject[]{rui, ana, rui}) {
            JsonObject point = new JsonObject();
            point.add("user_id", winner.get("id"));
            challenge.getAsJsonArray("result").add(point);
        }
        YourTurnActivity turn = Run.start(YourTurnActivity.class, intent(YourTurnActivity.class)
                .putExtra("challenge_id", String.valueOf(id)));
        RecyclerView rows = turn.findViewById(R.id.scoreList);
        Run.until(() -> rows.getAdapter() != null);
        assertEquals("2", text(turn, R.id.tvMeScore));
        assertEquals("1", text(turn, R.id.tvOpponentScore));
        assertEquals("3", text(turn, R.id.tvCurrentStep));
        // The turn screen lays out 10 questions, so the score list has one row for each of them.
        assertEquals(turn.getString(R.string.total_questions, "10"), text(turn, R.id.tvTotal));
        assertEquals("Ana Lima", text(turn, R.id.tvUserVersus));
        assertEquals(10, rows.getAdapter().getItemCount());
        // The play button stays hidden while it is the opponent's turn.
        assertEquals(View.GONE, turn.findViewById(R.id.btnPlay).getVisibility());

        // Once the turn is Rui's, the play button shows and starts the question screen.
        challenge.add("player_turn_id", rui.get("id"));
        YourTurnActivity again = Run.start(YourTurnActivity.class, intent(YourTurnActivity.class)
                .putExtra("challenge_id", String.valueOf(id)));
        Run.until(() -> again.findViewById(R.id.btnPlay).getVisibility() == View.VISIBLE
                && ((RecyclerView) again.findViewById(R.id.scoreList)).getAdapter() != null);
        again.findViewById(R.id.btnPlay).performClick();
        assertEquals(QuestionActivity.class.getName(), Run.nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void theResultShowsWhoWon() {
        JsonObject ana = Run.signIn("Ana Lima");
        JsonObject rui = Run.signIn("Rui Costa");
        int id = acceptedChallenge(ana, rui);
        // The challenge is marked finished with Rui as winner; each win screen loads the challenge
        // by id.
        state.challenges.get(id).addProperty("status", "finished");
        state.challenges.get(id).add("winner_player_id", rui.get("id"));

        Activity won = Run.start(WinChallengeActivity.class, WinChallengeActivity.newIntent(RuntimeEnvironment.getApplication(), id));
        Run.until(() -> won.findViewById(R.id.llYouWin).getVisibility() == View.VISIBLE);
        // The confetti starts a short while after the win panel shows, so 200 ms are let pass
        // before the test checks for running systems.
        later(200);
        assertFalse(((nl.dionsegijn.konfetti.KonfettiView) won.findViewById(R.id.konfettiView)).getActiveSystems().isEmpty());
        won.findViewById(R.id.btnClose).performClick();
        assertTrue(won.isFinishing());

        // Seen from the loser's side, the other-winner panel names Rui and the own-win panel stays
        // hidden.
        saveSignedIn(ana);
        Activity lost = Run.start(WinChallengeActivity.class, WinChallengeActivity.newIntent(RuntimeEnvironment.getApplication(), id));
        Run.until(() -> lost.findViewById(R.id.llOtherWin).getVisibility() == View.VISIBLE);
        assertEquals("Rui Costa", text(lost, R.id.tvWinner));
        assertEquals(View.GONE, lost.findViewById(R.id.llYouWin).getVisibility());
    }

    @Test
    public void aChallengeIsCreatedAcceptedAndPlayedThroughToItsResult() {
        JsonObject rui = Run.signIn("Rui Costa");
        JsonObject ana = Run.signIn("Ana Lima");
        ChallengeInviteActivity invite = Run.start(ChallengeInviteActivity.class, intent(ChallengeInviteActivity.class)
                .putExtra("user_invite_ext", new Gson().fromJson(rui, User.class)));
        RecyclerView categories = invite.findViewById(R.id.categoryList);
        Run.until(() -> categories.getChildCount() == 3);
        categories.getChildAt(2).performClick();
        type(invite, "3");
        invite.findViewById(R.id.tvSendInvite).performClick();
        Run.until(() -> shownDialog() != null);
        // The new challenge's id is taken from the server, since the invite screen returns none.
        int id = lastChallenge().get("id").getAsInt();

        saveSignedIn(rui);
        ChallengeInviteActivity accept = Run.start(ChallengeInviteActivity.class, intent(ChallengeInviteActivity.class)
                .putExtra("challenge_ext", view(rui, id)));
        accept.findViewById(R.id.btAccept).performClick();
        Run.until(accept::isFinishing);

        YourTurnActivity turn = Run.start(YourTurnActivity.class, intent(YourTurnActivity.class).putExtra("challenge", view(rui, id)));
        Run.until(() -> turn.findViewById(R.id.btnPlay).getVisibility() == View.VISIBLE);
        turn.findViewById(R.id.btnPlay).performClick();
        // Robolectric records the intent the turn screen fired instead of launching it, so the
        // test starts the question screen from that intent.
        QuestionActivity game = Run.start(QuestionActivity.class, Run.nextStarted(turn));
        Run.until(() -> answersOf(game, 0) != null);
        for (int step = 0; step < 10; step++) {
            // A copy of the loop variable that the polling lambda can capture.
            int page = step;
            answer(game, step, true);
            Run.until(() -> answersOf(game, page).getAdapter() instanceof AnswerPercentageAdapter);
            // The third right answer in a row brings up the streak text.
            if (step == 2) {
                assertEquals(game.getString(R.string.row_streak_three), text(game, R.id.tvRowStreak));
            }
            later(2000);
        }
        Run.until(() -> shadowOf(game).peekNextStartedActivity() != null);
        Intent result = Run.nextStarted(game);
        assertEquals(WinChallengeActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(game.isFinishing());

        JsonObject finished = state.challenges.get(id);
        assertEquals("finished", finished.get("status").getAsString());
        assertEquals(rui.get("id"), finished.get("winner_player_id"));
        // Both players had 10 stars. The winner gains the 3-star bet and the loser pays it: 10 + 3
        // = 13 and 10 − 3 = 7.
        assertEquals(13, rui.get("stars").getAsInt());
        assertEquals(7, ana.get("stars").getAsInt());
        Activity won = Run.start(WinChallengeActivity.class, result);
        Run.until(() -> won.findViewById(R.id.llYouWin).getVisibility() == View.VISIBLE);
    }

    @Test
    public void acceptInviteShowsItsTitledToolbar() {
        // Started with no extras; the test checks only that the toolbar title is set.
        Activity screen = Run.start(com.dalvinor.winquik.ui.main.challenge.acceptinvite.AcceptInviteActivity.class);
        assertEquals(screen.getString(R.string.title_challenge),
                ((androidx.appcompat.app.AppCompatActivity) screen).getSupportActionBar().getTitle());
    }

    // Helpers: the test plays the other side (the server and the other player) through the app's calls.

    private static Intent intent(Class<? extends Activity> type) {
        // An explicit intent for the given screen in the test application.
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * The screens take the signed-in user from this JSON under "USER". commit writes it
     * synchronously, so the next activity started reads the new user.
     */
    private static void saveSignedIn(JsonObject user) {
        RuntimeEnvironment.getApplication().getSharedPreferences("WINQUIK_PREFENCES", 0).edit()
                .putString("USER", user.toString()).commit();
    }

    /**
     * Always uses category 1. blockingGet waits for the server, and the id is then read back from
     * the last stored challenge.
     */
    private int create(JsonObject from, JsonObject to, int bet) {
        ApiClient.service.createChallenge(new CreateChallengeRequest(from.get("access_token").getAsString(),
                to.get("id").getAsInt(), 1, bet)).blockingGet();
        return lastChallenge().get("id").getAsInt();
    }

    /**
     * The challenge is created with a bet of 3, then accepted with the invited player's token, so
     * it is ready to play.
     */
    private int acceptedChallenge(JsonObject from, JsonObject to) {
        int id = create(from, to, 3);
        ApiClient.service.acceptChallenge(to.get("access_token").getAsString(), id).blockingGet();
        return id;
    }

    private static Challenge view(JsonObject user, int id) {
        // Fetches the Challenge model as this user's token sees it, for use as an intent extra.
        return ApiClient.service.getChallenges(new ChallengeRequest(user.get("access_token").getAsString(), id)).blockingGet();
    }

    /**
     * Walks the challenge map under the state lock and keeps the final entry, which is the newest
     * only as far as the map's iteration order follows insertion. It returns null when there are
     * no challenges.
     */
    private JsonObject lastChallenge() {
        synchronized (state) {
            JsonObject last = null;
            for (JsonObject challenge : state.challenges.values()) {
                last = challenge;
            }
            return last;
        }
    }

    /** The player's game screen, with the first question loaded. */
    private static QuestionActivity play(JsonObject player, int id) {
        // Saving the player first makes the question screen play from their side; the method
        // returns once four options are shown.
        saveSignedIn(player);
        QuestionActivity game = Run.start(QuestionActivity.class, intent(QuestionActivity.class).putExtra("challenge", view(player, id)));
        Run.until(() -> answersOf(game, 0) != null && answersOf(game, 0).getChildCount() == 4);
        return game;
    }

    /** Taps a right or wrong option of the question on the page, and lets its 1 s delay pass. */
    private static void answer(QuestionActivity game, int page, boolean right) {
        RecyclerView answers = answersOf(game, page);
        // All four options must be laid out so that child positions line up with adapter
        // positions.
        Run.until(() -> answers.getChildCount() == 4);
        AnswerAdapter adapter = (AnswerAdapter) answers.getAdapter();
        for (int i = 0; i < adapter.answers.size(); i++) {
            QuizOption option = adapter.answers.get(i);
            // The first option whose correctness flag matches is tapped. parseBoolean treats any
            // text other than "true" as false, and if nothing matches, no option is tapped.
            if (Boolean.parseBoolean(option.getIsCorrect()) == right) {
                answers.getChildAt(i).performClick();
                later(1000);
                return;
            }
        }
    }

    private static RecyclerView answersOf(QuestionActivity game, int page) {
        // The answer list lives in the page fragment's view. The method returns null until the
        // adapter, the page and that view all exist, so callers poll it with Run.until.
        app.base.TabPagerAdapter pages = (app.base.TabPagerAdapter) ((androidx.viewpager.widget.ViewPager)
                game.findViewById(R.id.viewPager)).getAdapter();
        if (pages == null || pages.getCount() <= page || pages.getFragment(page).getView() == null) {
            return null;
        }
        return pages.getFragment(page).getView().findViewById(R.id.rvAnswers);
    }

    private static void later(long millis) {
        // Moves the paused main looper's clock forward and runs every posted task that falls due
        // in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void type(ChallengeInviteActivity invite, String bet) {
        ((TextInputLayout) invite.findViewById(R.id.tilBet)).getEditText().setText(bet);
    }

    private static int countOf(RecyclerView list, String text) {
        int count = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Counts the rows whose percentage text equals the given text exactly.
            count += text.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tvAnswerPercentage)).getText()) ? 1 : 0;
        }
        return count;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Dialog shownDialog() {
        // Only a dialog that is still showing counts; a closed one reads as none.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static String dialogMessage() {
        // Reads the standard message text view; a dialog must be showing.
        return ((TextView) shownDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static boolean loggedEvent(Activity activity, String name) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        // The analytics instance keeps logged events as pairs whose first item is the name. The
        // list is read under its own lock.
        synchronized (analytics.events) {
            return analytics.events.stream().anyMatch(event -> event.first.equals(name));
        }
    }
}
