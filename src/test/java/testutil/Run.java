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

import standin.server.GameServer;

/** What the tests and the start command share: the server stand-in, a signed-in user, waiting. */
public final class Run {

    private Run() {
    }

    /** The server stand-in, started before the app's first call. */
    public static GameServer server() {
        return GameServer.start();
    }

    /** A new user on the server, saved as the signed-in one the way the app saves it. */
    public static JsonObject signIn(String fullName) {
        JsonObject user;
        GameServer server = server();
        synchronized (server.state) {
            user = server.state.addUser(fullName, fullName.toLowerCase().replace(' ', '.') + "@example.com", "secret1");
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("WINQUIK_PREFENCES", 0).edit()
                .putString("USER", user.toString()).commit();
        return user;
    }

    /** The server user with this full name, made if there is none. */
    public static JsonObject serverUser(String fullName) {
        GameServer server = server();
        synchronized (server.state) {
            for (JsonObject user : server.state.users.values()) {
                if (user.get("fullname").getAsString().equals(fullName)) {
                    return user;
                }
            }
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
        server();
        forgetOldApplication();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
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
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            try {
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
            found.set(search.get());
            return found.get() != null;
        });
        return found.get();
    }

    /** The activity the given one asked Android to start next, or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
