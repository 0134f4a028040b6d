/*
 * Adds a pair under name b to a J_2 builder after converting the value with a_2.b; a null value or
 * a null conversion adds nothing.
 */
package qc;

import j$.util.Objects;

public final class A_2 extends U_2 {
    public final String b;
    public final k_2 c;

    public A_2(String name) {
        k_2 converter1 = a_2.b;
        // A null name fails here with the message "name == null".
        Objects.requireNonNull(name, "name == null");
        this.b = name;
        this.c = converter1;
    }

    @Override
    public final void a(J_2 builder, Object value) {
        if (value == null) return;
        String convertedValue = (String)(c.g(value));
        if (convertedValue == null) return;
        builder.b(b, convertedValue);
    }
}
