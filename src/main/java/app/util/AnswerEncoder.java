/*
 * Takes the UTF-8 bytes and Base64-encodes them using '-' and '_' in place of '+' and '/'; for
 * example, "ab" becomes "YWI" rather than "YWI=". A null value throws NullPointerException.
 */
package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the game ids, answers, times and codes that the game calls send, as the server expects
 * them: the UTF-8 text in URL-safe Base64, without padding or line breaks.
 */
public final class AnswerEncoder {

    public String encode(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
