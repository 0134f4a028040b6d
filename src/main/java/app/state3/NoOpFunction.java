/*
 * Three-argument function that ignores its inputs and returns null, shared through one static
 * instance.
 */
package app.state3;

public final class NoOpFunction implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {

    public static final NoOpFunction instance = new NoOpFunction();

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return null;
    }
}
