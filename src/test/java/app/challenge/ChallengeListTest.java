/*
 * Robolectric tests of the challenges screen as MainActivity opens it for a new_challenge intent.
 * Each test seeds users through Run.signIn and challenges through the API client. Finished
 * statuses and friendships are written straight into the server's state. The tests then poll the
 * two tab lists until their rows exist and check labels, placeholders and the screens that taps
 * start. show sets the host field that tap and the invite checks read, so it must run before any
 * tap.
 */
package app.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.model.Challenge;
import app.model.User;
import app.remote.ApiClient;
import app.remote.request.CreateChallengeRequest;
import app.ui.image.PlaceholderAdapter;
import app.ui.profile.UserProfileDialogFragment;

import com.dalvinor.winquik.ui.main.challenge.WinChallengeActivity;
import com.dalvinor.winquik.ui.main.challenge.invite.ChallengeInviteActivity;
import com.dalvinor.winquik.ui.main.challenge.turn.YourTurnActivity;
import com.google.gson.JsonObject;
import com.dalvinor.winquik.ui.main.MainActivity;
import com.winquikapp.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.GameServer;
import standin.server.SocialRoutes;
import testutil.Run;

@RunWith(RobolectricTestRunner.class)
public class ChallengeListTest {

    /**
     * The server state that create reads under its lock and that the finished-status edit writes;
     * it is fetched again for each test instance.
     */
    private final GameServer.State state = Run.server().state;
    /**
     * Set by show; read by tap and the invite checks to get the intents the main screen started.
     */
    private MainActivity host;

    @Test
    public void challengesShowTheirStateAndOpenTheirScreenAndFriendsCanBeChallenged() {
        // Three users. Every challenge and friendship below involves the third user, so the lists
        // are read from that user's side.
        JsonObject rui = Run.signIn("Rui Costa");
        JsonObject bea = Run.signIn("Bea Sousa");
        JsonObject ana = Run.signIn("Ana Lima");
        // Five challenges, all involving the third user. Two stay open, one is accepted by the
        // third user, one is accepted by the second user, and one from the second user is then
        // marked finished.
        create(ana, rui);
        create(rui, ana);
        accept(ana, create(rui, ana));
        accept(bea, create(ana, bea));
        // create returns the new id, so this edits that challenge's JSON in place without any API
        // call.
        state.challenges.get(create(bea, ana)).addProperty("status", "finished");
        befriend(ana, rui);
        befriend(bea, ana);

        ChallengeFragment fragment = show();
        RecyclerView challenges = list(fragment, "challenge");
        Run.until(() -> challenges.getChildCount() == 5);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            labels.add(label(challenges.getChildAt(i)));
        }
        // A row's label is its button text when the button is visible, otherwise its status. The
        // expected list fixes the row order as well as the labels.
        assertEquals(List.of("Waiting", "Pending", "Your turn", "Waiting", "Finished"), labels);
        assertEquals("Rui Costa", ((TextView) challenges.getChildAt(0).findViewById(R.id.tvFullName)).getText().toString());

        // Taps follow the labels. Waiting and Your turn rows open YourTurnActivity, the Pending
        // row opens the invite screen, and the Finished row opens WinChallengeActivity.
        assertEquals(YourTurnActivity.class.getName(), tap(challenges.getChildAt(0)).getComponent().getClassName());
        Intent invite = tap(challenges.getChildAt(1));
        assertEquals(ChallengeInviteActivity.class.getName(), invite.getComponent().getClassName());
        // The invite carries the challenge as a Parcelable under challenge_ext. Its other user is
        // the first signed-in user, so the pending row is a challenge that user sent.
        assertEquals(rui.get("id").getAsInt(), ((Challenge) invite.getParcelableExtra("challenge_ext")).getOtherUser().getId().intValue());
        assertEquals(YourTurnActivity.class.getName(), tap(challenges.getChildAt(2)).getComponent().getClassName());
        assertEquals(YourTurnActivity.class.getName(), tap(challenges.getChildAt(3)).getComponent().getClassName());
        assertEquals(WinChallengeActivity.class.getName(), tap(challenges.getChildAt(4)).getComponent().getClassName());

        create(rui, ana);
        // A sixth challenge followed by refreshList must grow the list to six rows.
        fragment.refreshList();
        Run.until(() -> challenges.getChildCount() == 6);

        ((ViewPager) fragment.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView friends = list(fragment, "friends");
        // The wait also requires FriendsAdapter, so a list that still holds another adapter, such
        // as the placeholder one, does not count.
        Run.until(() -> friends.getAdapter() instanceof FriendsAdapter && friends.getChildCount() == 2);
        assertEquals("Rui Costa", ((TextView) friends.getChildAt(0).findViewById(R.id.tvFullName)).getText().toString());
        assertEquals("Bea Sousa", ((TextView) friends.getChildAt(1).findViewById(R.id.tvFullName)).getText().toString());
        // The second friend's invite button starts the invite screen with a user_invite_ext extra
        // instead of challenge_ext.
        friends.getChildAt(1).findViewById(R.id.btnAddInvite).performClick();
        Intent challenge = Run.nextStarted(host);
        assertEquals(ChallengeInviteActivity.class.getName(), challenge.getComponent().getClassName());
        assertTrue(challenge.hasExtra("user_invite_ext"));
    }

