package app.strings.decode;

/**
 * Stand-in for the app's string deobfuscator. It decodes nothing: for an id it gives the value that
 * this machine's settings hold (only the base URL of the game server, from the system property
 * winquik.baseUrl), and otherwise the id's own digits, so one id always names the same key, path or
 * tag.
 */
public final class StringDecoder {

    /** The id that ApiClient reads its base URL under. */
    private static final long BASE_URL = -2739159580438L;

    private StringDecoder() {
    }

    public static String decode(long id) {
        if (id == BASE_URL) {
            return System.getProperty("winquik.baseUrl", "http://127.0.0.1:8080/");
        }
        return Long.toString(Math.abs(id));
    }
}
