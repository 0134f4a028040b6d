/*
 * Screen fragment that hosts DepotBulletinsSalaireViewModel through the Hilt fragment classes. Its
 * constructor also calls launchHubStartedCollector with this fragment. Attaching creates the
 * wrapped context once, checks the activity is unchanged, and casts the lazily created component
 * to PieceJointeAware on the first attach only. Inflation, getContext and the default ViewModel
 * factory use Hilt's wrappers. onResume sends the E3_PJ tag.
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

public final class PieceJointeFragment extends ViewModelHostFragment implements GeneratedComponentManager<Object>, ComponentManagerOwner {

    /**
     * Created by ensureContextWrapper on first use. From then on it is the Context that getContext
     * returns.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Copy of FragmentGetContextFix.isFragmentGetContextFixDisabled. When it is true, getContext
     * does not return null after the base context is gone.
     */
    public boolean contextReady;

    /**
     * Volatile so the double-checked creation in generatedComponent is visible across threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock;

    public boolean injected;

    public PieceJointeFragment() {
        super(2131558610, 2131954229, DepotBulletinsSalaireViewModel.class);
        componentLock = new Object();
        injected = false;
        // Runs during construction, before the fragment is attached or has a context.
        HubStartedCollectorKt.launchHubStartedCollector(this);
    }

    @Override
    public Context getContext() {
        Context base = super.getContext();
        // Returns null only for a missing base context with contextReady false. Otherwise it
        // builds the wrapper if it is absent.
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
        // Rejects a second attach to another activity, because the existing wrapper is never
        // recreated.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        // Both onAttach overloads share this flag, so the cast below runs once per fragment
        // instance.
        if (!injected) {
            injected = true;
            ((PieceJointeAware) generatedComponent()).getClass();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((PieceJointeAware) generatedComponent()).getClass();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parent = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped with this fragment rather than the plain parent
        // context.
        return parent.cloneInContext(FragmentComponentManager.createContextWrapper(parent, this));
    }

    @Override
    public Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // The check under the lock keeps two threads from both creating a manager.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends the tag with the SIMULIJ prefix each time the screen resumes.
        AppUtils2.trackTag(new TagSIMULIJ(DeclarationScreen.E3_PJ, ServicePrefix.SIMULIJ), requireContext());
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns Hilt's factory built around the superclass default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
