/*
 * Runs the app as a single Robolectric test driven by system properties. It clears old pictures,
 * touches the server through Run.server, signs in a user and adds contacts if asked, opens the
 * launcher or named activity, then runs each -Dsteps entry in order on the current activity. After
 * most steps follow() lets the main looper run for about 1.5 s of real time. It also moves on to
 * any in-app screen that was started, keeps intents for other apps in asked and prints permission
 * requests. It then calls report(), which prints the visible texts, dialog, menu and toast and
 * saves a PNG. The fields carry state between steps: asked is answered by the google: and photo
 * steps, shot numbers the pictures, and permissionsAsked stops a request from being printed twice.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;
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
 * target/screens. The screen's clock moves with real time. The README lists every step, with those
 * that play the phone, other apps (SMS, camera, Google sign-in, permissions, push messages),
 * gestures and the server host's part.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Picture counter, raised before each write, so the first file is 1-<Activity>.png and file
     * order follows report order.
     */
    private int shot;
    /** The last intent for another app, which the steps google: and photo answer. */
    private Intent asked;
    /**
     * The last permission request already printed; follow() compares by identity, so each request
     * is printed once until a new one is made.
     */
    private ShadowActivity.PermissionsRequest permissionsAsked;

    @Test
    public void start() throws Exception {
        // The server is touched first, before any sign-in or screen uses it.
        Run.server();
        // listFiles gives null when the folder does not exist yet, and the loop then runs over an
        // empty array.
        File[] old = new File("target/screens").listFiles();
        for (File picture : old != null ? old : new File[0]) {
            picture.delete();
        }
        Run.framesFollowTheClock();
        Run.mediaPlays();
        String name = System.getProperty("activity", "");
        Intent intent;
        // Without -Dactivity the manifest's launcher intent is used; a build without one ends the
        // run after a message.
        if (name.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            if (intent == null) {
                System.out.println("No launcher activity in the build: name one with -Dactivity=<class>");
                return;
            }
        } else {
            // A named activity gets an explicit intent with no extras yet; -Dextras adds them
            // below.
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        }
        String signIn = System.getProperty("user", "");
        JsonObject user = null;
        // -Duser signs in before the first screen opens, so that screen already finds a stored
        // user.
        if (!signIn.isEmpty()) {
            user = Run.signIn(signIn);
            System.out.println("Signed in as " + user);
        }
        String contacts = System.getProperty("contacts", "");
        if (!contacts.isEmpty()) {
            testutil.Contacts.install();
            for (String contact : contacts.split(";")) {
                // The limit of 2 keeps any further = in the phone; "X=123" adds X with phone 123,
                // and a bare "Y" adds Y with a null number.
                String[] nameAndPhone = contact.split("=", 2);
                testutil.Contacts.add(RuntimeEnvironment.getApplication(), nameAndPhone[0],
                        nameAndPhone.length > 1 ? nameAndPhone[1] : null);
            }
            // READ_CONTACTS is granted only when contacts were given.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        }
        // Extras go on the intent before it is opened, since the activity reads them when it is
        // created.
        putExtras(intent, System.getProperty("extras", ""), ";");
        Activity activity = open(intent);
        // Steps run in the given order on whichever activity is current; an empty entry, such as
        // one left by a trailing semicolon, is skipped.
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.isEmpty()) {
                continue;
            }
            // The limit of 2 keeps colons in the argument; a step without a colon has no parts[1],
            // so only back can be written that way, and other kinds throw.
            String[] parts = step.split(":", 2);
            System.out.println("== " + step);
            if (parts[0].equals("click")) {
                View view = find(activity, parts[1]);
                // An id naming a TextInputLayout is redirected to its EditText, which is what
                // takes the tap.
                if (view instanceof com.google.android.material.textfield.TextInputLayout) {
                    view = ((com.google.android.material.textfield.TextInputLayout) view).getEditText();
                }
                tap(view);
            } else if (parts[0].equals("sms")) {
                // The code in the last SMS that the phone-auth stand-in sent, typed key by key.
                java.util.List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("FirebaseAuth");
                // The code is the six digits between ": " and a space in the last FirebaseAuth log
                // message; if none is found, group(1) throws.
                java.util.regex.Matcher code = java.util.regex.Pattern.compile(": (\\d{6}) ").matcher(sms.get(sms.size() - 1).msg);
                code.find();
                View field = find(activity, parts[1]);
                for (char key : code.group(1).toCharArray()) {
                    ((TextView) field).append(String.valueOf(key));
                    // After each key the target moves to whichever TextView now has focus, so
                    // boxes that pass focus along are filled in turn; otherwise the same field
                    // gets all six.
                    field = field.getRootView().findFocus() instanceof TextView ? field.getRootView().findFocus() : field;
                }
            } else if (parts[0].equals("google")) {
                // The Google account picker's answer: the account with this e-mail.
                shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                        .putExtra("resultCode", Activity.RESULT_OK).putExtra("authAccount", parts[1]));
            } else if (parts[0].equals("photo")) {
                // The camera's answer: a photo written where the app asked for it.
                Bitmap photo = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
                // A plain 120 by 120 bitmap is compressed to PNG bytes, served at the EXTRA_OUTPUT
                // URI of the kept camera intent, and then RESULT_OK is delivered.
                photo.eraseColor(0xFF2E9E44);
                java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
                photo.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                shadowOf(activity.getContentResolver()).registerInputStreamSupplier(
                        asked.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT),
                        () -> new java.io.ByteArrayInputStream(bytes.toByteArray()));
                shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent());
            } else if (parts[0].equals("allow") || parts[0].equals("deny")) {
                // Answers the latest request with one result for all its permissions: 0
                // (PERMISSION_GRANTED) for allow, -1 (PERMISSION_DENIED) for deny.
                ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                int[] results = new int[request.requestedPermissions.length];
                java.util.Arrays.fill(results, parts[0].equals("allow") ? 0 : -1);
                if (parts[0].equals("allow")) {
                    // On allow the permissions are also granted to the application, so later
                    // permission checks agree with the result delivered.
                    shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
                }
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            } else if (parts[0].equals("push")) {
                push(parts[1]);
            } else if (parts[0].equals("notification")) {
                NotificationManager notifications = activity.getSystemService(NotificationManager.class);
                // Opens the content intent of the first posted notification; open() already
                // follows the new screen, so the end-of-step follow is skipped.
                activity = open(shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent());
                continue;
            } else if (parts[0].equals("swipe")) {
                View pager = find(activity, parts[1]);
                // Moves one page forward on a ViewPager2 or an older ViewPager; any other view
                // makes the cast throw.
                if (pager instanceof androidx.viewpager2.widget.ViewPager2) {
                    ((androidx.viewpager2.widget.ViewPager2) pager).setCurrentItem(((androidx.viewpager2.widget.ViewPager2) pager).getCurrentItem() + 1);
                } else {
                    ((androidx.viewpager.widget.ViewPager) pager).setCurrentItem(((androidx.viewpager.widget.ViewPager) pager).getCurrentItem() + 1);
                }
            } else if (parts[0].equals("scroll")) {
                androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) find(activity, parts[1]);
                // Scrolls to the last item; an empty adapter asks for position -1.
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            } else if (parts[0].equals("menu")) {
                android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
                // Fires the popup's click listener for the item whose title matches exactly, then
                // dismisses the popup; with no match nothing happens.
                for (int i = 0; i < menu.getMenu().size(); i++) {
                    if (menu.getMenu().getItem(i).getTitle().toString().equals(parts[1])) {
                        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
                        menu.dismiss();
                    }
                }
            } else if (parts[0].equals("type")) {
                // Splits at the first = so the text may hold more; a TextInputLayout is redirected
                // to its EditText as for click.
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
                // Signs in an existing server user partway through the run through
                // Run.signInExisting.
                System.out.println("Signed in as " + Run.signInExisting(parts[1]));
            } else if (parts[0].equals("fragment")) {
                showFragment(activity, parts[1]);
            } else if (hostPart(parts[0], parts[1])) {
                continue;
            } else if (parts[0].equals("link")) {
                openLink(activity, parts[1]);
                // openLink already waits for the link's data to arrive, so no follow is needed.
                continue;
            } else if (parts[0].equals("start")) {
                // start:class?key=value&... opens another activity, with extras parsed as for
                // -Dextras but separated by &.
                String[] target = parts[1].split("\\?", 2);
                Intent next = new Intent().setClassName(RuntimeEnvironment.getApplication(), target[0]);
                putExtras(next, target.length > 1 ? target[1] : "", "&");
                activity = open(next);
                continue;
            } else if (parts[0].equals("wait")) {
                // Seconds may be fractional, as in wait:0.5.
                Run.pass(Double.parseDouble(parts[1]));
            } else if (parts[0].equals("end")) {
                // Calls the video's completion listener with a new MediaPlayer, as if playback had
                // reached its end.
                shadowOf((VideoView) find(activity, parts[1])).getOnCompletionListener().onCompletion(new android.media.MediaPlayer());
            } else if (parts[0].equals("chat")) {
                String[] message = parts[1].split("=", 2);
                JsonObject writer;
                synchronized (Run.server().state) {
                    writer = Run.server().state.addUser(message[0], message[0].toLowerCase().replace(' ', '.') + "@example.com", "secret1");
                }
                // The current screen must be a LiveGameActivity, or the cast throws.
                app.velnovik.LiveGameViewModel live = ((com.dalvinor.winquik.ui.main.livegames.LiveGameActivity) activity).getViewModel();
                LiveChat.write(live.gamesPath, live.getGame().getGame().getId(), writer.get("id").getAsInt(), message[0], message[1]);
            }
            // Every step that does not continue is followed, so its effects settle and the
            // resulting screen is reported.
            activity = follow(activity);
        }
    }

    /** A tap as the user's finger gives it: a disabled view, or one not shown, takes none. */
    private static void tap(View view) {
        // isShown also requires every ancestor to be visible and the view to be attached.
        if (!view.isEnabled()) {
            System.out.println("  (disabled: the tap does nothing)");
            return;
        }
        if (!view.isShown()) {
            System.out.println("  (not shown: the tap does nothing)");
            return;
        }
        view.performClick();
    }

    /**
     * A Firebase message ("text?key=value&...": its notification body and data) delivered to the
     * app's messaging service as Firebase delivers it, and the notifications that are then shown.
     */
    private static void push(String spec) {
        // "Hi?type=x&challenge_id=1" gives the body Hi and two data extras; a data item without =
        // makes the [1] index throw.
        String[] message = spec.split("\\?", 2);
        // The MESSAGING_EVENT action limited to the app's package is how the messaging service is
        // found in the manifest.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("from", "winquik-server").putExtra("gcm.notification.body", message[0]);
        for (String data : message.length > 1 ? message[1].split("&") : new String[0]) {
            intent.putExtra(data.split("=", 2)[0], data.split("=", 2)[1]);
        }
        // The first matching service is built and started with the intent, as in the messaging
        // test.
        String service = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(intent, 0).get(0).serviceInfo.name;
        try {
            Robolectric.buildService(Class.forName(service).asSubclass(android.app.Service.class), intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Prints every posted notification, including ones from earlier pushes.
        for (android.app.Notification shown : shadowOf(notifications).getAllNotifications()) {
            System.out.println("  Notification: " + shadowOf(shown).getContentTitle() + ": " + shadowOf(shown).getContentText());
        }
    }

    private Activity open(Intent intent) throws Exception {
        // Needs an intent with a component, which is why follow() only opens intents that have
        // one; setup() creates, starts, resumes and shows the activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        return follow(activity);
    }

    /** Lets the screen settle, reports it, and moves on to the screen it started, if any. */
    private Activity follow(Activity activity) throws Exception {
        // Idles the main looper in 20 ms slices while real time also passes, for at most about 75
        // slices in 1.5 s, so work on the main thread and on other threads both get time.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        Intent next = Run.nextStarted(activity);
        // An intent with a component is another screen of the app; it is opened and followed in
        // turn, so a chain of screens that start one another is walked to its end.
        if (next != null && next.getComponent() != null) {
            return open(next);
        }
        // Permission requests also arrive as started intents; they are left to the permission
        // report below, and anything else is kept in asked for the google: and photo steps.
        if (next != null && !android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
            // An intent for another app (SMS, camera, Google sign-in, a share sheet with the intent
            // it offers, ...): what it asks for.
            asked = next;
            Intent offered = next.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("Intent: " + next.getAction() + " " + next.getData()
                    + (next.getExtras() != null ? " " + next.getExtras() : "") + (offered != null ? " " + offered.getExtras() : ""));
        }
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Identity comparison keeps a request that was already printed from being printed again on
        // later screens.
        if (request != null && request != permissionsAsked) {
            permissionsAsked = request;
            System.out.println("Asks for permissions: " + String.join(", ", request.requestedPermissions));
        }
        report(activity);
        return activity;
    }

    /**
     * The host's part, played on the server stand-in where the games that would do it are not run:
     * "set:Full Name.field=value" sets a server user's field (amount, stars, ...);
     * "daily:Full Name=stars,money,right answers[,last]" records a daily game played this week (or
     * last week); "order:daily_game=1,live_game=2,..." sets the home cards' places;
     * "version:34=text" the message for the app's version; "add:daily=Capitals" adds a game of a
     * kind with questions of that category; "close:3" closes game 3 now; "friends:Full Name=A,B"
     * makes A and B that user's friends.
     */
    private static boolean hostPart(String kind, String value) {
        // Returns true only for set, daily, order, version, add, friends or close, after making
        // the change under the server state's lock and printing it; other kinds change nothing and
        // fall through to the remaining step branches.
        String[] pair = value.split("=", 2);
        String[] numbers = pair.length > 1 ? pair[1].split(",") : new String[0];
        synchronized (Run.server().state) {
            if (kind.equals("set")) {
                // The field is what follows the last dot: "A B.stars=5" sets stars to the string 5
                // on user A B.
                int dot = pair[0].lastIndexOf('.');
                Run.serverUser(pair[0].substring(0, dot)).addProperty(pair[0].substring(dot + 1), pair[1]);
            } else if (kind.equals("daily")) {
                // Any fourth number dates the result one week back, 7*24*60*60*1000 = 604,800,000
                // ms; only the presence of that number matters, not its value.
                long week = numbers.length > 3 ? 7L * 24 * 60 * 60 * 1000 : 0;
                standin.server.SocialRoutes.recordDailyResult(Run.serverUser(pair[0]).get("id").getAsInt(),
                        Integer.parseInt(numbers[0]), Double.parseDouble(numbers[1]), Integer.parseInt(numbers[2]),
                        System.currentTimeMillis() - week);
            } else if (kind.equals("order")) {
                // The whole value is used because it holds several =, as in
                // "daily_game=1,live_game=2".
                for (String place : value.split(",")) {
                    standin.server.HomeRoutes.order.addProperty(place.split("=")[0], Integer.parseInt(place.split("=")[1]));
                }
            } else if (kind.equals("version")) {
                standin.server.HomeRoutes.message.addProperty("version_number", Integer.parseInt(pair[0]));
                standin.server.HomeRoutes.message.addProperty("message", pair[1]);
            } else if (kind.equals("add")) {
                // "Capitals@60": starting in an hour; else a live game starts in 75 s, the others now.
                String[] start = pair[1].split("@", 2);
                // "Capitals@60" starts in 60 * 60,000 = 3,600,000 ms; without @, a live game
                // starts in 75,000 ms and other kinds at once. The new game's id is added to the
                // printed value.
                long startsIn = start.length > 1 ? Long.parseLong(start[1]) * 60_000L : pair[0].equals("live") ? 75_000L : 0;
                value += ": game " + standin.server.GameRoutes.addFromBank(Run.server().state, pair[0], start[0], startsIn).get("id");
            } else if (kind.equals("friends")) {
                // Each friendship goes from the friend to the user with status accepted.
                for (String friend : pair[1].split(",")) {
                    JsonObject friendship = new JsonObject();
                    friendship.add("from_id", Run.serverUser(friend).get("id"));
                    friendship.add("to_id", Run.serverUser(pair[0]).get("id"));
                    friendship.addProperty("status", "accepted");
                    standin.server.SocialRoutes.friendships.add(friendship);
                }
            } else if (kind.equals("close")) {
                // close takes the whole value as the game id.
                standin.server.GameRoutes.close(Run.server().state, Integer.parseInt(value));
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
        // The link is set as the activity's intent, so the re-initialised session reads it from
        // there; the forced new session makes it act on the link again.
        activity.setIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(standin.branch.LinkServer.start().create(data)))
                .putExtra("branch_force_new_session", true));
        io.branch.referral.Branch.sessionBuilder(activity).reInit();
        // Waits until the latest referring params carry this route before printing.
        Run.until(() -> route.equals(io.branch.referral.Branch.getInstance().getLatestReferringParams().optString("route")));
        System.out.println("Link: " + activity.getIntent().getDataString() + " " + io.branch.referral.Branch.getInstance().getLatestReferringParams());
    }

    /**
     * Puts the fragment (class?key=value&...: its arguments) in the screen's fragment container, as
     * the main screen will host it.
     */
    private static void showFragment(Activity activity, String spec) throws Exception {
        String[] target = spec.split("\\?", 2);
        // The class needs a no-argument constructor.
        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) Class.forName(target[0])
                .getDeclaredConstructor().newInstance();
        Intent arguments = new Intent();
        putExtras(arguments, target.length > 1 ? target[1] : "", "&");
        // An intent without extras has null getExtras, so an empty Bundle is set instead.
        fragment.setArguments(arguments.getExtras() != null ? arguments.getExtras() : new android.os.Bundle());
        // The container is looked up by the name fragmentContainer, so the activity's layout must
        // have it; commitNow places the fragment before this step's follow.
        int container = activity.getResources().getIdentifier("fragmentContainer", "id", activity.getPackageName());
        ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .replace(container, fragment).commitNow();
    }

    /**
     * Parses key=value pairs; an entry without = makes pair[1] throw. The value's prefix picks the
     * extra's type, so "n=int:7;f=true" gives Integer 7 and boolean true, and an unprefixed value
     * stays a String.
     */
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
                // Needs a signed-in user, since the token comes from the stored user; blockingGet
                // waits for the response on this thread.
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

    /**
     * Taps the view that shows the text, or the nearest of its parents that takes taps; "text#2"
     * taps the second view that shows it.
     */
    private static void clickText(Activity activity, String spec) {
        // "Save#2" gives the text Save and nth 2; without a suffix nth is 1.
        String text = spec.replaceFirst("#\\d+$", "");
        int nth = text.equals(spec) ? 1 : Integer.parseInt(spec.substring(text.length() + 1));
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is searched instead of the activity, since it covers the screen.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Views that are hidden or wholly off the screen are dropped.
        found.removeIf(shown -> !shown.isShown() || !shown.getGlobalVisibleRect(new android.graphics.Rect()));
        // A view showing just this text goes before one whose text only holds it ("Add" in "Add Friends").
        found.sort(java.util.Comparator.comparing(shown -> !(shown instanceof TextView)
                || !((TextView) shown).getText().toString().equalsIgnoreCase(text)));
        // The sort is stable with false first, so exact matches come first and ties keep tree
        // order; too few matches leaves view null, which ends in the exception below.
        View view = found.size() < nth ? null : found.get(nth - 1);
        // A row of a list (a dialog's choices) is picked through its list.
        for (View row = view; row != null && row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        // Otherwise the tap goes to the nearest clickable ancestor, or to the topmost view reached
        // if none is clickable.
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view == null) {
            throw new IllegalArgumentException("No view shows " + spec);
        }
        tap(view);
    }

    /** The view with this id ("id#2": the second one with it), those on screen first. */
    private View find(Activity activity, String spec) {
        // "id#2" means the second view with that id; the id is looked up by name in the app's
        // package.
        String idName = spec.replaceFirst("#\\d+$", "");
        int nth = idName.equals(spec) ? 1 : Integer.parseInt(spec.substring(idName.length() + 1));
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is searched first, but only for the first match; "#n" with n above 1
        // searches only the activity.
        View view = dialog != null && dialog.isShowing() && nth == 1 ? dialog.findViewById(id) : null;
        java.util.List<View> found = new java.util.ArrayList<>();
        withId(activity.getWindow().getDecorView(), id, found);
        // Pages of a pager share ids, and a closed drawer's entries are off the screen.
        found.sort(java.util.Comparator.comparing(each -> !(each.isShown() && each.getGlobalVisibleRect(new android.graphics.Rect()))));
        // The dialog's match wins; otherwise the nth view of the sorted list is taken, on-screen
        // views first.
        view = view != null ? view : found.size() >= nth ? found.get(nth - 1) : null;
        if (view == null) {
            throw new IllegalArgumentException("No view " + spec + " on screen");
        }
        return view;
    }

    /**
     * Walks depth-first with a parent before its children, so matches are collected in layout
     * order.
     */
    private static void withId(View view, int id, java.util.List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                withId(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    private void report(Activity activity) throws IOException {
        System.out.println("Screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        // The picture is drawn first: a pager that is scrolling takes its place as it is drawn, so
        // the texts below are those the picture shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = null;
        // Only a laid-out window with nonzero size is drawn; before layout no picture is saved for
        // this report.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            if (dialog != null && dialog.isShowing()) {
                // The open dialog over the dimmed screen, in the middle as its window shows it.
                View window = dialog.getWindow().getDecorView();
                canvas.drawColor(0x99000000);
                // Centres the dialog by shifting half the size difference: a 1080-wide screen and
                // an 800-wide dialog give a shift of 140.
                canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
            }
        }
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts, "  ");
        System.out.print(texts);
        if (dialog != null && dialog.isShowing()) {
            StringBuilder dialogTexts = new StringBuilder();
            collect(dialog.getWindow().getDecorView(), dialogTexts, "    ");
            System.out.print("  Dialog:\n" + dialogTexts);
        }
        android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Menu items are printed only while the popup is showing.
        if (menu != null && shadowOf(menu).isShowing()) {
            System.out.print("  Menu:");
            for (int i = 0; i < menu.getMenu().size(); i++) {
                System.out.print(" " + menu.getMenu().getItem(i).getTitle());
            }
            System.out.println();
        }
        // Nothing here clears the latest toast, so an earlier toast can appear again in later
        // reports.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("  Toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (bitmap != null) {
            // Files are named with the counter and the activity's simple name, so one activity can
            // have several pictures.
            File file = new File("target/screens", (++shot) + "-" + activity.getClass().getSimpleName() + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  Picture: " + file.getPath());
        }
    }

    private static void collect(View view, StringBuilder out, String indent) {
        // Views off the screen (a pager's neighbouring pages) or faded out are not shown; a window
        // (the root) fading in is drawn whole, as in the picture.
        if (view.getVisibility() != View.VISIBLE || (view.getAlpha() == 0 && view.getParent() instanceof View) || (view.getWidth() > 0 && !view.getGlobalVisibleRect(new android.graphics.Rect()))) {
            return;
        }
        // Empty texts are skipped; views that are not TextViews add nothing themselves but their
        // children are still walked.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Only ids above that value get a name prefix, as in "tvTitle: Hello"; other texts
            // print without one.
            String id = view.getId() != View.NO_ID && view.getId() > 0x7f000000
                    ? view.getResources().getResourceEntryName(view.getId()) + ": " : "";
            // Line breaks become spaces so each text takes one line of the report.
            out.append(indent).append(id).append(((TextView) view).getText().toString().replace('\n', ' ')).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out, indent);
            }
        }
    }
}
