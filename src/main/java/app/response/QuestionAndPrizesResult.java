/*
 * Mutable pair of a question total and a prize list; equals, hashing and printing work on both by
 * value.
 */
package app.response;

import app.model.Prize;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionAndPrizesResult {
    public int totalQuestions;
    public ArrayList<Prize> prizes;

    /**
     * Starts with no questions and an empty prize list that is not null.
     */
    public QuestionAndPrizesResult() {
        ArrayList<Prize> prizes = new ArrayList<>();
        this.totalQuestions = 0;
        this.prizes = prizes;
      }

      /**
       * Stores the given list itself, so any later change made through either reference is seen by
       * both.
       */
      public QuestionAndPrizesResult(int totalQuestions, ArrayList<Prize> prizes) {
        this.totalQuestions = totalQuestions;
        this.prizes = prizes;
      }

    @Override
    public boolean equals(Object object0) {

        if(this != object0) {
            if(object0 instanceof QuestionAndPrizesResult) {
                if(totalQuestions == ((QuestionAndPrizesResult)object0).totalQuestions) {
                    return Intrinsics.areEqual(this.prizes, ((QuestionAndPrizesResult)object0).prizes);
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // An empty ArrayList hashes to 1, so the default instance gives 0 * 31 + 1 = 1.
        return Integer.hashCode(totalQuestions) * 0x1F + (this.prizes == null ? 0 : this.prizes.hashCode());
    }

    @Override
    public String toString() {
        return "QuestionAndPrizesResult(totalQuestions=" + totalQuestions + ", prizes=" + this.prizes + ')';
    }
}
