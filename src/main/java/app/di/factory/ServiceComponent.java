/*
 * Per-screen component created by AppModule's fragment builder. It satisfies the screens' injector
 * interfaces and hands view-model factory creation back to that module.
 */
package app.di.factory;

import app.melsabex.AutorisationContactFragmentComponent;
import app.depot.DepotDetailFragmentInjector;
import app.depot.DepotFragmentInjector;
import app.depot.EmployeurEntryPoint;
import app.depot.FooterAware;
import app.depot.PieceJointeAware;
import app.depot.StepAware;
import app.emailchange.ModifierEmailFragmentInjector;
import app.form.FormDetailFragmentInjector;
import app.form.FormFragmentInjector;
import app.overview.OverviewFragmentInjector;
import app.section.SectionDetailFragmentInjector;
import app.section.SectionFragmentInjector;
import app.section.SectionListFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Holds only its AppModule. Its one method hands the screen's view-model factory on; every other
 * listed interface must leave no abstract method unimplemented, or this class will not compile.
 */
public final class ServiceComponent implements FragmentComponent, GeneratedComponent, AutorisationContactFragmentComponent, SectionFragmentInjector, SectionDetailFragmentInjector, SectionListFragmentInjector, FormFragmentInjector, FormDetailFragmentInjector, OverviewFragmentInjector, DepotFragmentInjector, DepotDetailFragmentInjector, PieceJointeAware, EmployeurEntryPoint, FooterAware, StepAware, ModifierEmailFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint {
    /**
     * The module is the only state and is set once. It must be non-null for the factory call to
     * work.
     */
    public final AppModule module;

    public ServiceComponent(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Not cached: every call runs createRegistry again and produces a new map and
        // MultiHandler, so a caller that needs one factory should keep the result.
        return module.createRegistry();
    }
}
