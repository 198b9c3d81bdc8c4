/*
 * Holds a phone contact with a name, a phone number and an optional profile image Uri. Gson can
 * map it from JSON keys, and Android passes it between components as a Parcelable. The parcel
 * carries name, phone and then the Uri, and ContactCreator reads them in that same order. equals
 * and hashCode both use all three fields.
 */
package app.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import util.Helpers;

public final class Contact implements Parcelable {
    public static final Creator CREATOR = new ContactCreator();
    @SerializedName("imageProfile")
    private final Uri imageProfile;
    @SerializedName("name")
    private final String name;
    @SerializedName("phone")
    private final String phone;

    public static final class ContactCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads happen in order: name, phone,
            // then the Uri. That matches the write order. The Uri is loaded with Contact's class
            // loader through readParcelable.
            return new Contact(parcel.readString(), parcel.readString(),
                    (Uri) parcel.readParcelable(Contact.class.getClassLoader()));
        }

        @Override
        public Object[] newArray(int i) {
            return new Contact[i];
        }
    }

    public Contact(String str, String str2, Uri uri) {
        this.name = str;
        this.phone = str2;
        this.imageProfile = uri;
    }

    public final Uri getImageProfile() {
        return this.imageProfile;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhone() {
        return this.phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Contact) {
                Contact contact = (Contact) obj;
                // Contacts are equal only when name, phone and image Uri all match; two null
                // values count as equal.
                if (Intrinsics.areEqual(this.name, contact.name) && Intrinsics.areEqual(this.phone, contact.phone)
                        && Intrinsics.areEqual(this.imageProfile, contact.imageProfile)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        // Folds name, phone and Uri hashes with the multiplier 31, and a null adds 0. Name and
        // phone both null with an image Uri give just the Uri's hash.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.phone;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        Uri uri = this.imageProfile;
        return hashCode2 + (uri != null ? uri.hashCode() : 0);
    }

    @Override
    public String toString() {
        return Helpers.newBuilder("Contact(name=").append(this.name).append(", phone=").append(this.phone)
                .append(", imageProfile=").append(this.imageProfile).append(")").toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeString(this.phone);
        // writeParcelable records the Uri's class as well as its data, so a null image writes a
        // null marker and readParcelable returns null.
        parcel.writeParcelable(this.imageProfile, i);
    }
}
