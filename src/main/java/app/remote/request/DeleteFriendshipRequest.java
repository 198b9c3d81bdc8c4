/*
 * Immutable request body naming an access token and the id of the other user in the friendship;
 * the id is a primitive, so it is never null.
 */
package app.remote.request;

import c.h.e.z.b;
import kotlin.jvm.internal.Intrinsics;


@SuppressWarnings("unused")
public final class DeleteFriendshipRequest {

    @b("access_token")
    private final String accessToken;
    @b("user_id")
    private final int userId;

    public DeleteFriendshipRequest(String accessToken, int userId) {
        this.accessToken = accessToken;
        this.userId = userId;
    }

    @Override
    public boolean equals(Object o) {
        // Equal for the same reference, or for another DeleteFriendshipRequest with a null-safe
        // equal token and the same user id.
        if (this != o) {
            if (o instanceof DeleteFriendshipRequest) {
                DeleteFriendshipRequest other = (DeleteFriendshipRequest) o;
                if (Intrinsics.areEqual(accessToken, other.accessToken) && userId == other.userId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, a null token with userId 7 gives 0*31 + 7 = 7.
        int result = (accessToken != null ? accessToken.hashCode() : 0) * 31;
        return Integer.hashCode(userId) + result;
    }

    @Override
    public String toString() {
        return "DeleteFriendshipRequest(accessToken=" + accessToken + ", userId=" + userId + ")";
    }

}
