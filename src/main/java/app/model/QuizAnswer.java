package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one answer option; the fields are filled by reflection, never by a constructor.
 */
public final class QuizAnswer {

	@SerializedName("title")
	private String title;
	@SerializedName("answer")
	private boolean answer;
	@SerializedName("question_id")
	private String questionId;

	/**
	 * Gets answer.
	 *
	 * @return the answer
	 */
	public final boolean getAnswer() {
		return this.answer;
	}

	/**
	 * Gets title.
	 *
	 * @return the title
	 */
	public final String getTitle() {
		return this.title;
	}
}
