/*
 * Builds a chat message from the given user id, name and text plus a value made from the current
 * time, and passes it down a chain of calls keyed by gamesPath followed by the game id.
 */
package testutil;

import app.strings.decode.StringDecoder;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The host's side of a live game's chat, for tests and the start command: a message written
 * straight into the game's chat in the Firestore stand-in, with the fields the app reads there.
 */
public final class LiveChat {

    private LiveChat() {
    }

    /** gamesPath is the prefix the app's view model puts before the game's id. */
    public static void write(String gamesPath, int gameId, int userId, String name, String text) {
        Map<String, Object> message = new HashMap<>();
        // The user id is widened to long before it goes in the map, so the entry holds a Long, not
        // an Integer.
        message.put(StringDecoder.decode(-7682666938134L), (long) userId);
        message.put(StringDecoder.decode(-7931775041302L), name);
        message.put(StringDecoder.decode(-8193768046358L), text);
        message.put(StringDecoder.decode(-10165158035222L), new c.h.c.j(new Date()));
        // gamesPath and gameId are joined with no separator, so gamesPath must already end with
        // whatever divides it from the id: "x/" and 7 give "x/7".
        c.h.c.s.j.getInstance().a(StringDecoder.decode(-10014834179862L)).e(gamesPath + gameId)
                .a(StringDecoder.decode(-10126503329558L)).d().b(message);
    }
}
