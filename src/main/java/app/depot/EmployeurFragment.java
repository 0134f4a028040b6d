package app.depot;

import F6.A2_2;
import F6.D_2;
import F6.W2_2;
import app.message.base.ComponentManagerOwner;
import app.message.base.ViewModelHostFragment;
import l8.f_2;
import l8.h_2;
import n8.b_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.DeclarationScreen;
import fr.ixneria.it.tools.TagSimulij;

/**
 * Hilt-style fragment for the employer screen; it builds its own context wrapper and component
 * manager and injects once.
 */
public final class EmployeurFragment extends ViewModelHostFragment implements b_2, ComponentManagerOwner, EmployeurAware {

    public h_2 contextWrapper;

    public boolean contextReady;

    public volatile f_2 componentManager;

    public final Object componentLock;

    public boolean injected;

    public final CalendarSpacingDecoration injector;

    public EmployeurFragment() {
        super(2131558613, 2131954228, EmployeurViewModel.class);
        componentLock = new Object();
        injected = false;
        injector = new CalendarSpacingDecoration(this);
    }

    @Override
    public Context B() {
        Context base = super.B();
        if (base == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public void ensureContextWrapper() {
        // Creates the wrapper once; contextReady keeps B() returning it after the base context
        // goes away.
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
        // The injected flag guards against a second injection when both attach callbacks run.
        if (!injected) {
            injected = true;
            ((EmployeurEntryPoint) e()).getClass();
        }
    }

    @Override
    public void T(Context context) {
        super.T(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((EmployeurEntryPoint) e()).getClass();
        }
    }

    @Override
    public LayoutInflater a0(Bundle savedInstanceState) {
        LayoutInflater parent = super.a0(savedInstanceState);
        // Inflates views through a wrapped context so injected views resolve against this
        // fragment.
        return parent.cloneInContext(new h_2(parent, this));
    }

    @Override
    public Object e() {
        // Double-checked locking; the volatile field makes sure other threads see a fully built
        // manager.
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
        // Sends the screen tag each time the fragment resumes.
        AppUtils2.trackTag(new TagSimulij(DeclarationScreen.E2_EMPLOYEUR), o0());
    }

    @Override
    public androidx.lifecycle.l0_2 l() {
        return A2_2.a(this, super.l());
    }
}
