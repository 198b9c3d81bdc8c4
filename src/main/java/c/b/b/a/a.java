/*
 * Static forwarders to util.Helpers: M hands a JSON string and a target class to fromJson, and t
 * starts a StringBuilder from the given text.
 */
package c.b.b.a;

/**
 * The code that R8 outlined from several places of the app (GeneratedOutlineSupport): {@code M}
 * reads JSON, {@code t} starts a string.
 */
public final class a {

    private a() {
    }

    public static Object M(String json, Class<?> type) {
        return util.Helpers.fromJson(json, type);
    }

    public static StringBuilder t(String text) {
        return util.Helpers.newBuilder(text);
    }
}
