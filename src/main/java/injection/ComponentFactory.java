/*
 * Builds one of three storage or collector objects from four stored InstanceProviders; the
 * constructor used fixes kind, and kind picks the product. Every call to get queries the providers
 * again and constructs a new object, so any sharing of instances depends on the providers. Kind 1
 * needs a kind 0 factory as its third provider, because that factory yields the EventStorage it
 * consumes.
 */
package injection;

import android.content.Context;

import app.provider.Scheduler;
import app.shared.wrappers.EventStore;

import backends.RessourceType;

import inject.InstanceProvider;

import persistence.ClientSettings;
import persistence.EventStoreImpl;
import persistence.ProviderHolder;
import persistence.StoreHelper;

import providers.Resolver;

import scheduling.EventStorage;
import scheduling.OverlayCollector;
import scheduling.StorageFactory;

import sources.ExecutorSource;
import sources.ExecutorSources;

import java.util.concurrent.Executor;

public final class ComponentFactory implements InstanceProvider {
    public final InstanceProvider primary;
    public final InstanceProvider secondary;
    public final InstanceProvider tertiary;
    public final InstanceProvider fallback;

    /**
     * Kind 2 takes its two executor sources from ExecutorSources and its settings from
     * ProviderHolder, and the given option fills the StoreHelper slot.
     */
    public ComponentFactory(final RessourceType option) {
        this.kind = 2;
        this.primary = ExecutorSources.primary;
        this.secondary = ExecutorSources.secondary;
        this.tertiary = ProviderHolder.settingsProvider;
        this.fallback = option;
    }

    /**
     * Kind 0 takes context, event store and storage factory from the arguments and fills the
     * fourth slot with ExecutorSources.secondary.
     */
    public ComponentFactory(final Resolver context, final InstanceProvider provider, final Resolver executor) {
        this.kind = 0;
        this.primary = context;
        this.secondary = provider;
        this.tertiary = executor;
        this.fallback = ExecutorSources.secondary;
    }

    public ComponentFactory(final InstanceProvider logger, final InstanceProvider delegate, final ComponentFactory handler, final InstanceProvider executor) {
        this.kind = 1;
        this.primary = logger;
        this.secondary = delegate;
        this.tertiary = handler;
        this.fallback = executor;
    }

    @Override
    public final Object get() {
        return switch (this.kind) {
            case 0 -> {
                final Context context = (Context) this.primary.get();
                final EventStore eventStore = (EventStore) this.secondary.get();
                final StorageFactory factory = (StorageFactory) this.tertiary.get();
                final ExecutorSource executor = (ExecutorSource) this.fallback.get();
                yield new EventStorage(context, eventStore, factory);
            }
            case 1 -> {
                final Executor mainExecutor = (Executor) this.primary.get();
                final EventStore eventStorage = (EventStore) this.secondary.get();
                final EventStorage analyticsEngine = (EventStorage) this.tertiary.get();
                final Scheduler scheduler = (Scheduler) this.fallback.get();
                yield new OverlayCollector(mainExecutor, eventStorage, analyticsEngine, scheduler);
            }
            // The default branch serves kind 2. Each cast throws ClassCastException if a provider
            // yields an object of a different type.
            default -> new EventStoreImpl((ExecutorSource) this.primary.get(), (ExecutorSource) this.secondary.get(), (ClientSettings) this.tertiary.get(), (StoreHelper) this.fallback.get());
        };
    }

    /**
     * Selects which object {@link #get()} builds.
     */
    public final int kind;
}
