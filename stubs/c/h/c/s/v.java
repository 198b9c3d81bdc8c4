package c.h.c.s;

import java.util.Collections;
import java.util.Map;

/** Firestore's DocumentSnapshot under its obfuscated name (stand-in, see {@link j}): {@code d} is getData. */
public class v {

    private final String id;
    private final Map<String, Object> data;

    v(String id, Map<String, Object> data) {
        this.id = id;
        this.data = Collections.unmodifiableMap(data);
    }

    public String getId() {
        return id;
    }

    public Map<String, Object> d() {
        return data;
    }
}
