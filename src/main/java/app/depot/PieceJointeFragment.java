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
 * Fragment for attachments; same injection and context setup as EmployeurFragment.
 */
public final class PieceJointeFragment extends ViewModelHostFragment implements b_2, ComponentManagerOwner {

    public h_2 contextWrapper;

    public boolean contextReady;

    public volatile f_2 componentManager;

    public final Object componentLock;

    public boolean injected;

    public PieceJointeFragment() {
        super(2131558610, 2131954229, DepotBulletinsSalaireViewModel.class);
        componentLock = new Object();
        injected = false;
        // Starts a coroutine in the fragment's lifecycle scope when the fragment is built.
        xb.w_2.t(androidx.lifecycle.e0_2.g(this), null, null, new AccessRight(this, null), 3);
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
        if (!injected) {
            injected = true;
            ((PieceJointeAware) e()).getClass();
        }
    }

    @Override
    public void T(Context context) {
        super.T(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((PieceJointeAware) e()).getClass();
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
        // Sends the attachment screen tag on each resume.
        AppUtils2.trackTag(new TagSimulij(DeclarationScreen.E3_PJ), o0());
    }

    @Override
    public androidx.lifecycle.l0_2 l() {
        return A2_2.a(this, super.l());
    }
}
