/*
 * Orders questions by their order value, lowest first.
 */
package app.selvitor;

import app.model.Question;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class RankedItemComparator<T> implements Comparator<T> {
    public final int compare(T t, T t2) {
        // Both items must be Questions; compareValues puts a null order before any value.
        return ComparisonsKt.compareValues(((Question) t).getOrder(), ((Question) t2).getOrder());
    }
}
