/*
 * Request body that pairs the access token with a device token; Gson writes the two fields under
 * the access_token and device_token keys.
 */
package app.remote.request;

import com.google.gson.annotations.SerializedName;

public final class DeviceRequest {

	 @SerializedName("access_token")
	    private final String accessToken;
	 
	    @SerializedName("device_token")
	    private final String deviceToken;

		public DeviceRequest(String accessToken, String deviceToken) {
			super();
			this.accessToken = accessToken;
			this.deviceToken = deviceToken;
		}
}
