/*
 * Parcelable wrapper around one non-null date string. The constructor rejects null, and CREATOR
 * rebuilds an instance from a single string read from the parcel. writeToParcel writes that same
 * single string, so reading and writing stay in step.
 */
package app.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import c.h.e.z.b;

import c0.p.c.h;

@SuppressWarnings("unused")
public final class DateModel implements Parcelable {

    @b("date")
    private final String date;

    public static final class DateModelCreator implements Creator {
        @Override
        public final DateModel createFromParcel(Parcel parcel) {
            // A null parcel is refused the same way the constructor refuses a null date: h.e is
            // called with a label, then throw null.
            if (parcel != null) {
                // A null string read from the parcel is passed on and rejected by the constructor.
                return new DateModel(parcel.readString());
            } else {
                h.e("in");
                throw null;
            }
        }

        @Override
        public final DateModel[] newArray(int size) {
            return new DateModel[size];
        }
    }

    public static final Creator CREATOR = new DateModelCreator();

    public DateModel(String date) {
        if (date == null) {
            h.e("date");
            throw null;
        } else {
            this.date = date;
        }
    }

    public final String getDate() {
        return this.date;
    }

    /** The same date under the name the dozen list reads. */
    public final String getDateTime() {
        return this.date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            h.e("parcel");
            throw null;
        }

        parcel.writeString(this.date);
    }

}
