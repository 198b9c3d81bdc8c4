package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testutil.LiveChat;
import testutil.Run;

/**
 * The app's start command (see README): starts an activity of the manifest under MyApplication, with
 * the server stand-in running, follows the screens it opens, optionally taps and types
 * (-Dsteps="click:tvContact;type:etMessage=Hello;click:btSend"), and prints each screen it reaches
 * and what it shows, with a PNG of it under target/screens. -Dextras="key=value;..." gives the
 * activity's intent extras: "user:Full Name" is that server user, "challenge:7" the server's
 * challenge 7 as the signed-in user sees it, "int:7" a number, true/false a flag, anything else a
 * string. The step "fragment:class?key=value&..." puts that fragment, with those arguments, in the
 * screen's fragment container (for the fragments that the main screen hosts). -Dcontacts="Name=phone;..."
 * gives the phone those contacts (a name without "=phone" has no number) and the app leave to read them.
 * (-Dsteps="click:tvContact;type:etMessage=Hello;click:btSend"), lets time pass (wait:seconds), ends
 * a playing video (end:videoViewId), writes in a live game's chat as another player
 * (chat:Name=text), and prints each screen it reaches and what it shows, with a PNG of it under
 * target/screens. The screen's clock moves with real time.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private int shot;

    @Test
    public void start() throws Exception {
        Run.server();
        Run.framesFollowTheClock();
        Run.mediaPlays();
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            if (intent == null) {
                System.out.println("No launcher activity in the build: name one with -Dactivity=<class>");
                return;
            }
        } else {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        }
        String signIn = System.getProperty("user", "");
        JsonObject user = null;
        if (!signIn.isEmpty()) {
            user = Run.signIn(signIn);
            System.out.println("Signed in as " + user);
        }
        String contacts = System.getProperty("contacts", "");
        if (!contacts.isEmpty()) {
            testutil.Contacts.install();
            for (String contact : contacts.split(";")) {
                String[] nameAndPhone = contact.split("=", 2);
                testutil.Contacts.add(RuntimeEnvironment.getApplication(), nameAndPhone[0],
                        nameAndPhone.length > 1 ? nameAndPhone[1] : null);
            }
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        }
        putExtras(intent, System.getProperty("extras", ""), ";");
        Activity activity = open(intent);
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.isEmpty()) {
                continue;
            }
            String[] parts = step.split(":", 2);
            System.out.println("== " + step);
            if (parts[0].equals("click")) {
                View view = find(activity, parts[1]);
                if (view instanceof com.google.android.material.textfield.TextInputLayout) {
                    view = ((com.google.android.material.textfield.TextInputLayout) view).getEditText();
                }
                view.performClick();
            } else if (parts[0].equals("type")) {
                String[] field = parts[1].split("=", 2);
                View field0 = find(activity, field[0]);
                if (field0 instanceof com.google.android.material.textfield.TextInputLayout) {
                    field0 = ((com.google.android.material.textfield.TextInputLayout) field0).getEditText();
                }
                ((TextView) field0).setText(field[1]);
            } else if (parts[0].equals("back")) {
                activity.onBackPressed();
            } else if (parts[0].equals("clickText")) {
                clickText(activity, parts[1]);
            } else if (parts[0].equals("user")) {
                System.out.println("Signed in as " + Run.signInExisting(parts[1]));
            } else if (parts[0].equals("fragment")) {
                showFragment(activity, parts[1]);
            } else if (hostPart(parts[0], parts[1])) {
                continue;
            } else if (parts[0].equals("link")) {
                openLink(activity, parts[1]);
                continue;
            } else if (parts[0].equals("start")) {
                String[] target = parts[1].split("\\?", 2);
                Intent next = new Intent().setClassName(RuntimeEnvironment.getApplication(), target[0]);
                putExtras(next, target.length > 1 ? target[1] : "", "&");
                activity = open(next);
                continue;
            } else if (parts[0].equals("wait")) {
                Run.pass(Double.parseDouble(parts[1]));
            } else if (parts[0].equals("end")) {
                shadowOf((VideoView) find(activity, parts[1])).getOnCompletionListener().onCompletion(null);
            } else if (parts[0].equals("chat")) {
                String[] message = parts[1].split("=", 2);
                JsonObject writer;
                synchronized (Run.server().state) {
                    writer = Run.server().state.addUser(message[0], message[0].toLowerCase().replace(' ', '.') + "@example.com", "secret1");
                }
                app.velnovik.LiveGameViewModel live = ((com.dalvinor.winquik.ui.main.livegames.LiveGameActivity) activity).getViewModel();
                LiveChat.write(live.gamesPath, live.getGame().getGame().getId(), writer.get("id").getAsInt(), message[0], message[1]);
            }
            activity = follow(activity);
        }
    }

    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        return follow(activity);
    }

    /** Lets the screen settle, reports it, and moves on to the screen it started, if any. */
    private Activity follow(Activity activity) throws Exception {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        Intent next = Run.nextStarted(activity);
        if (next != null && next.getComponent() != null) {
            return open(next);
        }
        if (next != null) {
            // An intent for another app (SMS, a share sheet with the intent it offers, ...): what it asks for.
            Intent offered = next.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("Intent: " + next.getAction() + " " + next.getData()
                    + (next.getExtras() != null ? " " + next.getExtras() : "") + (offered != null ? " " + offered.getExtras() : ""));
        }
        report(activity);
        return activity;
    }

    /**
     * The host's part, played on the server stand-in where the games that would do it are not run:
     * "set:Full Name.field=value" sets a server user's field (amount, stars, ...);
     * "daily:Full Name=stars,money,right answers[,last]" records a daily game played this week (or
     * last week).
     */
    private static boolean hostPart(String kind, String value) {
        String[] pair = value.split("=", 2);
        String[] numbers = pair.length > 1 ? pair[1].split(",") : new String[0];
        synchronized (Run.server().state) {
            if (kind.equals("set")) {
                int dot = pair[0].lastIndexOf('.');
                Run.serverUser(pair[0].substring(0, dot)).addProperty(pair[0].substring(dot + 1), pair[1]);
            } else if (kind.equals("daily")) {
                long week = numbers.length > 3 ? 7L * 24 * 60 * 60 * 1000 : 0;
                standin.server.SocialRoutes.recordDailyResult(Run.serverUser(pair[0]).get("id").getAsInt(),
                        Integer.parseInt(numbers[0]), Double.parseDouble(numbers[1]), Integer.parseInt(numbers[2]),
                        System.currentTimeMillis() - week);
            } else {
                return false;
            }
        }
        System.out.println("Server: " + kind + " " + value);
        return true;
    }

    /**
     * A link of Branch's stand-in to the route, tapped while the app runs: as the splash's onNewIntent
     * does, Branch's session opens again with it and takes the link's data from the stand-in, which
     * the next screens read as the session's parameters.
     */
    private static void openLink(Activity activity, String route) {
        JsonObject data = new JsonObject();
        data.addProperty("route", route);
        activity.setIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(standin.branch.LinkServer.start().create(data)))
                .putExtra("branch_force_new_session", true));
        io.branch.referral.Branch.sessionBuilder(activity).reInit();
        Run.until(() -> route.equals(io.branch.referral.Branch.getInstance().getLatestReferringParams().optString("route")));
        System.out.println("Link: " + activity.getIntent().getDataString() + " " + io.branch.referral.Branch.getInstance().getLatestReferringParams());
    }

    /**
     * Puts the fragment (class?key=value&...: its arguments) in the screen's fragment container, as
     * the main screen will host it.
     */
    private static void showFragment(Activity activity, String spec) throws Exception {
        String[] target = spec.split("\\?", 2);
        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) Class.forName(target[0])
                .getDeclaredConstructor().newInstance();
        Intent arguments = new Intent();
        putExtras(arguments, target.length > 1 ? target[1] : "", "&");
        fragment.setArguments(arguments.getExtras() != null ? arguments.getExtras() : new android.os.Bundle());
        int container = activity.getResources().getIdentifier("fragmentContainer", "id", activity.getPackageName());
        ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .replace(container, fragment).commitNow();
    }

    private static void putExtras(Intent intent, String extras, String separator) {
        for (String extra : extras.split(separator)) {
            if (extra.isEmpty()) {
                continue;
            }
            String[] pair = extra.split("=", 2);
            String value = pair[1];
            if (value.startsWith("user:")) {
                intent.putExtra(pair[0], new com.google.gson.Gson().fromJson(Run.serverUser(value.substring(5)), app.model.User.class));
            } else if (value.startsWith("challenge:")) {
                String token = app.prefs.UserPrefs.loadUser(RuntimeEnvironment.getApplication()).getToken();
                intent.putExtra(pair[0], app.remote.ApiClient.service.getChallenges(
                        new app.remote.request.ChallengeRequest(token, Integer.valueOf(value.substring(10)))).blockingGet());
            } else if (value.startsWith("int:")) {
                intent.putExtra(pair[0], Integer.parseInt(value.substring(4)));
            } else if (value.equals("true") || value.equals("false")) {
                intent.putExtra(pair[0], Boolean.parseBoolean(value));
            } else if (value.startsWith("game:")) {
                // The server's game as the signed-in user's game list gives it.
                int userId = app.prefs.UserPrefs.loadUser(RuntimeEnvironment.getApplication()).getId();
                JsonObject game;
                synchronized (Run.server().state) {
                    game = Run.server().state.games.summary(Integer.parseInt(value.substring(5)), userId);
                }
                intent.putExtra(pair[0], new c.h.e.i().a.fromJson(game, app.response.GameSummary.class));
            } else {
                intent.putExtra(pair[0], value);
            }
        }
    }

    /** Taps the view that shows the text, or the nearest of its parents that takes taps. */
    private static void clickText(Activity activity, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(shown -> !shown.isShown() || !shown.getGlobalVisibleRect(new android.graphics.Rect()));
        // A view showing just this text goes before one whose text only holds it ("Add" in "Add Friends").
        found.sort(java.util.Comparator.comparing(shown -> !(shown instanceof TextView)
                || !((TextView) shown).getText().toString().equalsIgnoreCase(text)));
        View view = found.isEmpty() ? null : found.get(0);
        // A row of a list (a dialog's choices) is picked through its list.
        for (View row = view; row != null && row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view == null) {
            throw new IllegalArgumentException("No view shows " + text);
        }
        view.performClick();
    }

    private View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return view != null ? view : shown(activity.getWindow().getDecorView(), id, activity.findViewById(id));
    }

    /** Of the views with this id (pages of a pager share ids), the one on screen. */
    private static View shown(View view, int id, View fallback) {
        if (view.getId() == id && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id, null);
                if (found != null) {
                    return found;
                }
            }
        }
        return fallback;
    }

    private void report(Activity activity) throws IOException {
        System.out.println("Screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts, "  ");
        System.out.print(texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            StringBuilder dialogTexts = new StringBuilder();
            collect(dialog.getWindow().getDecorView(), dialogTexts, "    ");
            System.out.print("  Dialog:\n" + dialogTexts);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("  Toast: " + ShadowToast.getTextOfLatestToast());
        }
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens", (++shot) + "-" + activity.getClass().getSimpleName() + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  Picture: " + file.getPath());
        }
    }

    private static void collect(View view, StringBuilder out, String indent) {
        // Views off the screen (a pager's neighbouring pages) are not shown.
        if (view.getVisibility() != View.VISIBLE || (view.getWidth() > 0 && !view.getGlobalVisibleRect(new android.graphics.Rect()))) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() != View.NO_ID && view.getId() > 0x7f000000
                    ? view.getResources().getResourceEntryName(view.getId()) + ": " : "";
            out.append(indent).append(id).append(((TextView) view).getText().toString().replace('\n', ' ')).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out, indent);
            }
        }
    }
}
