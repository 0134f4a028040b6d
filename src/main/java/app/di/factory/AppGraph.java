/*
 * Activity-retained dependency container. It keeps the root component, five module objects and a
 * fixed set of memoized providers. It hands out the retained lifecycle and builders for
 * per-activity components. Each provider wraps a ProviderFactory tagged with an integer id inside
 * DoubleCheck, so the object for an id is created on the first get() and then reused for the life
 * of this graph. Activities get an AppModule through activityComponentBuilder, and that module
 * shares this graph and the same root.
 */
package app.di.factory;

import android.app.Activity;

import app.di.access.GraphLifecycleAccessor;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * The implemented interfaces are the retained component and the entry points through which the
 * component managers ask for the lifecycle and the activity builder.
 */
public final class AppGraph implements ActivityRetainedComponent, GraphLifecycleAccessor, GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    // The module instances are only held (sourceB, sourceC, appContext, and the two loaders).
    public final Object appContext;
    public final Object sourceB;
    public final Object loaderE;
    public final Object loaderD;
    public final Object sourceC;
    public final RootComponent parent;
    /**
     * self lets the anonymous builder below hand out this graph. Field initializers run before the
     * constructor body, so self is already set there.
     */
    public final AppGraph self = this;
    public final Provider<Object> provider0;
    public final Provider<Object> provider2;
    public final Provider<Object> provider1;
    public final Provider<Object> provider4;
    public final Provider<Object> provider3;
    public final Provider<Object> provider5;
    public final Provider<Object> provider6;
    public final Provider<Object> provider8;
    public final Provider<Object> provider7;
    public final Provider<Object> provider10;
    public final Provider<Object> provider9;
    public final Provider<Object> provider11;
    public final Provider<Object> provider12;
    public final Provider<Object> provider14;
    public final Provider<Object> provider15;
    public final Provider<Object> provider13;
    public final Provider<Object> provider16;
    public final Provider<Object> provider17;
    public final Provider<Object> provider18;
    public final Provider<Object> provider19;
    public final Provider<Object> provider20;
    public final Provider<Object> provider21;
    public final Provider<Object> provider23;
    public final Provider<Object> provider22;

    /**
     * The root must come first. The other five arguments are stored as given, and componentFactory
     * becomes appContext.
     */
    public AppGraph(RootComponent rootComponent, Object stubHandler, Object stubHandler2, Object saferTokenStorage, Object saferTokenStorage2, Object componentFactory) {
        this.parent = rootComponent;
        this.appContext = componentFactory;
        // The parameters cross over here. The first store becomes sourceC and the second sourceB,
        // and the first loader becomes loaderE and the second loaderD.
        this.sourceB = saferTokenStorage2;
        this.sourceC = saferTokenStorage;
        this.loaderD = stubHandler2;
        this.loaderE = stubHandler;
        // Each provider is identified by the id passed as last argument
        this.provider0 = DoubleCheck.provider(new ProviderFactory(rootComponent, this, 0));
        // Providers are created out of id order (2 before 1, 4 before 3, and so on). DoubleCheck
        // defers each object until its first get(), so this order does not decide when objects are
        // built.
        this.provider2 = DoubleCheck.provider(new ProviderFactory(rootComponent, this, 2));
        this.provider1 = DoubleCheck.provider(new ProviderFactory(rootComponent, this, 1));
        this.provider4 = DoubleCheck.provider(new ProviderFactory(rootComponent, this, 4));
        this.provider3 = DoubleCheck.provider(new ProviderFactory(rootComponent, this, 3));
        this.provider5 = DoubleCheck.provider(new ProviderFactory(rootComponent, this, 5));
        this.provider6 = DoubleCheck.provider(new ProviderFactory(rootComponent, this, 6));
        this.provider8 = DoubleCheck.provider(new ProviderFactory(rootComponent, this, 8));
        this.provider7 = DoubleCheck.provider(new ProviderFactory(rootComponent, this, 7));
        this.provider10 = DoubleCheck.provider(new ProviderFactory(rootComponent, this, 10));
        this.provider9 = DoubleCheck.provider(new ProviderFactory(rootComponent, this, 9));
        this.provider11 = DoubleCheck.provider(new ProviderFactory(rootComponent, this, 11));
        this.provider12 = DoubleCheck.provider(new ProviderFactory(rootComponent, this, 12));
        this.provider14 = DoubleCheck.provider(new ProviderFactory(rootComponent, this, 14));
        this.provider15 = DoubleCheck.provider(new ProviderFactory(rootComponent, this, 15));
        this.provider13 = DoubleCheck.provider(new ProviderFactory(rootComponent, this, 13));
        this.provider16 = DoubleCheck.provider(new ProviderFactory(rootComponent, this, 16));
        this.provider17 = DoubleCheck.provider(new ProviderFactory(rootComponent, this, 17));
        this.provider18 = DoubleCheck.provider(new ProviderFactory(rootComponent, this, 18));
        this.provider19 = DoubleCheck.provider(new ProviderFactory(rootComponent, this, 19));
        this.provider20 = DoubleCheck.provider(new ProviderFactory(rootComponent, this, 20));
        this.provider21 = DoubleCheck.provider(new ProviderFactory(rootComponent, this, 21));
        this.provider23 = DoubleCheck.provider(new ProviderFactory(rootComponent, this, 23));
        this.provider22 = DoubleCheck.provider(new ProviderFactory(rootComponent, this, 22));
    }

    /**
     * Provider 0 holds the retained lifecycle, which ends when the activity's retained state is cleared.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast assumes id 0 resolves to an ActivityRetainedLifecycle; any other object throws
        // ClassCastException here. Because of DoubleCheck, repeated calls return the same
        // instance.
        return (ActivityRetainedLifecycle) provider0.get();
    }

    /**
     * Each activity gets its own AppModule over this graph.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each call makes a new builder. The activity handed to it is not kept, so each build()
        // yields a new AppModule that shares this graph and root with every other one.
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // Returning this allows chained calls, and the activity is not stored.
                return this;
            }

            @Override
            public ActivityComponent build() {
                // parent and self come from the enclosing graph, because inside the anonymous
                // class this refers to the builder.
                return new AppModule(parent, self);
            }
        };
    }
}
