/*
 * Holds two shared JSON settings: a lazy value built on first access with no locking (NONE mode),
 * and a Json eagerly derived from Json.Default.
 */
package app.json.config;

import kotlinx.serialization.json.Json;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.json.JsonKt;

public abstract class Serializers {
    public static final Lazy lazyConfigSerializer = LazyKt.lazy(LazyThreadSafetyMode.NONE, JsonConfigNameSupplier.INSTANCE);
    public static final Json configSerializer = JsonKt.Json(Json.Default, JsonBuilderConfig.INSTANCE);
}
