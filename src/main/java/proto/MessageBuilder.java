package proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder of the recorder's lite messages: d() copies the message on write, b is the message being
 * built, a() builds it.
 */
public abstract class MessageBuilder<M extends GeneratedMessageLite<M, B>, B extends MessageBuilder<M, B>>
        extends GeneratedMessageLite.Builder<M, B> {
    protected MessageBuilder(M defaultInstance) {
        super(defaultInstance);
    }

    public final void d() {
        copyOnWrite();
    }

    public final M getB() {
        return instance;
    }

    public final M a() {
        return build();
    }
}
