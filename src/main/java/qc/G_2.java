/*
 * Passes the stored tag type and the value, even null, to the builder's e.N.
 */
package qc;

public final class G_2 extends U_2 {
    public final Class b;

    public G_2(Class tagType) {
        this.b = tagType;
    }


    @Override
    public final void a(J_2 builder, Object value) {
        builder.e.N(b, value);
    }
}
