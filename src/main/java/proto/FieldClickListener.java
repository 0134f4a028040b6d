package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** Recorded event: one of session stop (2), asset hashes (3) or app transition (4). */
public final class FieldClickListener extends GeneratedMessageLite<FieldClickListener, FieldClickListener.Builder> {
    private int eventCase_ = 0;
    private Object event_;


    public static void setSessionStop(FieldClickListener instance, SessionStopMessage value) {
        value.getClass();
        instance.event_ = value;
        instance.eventCase_ = 2;
    }

    public static void setAssetHashes(FieldClickListener instance, AccountCallback value) {
        value.getClass();
        instance.event_ = value;
        instance.eventCase_ = 3;
    }

    public static void setAppTransition(FieldClickListener instance, RessourceType value) {
        value.getClass();
        instance.event_ = value;
        instance.eventCase_ = 4;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends MessageBuilder<FieldClickListener, Builder> {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FieldClickListener();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0001\u0000\u0002\u0004\u0003\u0000\u0000\u0000\u0002\u003c\u0000\u0003\u003c\u0000\u0004\u003c\u0000", new Object[] {"event_", "eventCase_", SessionStopMessage.class, AccountCallback.class, RessourceType.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<FieldClickListener> parser = PARSER;
                if (parser == null) {
                    synchronized (FieldClickListener.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<FieldClickListener>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    private static final FieldClickListener DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new FieldClickListener();
        GeneratedMessageLite.registerDefaultInstance(FieldClickListener.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<FieldClickListener> PARSER;
}
