/*
 * Immutable request body pairing an access token with a challenge id; neither is checked, so both
 * may be null.
 */
package app.remote.request;

import c.h.e.z.b;

@SuppressWarnings("unused")
public final class ChallengeRequest {

    @b("access_token")
    private final String accessToken;
    @b("challenge_id")
    private final Integer challengeId;

    public ChallengeRequest(String accessToken, Integer challengeId) {
        this.accessToken = accessToken;
        this.challengeId = challengeId;
    }

}
