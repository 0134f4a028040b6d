package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** Asset hash: name (1) and hash (2). */
public final class OverlayCollector extends GeneratedMessageLite<OverlayCollector, OverlayCollector.Builder> {
    private String name_ = "";
    private String hash_ = "";


    public static void setName(OverlayCollector instance, String value) {
        value.getClass();
        instance.name_ = value;
    }

    public static void setHash(OverlayCollector instance, String value) {
        value.getClass();
        instance.hash_ = value;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends MessageBuilder<OverlayCollector, Builder> {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new OverlayCollector();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[] {"name_", "hash_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<OverlayCollector> parser = PARSER;
                if (parser == null) {
                    synchronized (OverlayCollector.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<OverlayCollector>(DEFAULT_INSTANCE);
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

    private static final OverlayCollector DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new OverlayCollector();
        GeneratedMessageLite.registerDefaultInstance(OverlayCollector.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<OverlayCollector> PARSER;
}
