package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** App transition: timestamp (1) and transition (2). */
public final class RessourceType extends GeneratedMessageLite<RessourceType, RessourceType.Builder> {
    private long timestamp_;
    private int transition_;


    public static void setTimestamp(RessourceType instance, long value) {
        instance.timestamp_ = value;
    }

    public static void setTransition(RessourceType instance, CheckedChangeListener value) {
        instance.transition_ = value.getNumber();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends MessageBuilder<RessourceType, Builder> {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RessourceType();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u000c", new Object[] {"timestamp_", "transition_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<RessourceType> parser = PARSER;
                if (parser == null) {
                    synchronized (RessourceType.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<RessourceType>(DEFAULT_INSTANCE);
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

    private static final RessourceType DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new RessourceType();
        GeneratedMessageLite.registerDefaultInstance(RessourceType.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<RessourceType> PARSER;
}
