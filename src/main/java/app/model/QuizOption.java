/*
 * Holds one answer option of a quiz question: id, correctness flag, title and answer count, all
 * kept as strings as Gson reads them. The creator rebuilds an option through the no-argument
 * constructor and overwrites each field from the parcel in write order. Equality depends on id
 * alone.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.strings.decode.StringDecoder;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelling writes a presence flag followed by every field, so an unparcelled option keeps
 * its data.
 */
public final class QuizOption implements Parcelable {
    public static final Parcelable.Creator CREATOR = new QuizOptionCreator();
    @SerializedName("id")
    private String id = StringDecoder.decode(-97754693398L);
    @SerializedName("is_correct")
    private String isCorrect;
    @SerializedName("title")
    private String title;
    @SerializedName("users_answered")
    private String usersAnswered;

    public static final class QuizOptionCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // A nonzero flag yields an option filled from the parcel; zero yields null.
            if (parcel.readInt() == 0) {
                return null;
            }
            // The fields are assigned after construction, so a null string read from the parcel
            // replaces the decoded default id.
            QuizOption option = new QuizOption();
            option.id = parcel.readString();
            option.isCorrect = parcel.readString();
            option.title = parcel.readString();
            option.usersAnswered = parcel.readString();
            return option;
        }

        @Override
        public Object[] newArray(int i) {
            return new QuizOption[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeToParcel always writes 1 here, so options written by this method are never read
        // back as null.
        parcel.writeInt(1);
        parcel.writeString(this.id);
        parcel.writeString(this.isCorrect);
        parcel.writeString(this.title);
        parcel.writeString(this.usersAnswered);
    }

    public final String getId() {
        return this.id;
    }

    public final String getIsCorrect() {
        return this.isCorrect;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUsersAnswered() {
        return this.usersAnswered;
    }

    @Override
    public boolean equals(Object obj) {
        // Casts obj only when it is a QuizOption and otherwise compares against null. Two options
        // with the same id are equal even when their titles differ.
        return Intrinsics.areEqual(this.id, (!(obj instanceof QuizOption) ? null : (QuizOption) obj) != null ? ((QuizOption) obj).id : null);
    }

    @Override
    public int hashCode() {
        // Adds the id, title, isCorrect and usersAnswered hashes in that order with the multiplier
        // 31; a null title, isCorrect or usersAnswered adds 0.
        int hashCode = this.id.hashCode() * 31;
        String str = this.title;
        int i = 0;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.isCorrect;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.usersAnswered;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode3 + i;
    }
}
