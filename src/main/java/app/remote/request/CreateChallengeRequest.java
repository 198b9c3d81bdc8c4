/*
 * Request body for creating a challenge, holding an access token, a target user id, a category id
 * and a star prize, all of them nullable. The no-argument constructor sets every field to null
 * explicitly. equals, hashCode and toString cover the four fields in declaration order.
 */
package app.remote.request;

import c.h.e.z.b;
import kotlin.jvm.internal.Intrinsics;


@SuppressWarnings("unused")
public final class CreateChallengeRequest {

    @b("access_token")
    private String accessToken;

    @b("user_id")
    private Integer userId;

    @b("category_id")
    private Integer categoryId;

    @b("prize_stars")
    private Integer prizeStars;

    public CreateChallengeRequest() {
        accessToken = null;
        userId = null;
        categoryId = null;
        prizeStars = null;
    }

    public CreateChallengeRequest(String accessToken, Integer userId, Integer categoryId, Integer prizeStars) {
        this.accessToken = accessToken;
        this.userId = userId;
        this.categoryId = categoryId;
        this.prizeStars = prizeStars;
    }

    @Override
    public boolean equals(Object o) {
        // Equal to itself at once; otherwise only to another CreateChallengeRequest whose four
        // fields all match, with null matching null.
        if (this != o) {
            if (o instanceof CreateChallengeRequest) {
                CreateChallengeRequest other = (CreateChallengeRequest) o;
                if (Intrinsics.areEqual(accessToken, other.accessToken) && Intrinsics.areEqual(userId, other.userId)
                        && Intrinsics.areEqual(categoryId, other.categoryId) && Intrinsics.areEqual(prizeStars, other.prizeStars)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, a null token with userId 1, categoryId 2 and prizeStars 3 gives (0+1)*31 =
        // 31, then (31+2)*31 = 1023, then 1023 + 3 = 1026.
        int result = (accessToken != null ? accessToken.hashCode() : 0) * 31;
        result = (result + (userId != null ? userId.hashCode() : 0)) * 31;
        result = (result + (categoryId != null ? categoryId.hashCode() : 0)) * 31;
        return result + (prizeStars != null ? prizeStars.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CreateChallengeRequest(accessToken=" + accessToken + ", userId=" + userId + ", categoryId=" + categoryId + ", prizeStars=" + prizeStars + ")";
    }
}
