/*
 * Gives tests one place to start the game server, save a signed-in user in the app's preferences,
 * launch activities through Robolectric and drive the main looper. Before Robolectric takes an
 * activity through its lifecycle, every start first calls server, then clears AndroidX's cached
 * view-model factory, then sets the media durations. Waiting comes in two forms: until and
 * untilFound spin the looper against a ten-second wall-clock deadline, while pass moves the looper
 * clock in 100 ms steps kept in line with real time. Server state is read and changed only while
 * holding the lock on its state object.
 */
package testutil;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.server.GameServer;

/** What the tests and the start command share: the server stand-in, a signed-in user, waiting. */
public final class Run {

    private Run() {
    }

    /**
     * The server stand-in, started before the app's first call; the app holds the INTERNET
     * permission of its manifest, as installing it gives it (Robolectric grants none).
     */
    public static GameServer server() {
        // The grant is repeated on every call, before the server starts, so each test's new
        // application holds the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        return GameServer.start();
    }

    /** A new user on the server, saved as the signed-in one the way the app saves it. */
    public static JsonObject signIn(String fullName) {
        JsonObject user;
        GameServer server = server();
        // Holding the lock on state keeps this addition from interleaving with any other code that
        // synchronizes on it.
        synchronized (server.state) {
            user = server.state.addUser(fullName, fullName.toLowerCase().replace(' ', '.') + "@example.com", "secret1");
        }
        // The user's JSON goes under USER in the WINQUIK_PREFENCES preferences. commit writes it
        // before returning, so an activity started next can read it.
        RuntimeEnvironment.getApplication().getSharedPreferences("WINQUIK_PREFENCES", 0).edit()
                .putString("USER", user.toString()).commit();
        return user;
    }

    /** The server user with this full name, made if there is none. */
    public static JsonObject serverUser(String fullName) {
        GameServer server = server();
        synchronized (server.state) {
            // This is a linear search on fullname; if several users share the name, the first one
            // met is returned.
            for (JsonObject user : server.state.users.values()) {
                if (user.get("fullname").getAsString().equals(fullName)) {
                    return user;
                }
            }
            // The user is added under the same lock as the search, so two callers of this method
            // cannot both miss the user and both add one.
            return server.state.addUser(fullName, fullName.toLowerCase().replace(' ', '.') + "@example.com", "secret1");
        }
    }

    /** The server user with this full name (made if there is none), saved as the signed-in one. */
    public static JsonObject signInExisting(String fullName) {
        JsonObject user = serverUser(fullName);
        RuntimeEnvironment.getApplication().getSharedPreferences("WINQUIK_PREFENCES", 0).edit()
                .putString("USER", user.toString()).commit();
        return user;
    }

    /** Starts the activity as Android would, through create, start and resume. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return startControlled(type, intent).get();
    }

    /** As start, handing back the controller that can recreate the activity as a rotation does. */
    public static <T extends Activity> ActivityController<T> startControlled(Class<T> type, Intent intent) {
        // server is called only for its grant and its start of the server; its result is not
        // needed here.
        server();
        // This must run before buildActivity, since the activity can ask for view models while it
        // is being created.
        forgetOldApplication();
        // The media info provider is set before setup, so any media the activity prepares while
        // starting gets these durations.
        mediaPlays();
        return Robolectric.buildActivity(type, intent).setup();
    }

    public static <T extends Activity> T start(Class<T> type) {
        // The intent names only the activity class and carries no extras.
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Media plays as time passes (see pass): videos last a second; the background music, which
     * loops, lasts an hour (the media player shadow doubles its pending events at each loop).
     */
    public static void mediaPlays() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // The videos: streams, and the winner clip that the player stand-in plays by address.
            String address;
            try {
                // The source's private dataSource field is read by reflection; a source type
                // without that field fails with IllegalStateException.
                java.lang.reflect.Field field = source.getClass().getDeclaredField("dataSource");
                field.setAccessible(true);
                address = String.valueOf(field.get(source));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // A video is any address starting with http, or one ending in "/" followed by the
            // numeric id of R.raw.winner_v2. Everything else gets the music length.
            boolean video = address.startsWith("http") || address.endsWith("/" + com.winquikapp.R.raw.winner_v2);
            // Durations are in milliseconds, so 1000 is one second and 3,600,000 is an hour; the 0
            // is the preparation delay.
            return new ShadowMediaPlayer.MediaInfo(video ? 1000 : 3_600_000, 0);
        });
    }

    /**
     * AndroidX keeps its view-model factory, with the application it was made for, in a static
     * field; Robolectric makes a new application for each test, so the old factory is dropped.
     */
    private static void forgetOldApplication() {
        try {
            java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class
                    .getDeclaredField("sInstance");
            factory.setAccessible(true);
            // The target is null because the field is static.
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * For screens with endless animations (spinners): frames come only as the clock moves on, so an
     * animation does not move the clock by itself; until then lets one frame pass at each look.
     */
    public static void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void until(BooleanSupplier condition) {
        // The deadline is in wall-clock time, not the looper's clock, because the awaited work
        // runs on real threads.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // When frames are paused, the clock moves by one frame delay on each pass, so one
            // frame is drawn per look.
            if (ShadowChoreographer.isPaused()) {
                shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so a condition met on the last pass
            // still succeeds. fail throws AssertionError, which ends the loop.
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            try {
                // The short sleep gives other threads time to post their results to the main
                // looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper until the search finds something, and gives it. */
    public static <T> T untilFound(java.util.function.Supplier<T> search) {
        java.util.concurrent.atomic.AtomicReference<T> found = new java.util.concurrent.atomic.AtomicReference<>();
        until(() -> {
            // The last result is kept so the value found can be returned without searching again;
            // a search that never gives non-null fails after 10 s.
            found.set(search.get());
            return found.get() != null;
        });
        return found.get();
    }

    /**
     * Lets the given seconds pass on the screen's clock, in step with real time so that work timed
     * on other threads (Rx timers) arrives as it would.
     */
    public static void pass(double seconds) {
        long start = System.currentTimeMillis();
        // The number of 100 ms steps is seconds times ten, and any fraction below a step is
        // dropped. For example, 0.25 s gives two steps (200 ms), 1.5 s gives fifteen, and 0 gives
        // none.
        for (long step = 1; step <= seconds * 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                // Each step sleeps until step × 100 ms after start, so time spent idling counts
                // toward the step and the two clocks do not drift apart. When idling runs late,
                // max makes the sleep zero.
                Thread.sleep(Math.max(0, start + step * 100 - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // A final idle runs whatever is already due without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the given one asked Android to start next, or null. */
    public static Intent nextStarted(Activity activity) {
        // Each call takes the intent off the shadow's queue, so a second call gives the following
        // start, or null.
        return shadowOf(activity).getNextStartedActivity();
    }
}
