/*
 * Version record that Gson fills; its message and version number have getters, while the id is
 * read in but has no getter.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

public final class VersionResponse {

	@SerializedName("id")
    private int id;
	
	@SerializedName("version_number")
    private int versionNumber;
    
	@SerializedName("message")
    private String message;

	public final String getMessage() {
		return message;
	}

	public final int getVersionNumber() {
		return versionNumber;
	}
	
	}
