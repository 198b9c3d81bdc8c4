/*
 * Models a tournament: category, invited host, id, prize amounts, time range, status and a
 * processed flag. It is mapped from JSON by @SerializedName and carried across Android components
 * as a Parcelable. writeToParcel and the Parcel constructor share one fixed field order. Category,
 * Host and the Boolean go through writeValue and readValue, so their type travels with them.
 * TournamentCreator forwards to the Parcel constructor, and the level is read through getLevel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import app.strings.decode.StringDecoder;
import com.google.gson.annotations.SerializedName;
import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Tournament implements Parcelable {

	@SerializedName("category")
	private final Category category;

	@SerializedName("host_invited")
	private final Host host;

	@SerializedName("id")
	private final int id;

	@SerializedName("closed_date")
	private final String closedDate;

	@SerializedName("money_prize")
	private final double moneyPrize;

	@SerializedName("status")
	private final String status;

	@SerializedName("datetime_from")
	private final String datetimeFrom;

	@SerializedName("datetime_to")
	private final String datetimeTo;

	@SerializedName("stars_prize")
	private final String starsPrize;

	@SerializedName("is_processed")
	private final Boolean isProcessed;

	/** Read from the game's JSON only; a parcelled game does not carry it. */
	@SerializedName("level")
	private Level level;

	/** The game's level; its value enters the game code. */
	public static final class Level {
		@SerializedName("value")
		private int value;

		public int getValue() {
			return value;
		}
	}

	/**
	 * Android finds this field by name when unparcelling; the marker argument is unused.
	 */
	@NotNull
	public static final TournamentCreator CREATOR = new TournamentCreator(null);

	public static final class TournamentCreator implements Creator {

		public TournamentCreator(DefaultConstructorMarker marker) {
		}

		/**
		 * A null parcel ends in an exception; otherwise the Parcel constructor does all of the
		 * reading.
		 */
		public Object createFromParcel(Parcel in) {
			String decoded = StringDecoder.decode(-132114431766L);
			if (in == null) {
				c0.p.c.h.e(decoded);
				throw null;
			} else {
				return new Tournament(in);
			}
		}

		public final Object[] newArray(int size) {
			return new Tournament[size];
		}
	}

	/**
	 * Reads in the order writeToParcel writes: id, datetimeFrom, datetimeTo, category, moneyPrize,
	 * starsPrize, host, status, isProcessed, closedDate. Fields are assigned only after every read
	 * has succeeded.
	 */
	public Tournament(Parcel parcel) {
		StringDecoder.decode(-230898679574L);
		int id = parcel.readInt();
		String datetimeFrom = parcel.readString();
		String datetimeTo = parcel.readString();
		// Category is loaded with its own class loader. A null category throws TypeCastException
		// before anything further is read, so only a tournament that has a category can be
		// unparcelled.
		Object value = parcel.readValue(Category.class.getClassLoader());
		if (value == null) {
			value = StringDecoder.decode(-260963450646L);
			throw new TypeCastException((String) value);
		} else {
			Category category = (Category) value;
			double moneyPrize = parcel.readDouble();
			String starsPrize = parcel.readString();
			value = parcel.readValue(Host.class.getClassLoader());
			// Unlike category, a null host is accepted and stays null.
			Host host = (Host) value;
			value = parcel.readString();
			String status = (String) value;
			value = parcel.readValue(Boolean.TYPE.getClassLoader());
			Boolean isProcessed;
			Object processedValue;
			// Any value that is not a Boolean, including null, becomes null. This lets isProcessed
			// keep its three states: true, false and null.
			if (!(value instanceof Boolean))
				processedValue = null;
			else
				processedValue = value;
			isProcessed = (Boolean) processedValue;
			value = parcel.readString();
			StringDecoder.decode(-192243973910L);
			this.id = id;
			this.datetimeFrom = datetimeFrom;
			this.datetimeTo = datetimeTo;
			this.category = category;
			this.moneyPrize = moneyPrize;
			this.starsPrize = starsPrize;
			this.host = host;
			this.status = status;
			this.isProcessed = isProcessed;
			this.closedDate = (String) value;
		}
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(@NotNull Parcel parcel, int flags) {
		String decoded = StringDecoder.decode(-162179202838L);
		if (parcel == null) {
			c0.p.c.h.e(decoded);
			throw null;
		} else {
			parcel.writeInt(this.id);
			parcel.writeString(this.datetimeFrom);
			parcel.writeString(this.datetimeTo);
			// writeValue records each value's type, so readValue in the constructor can restore a
			// Category, a Host, a Boolean or null.
			parcel.writeValue(this.category);
			parcel.writeDouble(this.moneyPrize);
			parcel.writeString(this.starsPrize);
			parcel.writeValue(this.host);
			parcel.writeString(this.status);
			parcel.writeValue(this.isProcessed);
			parcel.writeString(this.closedDate);
		}
	}

	/**
	 * Marked non-null; the parcel path enforces this by throwing on a null category.
	 */
	@NotNull
	public final Category getCategory() {
		return this.category;
	}

	@Nullable
	public final String getClosedDate() {
		return this.closedDate;
	}

	@Nullable
	public final Host getHost() {
		return this.host;
	}

	public final int getId() {
		return this.id;
	}

	public final double getMoneyPrize() {
		return this.moneyPrize;
	}

	@Nullable
	public final String getStarsPrize() {
		return this.starsPrize;
	}

	@Nullable
	public final String getStatus() {
		return this.status;
	}

	public final Level getLevel() {
		return this.level;
	}

	/**
	 * Returns one of three states: true, false, or null when the flag was absent or not a Boolean.
	 */
	@Nullable
	public final Boolean isProcessed() {
		return this.isProcessed;
	}

	/** The same flag under the name the dozen list reads. */
	@Nullable
	public final Boolean getIsProcessed() {
		return this.isProcessed;
	}
}
