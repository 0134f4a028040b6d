/*
 * Binds a single EmployerView, which is also the root, to an EmployeurFragment handler, a position
 * and an EmployeurUiState item. Setters OR in a dirty bit (handler 1, item 2, position 4) and
 * request a rebind. executeBindings passes the handler on bit 1 or 8 and the item on bit 2 or 8,
 * and attaches the change listener only on bit 8. onEmployerChanged launches an update coroutine
 * in the view model's scope with the position held at that moment. Dirty bits are read and cleared
 * under the instance lock.
 */
package app.binding;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.message.base.BindingViewModelFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ui.binding.BindingMapper;
import app.depot.EmployeurUiState;
import app.depot.EmployeurFragment;
import app.depot.EmployeurUpdateCoroutine;
import app.depot.EmployeurViewModel;
import fr.ixneria.it.simulij.ui.EmployerView;
import listeners.EmployerChangeDispatcher;
import listeners.EmployerListener;

public final class EmployerViewBinding extends BindingMapper implements EmployerListener {

    /**
     * Starts at -1 and is set to 8 by markAllDirty in the constructor.
     */
    public long dirtyFlags = -1L;

    public final EmployerView employerView;

    public EmployeurFragment handler;
    public int position;
    public EmployeurUiState item;

    public final EmployerChangeDispatcher changeListener;

    public EmployerViewBinding(View view) {
        super(null, view, 0);
        // There is a single slot: the EmployerView is the root.
        Object[] aobject = BindingMapper.mapBindings(view, 1, null);
        employerView = (EmployerView) aobject[0];
        employerView.setTag(null);
        setRootTag(view);
        // The dispatcher is given this binding and is attached to the EmployerView on the first
        // pass.
        changeListener = new EmployerChangeDispatcher(this);
        markAllDirty();
    }

    @Override
    public final void onEmployerChanged(EmployeurUiState employeruistate) {
        BindingViewModelFragment bindingviewmodelfragment = handler;
        int j = position;
        // Changes that arrive before a handler is set are dropped.
        if (bindingviewmodelfragment == null) {
            return;
        }
        EmployeurViewModel employeurviewmodel = (EmployeurViewModel) bindingviewmodelfragment.requireViewModel();
        // The position is copied into j before the launch, so the coroutine keeps the value that
        // was current when the change came in.
        BuildersKt.launch(ViewModelKt.getViewModelScope(employeurviewmodel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new EmployeurUpdateCoroutine(employeurviewmodel, employeruistate, j).run(continuation));
    }

    public final void setPosition(int j) {
        position = j;
        synchronized (this) {
            // No branch of executeBindings tests bit 4; the position is read only by
            // onEmployerChanged.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    public final void markAllDirty() {
        synchronized (this) {
            // Bit 8 alone is set, and every mask in executeBindings includes it, so the first pass
            // sets the handler and item and attaches the listener.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        EmployeurFragment fragment = handler;
        EmployeurUiState uiState = item;
        // The handler is applied before the item, and the listener last. For example, after only
        // setItem (flags 2), 0xA matches and only employerView.setItem runs.
        long l3 = l & 0xAL;
        if ((l & 0x9L) != 0L) {
            employerView.setHandler(fragment);
        }
        if (l3 != 0L) {
            employerView.setItem(uiState);
        }
        if ((l & 0x8L) != 0L) {
            employerView.setOnChangeListener(changeListener);
        }
    }

    public final void setItem(EmployeurUiState uiState) {
        item = uiState;
        synchronized (this) {
            // Property id 5 is the same id that setVariable accepts for the item.
            dirtyFlags = dirtyFlags | 0x2;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean flag = true;
        // Id 1 sets the handler directly, while ids 5 and 4 reuse the public setters. Id 4 expects
        // an Integer, which is unboxed.
        if (1 == i) {
            handler = (EmployeurFragment) obj;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else if (5 == i) {
            setItem((EmployeurUiState) obj);
        } else if (4 == i) {
            setPosition(((Integer) obj).intValue());
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public final boolean onFieldChange(int i, int i1, Object obj) {
        return false;
    }

}
