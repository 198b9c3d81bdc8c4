/*
 * Stores and loads the signed-in User as a JSON string under the key USER in one app-wide
 * SharedPreferences file. saveUser serializes with Gson and commits asynchronously, while loadUser
 * reads the string back and hands it to Helpers.fromJson. Both go through getPreferences, which
 * yields null when no context is available, and then they do nothing or pass null on.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.model.User;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import util.Helpers;

import java.io.IOException;
import java.io.StringWriter;

public final class UserPrefs {
    public static final SharedPreferences getPreferences(Context context) {
        Context applContext;
        Context applicationContext;
        // Uses the application context so the preferences do not hold onto a short-lived Activity.
        // A null context, or one without an application context, leads to a null return.
        if (context == null || (applContext = context.getApplicationContext()) == null) {
            applicationContext = null;
        } else {
            applicationContext = applContext;
        }
        if (applicationContext != null) {
            // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
            return applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
        }
        return null;
    }

    public static final void saveUser(Context context, User user) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                Gson m = new Gson();
                StringWriter out = new StringWriter();
                try {
                    // Serializes against User.class explicitly, so fields are written as declared
                    // on User.
                    m.toJson(user, User.class, m.newJsonWriter(out));
                    SharedPreferences.Editor putString = editor.putString("USER", out.toString());
                    if (putString != null) {
                        putString.apply();
                    }
                } catch (IOException e) {
                    // Rethrows the checked IOException from the writer as Gson's unchecked
                    // JsonIOException.
                    throw new JsonIOException(e);
                }
            }
        }
    }

    public static final User loadUser(Context context) {
        SharedPreferences preferences = getPreferences(context);
        // When the key is absent, getString returns the empty-string default. Without preferences,
        // null is passed on instead of a string.
        return (User) Helpers.fromJson(preferences != null ? preferences.getString("USER", "") : null, User.class);
    }
}
