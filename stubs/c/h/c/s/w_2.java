package c.h.c.s;

import java.util.Iterator;
import java.util.List;

/** Firestore's QuerySnapshot under its obfuscated name (stand-in, see {@link j}); its iterator is {@link a}. */
public class w_2 implements Iterable<v> {

    private final List<v> documents;

    w_2(List<v> documents) {
        this.documents = documents;
    }

    public int size() {
        return documents.size();
    }

    @Override
    public Iterator<v> iterator() {
        return new a(documents.iterator());
    }

    /** The snapshot's document iterator. */
    public static final class a implements Iterator<v> {
        private final Iterator<v> documents;

        a(Iterator<v> documents) {
            this.documents = documents;
        }

        @Override
        public boolean hasNext() {
            return documents.hasNext();
        }

        @Override
        public v next() {
            return documents.next();
        }
    }
}
