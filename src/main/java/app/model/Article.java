package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of an article's description and content.
 */
public final class Article {

	@SerializedName("description")
	private String description;
	@SerializedName("content")
	private String content;

	/**
	 * Gets content.
	 *
	 * @return the content
	 */
	public final String getContent() {
		return this.content;
	}

	/**
	 * Gets description.
	 *
	 * @return the description
	 */
	public final String getDescription() {
		return this.description;
	}
}
