package app.cache3;

/**
 * Key of a value held by a {@link Resolver}.
 */
public interface ResolverKey<T> {
}
