package app.velnovik;

import app.model.Question;

import java.util.Comparator;

/**
 * Compares questions only by their order values; any other element type fails the cast.
 */
public final class QuestionOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return c.l.a.a.t(((Question) t).getOrder(), ((Question) t2).getOrder());
    }
}
