/*
 * A single shared ObjectEncoder instance. Its class initializer runs once, when the class is first
 * used, and builds six class-map factories keyed on EventType.class. They carry subscription
 * numbers 1 to 6 at DEFAULT priority, and each is passed to ensureUnmodifiable.
 */
package app.core;

import app.capture.CameraHelpers;
import app.encoding.ObjectEncoder;
import app.encoding.ValueEncoder;

public final class EventRegistrar3 implements ObjectEncoder {
    public static final EventRegistrar3 INSTANCE = new EventRegistrar3();
    @Override
    public void handle(Object obj, Object encoder) {
        util.StringUtils.checkNotNull(obj);
        // The encoder argument is cast to ValueEncoder, so any other type raises
        // ClassCastException here.
        ValueEncoder valueEncoder = (ValueEncoder) encoder;
        throw null;
    }
    static {
        // Each line builds a fresh EventSubscription; only the number changes, and the priority
        // stays DEFAULT.
        CameraHelpers.ensureUnmodifiable(CameraHelpers.newClassMapFactory(EventType.class, new EventSubscription(1, EventPriority.DEFAULT)));
        CameraHelpers.ensureUnmodifiable(CameraHelpers.newClassMapFactory(EventType.class, new EventSubscription(2, EventPriority.DEFAULT)));
        CameraHelpers.ensureUnmodifiable(CameraHelpers.newClassMapFactory(EventType.class, new EventSubscription(3, EventPriority.DEFAULT)));
        CameraHelpers.ensureUnmodifiable(CameraHelpers.newClassMapFactory(EventType.class, new EventSubscription(4, EventPriority.DEFAULT)));
        CameraHelpers.ensureUnmodifiable(CameraHelpers.newClassMapFactory(EventType.class, new EventSubscription(5, EventPriority.DEFAULT)));
        CameraHelpers.ensureUnmodifiable(CameraHelpers.newClassMapFactory(EventType.class, new EventSubscription(6, EventPriority.DEFAULT)));
    }
}
