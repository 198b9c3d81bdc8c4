/*
 * Wraps a user with a status string and a sender flag; Gson can read it, and it can be passed
 * between Android components as a Parcelable. writeToParcel writes the user's own parcel data,
 * then the status, then the flag as an int. The nested creator reads them back in that order, so
 * the two must stay in step.
 */
package app.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.model.User;

import kotlin.jvm.internal.Intrinsics;

public final class UserResponse implements Parcelable {
    public static final Parcelable.Creator CREATOR = new UserResponseCreator();
    @SerializedName("user")
    private final User user;
    @SerializedName("status")
    private String status;
    @SerializedName("is_sender_user")
    private final boolean isSenderUser;

    /**
     * The status defaults to an empty string and the flag to false.
     */
    public UserResponse(User user) {
        this.user = user;
        this.status = "";
        this.isSenderUser = false;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The user is written inline through its own writeToParcel, not through writeParcelable,
        // so no class name comes before it, and the creator reads it directly with User.CREATOR.
        this.user.writeToParcel(parcel, 0);
        parcel.writeString(this.status);
        parcel.writeInt(this.isSenderUser ? 1 : 0);
    }

    public UserResponse(User user, String status, boolean isSenderUser) {
        this.user = user;
        this.status = status;
        this.isSenderUser = isSenderUser;
    }


    public final String getStatus() {
        return this.status;
    }

    public final User getUser() {
        return this.user;
    }

    public final boolean isSenderUser() {
        return this.isSenderUser;
    }

    public final void setStatus(String str) {
        this.status = str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if(this != object) {
            if(object instanceof UserResponse) {
                // The flags are compared only when the user and the status both match.
                return Intrinsics.areEqual(this.user, ((UserResponse)object).user) && Intrinsics.areEqual(this.status, ((UserResponse)object).status) ? this.isSenderUser == ((UserResponse)object).isSenderUser : false;
            }
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        // A true flag adds 1: with a null user, a null status and the flag true, the result is (0
        // * 31 + 0) * 31 + 1 = 1.
        int v = ((this.user == null ? 0 : this.user.hashCode()) * 0x1F + (this.status == null ? 0 : this.status.hashCode())) * 0x1F;
        return v + (this.isSenderUser ? 1 : 0);
    }
    @Override
    public String toString() {
        return "UserResponse(user=" + this.user + ", status=" + this.status + ", isSenderUser=" + this.isSenderUser + ')';
    }

    public static final class UserResponseCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new UserResponse((User) User.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public final Object[] newArray(int size) {
            return new UserResponse[size];
        }
    }
}