    @Test
    public void withoutChallengesOrFriendsBothTabsShowPlaceholders() {
        // One user with no challenges and no friendships, so each tab falls back to a single
        // placeholder row.
        Run.signIn("Ana Lima");
        ChallengeFragment fragment = show();
        RecyclerView challenges = list(fragment, "challenge");
        Run.until(() -> challenges.getAdapter() instanceof PlaceholderAdapter && challenges.getChildCount() == 1);
        assertEquals(host.getString(R.string.placeholder_challenges), placeholder(challenges));

        ((ViewPager) fragment.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView friends = list(fragment, "friends");
        Run.until(() -> friends.getAdapter() instanceof PlaceholderAdapter && friends.getChildCount() == 1);
        assertEquals(host.getString(R.string.placeholder_challenges_friends), placeholder(friends));
        // Its tap opens the profile's add-friends tab.
        friends.getChildAt(0).findViewById(R.id.ivPlaceholder).performClick();
        Run.until(() -> host.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof app.friend.ui.ProfileFragment);
    }

    @Test
    public void theOpponentSearchShowsAnotherUserWhoseChallengeOpensTheInvite() {
        // Two users exist, so the search has someone other than the second, signed-in user to
        // offer.
        Run.signIn("Rui Costa");
        JsonObject ana = Run.signIn("Ana Lima");
        Run.framesFollowTheClock();
        ChallengeFragment fragment = show();
        fragment.getView().findViewById(R.id.btnSearchOpponent).performClick();
        assertTrue(fragment.loadingDialog instanceof SearchOpponentDialog);
        // Polls the child fragments until the profile dialog has its view, then checks that the
        // search dialog has been removed.
        UserProfileDialogFragment profile = Run.untilFound(() -> {
            for (Fragment each : fragment.getChildFragmentManager().getFragments()) {
                if (each instanceof UserProfileDialogFragment && each.getView() != null) {
                    return (UserProfileDialogFragment) each;
                }
            }
            return null;
        });
        assertFalse(fragment.loadingDialog.isAdded());
        String shown = ((TextView) profile.getView().findViewById(R.id.tvUserName)).getText().toString();
        profile.getView().findViewById(R.id.btnChallenge).performClick();
        User opponent = Run.nextStarted(host).getParcelableExtra("user_invite_ext");
        // The offered opponent is never the signed-in user, and the invite carries the same user
        // whose name the profile showed.
        assertNotEquals(ana.get("id").getAsInt(), opponent.getId().intValue());
        assertEquals(opponent.getUserName(), shown);
    }

    /** The challenges screen as the main screen shows it for a "new_challenge" notification. */
    private ChallengeFragment show() {
        // Starting with type new_challenge makes the main screen put the challenges fragment in
        // flContainer. The lookup returns null until that fragment has its view.
        host = Run.start(MainActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("type", "new_challenge"));
        return Run.untilFound(() -> {
            Fragment shown = host.getSupportFragmentManager().findFragmentById(R.id.flContainer);
            return shown instanceof ChallengeFragment && shown.getView() != null ? (ChallengeFragment) shown : null;
        });
    }

    /**
     * Both tabs are child fragments told apart only by their type argument, and each holds its
     * RecyclerView under R.id.friendList, so the type string chooses the list.
     */
    private static RecyclerView list(ChallengeFragment fragment, String type) {
        return Run.untilFound(() -> {
            for (Fragment each : fragment.getChildFragmentManager().getFragments()) {
                if (type.equals(each.getArguments().getString("type")) && each.getView() != null) {
                    return (RecyclerView) each.getView().findViewById(R.id.friendList);
                }
            }
            return null;
        });
    }

    /** What a challenge row says: its button when that shows, else its status. */
    private static String label(View row) {
        View button = row.findViewById(R.id.btnAddInvite);
        return ((TextView) (button.getVisibility() == View.VISIBLE ? button : row.findViewById(R.id.tvStatus))).getText().toString();
    }

    /**
     * Clicks the same view that label reads, then returns the next intent the host started, so
     * show must have set host first.
     */
    private Intent tap(View row) {
        View button = row.findViewById(R.id.btnAddInvite);
        (button.getVisibility() == View.VISIBLE ? button : row.findViewById(R.id.tvStatus)).performClick();
        return Run.nextStarted(host);
    }

    private static String placeholder(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.tvPlaceholder)).getText().toString();
    }

    /**
     * Creates a challenge through the API and blocks until the call finishes. It then returns, as
     * the new id, the last key the state's challenge map iterates, read under the state lock.
     */
    private int create(JsonObject from, JsonObject to) {
        ApiClient.service.createChallenge(new CreateChallengeRequest(from.get("access_token").getAsString(),
                to.get("id").getAsInt(), 1, 1)).blockingGet();
        synchronized (state) {
            int last = 0;
            for (int id : state.challenges.keySet()) {
                last = id;
            }
            return last;
        }
    }

    private static void accept(JsonObject user, int id) {
        ApiClient.service.acceptChallenge(user.get("access_token").getAsString(), id).blockingGet();
    }

    /**
     * Adds an accepted friendship straight to the server's list, without an API call, under the
     * state lock.
     */
    private static void befriend(JsonObject from, JsonObject to) {
        JsonObject friendship = new JsonObject();
        friendship.add("from_id", from.get("id"));
        friendship.add("to_id", to.get("id"));
        friendship.addProperty("status", "accepted");
        synchronized (Run.server().state) {
            SocialRoutes.friendships.add(friendship);
        }
    }
}
