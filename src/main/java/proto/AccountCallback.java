package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** Asset hashes: repeated OverlayCollector (1). */
public final class AccountCallback extends GeneratedMessageLite<AccountCallback, AccountCallback.Builder> {
    private com.google.protobuf.Internal.ProtobufList<OverlayCollector> assetHashes_ = emptyProtobufList();


    public java.util.List<OverlayCollector> getAssetHashesList() {
        return assetHashes_;
    }

    public static void addAllAssetHashes(AccountCallback instance, Iterable<? extends OverlayCollector> values) {
        if (!instance.assetHashes_.isModifiable()) {
            instance.assetHashes_ = mutableCopy(instance.assetHashes_);
        }
        addAll(values, instance.assetHashes_);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends MessageBuilder<AccountCallback, Builder> {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AccountCallback();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[] {"assetHashes_", OverlayCollector.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<AccountCallback> parser = PARSER;
                if (parser == null) {
                    synchronized (AccountCallback.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<AccountCallback>(DEFAULT_INSTANCE);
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

    private static final AccountCallback DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new AccountCallback();
        GeneratedMessageLite.registerDefaultInstance(AccountCallback.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<AccountCallback> PARSER;
}
