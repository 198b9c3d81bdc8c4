/*
 * Models one challenge between the current user and another player, as Gson reads it from JSON,
 * and carries it across Android components as a Parcelable. Every nullable Integer, Boolean, User
 * and list is parcelled as an int presence flag followed by its value, and ChallengeCreator reads
 * the same sequence back. Both sides must keep one field order: category, id, isSenderUser,
 * otherUser, playerTurnId, prizeStars, result, status, winnerPlayerId. equals, hashCode and
 * toString cover all nine fields, so two challenges are equal only when every field matches.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import util.Helpers;

import java.util.ArrayList;
import java.util.List;

public final class Challenge implements Parcelable {
    /**
     * Android finds this static CREATOR by reflection when it rebuilds a Challenge from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new ChallengeCreator();
    @SerializedName("category")
    private Category category;
    @SerializedName("id")
    private Integer id;
    @SerializedName("is_sender_user")
    private Boolean isSenderUser;
    @SerializedName("other_user")
    private User otherUser;
    @SerializedName("player_turn_id")
    private Integer playerTurnId;
    @SerializedName("prize_stars")
    private Integer prizeStars;
    @SerializedName("result")
    private List<ChallengeResult> result;
    @SerializedName("status")
    private String status;
    @SerializedName("winner_player_id")
    private Integer winnerPlayerId;

    public static final class ChallengeCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Category goes through writeParcelable and readParcelable, which record the class
            // name, so a null category comes back as null with no separate flag.
            Category category = (Category) parcel.readParcelable(Challenge.class.getClassLoader());
            Integer num = null;
            // The flag is read before the value, and Java evaluates the condition first. With id
            // 42 the parcel holds 1 then 42, and this gives 42. With a null id it holds only 0, so
            // no value int is consumed.
            Integer valueOf = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            // A Boolean takes two ints when present: the flag, then 1 for true or 0 for false.
            Boolean valueOf2 = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
            // The user was written by its own writeToParcel with no class name, so it is rebuilt
            // directly through User.CREATOR after the flag.
            User user = parcel.readInt() != 0 ? (User) User.CREATOR.createFromParcel(parcel) : null;
            Integer valueOf3 = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            Integer valueOf4 = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            ArrayList<ChallengeResult> arrayList = null;
            // The list is encoded as a flag, then a count, then each element. A list of two
            // results is read as 1, 2, and then two ChallengeResult bodies.
            if (parcel.readInt() != 0) {
                int readInt = parcel.readInt();
                ArrayList<ChallengeResult> arrayList2 = new ArrayList<>(readInt);
                while (readInt != 0) {
                    arrayList2.add((ChallengeResult) ChallengeResult.CREATOR.createFromParcel(parcel));
                    readInt--;
                }
                arrayList = arrayList2;
            }
            // status was written with writeString, which keeps null, so it needs no flag.
            String readString = parcel.readString();
            if (parcel.readInt() != 0) {
                num = Integer.valueOf(parcel.readInt());
            }
            // Arguments follow the constructor order, not the parcel order. Here the two happen to
            // be the same.
            return new Challenge(category, valueOf, valueOf2, user, valueOf3, valueOf4, arrayList, readString, num);
        }

        @Override
        public Object[] newArray(int i) {
            return new Challenge[i];
        }
    }

    public Challenge() {
        // Gives Gson a no-argument constructor; every field starts null until JSON or a setter
        // fills it.
        this(null, null, null, null, null, null, null, null, null);
    }

    public Challenge(Category category2, Integer num, Boolean bool, User user, Integer num2, Integer num3, List<ChallengeResult> list, String str, Integer num4) {
        this.category = category2;
        this.id = num;
        this.isSenderUser = bool;
        this.otherUser = user;
        this.playerTurnId = num2;
        this.prizeStars = num3;
        this.result = list;
        this.status = str;
        this.winnerPlayerId = num4;
    }

    public final Category getCategory() {
        return this.category;
    }

    public final Integer getId() {
        return this.id;
    }

    public final User getOtherUser() {
        return this.otherUser;
    }

    public final Integer getPlayerTurnId() {
        return this.playerTurnId;
    }

    /** The stars bet on the challenge, which the winner takes: the prize. */
    public final Integer getBet() {
        return this.prizeStars;
    }

    /** The other player, under the name the screen of an incoming challenge gives them. */
    public final User getChallenger() {
        return this.otherUser;
    }

    public final Integer getPrizeStars() {
        return this.prizeStars;
    }

    public final List<ChallengeResult> getResult() {
        return this.result;
    }

    public final String getStatus() {
        return this.status;
    }

    public final Integer getWinnerPlayerId() {
        return this.winnerPlayerId;
    }

    public final Boolean isSenderUser() {
        return this.isSenderUser;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // The identity check returns true at once. Otherwise each field is compared with
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (this != obj) {
            if (obj instanceof Challenge) {
                Challenge challenge = (Challenge) obj;
                if (Intrinsics.areEqual(this.category, challenge.category) && Intrinsics.areEqual(this.id, challenge.id)
                        && Intrinsics.areEqual(this.isSenderUser, challenge.isSenderUser)
                        && Intrinsics.areEqual(this.otherUser, challenge.otherUser)
                        && Intrinsics.areEqual(this.playerTurnId, challenge.playerTurnId)
                        && Intrinsics.areEqual(this.prizeStars, challenge.prizeStars)
                        && Intrinsics.areEqual(this.result, challenge.result)
                        && Intrinsics.areEqual(this.status, challenge.status)
                        && Intrinsics.areEqual(this.winnerPlayerId, challenge.winnerPlayerId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Category category2 = this.category;
        // Each field's hash is added, then the sum is multiplied by 31, and a null field adds 0.
        // With only id set to 5, every other term is 0, so the result is 5 times 31 to the power
        // 7.
        int hashCode = (category2 != null ? category2.hashCode() : 0) * 31;
        Integer num = this.id;
        int hashCode2 = (hashCode + (num != null ? num.hashCode() : 0)) * 31;
        Boolean bool = this.isSenderUser;
        int hashCode3 = (hashCode2 + (bool != null ? bool.hashCode() : 0)) * 31;
        User user = this.otherUser;
        int hashCode4 = (hashCode3 + (user != null ? user.hashCode() : 0)) * 31;
        Integer num2 = this.playerTurnId;
        int hashCode5 = (hashCode4 + (num2 != null ? num2.hashCode() : 0)) * 31;
        Integer num3 = this.prizeStars;
        int hashCode6 = (hashCode5 + (num3 != null ? num3.hashCode() : 0)) * 31;
        List<ChallengeResult> list = this.result;
        int hashCode7 = (hashCode6 + (list != null ? list.hashCode() : 0)) * 31;
        String str = this.status;
        int hashCode8 = (hashCode7 + (str != null ? str.hashCode() : 0)) * 31;
        Integer num4 = this.winnerPlayerId;
        return hashCode8 + (num4 != null ? num4.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints every field by name, for logging and debugging.
        return Helpers.newBuilder("Challenge(category=").append(this.category).append(", id=").append(this.id)
                .append(", isSenderUser=").append(this.isSenderUser).append(", otherUser=").append(this.otherUser)
                .append(", playerTurnId=").append(this.playerTurnId).append(", prizeStars=").append(this.prizeStars)
                .append(", result=").append(this.result).append(", status=").append(this.status)
                .append(", winnerPlayerId=").append(this.winnerPlayerId).append(")").toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The writes must stay in the same order as ChallengeCreator's reads, since the Parcel is
        // a flat stream with no field names.
        parcel.writeParcelable(this.category, i);
        Integer num = this.id;
        if (num != null) {
            parcel.writeInt(1);
            parcel.writeInt(num.intValue());
        } else {
            parcel.writeInt(0);
        }
        Boolean bool = this.isSenderUser;
        if (bool != null) {
            parcel.writeInt(1);
            // Stores the Boolean as 1 or 0 after the presence flag, which matches the
            // Boolean.valueOf(readInt() != 0) read.
            parcel.writeInt(bool.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        User user = this.otherUser;
        if (user != null) {
            parcel.writeInt(1);
            user.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        Integer num2 = this.playerTurnId;
        if (num2 != null) {
            parcel.writeInt(1);
            parcel.writeInt(num2.intValue());
        } else {
            parcel.writeInt(0);
        }
        Integer num3 = this.prizeStars;
        if (num3 != null) {
            parcel.writeInt(1);
            parcel.writeInt(num3.intValue());
        } else {
            parcel.writeInt(0);
        }
        List<ChallengeResult> list = this.result;
        if (list != null) {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            // Each element is written straight after the size, with no per-element flag, matching
            // the read loop that calls ChallengeResult.CREATOR once per counted item.
            for (ChallengeResult writeToParcel : list) {
                writeToParcel.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.status);
        Integer num4 = this.winnerPlayerId;
        if (num4 != null) {
            parcel.writeInt(1);
            parcel.writeInt(num4.intValue());
            // Returns early so the trailing 0 is written only when winnerPlayerId is null.
            return;
        }
        parcel.writeInt(0);
    }
}
