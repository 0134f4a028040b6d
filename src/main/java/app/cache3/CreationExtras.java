/*
 * Singleton resolver whose resolve method returns null for every key.
 */
package app.cache3;

public final class CreationExtras extends Resolver {
    public final static CreationExtras INSTANCE = new CreationExtras();
    @Override
    public final Object resolve(final ResolverKey<?> param) {
        return null;
    }
}
