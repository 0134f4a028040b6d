package app.di.factory;

import app.di.access.RootAccessor;
import app.di.internal.GeneratedComponent;
import app.di.root.RootEntryPoint;
import app.loader.ContextHolder;

/**
 * Holds only the context holder. Like ServiceComponent, it declares no methods, so its interfaces
 * cannot require any.
 */
public final class RootComponent implements RootEntryPoint, RootAccessor, GeneratedComponent, RootContract {
    public final ContextHolder parentComponent;
    /**
     * self always refers to this same instance.
     */
    public final RootComponent self = this;

    public RootComponent(ContextHolder contextHolder) {
        this.parentComponent = contextHolder;
    }
}
