/*
 * Holds one entry of a challenge's result list: a user id and that user's order, both nullable and
 * read by Gson from JSON. It is parcelled as two flag-then-value pairs, first order and then
 * userId, and ChallengeResultCreator reads them back in that sequence.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import util.Helpers;

public final class ChallengeResult implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ChallengeResultCreator();
    @SerializedName("order")
    private final Integer order;
    @SerializedName("user_id")
    private final Integer userId;

    public static final class ChallengeResultCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Integer num = null;
            // A 0 flag means the field was null and no value follows. Order 1 with no user id
            // arrives as 1, 1, 0.
            Integer valueOf = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            if (parcel.readInt() != 0) {
                num = Integer.valueOf(parcel.readInt());
            }
            return new ChallengeResult(valueOf, num);
        }

        @Override
        public Object[] newArray(int i) {
            return new ChallengeResult[i];
        }
    }

    /**
     * Gives Gson a no-argument constructor with both fields null.
     */
    public ChallengeResult() {
        this.order = null;
        this.userId = null;
    }

    public ChallengeResult(Integer num, Integer num2) {
        this.order = num;
        this.userId = num2;
    }

    public final Integer getUserId() {
        return this.userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChallengeResult) {
                ChallengeResult challengeResult = (ChallengeResult) obj;
                // Two results are equal when order and userId both match, with nulls counting as
                // equal.
                if (Intrinsics.areEqual(this.order, challengeResult.order)
                        && Intrinsics.areEqual(this.userId, challengeResult.userId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer num = this.order;
        // The null-safe hash of order is multiplied by 31, then userId's hash is added. Order 2
        // and userId 7 give 2 × 31 + 7 = 69.
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        Integer num2 = this.userId;
        return hashCode + (num2 != null ? num2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return Helpers.newBuilder("ChallengeResult(order=").append(this.order).append(", userId=").append(this.userId)
                .append(")").toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must write order before userId to match the creator's reads.
        Integer num = this.order;
        if (num != null) {
            parcel.writeInt(1);
            parcel.writeInt(num.intValue());
        } else {
            parcel.writeInt(0);
        }
        Integer num2 = this.userId;
        if (num2 != null) {
            parcel.writeInt(1);
            parcel.writeInt(num2.intValue());
            return;
        }
        parcel.writeInt(0);
    }
}
