package app.proto.direction;

import com.google.protobuf.GeneratedMessageLite;

public final class DirectionMessageAlt extends
        GeneratedMessageLite<
        DirectionMessageAlt, DirectionMessageAltBuilder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int DIRECTION_FIELD_NUMBER = 1;
    private int direction_;

    /**
     * Sets the direction field of {@code instance} to the number of {@code value}.
     */
    public static void setDirection(
            DirectionMessageAlt instance, Direction value) {

        instance.direction_ = value.getNumber();
    }

    public static DirectionMessageAltBuilder newBuilder() {
        return (DirectionMessageAltBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    @SuppressWarnings({ "unchecked", "fallthrough" })
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DirectionMessageAlt();
            }
            case NEW_BUILDER: {
                return new DirectionMessageAltBuilder(
                        DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"direction_"};
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001" +
                        "\u0001\u0000\u0000\u0000\u0001\f";
                return newMessageInfo(DEFAULT_INSTANCE,
                        info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<DirectionMessageAlt> parser = PARSER;
                if (parser == null) {
                    synchronized (DirectionMessageAlt.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = (com.google.protobuf.Parser<DirectionMessageAlt>) new GeneratedMessageLite.DefaultInstanceBasedParser<DirectionMessageAlt>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return Byte.valueOf((byte) 1);
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final DirectionMessageAlt DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new DirectionMessageAlt();
        GeneratedMessageLite.registerDefaultInstance(
                DirectionMessageAlt.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<DirectionMessageAlt> PARSER;

}
