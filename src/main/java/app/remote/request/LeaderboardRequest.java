/*
 * Request body for a leaderboard call that holds an access token and an optional last-week flag;
 * equals, hashCode and toString all work on both fields by value.
 */
package app.remote.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LeaderboardRequest {

    @SerializedName("access_token")
    private final String accessToken;

    @SerializedName("last_week")
    private final Boolean lastWeek;

    /**
     * Both fields start null, and under Gson's default settings null fields are skipped, so this
     * request serializes to an empty JSON object.
     */
    public LeaderboardRequest() {
        this(null, null);
    }

    public LeaderboardRequest(String accessToken, Boolean lastWeek) {
        super();
        this.accessToken = accessToken;
        this.lastWeek = lastWeek;
    }

    @Override
    public boolean equals(Object object0) {
        if(this != object0) {
            if(object0 instanceof LeaderboardRequest) {
                if(Intrinsics.areEqual(this.accessToken, ((LeaderboardRequest)object0).accessToken)) {
                    return Intrinsics.areEqual(this.lastWeek, ((LeaderboardRequest)object0).lastWeek);
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String s = this.accessToken;
        // A null field counts as 0: for example, a null token with lastWeek TRUE gives 0 * 31 +
        // 1231 = 1231, because Boolean.TRUE hashes to 1231.
        int v = 0;
        int v1 = s == null ? 0 : s.hashCode();
        Boolean boolean0 = this.lastWeek;
        if(boolean0 != null) {
            v = boolean0.hashCode();
        }
        return v1 * 0x1F + v;
    }

    @Override
    public String toString() {
        return "LeaderboardRequest(accessToken=" + this.accessToken + ", lastWeek=" + this.lastWeek + ')';
    }
}
