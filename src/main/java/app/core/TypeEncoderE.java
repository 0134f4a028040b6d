/*
 * Provides the shared encoder that ByteArrayEncoder binds to MeasureRecord. Loading the class
 * builds seven unmodifiable class-map factories keyed by EventType, one for each EventSubscription
 * id from 1 to 7, all at DEFAULT priority. encode passes the value to StringUtils.accept and then
 * casts the context.
 */
package app.core;

public final class TypeEncoderE implements app.encoding.ValueEncoder {
    public static final TypeEncoderE INSTANCE = new TypeEncoderE();

    static {
        // Runs after INSTANCE is assigned, because static initializers run in source order. The
        // ids follow a sequence from 1 to 7, so a new subscription would take id 8.
        app.capture.CameraHelpers.unmodifiable(app.capture.CameraHelpers.newClassMapFactory(EventType.class, new EventSubscription(1, EventPriority.DEFAULT)));
        app.capture.CameraHelpers.unmodifiable(app.capture.CameraHelpers.newClassMapFactory(EventType.class, new EventSubscription(2, EventPriority.DEFAULT)));
        app.capture.CameraHelpers.unmodifiable(app.capture.CameraHelpers.newClassMapFactory(EventType.class, new EventSubscription(3, EventPriority.DEFAULT)));
        app.capture.CameraHelpers.unmodifiable(app.capture.CameraHelpers.newClassMapFactory(EventType.class, new EventSubscription(4, EventPriority.DEFAULT)));
        app.capture.CameraHelpers.unmodifiable(app.capture.CameraHelpers.newClassMapFactory(EventType.class, new EventSubscription(5, EventPriority.DEFAULT)));
        app.capture.CameraHelpers.unmodifiable(app.capture.CameraHelpers.newClassMapFactory(EventType.class, new EventSubscription(6, EventPriority.DEFAULT)));
        app.capture.CameraHelpers.unmodifiable(app.capture.CameraHelpers.newClassMapFactory(EventType.class, new EventSubscription(7, EventPriority.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object contextObject) {
        app.util.StringUtils.accept(obj);
        // A context that is not an EncoderContext throws ClassCastException here.
        app.encoding.EncoderContext context = (app.encoding.EncoderContext) contextObject;
        throw null;
    }
}
