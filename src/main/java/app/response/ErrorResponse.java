/*
 * Error body whose description is read from a description, message or detail key, together with a
 * code that getCode returns.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

public final class ErrorResponse {
	
	@SerializedName(alternate = {"message", "detail"}, value = "description")
    private String description;
	
	@SerializedName("code")
	private String code;

	public String getCode() {
		return code;
	}
}
