/*
 * Holds the API key passed as options to the service client. Equality and hash depend only on the
 * key f.
 */
package c.h.c.l.d0.a;

import java.util.Arrays;

public final class u0 extends d implements c.h.a.e.d.m.a.d {
    public final String f;

    public u0(String apiKey, v0 clientBuilder) {
        // Key validation happens before assignment; the v0 argument plays no part in the
        // instance's state.
        c.h.a.e.c.a.i(apiKey, "A valid API key must be provided");
        this.f = apiKey;
    }

    @Override // java.lang.Object
    public final Object clone() {
        String apiKey = this.f;
        c.h.a.e.c.a.h(apiKey);
        return new u0(apiKey, null);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash over the single key agrees with equals, which compares only f, so equal
        // instances land in the same bucket.
        return Arrays.hashCode(new Object[]{this.f});
    }

    @Override
    public final d b() {
        // Returns a new u0 holding the same key, made through clone, and never this instance.
        return (u0) clone();
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof u0)) {
            return false;
        }
        String apiKey = this.f;
        String otherApiKey = ((u0) other).f;
        return c.h.a.e.c.a.w(apiKey, otherApiKey);
    }
}
