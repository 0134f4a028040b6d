/*
 * Per-activity component that builds the view-model factory used by fragments and creates a
 * fragment-level component for each screen. createRegistry pairs a lazily class-keyed map of
 * view-model names with a MultiHandler over the same root and retained graph. ServiceComponent
 * reaches that factory by calling back into this module.
 */
package app.di.factory;

import app.capture.MultiHandler;
import app.di.access.ModuleAccessor;
import app.di.owner.RegistryOwner;
import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

public final class AppModule implements ActivityComponent, ModuleAccessor, GeneratedComponent, RegistryOwner, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    public final RootComponent core;
    public final AppGraph dataModule;
    /**
     * self gives the anonymous fragment builder a way to refer to this module.
     */
    public final AppModule self = this;

    public AppModule(RootComponent rootComponent, AppGraph appGraph) {
        this.core = rootComponent;
        this.dataModule = appGraph;
    }

    /**
     * Builds a new map and handler on every call, so each caller gets a new factory rather than a
     * cached one.
     */
    public final DefaultViewModelFactories.InternalFactoryFactory createRegistry() {
        // The expected size, 14, matches the number of put calls below. It is only a sizing hint,
        // so adding a view model without raising it costs at most a resize.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(14);
        Boolean bool = Boolean.TRUE;
        // Every key (the name of a view model that the graph builds) maps to TRUE, and each key
        // must be distinct.
        builder.put("app.depot.SimulationViewModel", bool);
        builder.put("app.melsabex.AutorisationContactViewModel", bool);
        builder.put("app.depot.DebutArretTravailViewModel", bool);
        builder.put("app.depot.DepotBulletinsSalaireViewModel", bool);
        builder.put("app.depot.EmployeurViewModel", bool);
        builder.put("settings.SettingsViewModel", bool);
        builder.put("app.emailchange.ModifierEmailViewModel2", bool);
        builder.put("app.emailchange.ChangementEmailViewModel", bool);
        builder.put("app.emailchange.ModifierEmailViewModel", bool);
        builder.put("app.passwordchange.otp.ModifierMotDePasseViewModel", bool);
        builder.put("app.passwordchange.otp.EmailViewModel", bool);
        builder.put("app.depot.DepotDocumentsViewModel", bool);
        builder.put("app.depot.SimulationStepsViewModel", bool);
        builder.put("callbacks.AccountDeletionViewModel", bool);
        // If a key is duplicated, build() throws IllegalArgumentException, so this method fails at
        // runtime instead of overwriting the earlier entry.
        ImmutableMap<String, Boolean> map = builder.build();
        // The names are turned into classes only when a key is looked up.
        Map<Class<?>, Boolean> provider = LazyClassKeyMap.of(map);
        AppGraph appGraph = this.dataModule;
        RootComponent rootComponent = this.core;
        MultiHandler multiHandler = new MultiHandler(26, rootComponent, appGraph);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(provider, multiHandler);
    }

    /**
     * Each screen gets its own ServiceComponent over this module.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // The fragment is not kept, so each build() returns a ServiceComponent tied only to this
        // module.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public FragmentComponent build() {
                return new ServiceComponent(self);
            }
        };
    }
}
