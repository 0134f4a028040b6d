/*
 * Provides the shared encoder that ByteArrayEncoder binds to CurveRecord. Loading the class builds
 * two unmodifiable EventType class-map factories, with subscription ids 1 and 2 at DEFAULT
 * priority. encode requires an EncoderContext.
 */
package app.core;

public final class TypeEncoderB implements app.encoding.ValueEncoder {
    public static final TypeEncoderB INSTANCE = new TypeEncoderB();

    static {
        app.capture.CameraHelpers.unmodifiable(app.capture.CameraHelpers.newClassMapFactory(EventType.class, new EventSubscription(1, EventPriority.DEFAULT)));
        app.capture.CameraHelpers.unmodifiable(app.capture.CameraHelpers.newClassMapFactory(EventType.class, new EventSubscription(2, EventPriority.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object contextObject) {
        app.util.StringUtils.accept(obj);
        app.encoding.EncoderContext context = (app.encoding.EncoderContext) contextObject;
        throw null;
    }
}
