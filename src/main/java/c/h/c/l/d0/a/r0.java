/*
 * Declares the Binder calls that this package's operation helpers use to reach the remote service.
 * Each method sends one request object, or a few strings, plus a q0 callback. s0 turns every call
 * into a transaction with its own code.
 */
package c.h.c.l.d0.a;

import android.os.IInterface;

import c.h.a.e.g.g.n1;
import c.h.a.e.g.g.p1;

public interface r0 extends IInterface {
    void C(c.h.a.e.g.g.o0 request, q0 callback);

    void F(c.h.a.e.g.g.a0_2 request, q0 callback);

    void H(c.h.a.e.g.g.c0_2 request, q0 callback);

    /**
     * Deprecated variants take the older argument shapes, such as bare strings or inner credential
     * objects. s, u, w_2 and y_2 pick one only when their operation's p flag is set.
     */
    @Deprecated
    void I(String value, p1 request, q0 callback);

    @Deprecated
    void M(String first, String second, String third, q0 callback);

    @Deprecated
    void P(String value, c.h.c.l.x_2 credential, q0 callback);

    void Y(c.h.a.e.g.g.f0_2 request, q0 callback);

    @Deprecated
    void Z(String value, q0 callback);

    @Deprecated
    void a0(c.h.c.l.d credential, q0 callback);

    @Deprecated
    void c0(n1 request, q0 callback);

    @Deprecated
    void j(c.h.c.l.x_2 credential, q0 callback);

    void m0(c.h.a.e.g.g.q0 request, q0 callback);

    void n(c.h.a.e.g.g.j0 request, q0 callback);

    @Deprecated
    void n0(p1 request, q0 callback);

    void o0(c.h.a.e.g.g.l0 request, q0 callback);

    void p0(c.h.a.e.g.g.n0 request, q0 callback);

    void r(c.h.a.e.g.g.d0_2 request, q0 callback);

    @Deprecated
    void v(String email, String password, q0 callback);
}
