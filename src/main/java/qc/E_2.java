/*
 * Passes the value's toString and the encoded flag to the builder's d, skipping null values.
 */
package qc;

public final class E_2 extends U_2 {
    public final boolean b;
    public E_2(boolean encoded) {
        this.b = encoded;
    }

    @Override
    public final void a(J_2 builder, Object value) {
        if (value == null) return;
        builder.d(value.toString(), b, null);
    }
}
