/*
 * Game summary that Gson fills from JSON and that can also be passed between Android components as
 * a Parcelable. writeToParcel writes the nine values in a fixed order, and the nested creator
 * reads them back in the same order into the full constructor, so the two must change together.
 * The saved flag is public and mutable, while every other field is final.
 */
package app.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.model.Tournament;

public final class GameSummary implements Parcelable {
    /**
     * Rebuilds a summary by reading the ints, the game and the start time in the order
     * writeToParcel wrote them; booleans come back as ints, with nonzero meaning true.
     */
    public static final class GameSummaryCreator implements Creator {
        public Object createFromParcel(Parcel in) {
	        // Java evaluates arguments from left to right, and that is what makes these reads line
	        // up with the write order.
	        return new GameSummary(in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt() != 0, in.readParcelable(GameSummary.class.getClassLoader()), in.readString(), 0 != in.readInt());
        }

        public Object[] newArray(int size) {
            return new GameSummary[size];
        }
    }

    public static final Creator CREATOR = new GameSummaryCreator();
    @SerializedName("answered_questions_count")
    private final int answeredQuestionsCount;
    @SerializedName("answers_count")
    private final int answersCount;
    @SerializedName("correct_answers_count")
    private final int correctAnswersCount;
    @SerializedName("has_user_played")
    private final boolean hasUserPlayed;
    @SerializedName("game")
    private final Tournament game;
    @SerializedName("start_time")
    private final String startTime;
    @SerializedName("total_questions_count")
    private final int totalQuestionsCount;
    @SerializedName("user_answers_count")
    private final int userAnswersCount;
    /**
     * It has no annotation, so Gson maps it under the key saved; it travels through the parcel as
     * the last int.
     */
    public boolean saved;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.answersCount);
        parcel.writeInt(this.userAnswersCount);
        parcel.writeInt(this.correctAnswersCount);
        parcel.writeInt(this.totalQuestionsCount);
        parcel.writeInt(this.answeredQuestionsCount);
        // v starts at 1 and drops to 0 when saved is false, so the last int written is 1 or 0.
        int v = 1;
        parcel.writeInt((this.hasUserPlayed ? 1 : 0));
        // The game is written with writeParcelable and read back with readParcelable, using this
        // class's class loader.
        parcel.writeParcelable(this.game, flags);
        parcel.writeString(this.startTime);
        if(!this.saved) {
            v = 0;
        }
        parcel.writeInt(v);
    }

    /**
     * Defaults are zero counts, no game, an empty start time and saved set to false.
     */
    public GameSummary() {
        this(0, 0, 0, 0, 0, false, null, "", false);
    }

    public GameSummary(int answersCount, int userAnswersCount, int correctAnswersCount, int totalQuestionsCount, int answeredQuestionsCount, boolean hasUserPlayed, Tournament game, String startTime, boolean saved) {
        this.answersCount = answersCount;
        this.userAnswersCount = userAnswersCount;
        this.correctAnswersCount = correctAnswersCount;
        this.totalQuestionsCount = totalQuestionsCount;
        this.answeredQuestionsCount = answeredQuestionsCount;
        this.hasUserPlayed = hasUserPlayed;
        this.game = game;
        this.startTime = startTime;
        this.saved = saved;
    }

    public final int getAnsweredQuestionsCount() {
        return this.answeredQuestionsCount;
    }

    public final int getCorrectAnswersCount() {
        return this.correctAnswersCount;
    }

    public final Tournament getGame() {
        return this.game;
    }

    public final boolean getHasUserPlayed() {
        return this.hasUserPlayed;
    }

    public int describeContents() {
        return 0;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    /** The same start time under the name the daily games list reads. */
    public final String getStartDate() {
        return this.startTime;
    }

    public final int getTotalQuestionsCount() {
        return this.totalQuestionsCount;
    }

    public final int getUserAnswersCount() {
        return this.userAnswersCount;
    }
}
