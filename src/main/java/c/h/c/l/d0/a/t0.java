/*
 * Builds one shared API descriptor at class load: a client key and a v0 builder, combined under
 * the name "InternalFirebaseAuth.FIREBASE_AUTH_API". a and b hold the same instances that c was
 * built from.
 */
package c.h.c.l.d0.a;

public final class t0 {
    public static final c.h.a.e.d.m.a.g<m0> a;
    public static final c.h.a.e.d.m.a.a_2<m0, u0> b;
    public static final c.h.a.e.d.m.a<u0> c;

    static {
        c.h.a.e.d.m.a.g<m0> clientKey = new c.h.a.e.d.m.a.g<>();
        a = clientKey;
        c.h.a.e.d.m.a.a_2<m0, u0> clientBuilder = new v0();
        b = clientBuilder;
        c = new c.h.a.e.d.m.a<>("InternalFirebaseAuth.FIREBASE_AUTH_API", clientBuilder, clientKey);
    }
}
