package app.di.factory;

import app.di.access.RootAccessor;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.Set;

/**
 * Holds only the context holder. Its methods hand out the activity-retained graph and the
 * fragment context flag; the modules of that graph are only held, so plain objects stand for them.
 */
public final class RootComponent implements SingletonComponent, RootAccessor, GeneratedComponent, RootContract, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    public final ApplicationContextModule parentComponent;
    /**
     * self always refers to this same instance.
     */
    public final RootComponent self = this;

    public RootComponent(ApplicationContextModule contextModule) {
        this.parentComponent = contextModule;
    }

    /**
     * No module sets the flag, so the set is empty.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new AppGraph(self, new Object(), new Object(), new Object(), new Object(), new Object());
            }
        };
    }
}
