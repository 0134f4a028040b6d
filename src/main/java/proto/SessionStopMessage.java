package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** Session stop: timestamp (1) and reason (2). */
public final class SessionStopMessage extends GeneratedMessageLite<SessionStopMessage, SessionStopMessage.Builder> {
    private long timestamp_;
    private int reason_;


    public long getTimestamp() {
        return timestamp_;
    }

    public static void setTimestamp(SessionStopMessage instance, long value) {
        instance.timestamp_ = value;
    }

    public static void setReason(SessionStopMessage instance, StopReasonType value) {
        instance.reason_ = value.getNumber();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends MessageBuilder<SessionStopMessage, Builder> {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SessionStopMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u000c", new Object[] {"timestamp_", "reason_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<SessionStopMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (SessionStopMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<SessionStopMessage>(DEFAULT_INSTANCE);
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

    private static final SessionStopMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SessionStopMessage();
        GeneratedMessageLite.registerDefaultInstance(SessionStopMessage.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<SessionStopMessage> PARSER;
}
