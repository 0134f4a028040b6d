/*
 * A single shared ObjectEncoder instance. Its class initializer runs once, when the class is first
 * used, and builds five class-map factories keyed on EventType.class with subscription numbers 1
 * to 5 at DEFAULT priority, passing each to ensureUnmodifiable.
 */
package app.core;

import app.capture.CameraHelpers;
import app.encoding.ObjectEncoder;
import app.encoding.ValueEncoder;

public final class EventRegistrar4 implements ObjectEncoder {
    public static final EventRegistrar4 INSTANCE = new EventRegistrar4();
    @Override
    public void handle(Object obj, Object encoder) {
        util.StringUtils.checkNotNull(obj);
        // The encoder argument is cast to ValueEncoder, so any other type raises
        // ClassCastException here.
        ValueEncoder valueEncoder = (ValueEncoder) encoder;
        throw null;
    }
    static {
        CameraHelpers.ensureUnmodifiable(CameraHelpers.newClassMapFactory(EventType.class, new EventSubscription(1, EventPriority.DEFAULT)));
        CameraHelpers.ensureUnmodifiable(CameraHelpers.newClassMapFactory(EventType.class, new EventSubscription(2, EventPriority.DEFAULT)));
        CameraHelpers.ensureUnmodifiable(CameraHelpers.newClassMapFactory(EventType.class, new EventSubscription(3, EventPriority.DEFAULT)));
        CameraHelpers.ensureUnmodifiable(CameraHelpers.newClassMapFactory(EventType.class, new EventSubscription(4, EventPriority.DEFAULT)));
        CameraHelpers.ensureUnmodifiable(CameraHelpers.newClassMapFactory(EventType.class, new EventSubscription(5, EventPriority.DEFAULT)));
    }
}
