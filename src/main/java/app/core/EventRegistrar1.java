/*
 * A single shared ObjectEncoder instance. Its class initializer runs once, when the class is first
 * used, and builds four class-map factories keyed on EventType.class with subscription numbers 1
 * to 4 at DEFAULT priority, passing each to ensureUnmodifiable.
 */
package app.core;

import app.capture.CameraHelpers;
import app.encoding.ObjectEncoder;
import app.encoding.ValueEncoder;

public final class EventRegistrar1 implements ObjectEncoder {
    public static final EventRegistrar1 INSTANCE = new EventRegistrar1();
    @Override
    public void handle(Object obj, Object encoder) {
        util.StringUtils.checkNotNull(obj);
        // Passing an encoder of any other type raises ClassCastException at this cast.
        ValueEncoder valueEncoder = (ValueEncoder) encoder;
        throw null;
    }
    static {
        CameraHelpers.ensureUnmodifiable(CameraHelpers.newClassMapFactory(EventType.class, new EventSubscription(1, EventPriority.DEFAULT)));
        CameraHelpers.ensureUnmodifiable(CameraHelpers.newClassMapFactory(EventType.class, new EventSubscription(2, EventPriority.DEFAULT)));
        CameraHelpers.ensureUnmodifiable(CameraHelpers.newClassMapFactory(EventType.class, new EventSubscription(3, EventPriority.DEFAULT)));
        CameraHelpers.ensureUnmodifiable(CameraHelpers.newClassMapFactory(EventType.class, new EventSubscription(4, EventPriority.DEFAULT)));
    }
}
