/*
 * Exposes one shared instance. Loading the class makes one A.z_2.A call per d_2.class entry
 * numbered 1 through 4, each built with c_2.DEFAULT. a passes context to a0.f_2.O, then throws
 * NullPointerException.
 */
package app.core;

import F6.a_2;
import F6.c_2;
import F6.d_2;

public final class RouteHandlerD0 implements t7.c_2 {
    public static final RouteHandlerD0 INSTANCE = new RouteHandlerD0();

    static {
        A.z_2.A(A.z_2.s(d_2.class, new a_2(1, c_2.DEFAULT)));
        A.z_2.A(A.z_2.s(d_2.class, new a_2(2, c_2.DEFAULT)));
        A.z_2.A(A.z_2.s(d_2.class, new a_2(3, c_2.DEFAULT)));
        A.z_2.A(A.z_2.s(d_2.class, new a_2(4, c_2.DEFAULT)));
    }

    // Always throws
    @Override
    public final void a(Object context, Object app) {
        a0.f_2.O(context);
        throw null;
    }

}
