/*
 * A single shared ObjectEncoder instance whose class initializer, run once on first use, builds
 * one class-map factory keyed on EventType.class with subscription 1 at DEFAULT priority.
 */
package app.core;

import app.capture.CameraHelpers;
import app.encoding.ObjectEncoder;
import app.encoding.ValueEncoder;

public final class EventRegistrar9 implements ObjectEncoder {
    public static final EventRegistrar9 INSTANCE = new EventRegistrar9();
    @Override
    public void handle(Object obj, Object encoder) {
        util.StringUtils.checkNotNull(obj);
        // A non-ValueEncoder encoder raises ClassCastException here.
        ValueEncoder valueEncoder = (ValueEncoder) encoder;
        throw null;
    }
    static {
        CameraHelpers.ensureUnmodifiable(CameraHelpers.newClassMapFactory(EventType.class, new EventSubscription(1, EventPriority.DEFAULT)));
    }
}
