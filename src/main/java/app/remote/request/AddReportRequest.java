/*
 * Immutable request body carrying an access token, the id of the user being reported, a block flag
 * and a description. Any of the four may be null, and the no-argument constructor leaves every
 * field null. equals, hashCode and toString all cover the four fields in declaration order.
 */
package app.remote.request;

import c.h.e.z.b;
import kotlin.jvm.internal.Intrinsics;


@SuppressWarnings("unused")
public final class AddReportRequest {

    @b("access_token")
    private final String accessToken;

    @b("receiver_user_id")
    private final Integer receiverUserId;

    @b("block")
    private final Boolean block;

    @b("description")
    private final String description;

    public AddReportRequest() {
        accessToken = null;
        receiverUserId = null;
        block = null;
        description = null;
    }

    public AddReportRequest(String accessToken, Integer receiverUserId, Boolean block, String description) {
        this.accessToken = accessToken;
        this.receiverUserId = receiverUserId;
        this.block = block;
        this.description = description;
    }

    @Override
    public boolean equals(Object o) {
        // Equal for the same reference, or for another AddReportRequest whose four fields all
        // match, with null matching null.
        if (this != o) {
            if (o instanceof AddReportRequest) {
                AddReportRequest other = (AddReportRequest) o;
                if (Intrinsics.areEqual(accessToken, other.accessToken) && Intrinsics.areEqual(receiverUserId, other.receiverUserId)
                        && Intrinsics.areEqual(block, other.block) && Intrinsics.areEqual(description, other.description)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-based fold over the fields in order in which a null field adds 0, so an all-null
        // request hashes to ((0*31+0)*31+0)*31+0 = 0.
        int result = (accessToken != null ? accessToken.hashCode() : 0) * 31;
        result = (result + (receiverUserId != null ? receiverUserId.hashCode() : 0)) * 31;
        result = (result + (block != null ? block.hashCode() : 0)) * 31;
        return result + (description != null ? description.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AddReportRequest(accessToken=" + accessToken + ", receiverUserId=" + receiverUserId + ", block=" + block + ", description=" + description + ")";
    }


}
