/*
 * Exposes one shared instance. Loading the class makes a single A.z_2.A call for d_2.class entry
 * 1, and a throws NullPointerException.
 */
package app.core;

import F6.a_2;
import F6.c_2;
import F6.d_2;

public final class RouteHandlerB1 implements t7.c_2 {
    public static final RouteHandlerB1 INSTANCE = new RouteHandlerB1();

    static {
        A.z_2.A(A.z_2.s(d_2.class, new a_2(1, c_2.DEFAULT)));
    }

    // Always throws
    @Override
    public final void a(Object context, Object app) {
        a0.f_2.O(context);
        throw null;
    }

}
