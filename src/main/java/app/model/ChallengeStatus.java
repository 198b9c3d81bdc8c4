/*
 * Lists the three states a challenge can be in, and Gson maps the JSON strings pending, accepted
 * and finished onto them. value keeps that same lowercase string on each constant.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum ChallengeStatus {
    @SerializedName("pending") PENDING("pending"),
    @SerializedName("accepted") ACCEPTED("accepted"),
    @SerializedName("finished") FINISHED("finished");
    
    public final String value;

    private ChallengeStatus(String value2) {
        this.value = value2;
    }
}
