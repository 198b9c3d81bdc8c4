/*
 * Two static helpers: one parses JSON into an object of a given class, the other starts a
 * StringBuilder. The private constructor keeps the class from being instantiated.
 */
package util;

/** The JSON and string helpers that the models' and preferences' generated code calls. */
public final class Helpers {

    private Helpers() {
    }

    /** The object that the JSON holds, or null for null or empty text. */
    public static Object fromJson(String json, Class<?> type) {
        return new c.h.e.i().a.fromJson(json, type);
    }

    public static StringBuilder newBuilder(String text) {
        // Appending a null String writes the four letters null, so newBuilder(null) yields "null"
        // rather than throwing.
        return new StringBuilder().append(text);
    }
}
