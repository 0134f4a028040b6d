/*
 * Binds an EmployerView and a Button for one employer entry to an EmployeurFragment handler, a
 * position and an EmployeurUiState item. Each setter stores its value, ORs in a dirty bit (handler
 * 1, item 2, position 4) and requests a rebind. executeBindings pushes the handler and item into
 * the EmployerView and attaches the change and click listeners only on the first pass, marked by
 * bit 8. onEmployerChanged launches an update coroutine and onClick launches a remove coroutine,
 * both in the view model's scope and both with the position held at that moment.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelKt;

import app.message.base.BindingViewModelFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ui.binding.BindingMapper;
import app.depot.EmployeurUiState;
import app.depot.EmployeurFragment;
import app.depot.EmployeurRemoveCoroutine;
import app.depot.EmployeurUpdateCoroutine;
import app.depot.EmployeurViewModel;
import fr.ixneria.it.fragment.demandes.cmuc.ClickActionListener;
import fr.ixneria.it.simulij.ui.EmployerView;
import app.callback.BindingContract;
import listeners.EmployerChangeDispatcher;
import listeners.EmployerListener;

public final class EmployerButtonBinding extends BindingMapper implements EmployerListener, BindingContract {

    public long dirtyFlags;

    public final Button actionButton;

    public final EmployerView employerView;

    /**
     * This is null until setVariable id 1 supplies it. Both callbacks return early while it is
     * null.
     */
    public EmployeurFragment handler;
    /**
     * The position is copied into a local before each launch, so a later setPosition does not
     * change a coroutine that is already running.
     */
    public int position;
    public EmployeurUiState item;

    public final EmployerChangeDispatcher changeListener;
    public final ClickActionListener clickListener;

    public EmployerButtonBinding(View view) {
        super(null, view, 0);
        // No id map is passed here: slot 0 is the EmployerView root and slot 1 the button.
        Object[] aobject = BindingMapper.mapBindings(view, 2, null);
        Button button = (Button) aobject[1];
        actionButton = button;
        // The -1 is replaced by markAllDirty at the end of the constructor.
        dirtyFlags = -1L;
        button.setTag(null);
        EmployerView employerview = (EmployerView) aobject[0];
        employerView = employerview;
        employerview.setTag(null);
        setRootTag(view);
        // Both listeners are given this binding; executeBindings attaches them to the views.
        changeListener = new EmployerChangeDispatcher(this);
        clickListener = new ClickActionListener(2, 1, this);
        markAllDirty();
    }

    public final void setPosition(int j) {
        position = j;
        synchronized (this) {
            // No branch of executeBindings tests bit 4; the position is read only by the two
            // callbacks.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    public final void setItem(EmployeurUiState uiState) {
        item = uiState;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // Property id 5 is the same id that setVariable accepts for the item.
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void onEmployerChanged(EmployeurUiState employeruistate) {
        BindingViewModelFragment bindingviewmodelfragment = handler;
        int j = position;
        if (bindingviewmodelfragment == null) {
            return;
        }
        // Launching in the view model's viewModelScope ties the update to that view model's
        // lifetime rather than to this binding.
        EmployeurViewModel employeurviewmodel = (EmployeurViewModel) bindingviewmodelfragment.requireViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(employeurviewmodel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new EmployeurUpdateCoroutine(employeurviewmodel, employeruistate, j).run(continuation));
    }

    @Override
    public final void onClick(View view, int i) {
        BindingViewModelFragment bindingviewmodelfragment = handler;
        int j = position;
        if (bindingviewmodelfragment == null) {
            return;
        }
        EmployeurViewModel employeurviewmodel = (EmployeurViewModel) bindingviewmodelfragment.requireViewModel();
        // Removal uses only the captured position, not the item.
        BuildersKt.launch(ViewModelKt.getViewModelScope(employeurviewmodel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new EmployeurRemoveCoroutine(employeurviewmodel, j).run(continuation));
    }

    public final void markAllDirty() {
        synchronized (this) {
            // Bit 8 marks a full bind. Because the masks 0x9 and 0xA include it, the first pass
            // also sets the handler and item, even when both are still null.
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
        // Listeners are attached only on the initial bind.
        if ((l & 0x8L) != 0L) {
            actionButton.setOnClickListener(clickListener);
            employerView.setOnChangeListener(changeListener);
        }
        // 0x9 is handler bit 1 or full-bind bit 8. For example, flags 1 after setVariable(1, ...)
        // pass this test, while flags 2 do not.
        if ((l & 0x9L) != 0L) {
            employerView.setHandler(fragment);
        }
        // 0xA is item bit 2 or full-bind bit 8. For example, flags 2 after setItem pass this test.
        if ((l & 0xAL) != 0L) {
            employerView.setItem(uiState);
        }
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
        // Id 1 sets the handler directly, while ids 5 and 4 go through the public setters so both
        // paths mark the same bits. Id 4 expects an Integer, which is unboxed.
        if (1 == i) {
            handler = (EmployeurFragment) obj;
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x1;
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
