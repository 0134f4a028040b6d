package app.di.factory;

import app.di.access.RootAccessor;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Holds only the context holder. Like ServiceComponent, it declares no methods, so its interfaces
 * cannot require any.
 */
public final class RootComponent implements SingletonComponent, RootAccessor, GeneratedComponent, RootContract {
    public final ApplicationContextModule parentComponent;
    /**
     * self always refers to this same instance.
     */
    public final RootComponent self = this;

    public RootComponent(ApplicationContextModule contextModule) {
        this.parentComponent = contextModule;
    }
}
