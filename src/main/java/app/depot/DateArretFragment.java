/*
 * Screen fragment that hosts DebutArretTravailViewModel through the Hilt fragment classes. On
 * attach it wraps the host context, checks it is not reattached to another activity, and runs the
 * component cast once. generatedComponent builds its FragmentComponentManager lazily under
 * componentLock. getContext and layout inflation both use wrapped contexts, the default ViewModel
 * factory is passed through Hilt, and onResume sends the E1_DATE_ARRET tag. startStateCollection
 * also attaches a click handler to the view returned by the date field's getCroix.
 */
package app.depot;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import app.adapter.ClickDispatcher;
import app.binding.DateFieldHolder;
import app.message.base.ComponentManagerOwner;
import app.message.base.ViewModelHostFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import ui.binding.BindingMapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.DeclarationScreen;
import fr.ixneria.it.tools.ServicePrefix;
import fr.ixneria.it.tools.TagSIMULIJ;

public final class DateArretFragment extends ViewModelHostFragment implements GeneratedComponentManager<Object>, ComponentManagerOwner {

    /**
     * Created once by ensureContextWrapper and returned by getContext from then on. onAttach
     * compares its activity with the activity being attached.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled. When true, getContext keeps
     * returning the wrapper even after super.getContext() turns null.
     */
    public boolean contextReady;

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock;

    /**
     * Shared by both onAttach overloads, so the component cast runs only on the first attach.
     */
    public boolean injected;

    public DateArretFragment() {
        super(2131558609, 2131954227, DebutArretTravailViewModel.class);
        componentLock = new Object();
        injected = false;
    }

    @Override
    public void startStateCollection(BindingMapper binding) {
        // The binding must be a DateFieldHolder or the cast throws. The superclass starts its
        // collection before the listener is set.
        DateFieldHolder holder = (DateFieldHolder) binding;
        super.startStateCollection(holder);
        holder.dateField.getCroix().setOnClickListener(new ClickDispatcher(7, this, holder));
    }

    @Override
    public Context getContext() {
        Context base = super.getContext();
        // Returns null only when there is no base context and the flag is false. Otherwise it
        // creates the wrapper if needed and returns it.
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
        // Throws when an existing wrapper belongs to a different activity, because
        // ensureContextWrapper never replaces a wrapper once it is set.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        // The cast throws ClassCastException if the component does not implement
        // DepotDetailFragmentInjector. getClass() throws if the component is null.
        if (!injected) {
            injected = true;
            ((DepotDetailFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((DepotDetailFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parent = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views a context wrapped with this fragment, built from the parent
        // inflater.
        return parent.cloneInContext(FragmentComponentManager.createContextWrapper(parent, this));
    }

    @Override
    public Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // This second check inside the lock stops two threads that both saw null from
                // creating two managers.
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
        // Sends the tag with the SIMULIJ prefix on every resume, not only on the first display.
        // requireContext throws if the fragment has no context.
        AppUtils2.trackTag(new TagSIMULIJ(DeclarationScreen.E1_DATE_ARRET, ServicePrefix.SIMULIJ), requireContext());
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt and returns the factory it builds for this
        // fragment's ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
