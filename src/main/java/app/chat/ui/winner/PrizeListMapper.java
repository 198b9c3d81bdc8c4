/*
 * Pairs a fetched prize list with the size of the list given at construction. For example, 10
 * questions and 3 prizes give QuestionAndPrizesResult(10, those 3 prizes), and the input must be
 * an ArrayList.
 */
package app.chat.ui.winner;

import app.response.QuestionAndPrizesResult;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class PrizeListMapper<T, R> implements Function<T, R> {
    public final List prizes;

    @Override
    public Object apply(Object o) {
        ArrayList prizeList = (ArrayList) o;
        return new QuestionAndPrizesResult(this.prizes.size(), prizeList);
    }

    public PrizeListMapper(List questions) {
        this.prizes = questions;
    }
}
