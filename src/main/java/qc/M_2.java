/*
 * Pairs a raw C_2 response with a body; toString shows only the raw response.
 */
package qc;

import Qb.C_2;

public final class M_2<T> {
    public final C_2 a;
    public final Object b;

    public M_2(C_2 rawResponse, Object body) {
        this.a = rawResponse;
        this.b = body;
    }

    @Override
    public final String toString() {
        return a.toString();
    }
}
