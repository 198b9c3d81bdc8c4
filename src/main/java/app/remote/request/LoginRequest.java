/*
 * Request body that carries an email and a password; Gson writes each under the key of the same
 * name.
 */
package app.remote.request;

import com.google.gson.annotations.SerializedName;

public final class LoginRequest {
	@SerializedName("email")
	private final String email;
	@SerializedName("password")
	private final String password;

	public LoginRequest(String email, String password) {
		super();
		this.email = email;
		this.password = password;
	}
}
