/*
 * Thin synchronized front over a SourceRequest built from the given factory. getDataClasses locks
 * this facade before delegating, and the SourceRequest locks itself as well.
 */
package app.loader;

import app.collector.ViewModelProviderFactory;

import java.util.ArrayList;

public final class RegistryFacade {
    public final ModelCache modelCache;
    public final SourceRequest registry;

    public RegistryFacade(ViewModelProviderFactory factory) {
        SourceRequest sourceRequest = new SourceRequest(factory);
        this.modelCache = new ModelCache(0);
        this.registry = sourceRequest;
    }

    public final synchronized ArrayList getDataClasses(Class cls) {
        return this.registry.getDataClasses(cls);
    }
}
