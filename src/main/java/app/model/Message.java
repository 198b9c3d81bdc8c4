/*
 * Represents a chat message: sender id, name and picture, message text, a long date and a mutable
 * banned flag, all mapped from JSON through @SerializedName. The main constructor rejects a null
 * name, picture URL or content before any field is set. Only isBanned can change after
 * construction, through setBanned, and it is part of both equals and hashCode.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Message {

	@SerializedName("user_id")
	private final long userId;
	@SerializedName("user_name")
	private final String userName;
	@SerializedName("picture_url")
	private final String pictureUrl;
	@SerializedName("content")
	private final String content;
	@SerializedName("date")
	private final long date;
	@SerializedName("isBanned")
	private boolean isBanned;

	/**
	 * Checks userName, pictureUrl and content in that order. The first null one ends construction,
	 * so the object is never built.
	 */
	public Message(long userId, @NotNull String userName, @NotNull String pictureUrl, @NotNull String content, long date, boolean isBanned) {
		if(userName == null) {
			c0.p.c.h.e("userName");
			throw null;
		} else if(pictureUrl == null) {
			c0.p.c.h.e("pictureUrl");
			throw null;
		} else if(content == null) {
			c0.p.c.h.e("content");
			throw null;
		} else {
			this.userId = userId;
			this.userName = userName;
			this.pictureUrl = pictureUrl;
			this.content = content;
			this.date = date;
			this.isBanned = isBanned;
		}
	}

	// Bit 0x20 of defaults makes isBanned fall back to false
	public Message(long userId, String userName, String pictureUrl, String content, long date, boolean isBanned, int defaults) {
		this(userId, userName, pictureUrl, content, date, (defaults & 0x20) != 0 ? false : isBanned);
	}

	public final long getUserId() {
		return this.userId;
	}

	@NotNull
	public final String getUserName() {
		return this.userName;
	}

	@NotNull
	public final String getPictureUrl() {
		return this.pictureUrl;
	}

	@NotNull
	public final String getContent() {
		return this.content;
	}

	public final long getDate() {
		return this.date;
	}

	/**
	 * Two messages are equal only when all six fields match, including isBanned.
	 */
	public boolean equals(@Nullable Object o) {
		if (this != o) {
			if (o instanceof Message) {
				Message other = (Message) o;
				if (this.userId == other.userId
						&& Intrinsics.areEqual(this.userName, other.userName)
						&& Intrinsics.areEqual(this.pictureUrl, other.pictureUrl)
						&& Intrinsics.areEqual(this.content, other.content)
						&& this.date == other.date && this.isBanned == other.isBanned) {
					return true;
				}
			}
			return false;
		} else {
			return true;
		}
	}

	public final boolean isBanned() {
		return this.isBanned;
	}

	/**
	 * Changing the flag changes both equality and the hash. A message kept in a hashed set must be
	 * removed before the change and added back afterwards.
	 */
	public final void setBanned(boolean banned) {
		this.isBanned = banned;
	}

	/**
	 * Folds the fields with factor 31. The banned flag adds 1 when true and 0 when false, because
	 * the branch below resets the preset 1 only for false.
	 */
	public int hashCode() {
		int result = Long.hashCode(this.userId) * 31;
		String value = this.userName;
		result = (result + (value != null ? value.hashCode() : 0)) * 31;
		value = this.pictureUrl;
		result = (result + (value != null ? value.hashCode() : 0)) * 31;
		value = this.content;
		result = (result + (value != null ? value.hashCode() : 0)) * 31;
		result = (result + Long.hashCode(this.date)) * 31;
		boolean banned = this.isBanned;
		byte bannedHash = 1;
		if(!(banned)) {
			bannedHash = (byte)(banned ? 1 : 0);
		}

		return result + bannedHash;
	}

	@NotNull
	public String toString() {
		return "Message(userId=" + this.userId + ", userName=" + this.userName + ", pictureUrl=" + this.pictureUrl + ", content=" + this.content + ", date=" + this.date + ", isBanned=" + this.isBanned + ")";
	}
}
