/*
 * Immutable request body for one answer, holding an access token, answer, question and challenge
 * ids, and an answer code. The token and the code are required; the three ids are boxed and may be
 * null.
 */
package app.remote.request;

import app.strings.decode.StringDecoder;

import c.h.e.z.b;

import c0.p.c.h;

@SuppressWarnings("unused")
public final class SubmitAnswerRequest {

    @b("access_token")
    private final String accessToken;

    @b("answer_id")
    private final Integer answerId;

    @b("question_id")
    private final Integer questionId;

    @b("challenge_id")
    private final Integer challengeId;

    @b("answer_code")
    private final String answerCode;

    public SubmitAnswerRequest(String accessToken, Integer answerId, Integer questionId,
                               Integer challengeId, String answerCode) {
        // The token is checked before the code; either one being null ends in h.e and throw null
        // before any field is set.
        if (accessToken == null) {
            h.e(StringDecoder.decode(-3782836633366L));
            throw null;
        }
        if (answerCode == null) {
            h.e(StringDecoder.decode(-3834376240918L));
            throw null;
        } else {
            this.accessToken = accessToken;
            this.answerId = answerId;
            this.questionId = questionId;
            this.challengeId = challengeId;
            this.answerCode = answerCode;
        }
    }
}
