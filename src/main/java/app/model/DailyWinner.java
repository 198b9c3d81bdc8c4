/*
 * Holds one daily-game winner, parsed from JSON fields named by @SerializedName, and carries it
 * between Android components as a Parcelable. writeToParcel flattens the six serialized fields in
 * a fixed order. DailyWinnerCreator.createFromParcel reads them back in that same order and
 * rebuilds the object through the full constructor. A presence flag comes before each Integer
 * field so that null survives the round trip. equals, hashCode and toString cover the same six
 * fields and leave out rank, so rank neither survives parcelling nor affects equality.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DailyWinner implements Parcelable {

    // Not written to the parcel
    public int rank;

    @SerializedName("id")
    private Integer id;
    @SerializedName("fullname")
    private String fullname;
    @SerializedName("picture_url")
    private String pictureUrl;
    @SerializedName("money")
    private String money;
    @SerializedName("stars")
    private String stars;
    @SerializedName("number_of_correct_answers")
    private Integer numberOfCorrectAnswers;

    /**
     * Delegates to the full constructor with every field null, so a fresh instance prints and
     * compares as all-null.
     */
    public DailyWinner() {
        this(null, null, null, null, null, null);
    }

    public DailyWinner(Integer id, String fullname, String pictureUrl, String money, String stars, Integer numberOfCorrectAnswers) {
        this.id = id;
        this.fullname = fullname;
        this.pictureUrl = pictureUrl;
        this.money = money;
        this.stars = stars;
        this.numberOfCorrectAnswers = numberOfCorrectAnswers;
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel, so its reader
     * must mirror writeToParcel exactly.
     */
    public static final Creator CREATOR = new DailyWinnerCreator();

    public int describeContents() {
        return 0;
    }

    public @Nullable
    final Integer getId() {
        return this.id;
    }

    public @Nullable
    final String getFullname() {
        return this.fullname;
    }


    public @Nullable
    final String getPictureUrl() {
        return this.pictureUrl;
    }


    public @Nullable
    final String getMoney() {
        return this.money;
    }

    public @Nullable
    final String getStars() {
        return this.stars;
    }


    /**
     * Two winners are equal when all six serialized fields match by null-safe comparison. Rank is
     * ignored, so winners that differ only in rank are equal.
     */
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof DailyWinner) {
                DailyWinner other = (DailyWinner) o;
                if (Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.fullname, other.fullname) && Intrinsics.areEqual(this.pictureUrl, other.pictureUrl) && Intrinsics.areEqual(this.money, other.money) && Intrinsics.areEqual(this.stars, other.stars) && Intrinsics.areEqual(this.numberOfCorrectAnswers, other.numberOfCorrectAnswers)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the six fields in declaration order with factor 31, counting null as 0. For example,
     * id 1 with everything else null gives 31^5 = 28629151. Keep this in step with equals.
     */
    public int hashCode() {
        int result = (this.id != null ? this.id.hashCode() : 0) * 31;
        result = (result + (this.fullname != null ? this.fullname.hashCode() : 0)) * 31;
        result = (result + (this.pictureUrl != null ? this.pictureUrl.hashCode() : 0)) * 31;
        result = (result + (this.money != null ? this.money.hashCode() : 0)) * 31;
        result = (result + (this.stars != null ? this.stars.hashCode() : 0)) * 31;
        return result + (this.numberOfCorrectAnswers != null ? this.numberOfCorrectAnswers.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        return "DailyWinner(id=" + this.id + ", fullname=" + this.fullname + ", pictureUrl=" + this.pictureUrl + ", money=" + this.money + ", stars=" + this.stars + ", numberOfCorrectAnswers=" + this.numberOfCorrectAnswers + ")";
    }

    public void writeToParcel(@NotNull Parcel parcel, int i) {
        if(parcel == null) {
            c0.p.c.h.e("parcel");
            // If the call above returns, throw null still stops here with a NullPointerException,
            // so nothing is ever written for a null parcel.
            throw null;
        } else {
            // Each Integer is written as a flag int: 1 followed by the value, or 0 alone. This
            // tells null apart from any real number; id 7 becomes 1,7 while null becomes 0.
            if(this.id != null) {
                parcel.writeInt(1);
                parcel.writeInt(this.id);
            }else{
                parcel.writeInt(0);
            }

            // writeString accepts null, so the four string fields need no presence flag.
            parcel.writeString(this.fullname);
            parcel.writeString(this.pictureUrl);
            parcel.writeString(this.money);
            parcel.writeString(this.stars);
            if(this.numberOfCorrectAnswers != null) {
                parcel.writeInt(1);
                parcel.writeInt(this.numberOfCorrectAnswers);
            }else{
                parcel.writeInt(0);
            }

        }
    }

    public static final class DailyWinnerCreator implements Creator {

        /**
         * Reads the fields in exactly the order writeToParcel wrote them. Swapping any two reads
         * would shift every later value.
         */
        public final Object createFromParcel(@NotNull Parcel in) {
            if(in == null) {
                c0.p.c.h.e("in");
                throw null;
            } else {
                DailyWinner winner;
                Integer id;
                String fullname;
                String pictureUrl;
                String money;
                String stars;
                // Flag 0 means the id was null and no value follows. Any other flag means the next
                // int is the id.
                if(in.readInt() != 0) {
                    id = in.readInt();
                } else {
                    id = null;
                }

                fullname = in.readString();
                pictureUrl = in.readString();
                money = in.readString();
                stars = in.readString();
                Integer numberOfCorrectAnswers;
                if(in.readInt() != 0) {
                    numberOfCorrectAnswers = in.readInt();
                } else {
                    numberOfCorrectAnswers = null;
                }

                winner = new DailyWinner(id, fullname, pictureUrl, money, stars, numberOfCorrectAnswers);
                return winner;
            }
        }


        /**
         * Android uses this to size typed arrays when it unparcels lists; every slot starts null.
         */
        public final Object @NotNull [] newArray(int size) {
            return new DailyWinner[size];
        }
    }
}
