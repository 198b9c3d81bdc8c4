/*
 * Orders Question objects by getOrder, ascending: orders 3, 1, 2 sort to 1, 2, 3, and null orders
 * sort first.
 */
package app.velnovik;

import app.model.Question;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class QuestionOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((Question) t).getOrder(), ((Question) t2).getOrder());
    }
}
