/*
 * Screen fragment that hosts EmployeurViewModel using the Hilt fragment pattern. The first attach
 * creates the context wrapper, rejects reattachment to another activity, and casts the lazily
 * built component to EmployeurEntryPoint once. getContext, layout inflation and the default
 * ViewModel factory all go through Hilt. Each resume sends the E2_EMPLOYEUR tag. The constructor
 * also builds a CalendarSpacingDecoration that keeps a reference to this fragment.
 */
package app.depot;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import app.message.base.ComponentManagerOwner;
import app.message.base.ViewModelHostFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.DeclarationScreen;
import fr.ixneria.it.tools.ServicePrefix;
import fr.ixneria.it.tools.TagSIMULIJ;

public final class EmployeurFragment extends ViewModelHostFragment implements GeneratedComponentManager<Object>, ComponentManagerOwner, EmployeurAware {

    /**
     * Set by the first ensureContextWrapper call and never replaced afterwards.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled. When true, getContext
     * returns the wrapper even when super.getContext() is null.
     */
    public boolean contextReady;

    /**
     * Volatile because generatedComponent reads it outside the lock before deciding to lock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock;

    public boolean injected;

    /**
     * Built in the constructor with this fragment passed in, before any attach happens.
     */
    public final CalendarSpacingDecoration injector;

    public EmployeurFragment() {
        super(2131558613, 2131954228, EmployeurViewModel.class);
        componentLock = new Object();
        injected = false;
        injector = new CalendarSpacingDecoration(this);
    }

    @Override
    public Context getContext() {
        Context base = super.getContext();
        // Gives null only when both the base context is null and contextReady is false.
        if (base == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Fails with the message below if the existing wrapper was created for a different
        // activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        // The flag makes sure the cast runs once, whichever onAttach overload runs first.
        if (!injected) {
            injected = true;
            ((EmployeurEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((EmployeurEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parent = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a context wrapped with this fragment, so views it inflates see that
        // context instead of the parent's.
        return parent.cloneInContext(FragmentComponentManager.createContextWrapper(parent, this));
    }

    @Override
    public Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so that only one manager is ever assigned.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked on every resume, so returning to this screen sends the tag again.
        AppUtils2.trackTag(new TagSIMULIJ(DeclarationScreen.E2_EMPLOYEUR, ServicePrefix.SIMULIJ), requireContext());
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the superclass factory, and the result is used as this fragment's default
        // ViewModel factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
