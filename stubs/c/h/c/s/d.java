package c.h.c.s;

import java.util.Map;

/**
 * Firestore's DocumentReference under its obfuscated name (stand-in, see {@link j}): {@code a} is
 * collection(path), {@code b} set(data); delete keeps its real name.
 */
public class d {

    final j firestore;
    final String path;

    d(j firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public b a(String collectionPath) {
        return new b(firestore, path + "/" + collectionPath);
    }

    /** Replaces the document's fields with these. */
    public c.h.a.e.l.h<Void> b(Map<String, ?> data) {
        firestore.store.set(path, (Map<String, Object>) data);
        return done();
    }

    public c.h.a.e.l.h<Void> delete() {
        firestore.store.delete(path);
        return done();
    }

    private static c.h.a.e.l.h<Void> done() {
        c.h.a.e.l.i<Void> source = new c.h.a.e.l.i<>();
        source.setResult(null);
        return source.task();
    }
}
