/*
 * Read-only holder that Gson fills with the list of answer options and the next question; each one
 * is null when its key is missing.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

import app.model.Option;
import app.model.Question;

import java.util.ArrayList;

public final class AnswerResponse {

	@SerializedName("answers")
	private ArrayList<Option> answers;

	@SerializedName("next_question")
	private Question nextQuestion;

	public final ArrayList<Option> getAnswers() {
		return answers;
	}

	public final Question getNextQuestion() {
		return nextQuestion;
	}

}
