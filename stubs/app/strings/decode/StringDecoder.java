package app.strings.decode;

/**
 * Stand-in for the app's string deobfuscator. It decodes nothing: for an id it gives the value that
 * this machine's settings hold (the base URL of the game server, from the system property
 * winquik.baseUrl, the format of the server's clock, from winquik.clockFormat, for the ids the
 * game codes and the home's live game check read the clock under, and the format of a game's start
 * time, from winquik.startTimeFormat, for the id that check reads it under; a live game's player
 * document is deleted under the ids it is written under), and otherwise the id's own digits, so one id always names the
 * same key, path or tag.
 */
public final class StringDecoder {

    /** The id that ApiClient reads its base URL under. */
    private static final long BASE_URL = -2739159580438L;

    /** The ids under which the game and answer codes read the date format of the server's clock. */
    private static final long CLOCK_FORMAT_JOIN = -11874555019030L;
    private static final long CLOCK_FORMAT_ANSWER = -11256079728406L;
    private static final long CLOCK_FORMAT_HOME = -14816607616790L;
    /** The id under which the home's live game check reads the format of a game's start time. */
    private static final long START_TIME_FORMAT_HOME = -14722118336278L;
    /** The ids under which a live game's player document is written, and those it is deleted under. */
    private static final long PLAYER_COLLECTION = -12252512141078L;
    private static final long PLAYER_SUBCOLLECTION = -12364181290774L;
    private static final long PLAYER_COLLECTION_DELETE = -12389951094550L;
    private static final long PLAYER_SUBCOLLECTION_DELETE = -12501620244246L;

    private StringDecoder() {
    }

    public static String decode(long id) {
        if (id == BASE_URL) {
            return System.getProperty("winquik.baseUrl", "http://127.0.0.1:8080/");
        }
        if ((id == CLOCK_FORMAT_JOIN || id == CLOCK_FORMAT_ANSWER || id == CLOCK_FORMAT_HOME) && System.getProperty("winquik.clockFormat") != null) {
            return System.getProperty("winquik.clockFormat");
        }
        if (id == START_TIME_FORMAT_HOME && System.getProperty("winquik.startTimeFormat") != null) {
            return System.getProperty("winquik.startTimeFormat");
        }
        if (id == PLAYER_COLLECTION_DELETE || id == PLAYER_SUBCOLLECTION_DELETE) {
            return decode(id == PLAYER_COLLECTION_DELETE ? PLAYER_COLLECTION : PLAYER_SUBCOLLECTION);
        }
        return Long.toString(Math.abs(id));
    }
}
