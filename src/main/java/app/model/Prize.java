/*
 * Describes one prize band: the positions from positionFrom to positionTo, with money and stars as
 * strings. It is mapped from JSON by @SerializedName and passed between components as a
 * Parcelable. The Parcel constructor and writeToParcel share one order: id, positionFrom,
 * positionTo, money and stars. PrizeCreator only forwards to that constructor.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Prize implements Parcelable {

	@SerializedName("position_to")
	private final Integer positionTo;

	@SerializedName("money")
	private final String money;

	@SerializedName("position_from")
	private final Integer positionFrom;

	@SerializedName("stars")
	private final String stars;

	@SerializedName("id")
	private final String id;

	/**
	 * Reads in write order. Positions come back as boxed ints and are never null here.
	 */
	public Prize(Parcel source) {
		String id = source.readString();
		Integer positionFrom = source.readInt();
		Integer positionTo = source.readInt();
		String money = source.readString();
		String stars = source.readString();
		this.id = id;
		this.positionFrom = positionFrom;
		this.positionTo = positionTo;
		this.money = money;
		this.stars = stars;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(@NotNull Parcel parcel, int flags) {
		if (parcel == null) {
			c0.p.c.h.e("parcel");
			throw null;
		} else {
			parcel.writeString(this.id);
			// A null position is written as 0 because writeInt needs a primitive, so the reader
			// then yields 0 rather than null.
			parcel.writeInt(this.positionFrom != null ? this.positionFrom
					: 0);
			parcel.writeInt(this.positionTo != null ? this.positionTo
					: 0);
			parcel.writeString(this.money);
			parcel.writeString(this.stars);
		}
	}

	@Nullable
	public final String getMoney() {
		return this.money;
	}

	@Nullable
	public final Integer getPositionFrom() {
		return this.positionFrom;
	}

	@Nullable
	public final Integer getPositionTo() {
		return this.positionTo;
	}

	@Nullable
	public final String getStars() {
		return this.stars;
	}

	/**
	 * Compares all five fields null-safely, so an Integer 0 position and a null position are not
	 * equal.
	 */
	public boolean equals(@Nullable Object o) {
		if (this != o) {
			if (o instanceof Prize) {
				Prize other = (Prize) o;
				if (Intrinsics.areEqual(this.id, other.id)
						&& Intrinsics.areEqual(this.positionFrom,
						other.positionFrom)
						&& Intrinsics.areEqual(this.positionTo, other.positionTo)
						&& Intrinsics.areEqual(this.money, other.money)
						&& Intrinsics.areEqual(this.stars, other.stars)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	/**
	 * Folds id, positionFrom, positionTo, money and stars with factor 31, counting null as 0; an
	 * Integer hashes to its own value. With every field null the result is 0; with only
	 * positionFrom set to 1 it is 31^3 = 29791.
	 */
	public int hashCode() {
		String text = this.id;
		int result = (text != null ? text.hashCode() : 0) * 31;
		Integer number = this.positionFrom;
		result = (result + (number != null ? number.hashCode() : 0)) * 31;
		number = this.positionTo;
		result = (result + (number != null ? number.hashCode() : 0)) * 31;
		text = this.money;
		result = (result + (text != null ? text.hashCode() : 0)) * 31;
		text = this.stars;
		return result + (text != null ? text.hashCode() : 0);
	}

	@NotNull
	public String toString() {
		return "Prize(id=" + this.id + ", positionFrom=" + this.positionFrom
				+ ", positionTo=" + this.positionTo + ", money=" + this.money
				+ ", stars=" + this.stars + ")";
	}

	public static final class PrizeCreator implements Creator {

		/**
		 * The marker argument is unused; CREATOR passes null.
		 */
		public PrizeCreator(DefaultConstructorMarker marker) {
		}

		@NotNull
		public Object createFromParcel(@NotNull Parcel parcel) {
			if (parcel == null) {
				c0.p.c.h.e("parcel");
				throw null;
			} else {
				return new Prize(parcel);
			}
		}

		@NotNull
		public Object[] newArray(int size) {
			return new Prize[size];
		}
	}

	/**
	 * Android looks this field up by name to rebuild Prize objects from a Parcel.
	 */
	@NotNull
	public static final PrizeCreator CREATOR = new PrizeCreator(null);
}
