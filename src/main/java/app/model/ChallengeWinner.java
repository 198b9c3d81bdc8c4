/*
 * Holds one winner entry as Gson reads it from JSON: id, full name, picture URL, stars, money and
 * victories. Stars and money are kept as strings, exactly as received. The entry travels between
 * Android components as a Parcelable, with id and victories written as presence flags plus values
 * and the four strings written directly. ChallengeWinnerCreator reads them back in the same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import util.Helpers;

public final class ChallengeWinner implements Parcelable {
    public static final Creator CREATOR = new ChallengeWinnerCreator();
    @SerializedName("id")
    private Integer id;
    @SerializedName("fullname")
    private String fullName;
    @SerializedName("money")
    private String money;
    @SerializedName("picture_url")
    private String pictureUrl;
    public int rank;
    @SerializedName("stars")
    private String stars;
    @SerializedName("victories")
    private Integer victories;

    public static final class ChallengeWinnerCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Integer num = null;
            // The read order is the id flag and value, then fullName, pictureUrl, stars and money,
            // then the victories flag and value. It must match writeToParcel exactly.
            Integer valueOf = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            String readString4 = parcel.readString();
            // victories is read last. A 0 flag here leaves it null.
            if (parcel.readInt() != 0) {
                num = Integer.valueOf(parcel.readInt());
            }
            return new ChallengeWinner(valueOf, readString, readString2, readString3, readString4, num);
        }

        @Override
        public Object[] newArray(int i) {
            return new ChallengeWinner[i];
        }
    }

    /**
     * Gives Gson a no-argument constructor with every nullable field set to null.
     */
    public ChallengeWinner() {
        this.id = null;
        this.fullName = null;
        this.pictureUrl = null;
        this.stars = null;
        this.money = null;
        this.victories = null;
    }

    public ChallengeWinner(Integer num, String str, String str2, String str3, String str4, Integer num2) {
        this.id = num;
        this.fullName = str;
        this.pictureUrl = str2;
        this.stars = str3;
        this.money = str4;
        this.victories = num2;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getMoney() {
        return this.money;
    }

    public final String getPictureUrl() {
        return this.pictureUrl;
    }

    public final String getStars() {
        return this.stars;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChallengeWinner) {
                ChallengeWinner challengeWinner = (ChallengeWinner) obj;
                // Compares the six serialized fields with null-safe equality. rank is ignored, so
                // two winners that differ only in rank are equal.
                if (Intrinsics.areEqual(this.id, challengeWinner.id)
                        && Intrinsics.areEqual(this.fullName, challengeWinner.fullName)
                        && Intrinsics.areEqual(this.pictureUrl, challengeWinner.pictureUrl)
                        && Intrinsics.areEqual(this.stars, challengeWinner.stars)
                        && Intrinsics.areEqual(this.money, challengeWinner.money)
                        && Intrinsics.areEqual(this.victories, challengeWinner.victories)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer num = this.id;
        // The six field hashes are folded with the 31-multiplier pattern, and a null field
        // contributes 0. rank does not take part, which keeps the hash in step with equals.
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        String str = this.fullName;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.pictureUrl;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.stars;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.money;
        int hashCode5 = (hashCode4 + (str4 != null ? str4.hashCode() : 0)) * 31;
        Integer num2 = this.victories;
        return hashCode5 + (num2 != null ? num2.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Labels fullName as fullname, after its JSON key rather than its field name.
        return Helpers.newBuilder("ChallengeWinner(id=").append(this.id).append(", fullname=").append(this.fullName)
                .append(", pictureUrl=").append(this.pictureUrl).append(", stars=").append(this.stars)
                .append(", money=").append(this.money).append(", victories=").append(this.victories)
                .append(")").toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // id goes first as a flag and value, and the strings follow with writeString, which
        // records null itself.
        Integer num = this.id;
        if (num != null) {
            parcel.writeInt(1);
            parcel.writeInt(num.intValue());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.fullName);
        parcel.writeString(this.pictureUrl);
        parcel.writeString(this.stars);
        parcel.writeString(this.money);
        Integer num2 = this.victories;
        if (num2 != null) {
            parcel.writeInt(1);
            parcel.writeInt(num2.intValue());
            // Returns after writing victories, so the trailing 0 flag is written only for a null
            // value.
            return;
        }
        parcel.writeInt(0);
    }
}
