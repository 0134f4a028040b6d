/*
 * Base for key resolvers, which implement resolve and carry an insertion-ordered cache.
 */
package app.cache3;

import java.util.LinkedHashMap;

public abstract class Resolver {
    public final LinkedHashMap cache = new LinkedHashMap();
    public abstract Object resolve(ResolverKey<?> param);
}
