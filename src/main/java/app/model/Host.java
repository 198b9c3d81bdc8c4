/*
 * Models a host as six immutable fields, mapped from JSON by their @SerializedName names, and
 * passes it between Android components as a Parcelable. writeToParcel emits the int id and then
 * five nullable strings. HostCreator feeds that same sequence straight into the constructor.
 * equals, hashCode and toString cover all six fields, so two hosts built from the same parcel
 * compare equal.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Host implements Parcelable {

    @SerializedName("id")
    private final int id;

    @SerializedName("name")
    private final String name;

    @SerializedName("picture_url")
    private final String pictureUrl;

    @SerializedName("host_image")
    private final String hostImage;

    @SerializedName("description")
    private final String description;

    @SerializedName("subtitle")
    private final String subtitle;

    /**
     * Takes the fields in the same order the parcel stores them, which lets HostCreator pass its
     * reads directly as arguments.
     */
    public Host(int id, @Nullable String name, @Nullable String pictureUrl,@Nullable String hostImage, @Nullable String description,  @Nullable String subTitle ) {
        this.id = id;
        this.name = name;
        this.pictureUrl = pictureUrl;
        this.hostImage = hostImage;
        this.description = description;
        this.subtitle = subTitle;
    }

    public final int getId() {
        return this.id;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getPictureUrl() {
        return this.pictureUrl;
    }

    @Nullable
    public final String getHostImage() {return this.hostImage; }

    @Nullable
    public final String getDescription() {return this.description; }

    /**
     * Compares id by value and the five strings null-safely; all six must match.
     */
    public boolean equals(@Nullable Object o) {
        if(this != o) {
            if(o instanceof Host) {
                Host other = (Host)o;
                if(id == other.id && Intrinsics.areEqual(name, other.name) && Intrinsics.areEqual(pictureUrl, other.pictureUrl)
                        && Intrinsics.areEqual(hostImage, other.hostImage) && Intrinsics.areEqual(description, other.description) && Intrinsics.areEqual(subtitle, other.subtitle)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the same six fields that equals checks, using factor 31. With id 2 and every string
     * null, the result is 2 * 31^5 = 57258302.
     */
    public int hashCode() {
        int result = Integer.hashCode(id) * 31;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        result = (result + (pictureUrl != null ? pictureUrl.hashCode() : 0)) * 31;
        result = (result + (hostImage != null ? hostImage.hashCode() : 0)) * 31;
        result = (result + (description != null ? description.hashCode() : 0)) * 31;
        return result + (subtitle != null ? subtitle.hashCode() : 0);
    }

    @Nullable
    public final String getSubtitle() {return this.subtitle; }

    @NotNull
    public String toString() {
        return "Host(id=" + id + ", name=" + name + ", pictureUrl=" + pictureUrl + ", hostImage=" + hostImage + ", description=" + description + ", subtitle=" + subtitle +  ")";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        if(parcel == null) {
            c0.p.c.h.e("parcel");
            throw null;
        } else {
            // id is a plain int and is always written; the strings may be null, which writeString
            // allows.
            parcel.writeInt(id);
            parcel.writeString(name);
            parcel.writeString(pictureUrl);
            parcel.writeString(hostImage);
            parcel.writeString(description);
            parcel.writeString(subtitle);
        }
    }

    /**
     * Android looks this field up by name when it reads a Host back from a Parcel.
     */
    @NotNull
    public static final Creator CREATOR = new HostCreator();

    public static final class HostCreator implements Creator {

    public final Object createFromParcel(@NotNull Parcel in) {
        if(in == null) {
            c0.p.c.h.e("in");
            throw null;
        } else {
            // Java evaluates arguments left to right, so the six reads happen in write order: id,
            // name, pictureUrl, hostImage, description, subtitle. Reordering the constructor
            // parameters without also reordering writeToParcel would mix the fields up.
            Host host = new Host(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
            return host;
        }
    }

        /**
         * Returns an array of the requested size with every slot null.
         */
        public final Object @NotNull [] newArray(int size) {
            return new Host[size];
        }

    }

}
