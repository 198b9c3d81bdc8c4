/*
 * Holds a quiz category that Gson fills from JSON and that Android passes between components as a
 * Parcelable. writeToParcel and the Parcel constructor move the four fields in one fixed order:
 * id, description, picture URL, colour hex. The CREATOR companion builds each unparcelled instance
 * through that constructor.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Category implements Parcelable {
    public static final Companion CREATOR = new Companion(null);
    @SerializedName("color_hex")
    private final String colorHex;
    @SerializedName("description")
    private final String description;
    @SerializedName("id")
    private final int id;
    @SerializedName("picture_url")
    private final String pictureUrl;

    public static final class Companion implements Parcelable.Creator {
        public Companion(DefaultConstructorMarker marker) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return new Category(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return new Category[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order must match the reads in the Parcel constructor. Strings carry no names in a
        // Parcel, so swapping two writeString calls would silently swap those fields on the
        // reading side.
        parcel.writeInt(this.id);
        parcel.writeString(this.description);
        parcel.writeString(this.pictureUrl);
        parcel.writeString(this.colorHex);
    }

    public final String getColorHex() {
        return this.colorHex;
    }

    /** The category's name is its description. */
    public final String getName() {
        return getDescription();
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getId() {
        return this.id;
    }

    public final String getPictureUrl() {
        return this.pictureUrl;
    }

    public Category(Parcel parcel) {
        // Reads mirror writeToParcel: the int first, then the three strings in the order they were
        // written.
        int readInt = parcel.readInt();
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        String readString3 = parcel.readString();
        this.id = readInt;
        this.description = readString;
        this.pictureUrl = readString2;
        this.colorHex = readString3;
    }
}
