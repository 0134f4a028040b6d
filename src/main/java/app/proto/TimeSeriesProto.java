package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** Pointer time series: data (1). */
public final class TimeSeriesProto extends GeneratedMessageLite<TimeSeriesProto, TimeSeriesProto.Builder> {
    private TimeSeriesData data_;


    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TimeSeriesProto, Builder> {
        Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setData(TimeSeriesData value) {
            value.getClass();
            copyOnWrite();
            instance.data_ = value;
            return this;
        }
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TimeSeriesProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009", new Object[] {"data_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<TimeSeriesProto> parser = PARSER;
                if (parser == null) {
                    synchronized (TimeSeriesProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<TimeSeriesProto>(DEFAULT_INSTANCE);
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

    private static final TimeSeriesProto DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new TimeSeriesProto();
        GeneratedMessageLite.registerDefaultInstance(TimeSeriesProto.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<TimeSeriesProto> PARSER;
}
