package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** Pointer samples: timestamps (1), x (2) and y (3) positions, paired by index. */
public final class TimeSeriesData extends GeneratedMessageLite<TimeSeriesData, TimeSeriesData.Builder> {
    private com.google.protobuf.Internal.LongList unixTimestampsMs_ = emptyLongList();
    private com.google.protobuf.Internal.DoubleList xPositions_ = emptyDoubleList();
    private com.google.protobuf.Internal.DoubleList yPositions_ = emptyDoubleList();


    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TimeSeriesData, Builder> {
        Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder addAllUnixTimestampsMs(Iterable<? extends Long> values) {
            copyOnWrite();
            if (!instance.unixTimestampsMs_.isModifiable()) {
                instance.unixTimestampsMs_ = mutableCopy(instance.unixTimestampsMs_);
            }
            addAll(values, instance.unixTimestampsMs_);
            return this;
        }

        public Builder addAllXPositions(Iterable<? extends Double> values) {
            copyOnWrite();
            if (!instance.xPositions_.isModifiable()) {
                instance.xPositions_ = mutableCopy(instance.xPositions_);
            }
            addAll(values, instance.xPositions_);
            return this;
        }

        public Builder addAllYPositions(Iterable<? extends Double> values) {
            copyOnWrite();
            if (!instance.yPositions_.isModifiable()) {
                instance.yPositions_ = mutableCopy(instance.yPositions_);
            }
            addAll(values, instance.yPositions_);
            return this;
        }
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TimeSeriesData();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0003\u0000\u0001\u0025\u0002\u0023\u0003\u0023", new Object[] {"unixTimestampsMs_", "xPositions_", "yPositions_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<TimeSeriesData> parser = PARSER;
                if (parser == null) {
                    synchronized (TimeSeriesData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<TimeSeriesData>(DEFAULT_INSTANCE);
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

    private static final TimeSeriesData DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new TimeSeriesData();
        GeneratedMessageLite.registerDefaultInstance(TimeSeriesData.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<TimeSeriesData> PARSER;
}
