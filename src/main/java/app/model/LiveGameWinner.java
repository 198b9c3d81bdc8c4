/*
 * Holds one live-game winner, keeping every serialized value as a nullable String, and carries it
 * across Android components as a Parcelable. writeToParcel writes the eight strings in constructor
 * parameter order. LiveGameWinnerCreator reads them back in that same order into the full
 * constructor. After construction, only money and starsPrize can change, through their setters.
 * equals, hashCode and toString cover the eight serialized fields and skip rank.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveGameWinner implements Parcelable {

    // Not written to the parcel
    public int rank;

    @SerializedName("stars")
    private String stars;
    @SerializedName("stars_prize")
    private String starsPrize;
    @SerializedName("picture_url")
    private String pictureUrl;
    @SerializedName("id")
    private String id;
    @SerializedName("money")
    private String money;
    @SerializedName("fullname")
    private String fullName;
    @SerializedName("number_of_correct_answers")
    private String correctAnswers;
    @SerializedName("all_millis_spent_to_answer")
    private String allMillisSpent;

    /**
     * Starts with all eight fields null.
     */
    public LiveGameWinner() {
        this(null, null, null, null, null, null, null, null);
    }

    /**
     * The parameter order is the parcel order; the last parameter fills allMillisSpent.
     */
    public LiveGameWinner(String stars, String starsPrize, String pictureUrl, String id, String money, String fullName, String correctAnswers, String millisSpent) {
        this.stars = stars;
        this.starsPrize = starsPrize;
        this.pictureUrl = pictureUrl;
        this.id = id;
        this.money = money;
        this.fullName = fullName;
        this.correctAnswers = correctAnswers;
        this.allMillisSpent = millisSpent;
    }

    /**
     * Android reads this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator CREATOR = new LiveGameWinnerCreator();

    public int describeContents() {
        return 0;
    }

    public @Nullable
    final String getStars() {
        return this.stars;
    }

    public @Nullable
    final String getStarsPrize() {
        return this.starsPrize;
    }

    public @Nullable
    final String getPictureUrl() {
        return this.pictureUrl;
    }

    public @Nullable
    final String getId() {
        return this.id;
    }

    public @Nullable
    final String getMoney() {
        return this.money;
    }

    public @Nullable
    final String getFullName() {
        return this.fullName;
    }

    public @Nullable
    final String getCorrectAnswers() {
        return this.correctAnswers;
    }

    public @Nullable
    final String getAllMillisSpent() {
        return this.allMillisSpent;
    }

    /**
     * money takes part in equals and hashCode. Changing it on a winner already stored in a hashed
     * collection leaves that winner filed under its old hash.
     */
    public final void setMoney(String money) {
        this.money = money;
    }

    /**
     * Has the same hashing effect as setMoney, because starsPrize is also part of equals and
     * hashCode.
     */
    public final void setStarsPrize(String starsPrize) {
        this.starsPrize = starsPrize;
    }

    /**
     * All eight strings must match by null-safe comparison; rank is not compared.
     */
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof LiveGameWinner) {
                LiveGameWinner other = (LiveGameWinner) o;
                if (Intrinsics.areEqual(this.stars, other.stars) && Intrinsics.areEqual(this.starsPrize, other.starsPrize) && Intrinsics.areEqual(this.pictureUrl, other.pictureUrl) && Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.money, other.money) && Intrinsics.areEqual(this.fullName, other.fullName) && Intrinsics.areEqual(this.correctAnswers, other.correctAnswers) && Intrinsics.areEqual(this.allMillisSpent, other.allMillisSpent)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the eight fields with factor 31 in declaration order, counting null as 0. With every
     * field null, the result is 0.
     */
    public int hashCode() {
        int result = (this.stars != null ? this.stars.hashCode() : 0) * 31;
        result = (result + (this.starsPrize != null ? this.starsPrize.hashCode() : 0)) * 31;
        result = (result + (this.pictureUrl != null ? this.pictureUrl.hashCode() : 0)) * 31;
        result = (result + (this.id != null ? this.id.hashCode() : 0)) * 31;
        result = (result + (this.money != null ? this.money.hashCode() : 0)) * 31;
        result = (result + (this.fullName != null ? this.fullName.hashCode() : 0)) * 31;
        result = (result + (this.correctAnswers != null ? this.correctAnswers.hashCode() : 0)) * 31;
        return result + (this.allMillisSpent != null ? this.allMillisSpent.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        return "LiveGameWinner(stars=" + this.stars + ", starsPrize=" + this.starsPrize + ", pictureUrl=" + this.pictureUrl + ", id=" + this.id + ", money=" + this.money + ", fullName=" + this.fullName + ", correctAnswers=" + this.correctAnswers + ", allMillisSpent=" + this.allMillisSpent + ")";
    }

    /**
     * Writes in constructor parameter order so the creator can pass its reads straight through.
     * writeString accepts null, so no presence flags are needed.
     */
    public void writeToParcel(@NotNull Parcel parcel, int i) {
        if(parcel == null) {
            c0.p.c.h.e("parcel");
            throw null;
        } else {
            parcel.writeString(this.stars);
            parcel.writeString(this.starsPrize);
            parcel.writeString(this.pictureUrl);
            parcel.writeString(this.id);
            parcel.writeString(this.money);
            parcel.writeString(this.fullName);
            parcel.writeString((String)this.correctAnswers);
            parcel.writeString((String)this.allMillisSpent);

        }
    }

    public static final class LiveGameWinnerCreator implements Creator {

        public final Object createFromParcel(@NotNull Parcel in) {
            if(in == null) {
                c0.p.c.h.e("in");
                throw null;
            } else {
                // Argument expressions run left to right, so the eight reads land in turn on
                // stars, starsPrize, pictureUrl, id, money, fullName, correctAnswers and
                // allMillisSpent.
                return new LiveGameWinner(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
            }
        }


        /**
         * Returns an array of null slots for Android's typed array handling.
         */
        public final Object @NotNull [] newArray(int size) {
            return new LiveGameWinner[size];
        }
    }
}
