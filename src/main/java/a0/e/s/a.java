/*
 * Holds shared j objects. Each nested holder class creates one a0.e.r.g object in a static field,
 * and small Callables return those fields. The static block passes each Callable to c.l.a.a.l and
 * keeps the results for a_4 and b.
 */
package a0.e.s;

import a0.e.j;
import a0.e.r.g.l;
import a0.e.r.g.m;

import java.util.concurrent.Callable;

public final class a {

    public static final j a_4;


    public static final class d {
        public static final j a = new a0.e.r.g.d();
    }

    public static final class e {
        public static final j a = new a0.e.r.g.e();
    }

    public static final j b;


    static {
        // The Callables for g.a and d.a also go through c.l.a.a.l, but their results are not
        // stored in this class.
        c.l.a.a.l(new h());
        a_4 = c.l.a.a.l(new b());
        c.l.a.a.l(new c_2());
        m instance = m.b;
        instance = m.b;
        b = c.l.a.a.l(new f());
    }

    public static final class h implements Callable {
        @Override
        public Object call() {
            return g.a;
        }
    }

    public static final class g {
        public static final j a = new l();
    }

    public static final class b implements Callable {
        @Override
        public Object call() {
            return a_2.a;
        }
    }

    public static final class a_2 {
        public static final j a = new a0.e.r.g.b();
    }

    public static final class c_2 implements Callable {
        @Override
        public Object call() {
            return d.a;
        }
    }

    public static final class f implements Callable {
        @Override
        public Object call() {
            return e.a;
        }
    }
}
