package c.h.c.s;

import java.util.concurrent.Executor;

/**
 * Firestore's Query under its obfuscated name (stand-in, see {@link j}): {@code c} is orderBy,
 * {@code b} limit; get and addSnapshotListener keep their real names.
 */
public class u {

    /** Query.Direction */
    public enum a {
        ASCENDING, DESCENDING
    }

    final j firestore;
    final String collectionPath;
    final String orderField;
    final a direction;
    final long limit;

    u(j firestore, String collectionPath, String orderField, a direction, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.orderField = orderField;
        this.direction = direction;
        this.limit = limit;
    }

    /** orderBy(field, direction) */
    public u c(String field, a direction) {
        return new u(firestore, collectionPath, field, direction, limit);
    }

    /** limit(n) */
    public u b(long limit) {
        return new u(firestore, collectionPath, orderField, direction, limit);
    }

    /** One read of the documents the query matches now. */
    public c.h.a.e.l.h<w_2> get() {
        c.h.a.e.l.i<w_2> source = new c.h.a.e.l.i<>();
        source.setResult(firestore.store.run(this));
        return source.task();
    }

    /** The matching documents now and after every change, delivered on the main thread. */
    public q addSnapshotListener(f<w_2> listener) {
        return addSnapshotListener(c.h.a.e.l.j.a, listener);
    }

    public q addSnapshotListener(Executor executor, f<w_2> listener) {
        return firestore.store.listen(this, executor, listener);
    }
}
