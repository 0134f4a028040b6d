package app.di.factory;

import app.capture.MultiHandler;
import app.collect.ImmutableMap;
import app.core.Capacities;
import app.di.access.ModuleAccessor;
import app.di.entry.ModuleEntryPoint;
import app.di.internal.GeneratedComponent;
import app.di.owner.RegistryOwner;
import app.engine.Pair2;
import app.inject.Provider;
import app.result.OverlayHolder;

/**
 * Builds registries from the root component and the data graph.
 */
public final class AppModule implements ModuleEntryPoint, ModuleAccessor, GeneratedComponent, RegistryOwner {
    public final RootComponent core;
    public final AppGraph dataModule;
    public final AppModule self = this;

    public AppModule(RootComponent rootComponent, AppGraph appGraph) {
        this.core = rootComponent;
        this.dataModule = appGraph;
    }

    /**
     * Each call builds a new map and holder. Nothing is cached.
     */
    public final OverlayHolder createRegistry() {
        // 14 equals the number of put calls below. Keep them in step when keys change.
        Capacities.checkNonNegative(14, "expectedSize");
        Pair2 pair2 = new Pair2(11, false);
        // The backing array holds 28 slots, twice the 14 entries.
        pair2.entries = new Object[28];
        pair2.size = 0;
        Boolean bool = Boolean.TRUE;
        // Every key maps to TRUE, and each key must be distinct.
        pair2.put("Pa.i", bool);
        pair2.put("oa.l", bool);
        pair2.put("Pa.m", bool);
        pair2.put("Pa.z", bool);
        pair2.put("Pa.O", bool);
        pair2.put("da.c", bool);
        pair2.put("ua.j", bool);
        pair2.put("ua.u", bool);
        pair2.put("ua.E", bool);
        pair2.put("za.i", bool);
        pair2.put("za.t", bool);
        pair2.put("Pa.n0", bool);
        pair2.put("Pa.x0", bool);
        pair2.put("Ha.i", bool);
        ImmutableMap map = pair2.build();
        Provider provider = new Provider(map);
        AppGraph appGraph = this.dataModule;
        RootComponent rootComponent = this.core;
        // The same root component and graph this module was built with are passed on.
        MultiHandler multiHandler = new MultiHandler(26, rootComponent, appGraph);
        return new OverlayHolder(6, provider, multiHandler);
    }
}
