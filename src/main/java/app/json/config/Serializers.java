package app.json.config;

import kotlinx.serialization.json.Json;
import kotlin.Lazy;
import app.text.LazyFactory;
import app.text.SerializerRegistry;

public abstract class Serializers {
    /**
     * Built on first access without synchronization, so concurrent first reads may each run the
     * supplier.
     */
    public static final Lazy lazyConfigSerializer = LazyFactory.createUnsafeLazy(JsonConfigNameSupplier.INSTANCE);
    /**
     * Created eagerly at class load, unlike the lazy value above.
     */
    public static final Json configSerializer = SerializerRegistry.create(JsonBuilderConfig.INSTANCE);
}
