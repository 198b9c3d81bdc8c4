/*
 * Captures a generic type through an anonymous subclass, such as new a<List<X>>() {}; the
 * protected constructor allows nothing else.
 */
package c.h.e.b0;

import com.google.gson.reflect.TypeToken;

/** Gson's TypeToken under its obfuscated name. */
public class a<T> extends TypeToken<T> {

    protected a() {
    }
}
