package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model pairing a question text with its answer text.
 */
public final class QuizQuestion {

	@SerializedName("question")
	private String question;
	@SerializedName("answer")
	private String answer;

	/**
	 * Gets answer.
	 *
	 * @return the answer
	 */
	public final String getAnswer() {
		return this.answer;
	}

	/**
	 * Gets question.
	 *
	 * @return the question
	 */
	public final String getQuestion() {
		return this.question;
	}
}
