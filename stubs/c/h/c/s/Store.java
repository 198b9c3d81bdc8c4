package c.h.c.s;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The documents of the Firestore stand-in and the live queries listening to them. */
final class Store {

    /** Document path to its fields. */
    private final Map<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Listening> listening = new ArrayList<>();

    /** A live query and where its snapshots go. */
    static final class Listening implements q {
        final Store store;
        final u query;
        final java.util.concurrent.Executor executor;
        final f<w_2> listener;

        Listening(Store store, u query, java.util.concurrent.Executor executor, f<w_2> listener) {
            this.store = store;
            this.query = query;
            this.executor = executor;
            this.listener = listener;
        }

        void send() {
            w_2 snapshot = store.run(query);
            executor.execute(() -> {
                synchronized (store) {
                    if (!store.listening.contains(this)) {
                        return;
                    }
                }
                // Every delivery passes a null error, while Firestore's snapshot listeners can
                // also receive an error; no error ever reaches a listener here.
                listener.a(snapshot, null);
            });
        }

        @Override
        public void remove() {
            synchronized (store) {
                store.listening.remove(this);
            }
        }
    }

    synchronized void set(String path, Map<String, Object> data) {
        Map<String, Object> stored = new LinkedHashMap<>();
        for (Map.Entry<String, Object> field : data.entrySet()) {
            // Only top-level values are converted, and a Date is kept as a Date, which falls in
            // the last rank when ordering; Firestore also converts numbers nested in maps and
            // lists, and stores dates as timestamps.
            stored.put(field.getKey(), normalize(field.getValue()));
        }
        documents.put(path, stored);
        changed(path);
    }

    synchronized void delete(String path) {
        if (documents.remove(path) != null) {
            changed(path);
        }
    }

    synchronized Listening listen(u query, java.util.concurrent.Executor executor, f<w_2> listener) {
        Listening live = new Listening(this, query, executor, listener);
        listening.add(live);
        live.send();
        return live;
    }

    /** The documents directly in the query's collection, filtered, ordered and limited as asked. */
    synchronized w_2 run(u query) {
        List<v> found = new ArrayList<>();
        String prefix = query.collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> document : documents.entrySet()) {
            String path = document.getKey();
            if (!path.startsWith(prefix) || path.indexOf('/', prefix.length()) >= 0) {
                continue;
            }
            // Firestore leaves out documents that lack the field a query is ordered by.
            if (query.orderField != null && !document.getValue().containsKey(query.orderField)) {
                continue;
            }
            found.add(new v(path.substring(prefix.length()), new HashMap<>(document.getValue())));
        }
        if (query.orderField != null) {
            found.sort((x, y) -> {
                int order = compare(x.d().get(query.orderField), y.d().get(query.orderField));
                return query.direction == u.a.DESCENDING ? -order : order;
            });
        }
        if (query.limit >= 0 && found.size() > query.limit) {
            found = new ArrayList<>(found.subList(0, (int) query.limit));
        }
        return new w_2(found);
    }

    private void changed(String documentPath) {
        String collection = documentPath.substring(0, documentPath.lastIndexOf('/'));
        for (Listening live : new ArrayList<>(listening)) {
            if (live.query.collectionPath.equals(collection)) {
                // Every write in the collection resends the query, even when its results are the
                // same; Firestore raises no event when a query's results and metadata are
                // unchanged.
                live.send();
            }
        }
    }

    /** Firestore keeps whole numbers as 64-bit and fractions as doubles. */
    private static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        return value;
    }

    /** Firestore's order of values: null, booleans, numbers, timestamps, strings, then the rest. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object x, Object y) {
        int rank = Integer.compare(rank(x), rank(y));
        if (rank != 0 || x == null) {
            return rank;
        }
        if (x instanceof Number) {
            return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        }
        if (x instanceof Comparable) {
            return ((Comparable) x).compareTo(y);
        }
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return 1;
        }
        if (value instanceof Number) {
            return 2;
        }
        if (value instanceof c.h.c.j) {
            return 3;
        }
        if (value instanceof String) {
            return 4;
        }
        return 5;
    }
}
