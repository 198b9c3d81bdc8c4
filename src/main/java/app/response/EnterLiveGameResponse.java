/*
 * Holds the questions and prizes that Gson reads when entering a live game; equals, hashing and
 * printing work on both lists by value.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

import app.model.Prize;
import app.model.Question;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class EnterLiveGameResponse {
    @SerializedName("questions")
    private ArrayList<Question> questions;
    @SerializedName("prizes")
    private ArrayList<Prize> prizes;
    
    /**
     * Gson uses this no-argument constructor to build the object, so a response that lacks either
     * key still gives an empty list, not null.
     */
    public EnterLiveGameResponse() {
        ArrayList<Question> _questions = new ArrayList<>();
        ArrayList<Prize> _prizes = new ArrayList<>();
        this.questions = _questions;
        this.prizes = _prizes;
    }
	public final ArrayList<Prize> getPrizes() {
     return this.prizes;
    }
	public final ArrayList<Question> getQuestions() {
     return this.questions;
    }

    @Override
    public boolean equals(Object object) {
        if(this != object) {
            if(object instanceof EnterLiveGameResponse) {
                // The prize lists are compared only when the question lists match; a null on both
                // sides counts as equal.
                return Intrinsics.areEqual(this.questions, ((EnterLiveGameResponse)object).questions) ? Intrinsics.areEqual(this.prizes, ((EnterLiveGameResponse)object).prizes) : false;
            }
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        ArrayList<Question> questions = this.questions;
        ArrayList<Prize> prizes = this.prizes;
        // An empty ArrayList hashes to 1, so a new instance hashes to 1 * 31 + 1 = 32.
        int v = (questions == null ? 0 : questions.hashCode()) * 0x1F;
        return v + (prizes == null ? 0 : prizes.hashCode());
    }
    @Override
    public String toString() {
        return "EnterLiveGameResponse(questions=" + this.questions + ", prizes=" + this.prizes + ')';
    }
}
