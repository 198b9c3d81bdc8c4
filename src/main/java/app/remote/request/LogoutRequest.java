/*
 * Request body that holds the access token and device token for a logout; equals, hashCode and
 * toString compare and print both fields by value.
 */
package app.remote.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutRequest {
	
    @SerializedName("access_token")
    private String accessToken;
    
    @SerializedName("device_token")
    private String deviceToken;

	public LogoutRequest(String accessToken, String deviceToken) {
		super();
		this.accessToken = accessToken;
		this.deviceToken = deviceToken;
	}

	/**
	 * Both fields start null, and Gson skips null fields by default, so the body then has neither
	 * key.
	 */
	public LogoutRequest() {
		this(null, null);
	}

	@Override
	public boolean equals(Object object) {
		if (this != object) {
			if (object instanceof LogoutRequest) {
				LogoutRequest other = (LogoutRequest) object;
				if (Intrinsics.areEqual(accessToken, other.accessToken) && Intrinsics.areEqual(deviceToken, other.deviceToken)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// A null field adds 0, so two requests whose fields match, nulls included, hash the same,
		// which agrees with equals.
		int v = (accessToken != null ? accessToken.hashCode() : 0) * 31;
		return v + (deviceToken != null ? deviceToken.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "LogoutRequest(accessToken=" + accessToken + ", deviceToken=" + deviceToken + ")";
	}
}
