/*
 * Copies the settings a K_2 builder collected into final fields: the Method a, builder.a.d cast to
 * p_2, two strings, an o_2, an r_2, four flags and the U_2 array.
 */
package qc;

import java.lang.reflect.Method;

import Qb.p_2;

import Qb.o_2;

import Qb.r_2;

public final class L_2 {
    public final r_2 f;
    public final p_2 b;
    public final String c, d;
    public final o_2 e;
    public final boolean h, i, g, k;
    /**
     * Each U_2 entry, such as A_2, E_2, F_2 or G_2, applies one value to a J_2 builder.
     */
    public final U_2[] j;
    public final Method a;

    public L_2(K_2 builder) {
        this.a = builder.b;
        this.b = (p_2) builder.a.d;
        this.c = builder.n;
        this.d = builder.r;
        this.e = builder.s;
        this.f = builder.t;
        this.g = builder.o;
        this.h = builder.p;
        this.i = builder.q;
        this.j = builder.v;
        this.k = builder.w;
    }
}
