/*
 * Request body for profile edits, with eleven nullable string fields tagged with snake_case keys.
 * The main constructor takes every value plus a bit mask, and each set bit forces its field to
 * null. The no-argument constructor passes mask 2047, so all fields start null, and the two
 * setters then fill in the token and PayPal email. equals, hashCode and toString span all eleven
 * fields.
 */
package app.remote.request;

import c.h.e.z.b;
import kotlin.jvm.internal.Intrinsics;


@SuppressWarnings("unused")
public final class EditProfileRequest {

    @b("access_token")
    private String accessToken;
    @b("picture")
    private String picture;
    @b("fullname")
    private String fullName;
    @b("email")
    private String email;
    @b("old_password")
    private String oldPassword;
    @b("new_password")
    private String newPassword;
    @b("paypal_email")
    private String paypalEmail;
    @b("current_password")
    private String currentPassword;
    @b("gender")
    private String gender;
    @b("date_of_birth")
    private String dateOfBirth;
    @b("phone_number")
    private String phoneNumber;

    // Each set bit of mask leaves the matching argument out (null).
    // The paypalEmail argument is not used; it is set through setPaypalEmail.
    public EditProfileRequest(String accessToken, String picture, String fullName, String email,
                              String oldPassword, String newPassword, String paypalEmail,
                              String currentPassword, String gender, String dateOfBirth,
                              String phoneNumber, int mask) {
        // The mask bits map to fields as follows: 1 token, 2 picture, 4 full name, 8 email, 16 old
        // password, 32 new password, 128 current password, 256 gender, 512 birth date, 1024 phone.
        // For example, mask 6 (2+4) nulls the picture and full name and keeps the rest.
        this.accessToken = (mask & 1) != 0 ? null : accessToken;
        this.picture = (mask & 2) != 0 ? null : picture;
        this.fullName = (mask & 4) != 0 ? null : fullName;
        this.email = (mask & 8) != 0 ? null : email;
        this.oldPassword = (mask & 16) != 0 ? null : oldPassword;
        this.newPassword = (mask & 32) != 0 ? null : newPassword;
        this.paypalEmail = null;
        this.currentPassword = (mask & 128) != 0 ? null : currentPassword;
        this.gender = (mask & 256) != 0 ? null : gender;
        this.dateOfBirth = (mask & 512) != 0 ? null : dateOfBirth;
        this.phoneNumber = (mask & 1024) != 0 ? null : phoneNumber;
    }

    public EditProfileRequest() {
        // 2047 is 2^11 - 1, every bit from 1 through 1024 set, so each field starts null whatever
        // the arguments are.
        this(null, null, null, null, null, null, null, null, null, null, null, 2047);
    }

    /**
     * Setting a field after construction changes the results of equals and hashCode, so an
     * instance already used as a hash key or set member will not be found again.
     */
    public final void setAccessToken(String str) {
        this.accessToken = str;
    }

    public final void setPaypalEmail(String str) {
        this.paypalEmail = str;
    }

    @Override
    public boolean equals(Object o) {
        // Equal for the same reference, or for another EditProfileRequest whose eleven fields each
        // match under null-safe comparison.
        if (this != o) {
            if (o instanceof EditProfileRequest) {
                EditProfileRequest other = (EditProfileRequest) o;
                if (Intrinsics.areEqual(accessToken, other.accessToken) && Intrinsics.areEqual(picture, other.picture)
                        && Intrinsics.areEqual(fullName, other.fullName) && Intrinsics.areEqual(email, other.email)
                        && Intrinsics.areEqual(oldPassword, other.oldPassword) && Intrinsics.areEqual(newPassword, other.newPassword)
                        && Intrinsics.areEqual(paypalEmail, other.paypalEmail) && Intrinsics.areEqual(currentPassword, other.currentPassword)
                        && Intrinsics.areEqual(gender, other.gender) && Intrinsics.areEqual(dateOfBirth, other.dateOfBirth)
                        && Intrinsics.areEqual(phoneNumber, other.phoneNumber)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-based fold over all eleven fields in declaration order, with null counting as 0. An
        // instance from the no-argument constructor with no setter called therefore hashes to 0.
        int result = (accessToken != null ? accessToken.hashCode() : 0) * 31;
        result = (result + (picture != null ? picture.hashCode() : 0)) * 31;
        result = (result + (fullName != null ? fullName.hashCode() : 0)) * 31;
        result = (result + (email != null ? email.hashCode() : 0)) * 31;
        result = (result + (oldPassword != null ? oldPassword.hashCode() : 0)) * 31;
        result = (result + (newPassword != null ? newPassword.hashCode() : 0)) * 31;
        result = (result + (paypalEmail != null ? paypalEmail.hashCode() : 0)) * 31;
        result = (result + (currentPassword != null ? currentPassword.hashCode() : 0)) * 31;
        result = (result + (gender != null ? gender.hashCode() : 0)) * 31;
        result = (result + (dateOfBirth != null ? dateOfBirth.hashCode() : 0)) * 31;
        return result + (phoneNumber != null ? phoneNumber.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "EditProfileRequest(accessToken=" + accessToken + ", picture=" + picture +
                ", fullName=" + fullName + ", email=" + email + ", oldPassword=" + oldPassword +
                ", newPassword=" + newPassword + ", paypalEmail=" + paypalEmail +
                ", currentPassword=" + currentPassword + ", gender=" + gender +
                ", dateOfBirth=" + dateOfBirth + ", phoneNumber=" + phoneNumber + ")";
    }

}
