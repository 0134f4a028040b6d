/*
 * Static b holds b_2 when jb.a_2.a is non-null and below 34, else rb.a_2.
 */
package qb;

public abstract class d_2 {
    public static final a_2 b;

    static {
        Integer version = jb.a_2.a;
        a_2 impl = null;
        impl = version != null && version < 34 ? new b_2() : new rb.a_2();
        b = impl;
    }

    public static final c_2 a = new c_2();
}
