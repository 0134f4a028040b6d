/*
 * Provides a shared encoder that ByteArrayEncoder binds to RateRecord. Loading the class builds
 * three unmodifiable class-map factories keyed by EventType, with EventSubscription ids 1 to 3 at
 * DEFAULT priority. encode passes the value to StringUtils.accept and requires the context to be
 * an EncoderContext; any other context throws ClassCastException.
 */
package app.core;

public final class TypeEncoderA implements app.encoding.ValueEncoder {
    public static final TypeEncoderA INSTANCE = new TypeEncoderA();

    static {
        app.capture.CameraHelpers.unmodifiable(app.capture.CameraHelpers.newClassMapFactory(EventType.class, new EventSubscription(1, EventPriority.DEFAULT)));
        app.capture.CameraHelpers.unmodifiable(app.capture.CameraHelpers.newClassMapFactory(EventType.class, new EventSubscription(2, EventPriority.DEFAULT)));
        app.capture.CameraHelpers.unmodifiable(app.capture.CameraHelpers.newClassMapFactory(EventType.class, new EventSubscription(3, EventPriority.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object contextObject) {
        app.util.StringUtils.accept(obj);
        app.encoding.EncoderContext context = (app.encoding.EncoderContext) contextObject;
        throw null;
    }
}
