package app.depot;

import F6.A2_2;
import F6.D_2;
import F6.W2_2;
import app.adapter.ClickDispatcher;
import app.binding.DateFieldHolder;
import app.message.base.ComponentManagerOwner;
import app.message.base.ViewModelHostFragment;
import l8.f_2;
import l8.h_2;
import n8.b_2;
import ui.binding.BindingMapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.DeclarationScreen;
import fr.ixneria.it.tools.TagSimulij;

/**
 * Fragment for the stoppage start date; same injection and context setup as EmployeurFragment.
 */
public final class DateArretFragment extends ViewModelHostFragment implements b_2, ComponentManagerOwner {

    public h_2 contextWrapper;

    public boolean contextReady;

    public volatile f_2 componentManager;

    public final Object componentLock;

    public boolean injected;

    public DateArretFragment() {
        super(2131558609, 2131954227, DebutArretTravailViewModel.class);
        componentLock = new Object();
        injected = false;
    }

    @Override
    public void startStateCollection(BindingMapper binding) {
        DateFieldHolder holder = (DateFieldHolder) binding;
        super.startStateCollection(holder);
        // Clicking the field's clear cross goes through dispatcher action 7 with this fragment and
        // holder.
        holder.dateField.getCroix().setOnClickListener(new ClickDispatcher(7, this, holder));
    }

    @Override
    public Context B() {
        Context base = super.B();
        // Returns null only when there is no base context and the wrapper was never marked ready.
        if (base == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public void ensureContextWrapper() {
        // Creates the wrapper once; later calls reuse it.
        if (contextWrapper == null) {
            contextWrapper = new h_2(super.B(), this);
            contextReady = D_2.a(super.B());
        }
    }

    @Override
    public void S(Activity activity) {
        z0 = true;
        h_2 wrapper = contextWrapper;
        // Fails if attached again to a different activity, because the wrapper keeps the first
        // one.
        W2_2.a(
                wrapper == null || f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        // The injected flag keeps injection to a single run across both attach paths.
        if (!injected) {
            injected = true;
            ((EvvovexFragment) e()).getClass();
        }
    }

    @Override
    public void T(Context context) {
        super.T(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((EvvovexFragment) e()).getClass();
        }
    }

    @Override
    public LayoutInflater a0(Bundle savedInstanceState) {
        LayoutInflater parent = super.a0(savedInstanceState);
        return parent.cloneInContext(new h_2(parent, this));
    }

    @Override
    public Object e() {
        // Double-checked locking; volatile makes the published manager visible to all threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public void e0() {
        z0 = true;
        // Sends the date screen tag on each resume.
        AppUtils2.trackTag(new TagSimulij(DeclarationScreen.E1_DATE_ARRET), o0());
    }

    @Override
    public androidx.lifecycle.l0_2 l() {
        return A2_2.a(this, super.l());
    }
}
