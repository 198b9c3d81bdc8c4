/*
 * Registration request body with seven string fields, each mapped by Gson to its annotated key;
 * equals, hashCode and toString treat all seven fields together as the value.
 */
package app.remote.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterRequest {
	
	/**
	 * The Java name differs from the JSON key, so Gson writes this field as fullname.
	 */
	@SerializedName("fullname")
	private String fullName;
	
    @SerializedName("email")
    private String email;
    
    @SerializedName("password")
    private String password;
    
    @SerializedName("phone_number")
    private String phoneNumber;
    
    @SerializedName("picture")
    private String picture;
    
    @SerializedName("gender")
    private String gender;
    
    @SerializedName("date_of_birth")
    private String dateOfBirth;
    
    /**
     * Builds an empty request with every field null; Gson leaves out all of these fields by
     * default.
     */
    public RegisterRequest() {
		this(null, null, null, null, null, null, null);
	}
    
	public RegisterRequest(String fullName, String email, String password, String phoneNumber, String picture,
			String gender, String dateOfBirth) {
		super();
		this.fullName = fullName;
		this.email = email;
		this.password = password;
		this.phoneNumber = phoneNumber;
		this.picture = picture;
		this.gender = gender;
		this.dateOfBirth = dateOfBirth;
	}

	@Override
	public boolean equals(Object object) {
		if (this != object) {
			if (object instanceof RegisterRequest) {
				RegisterRequest other = (RegisterRequest) object;
				// Fields are compared in pairs in declaration order, and the chain stops at the
				// first mismatch; Intrinsics.areEqual treats two nulls as equal.
				if (Intrinsics.areEqual(fullName, other.fullName) && Intrinsics.areEqual(email, other.email)
						&& Intrinsics.areEqual(password, other.password)
						&& Intrinsics.areEqual(phoneNumber, other.phoneNumber)
						&& Intrinsics.areEqual(picture, other.picture) && Intrinsics.areEqual(gender, other.gender)
						&& Intrinsics.areEqual(dateOfBirth, other.dateOfBirth)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Each step adds one field's hash (0 for null) and multiplies by 31, letting int overflow
		// wrap around. With only email set, the result is email.hashCode() times 31 to the fifth
		// power, because five multiplications follow it.
		int v = (fullName != null ? fullName.hashCode() : 0) * 31;
		v = (v + (email != null ? email.hashCode() : 0)) * 31;
		v = (v + (password != null ? password.hashCode() : 0)) * 31;
		v = (v + (phoneNumber != null ? phoneNumber.hashCode() : 0)) * 31;
		v = (v + (picture != null ? picture.hashCode() : 0)) * 31;
		v = (v + (gender != null ? gender.hashCode() : 0)) * 31;
		return v + (dateOfBirth != null ? dateOfBirth.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "RegisterRequest(fullName=" + fullName + ", email=" + email + ", password=" + password + ", phoneNumber="
				+ phoneNumber + ", picture=" + picture + ", gender=" + gender + ", dateOfBirth=" + dateOfBirth + ")";
	}
}
