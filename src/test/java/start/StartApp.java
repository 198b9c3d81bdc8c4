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
        // -Dextras="EXTRA_GAME_ID=int:3,EXTRA_IS_FROM_HOME=bool:true,EXTRA_GAME=game:2": the server's
        // game 2 as the signed-in user's game list gives it.
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (extra.isEmpty()) {
                continue;
            }
            String[] pair = extra.split("=", 2);
            String[] value = pair[1].split(":", 2);
            if (value[0].equals("int")) {
                intent.putExtra(pair[0], Integer.parseInt(value[1]));
            } else if (value[0].equals("bool")) {
                intent.putExtra(pair[0], Boolean.parseBoolean(value[1]));
            } else if (value[0].equals("game")) {
                JsonObject game;
                synchronized (Run.server().state) {
                    game = Run.server().state.games.summary(Integer.parseInt(value[1]), user.get("id").getAsInt());
                }
                intent.putExtra(pair[0], new c.h.e.i().a.fromJson(game, app.response.GameSummary.class));
            } else {
                intent.putExtra(pair[0], value[1]);
            }
        }
        Activity activity = open(intent);
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.isEmpty()) {
                continue;
            }
            String[] parts = step.split(":", 2);
            System.out.println("== " + step);
            if (parts[0].equals("click")) {
                find(activity, parts[1]).performClick();
            } else if (parts[0].equals("type")) {
                String[] field = parts[1].split("=", 2);
                ((TextView) find(activity, field[0])).setText(field[1]);
            } else if (parts[0].equals("back")) {
                activity.onBackPressed();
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
        report(activity);
        return activity;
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
        if (view.getVisibility() != View.VISIBLE) {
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
