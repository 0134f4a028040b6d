package app.json.config;

import json.JsonFormat;
import lazy.LazyValue;
import app.text.LazyFactory;
import app.text.SerializerRegistry;

public abstract class Serializers {
    /**
     * Built on first access without synchronization, so concurrent first reads may each run the
     * supplier.
     */
    public static final LazyValue lazyConfigSerializer = LazyFactory.createUnsafeLazy(JsonConfigNameSupplier.INSTANCE);
    /**
     * Created eagerly at class load, unlike the lazy value above.
     */
    public static final JsonFormat configSerializer = SerializerRegistry.create(JsonBuilderConfig.INSTANCE);
}
