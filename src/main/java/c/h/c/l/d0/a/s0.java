/*
 * Implements r0 on the client side over an IBinder. Each method takes a fresh parcel stamped with
 * the interface token, writes its arguments in parameter order, and hands it to h with a fixed
 * transaction code. h makes a two-way transact, rethrows any exception the remote side wrote into
 * the reply, and recycles both parcels. A Parcel is read back in sequence, so argument order and
 * codes must match what the receiving side reads.
 */
package c.h.c.l.d0.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import c.h.a.e.g.g.i0_2;
import c.h.a.e.g.g.n1;
import c.h.a.e.g.g.p1;

public final class s0 implements r0, IInterface {
    public final IBinder a;

    /**
     * This token is written first into every outgoing parcel. A Binder stub that calls
     * enforceInterface rejects a parcel whose token differs from its own descriptor.
     */
    public final String b = "com.google.firebase.auth.api.internal.IFirebaseAuthService";

    public s0(IBinder binder) {
        this.a = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.a;
    }

    @Override
    public final void C(c.h.a.e.g.g.o0 request, q0 callback) {
        // The request is written before the callback. Every method here keeps that order, with
        // plain strings leading where a method has them.
        Parcel data = g();
        i0_2.c(data, request);
        i0_2.b(data, callback);
        h(129, data);
    }

    @Override
    public final void F(c.h.a.e.g.g.a0_2 request, q0 callback) {
        Parcel data = g();
        i0_2.c(data, request);
        i0_2.b(data, callback);
        h(101, data);
    }

    @Override
    public final void H(c.h.a.e.g.g.c0_2 request, q0 callback) {
        Parcel data = g();
        i0_2.c(data, request);
        i0_2.b(data, callback);
        h(111, data);
    }

    @Override
    @Deprecated
    public final void I(String value, p1 request, q0 callback) {
        Parcel data = g();
        data.writeString(value);
        i0_2.c(data, request);
        i0_2.b(data, callback);
        h(12, data);
    }

    @Override
    @Deprecated
    public final void M(String first, String second, String third, q0 callback) {
        // Three strings go in parameter order, then the callback. No request object is written for
        // this code.
        Parcel data = g();
        data.writeString(first);
        data.writeString(second);
        data.writeString(third);
        i0_2.b(data, callback);
        h(11, data);
    }

    @Override
    @Deprecated
    public final void P(String value, c.h.c.l.x_2 credential, q0 callback) {
        Parcel data = g();
        data.writeString(value);
        i0_2.c(data, credential);
        i0_2.b(data, callback);
        h(24, data);
    }

    @Override
    public final void Y(c.h.a.e.g.g.f0_2 request, q0 callback) {
        Parcel data = g();
        i0_2.c(data, request);
        i0_2.b(data, callback);
        h(124, data);
    }

    @Override
    @Deprecated
    public final void Z(String value, q0 callback) {
        Parcel data = g();
        data.writeString(value);
        i0_2.b(data, callback);
        h(1, data);
    }

    @Override
    @Deprecated
    public final void a0(c.h.c.l.d credential, q0 callback) {
        Parcel data = g();
        i0_2.c(data, credential);
        i0_2.b(data, callback);
        h(29, data);
    }

    @Override
    @Deprecated
    public final void c0(n1 request, q0 callback) {
        Parcel data = g();
        i0_2.c(data, request);
        i0_2.b(data, callback);
        h(22, data);
    }

    @Override
    @Deprecated
    public final void j(c.h.c.l.x_2 credential, q0 callback) {
        Parcel data = g();
        i0_2.c(data, credential);
        i0_2.b(data, callback);
        h(23, data);
    }

    @Override
    public final void m0(c.h.a.e.g.g.q0 request, q0 callback) {
        Parcel data = g();
        i0_2.c(data, request);
        i0_2.b(data, callback);
        h(123, data);
    }

    @Override
    public final void n(c.h.a.e.g.g.j0 request, q0 callback) {
        Parcel data = g();
        i0_2.c(data, request);
        i0_2.b(data, callback);
        h(122, data);
    }

    @Override
    @Deprecated
    public final void n0(p1 request, q0 callback) {
        Parcel data = g();
        i0_2.c(data, request);
        i0_2.b(data, callback);
        h(3, data);
    }

    @Override
    public final void o0(c.h.a.e.g.g.l0 request, q0 callback) {
        Parcel data = g();
        i0_2.c(data, request);
        i0_2.b(data, callback);
        h(103, data);
    }

    @Override
    public final void p0(c.h.a.e.g.g.n0 request, q0 callback) {
        Parcel data = g();
        i0_2.c(data, request);
        i0_2.b(data, callback);
        h(108, data);
    }

    @Override
    public final void r(c.h.a.e.g.g.d0_2 request, q0 callback) {
        Parcel data = g();
        i0_2.c(data, request);
        i0_2.b(data, callback);
        h(112, data);
    }

    @Override
    @Deprecated
    public final void v(String email, String password, q0 callback) {
        Parcel data = g();
        data.writeString(email);
        data.writeString(password);
        i0_2.b(data, callback);
        h(8, data);
    }

    /**
     * Sends one transaction and consumes the given parcel. The finally block recycles it together
     * with the reply even when transact or readException throws, so callers must not use the
     * parcel afterwards.
     */
    public final void h(int code, Parcel parcel) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                // Flag 0 makes this a two-way call, so the calling thread waits until the reply
                // parcel is filled.
                this.a.transact(code, parcel, reply, 0);
                // Throws here any exception the remote side wrote into the reply header; a reply
                // that reports no exception passes through.
                reply.readException();
            } finally {
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // Every Throwable, including the checked RemoteException that transact can throw,
            // leaves unchanged through rethrow, because these methods declare no checked
            // exceptions.
            throw rethrow(thrown);
        }
    }

    /**
     * Each call takes a parcel from the pool, and h returns it to the pool after sending.
     */
    public final Parcel g() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.b);
        return parcel;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
