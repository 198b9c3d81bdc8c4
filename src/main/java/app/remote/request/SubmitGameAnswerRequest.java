/*
 * Immutable request body for an in-game answer, with every value, including the milliseconds spent
 * and the ids, carried as a string. Only the access token is required.
 */
package app.remote.request;

import app.strings.decode.StringDecoder;

import c.h.e.z.b;

import c0.p.c.h;

@SuppressWarnings("unused")
public final class SubmitGameAnswerRequest {

    @b("access_token")
    private final String accessToken;

    @b("answer_id")
    private final String answerId;

    @b("millis_spent")
    private final String millisSpent;

    @b("question_id")
    private final String questionId;

    @b("game_id")
    private final String gameId;

    @b("answer_code")
    private final String answerCode;

    public SubmitGameAnswerRequest(String accessToken, String answerId, String millisSpent,
                                   String questionId, String gameId, String answerCode) {
        // A null token ends in h.e and throw null; the other five strings are stored even when
        // null.
        if (accessToken == null) {
            h.e(StringDecoder.decode(-3881620881174L));
            throw null;
        } else {
            this.accessToken = accessToken;
            this.answerId = answerId;
            this.millisSpent = millisSpent;
            this.questionId = questionId;
            this.gameId = gameId;
            this.answerCode = answerCode;
        }
    }
}
