/*
 * Read-only view that Gson fills with a game's answer and question counts, whether the user has
 * played, the tournament, the start time, and the intro and final video data, all read through
 * getters.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

import app.model.Tournament;

public final class GameDetails {
	
	   /**
	    * The counts are primitive ints, so any key missing from the JSON leaves its count at 0.
	    */
	   @SerializedName("answers_count")
	    private int answersCount;
		
	    @SerializedName("user_answers_count")
	    private int userAnswersCount;
	    
	    @SerializedName("correct_answers_count")
	    private int correctAnswersCount;
	    
	    @SerializedName("total_questions_count")
	    private int totalQuestionsCount;
	    
	    @SerializedName("answered_questions_count")
	    private int answeredQuestionsCount;
	    
	    @SerializedName("has_user_played")
	    private boolean hasUserPlayed;
	    
	    @SerializedName("game")
	    private Tournament game;
	    
	    @SerializedName("start_time")
	    private String startTime;
	    
		@SerializedName("video_intro_url")
	    private String videoIntroUrl;

		/**
		 * The durations are boxed, so unlike the counts they stay null when their key is missing;
		 * callers that unbox them must check for null first.
		 */
		@SerializedName("video_intro_duration")
		private Integer videoIntroDuration;

		@SerializedName("video_final_url")
        private String videoFinalUrl;
		
		@SerializedName("video_final_duration")
	    private Integer videoFinalDuration;
		
	/**
	 * This field is public and has no annotation; Gson still maps it under the key note, because
	 * it includes non-transient fields by default, and code may also set it directly.
	 */
	public String note;

	public final int getAnswersCount() {
		return answersCount;
	}

	public final int getUserAnswersCount() {
		return userAnswersCount;
	}

	public final int getCorrectAnswersCount() {
		return correctAnswersCount;
	}

	public final int getTotalQuestionsCount() {
		return totalQuestionsCount;
	}

	public final int getAnsweredQuestionsCount() {
		return answeredQuestionsCount;
	}

	public final boolean getHasUserPlayed() {
		return hasUserPlayed;
	}

	public final Tournament getGame() {
		return game;
	}

	public final String getStartTime() {
		return startTime;
	}

	public final String getVideoIntroUrl() {
		return videoIntroUrl;
	}
	public final Integer getVideoIntroDuration() {
		return videoIntroDuration;
	}
	public final String getVideoFinalUrl() {
		return videoFinalUrl;
	}
	public final Integer getVideoFinalDuration() {
		return videoFinalDuration;
	}
}
