/*
 * Shared instance that appends a non-null part, cast to s_2, to the list in the builder's i_2
 * field.
 */
package qc;

import Qb.s_2;

import java.util.ArrayList;

public final class F_2 extends U_2 {
    public static final F_2 b = new F_2();

    @Override
    public final void a(J_2 builder, Object part) {
        if (part != null) {
            M4.a_2 multipartBuilder = builder.i_2;
            ((ArrayList) multipartBuilder.d).add((s_2) part);
        }
    }
}
