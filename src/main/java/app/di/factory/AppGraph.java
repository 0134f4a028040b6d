package app.di.factory;

import app.capture.CameraHelpers;
import app.di.access.GraphAccessor;
import app.di.access.GraphLifecycleAccessor;
import app.di.internal.GeneratedComponent;
import app.inject.ScopedProvider;
import app.profile.StubHandler;
import app.storage.Source;

import core.ComponentFactory;

/**
 * Holds the graph's inputs and one scoped provider per id from 0 to 23.
 */
public final class AppGraph implements GraphAccessor, GraphLifecycleAccessor, GeneratedComponent {
    public final ComponentFactory appContext;
    public final Source sourceB;
    public final StubHandler loaderE;
    public final StubHandler loaderD;
    public final Source sourceC;
    public final RootComponent parent;
    public final AppGraph self = this;
    public final ScopedProvider provider0;
    public final ScopedProvider provider2;
    public final ScopedProvider provider1;
    public final ScopedProvider provider4;
    public final ScopedProvider provider3;
    public final ScopedProvider provider5;
    public final ScopedProvider provider6;
    public final ScopedProvider provider8;
    public final ScopedProvider provider7;
    public final ScopedProvider provider10;
    public final ScopedProvider provider9;
    public final ScopedProvider provider11;
    public final ScopedProvider provider12;
    public final ScopedProvider provider14;
    public final ScopedProvider provider15;
    public final ScopedProvider provider13;
    public final ScopedProvider provider16;
    public final ScopedProvider provider17;
    public final ScopedProvider provider18;
    public final ScopedProvider provider19;
    public final ScopedProvider provider20;
    public final ScopedProvider provider21;
    public final ScopedProvider provider23;
    public final ScopedProvider provider22;

    public AppGraph(RootComponent rootComponent, StubHandler stubHandler, StubHandler stubHandler2, Source saferTokenStorage, Source saferTokenStorage2, ComponentFactory componentFactory) {
        this.parent = rootComponent;
        this.appContext = componentFactory;
        // The parameters cross over here. The first Source becomes sourceC and the second sourceB,
        // and the first StubHandler becomes loaderE and the second loaderD.
        this.sourceB = saferTokenStorage2;
        this.sourceC = saferTokenStorage;
        this.loaderD = stubHandler2;
        this.loaderE = stubHandler;
        // Each provider is identified by the id passed as last argument
        this.provider0 = CameraHelpers.provide(rootComponent, this, 0);
        this.provider2 = CameraHelpers.provide(rootComponent, this, 2);
        this.provider1 = CameraHelpers.provide(rootComponent, this, 1);
        this.provider4 = CameraHelpers.provide(rootComponent, this, 4);
        this.provider3 = CameraHelpers.provide(rootComponent, this, 3);
        this.provider5 = CameraHelpers.provide(rootComponent, this, 5);
        this.provider6 = CameraHelpers.provide(rootComponent, this, 6);
        this.provider8 = CameraHelpers.provide(rootComponent, this, 8);
        this.provider7 = CameraHelpers.provide(rootComponent, this, 7);
        this.provider10 = CameraHelpers.provide(rootComponent, this, 10);
        this.provider9 = CameraHelpers.provide(rootComponent, this, 9);
        this.provider11 = CameraHelpers.provide(rootComponent, this, 11);
        this.provider12 = CameraHelpers.provide(rootComponent, this, 12);
        this.provider14 = CameraHelpers.provide(rootComponent, this, 14);
        this.provider15 = CameraHelpers.provide(rootComponent, this, 15);
        this.provider13 = CameraHelpers.provide(rootComponent, this, 13);
        this.provider16 = CameraHelpers.provide(rootComponent, this, 16);
        this.provider17 = CameraHelpers.provide(rootComponent, this, 17);
        this.provider18 = CameraHelpers.provide(rootComponent, this, 18);
        this.provider19 = CameraHelpers.provide(rootComponent, this, 19);
        this.provider20 = CameraHelpers.provide(rootComponent, this, 20);
        this.provider21 = CameraHelpers.provide(rootComponent, this, 21);
        this.provider23 = CameraHelpers.provide(rootComponent, this, 23);
        this.provider22 = CameraHelpers.provide(rootComponent, this, 22);
    }
}
