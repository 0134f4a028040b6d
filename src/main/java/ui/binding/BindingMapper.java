/*
 * Links generated bindings to their views and to the state flows they observe. Subclasses fill
 * view slots with mapBindings and register flows per local field with updateStateFlowRegistration.
 * Each flow is observed as LiveData only while a lifecycle owner is set. A newer flow value goes
 * to onFieldChange, and a true answer schedules one posted rebind, which executePendingBindings
 * runs if hasPendingBindings agrees. rebindPending folds several changes made before the post into
 * one run.
 */
package ui.binding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import fr.ixneria.it.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Base of the app's data-bound layouts: it finds the bound views of a layout, keeps the observed
 * fields (state flows) registered while the lifecycle owner is started, and re-runs
 * {@link #executeBindings()} after a change.
 *
 * Bound views are found as data binding marks them: the root by its "layout/..." tag, the other
 * views by a "binding_N" tag or by their id listed in the map given to {@link #mapBindings}.
 */
public abstract class BindingMapper implements ViewBinding {

    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private final View root;
    /**
     * Parallel arrays indexed by local field id hold the flow, the LiveData made from it and that
     * LiveData's observer; the last two are null whenever the field is not observed.
     */
    private final StateFlow<?>[] flows;
    private final LiveData<?>[] liveData;
    private final Observer<?>[] observers;
    private final java.util.List<Object> rebindCallbacks = new java.util.ArrayList<>();
    private LifecycleOwner lifecycleOwner;
    /** While set, a changed field does not ask for a rebind. */
    public boolean rebindSuppressed;
    private boolean rebindPending;

    /**
     * localFieldCount sizes the three arrays, so valid local field ids run from 0 to count-1, and
     * a larger id throws ArrayIndexOutOfBoundsException.
     */
    protected BindingMapper(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.flows = new StateFlow<?>[localFieldCount];
        this.liveData = new LiveData<?>[localFieldCount];
        this.observers = new Observer<?>[localFieldCount];
    }

    @Override
    public View getRoot() {
        return root;
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    /** A registered field changed; returns true when the binding must run again. */
    public abstract boolean onFieldChange(int localFieldId, int fieldId, Object value);

    /** Marks every binding dirty and asks for a rebind; the data-bound layouts override it. */
    public void invalidateAll() {
        requestRebind();
    }

    /** Keeps a listener of this binding's rebinds for as long as the binding lives. */
    public void addOnRebindCallback(Object callback) {
        rebindCallbacks.add(callback);
    }

    /** Tags the root so that the binding can be found back from its view. */
    protected void setRootTag(View view) {
        // Uses the R.id.dataBinding key, so the view's plain tag, which mapField reads, stays
        // untouched.
        view.setTag(R.id.dataBinding, this);
    }

    /** Runs the pending bindings now. */
    public void executePendingBindings() {
        // The flag is cleared first, so a change made during executeBindings can post a new rebind
        // instead of being lost.
        rebindPending = false;
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Runs the pending bindings on the next pass of the root's looper. */
    public void requestRebind() {
        // Only one post is outstanding at a time: three changes before the looper runs give one
        // post and one executeBindings.
        if (rebindPending) {
            return;
        }
        rebindPending = true;
        root.post(() -> {
            // Rechecks the flag, because executePendingBindings may already have run and cleared
            // it; the post then does nothing.
            if (rebindPending) {
                executePendingBindings();
            }
        });
    }

    /** A bound variable changed; the setter that calls this asks for the rebind itself. */
    public void notifyPropertyChanged(int fieldId) {
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** The observed fields are followed while this owner is started. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        // Every observer is removed from the old owner before the new one is stored, so no field
        // stays tied to an earlier lifecycle; passing null only stops observing.
        for (int i = 0; i < flows.length; i++) {
            stopObserving(i);
        }
        this.lifecycleOwner = owner;
        for (int i = 0; i < flows.length; i++) {
            if (flows[i] != null) {
                observe(i);
            }
        }
    }

    /** Observes {@code flow} as the field {@code localFieldId}; returns false if it was already. */
    public boolean updateStateFlowRegistration(int localFieldId, StateFlow<?> flow) {
        // Compares identity, not equals, so a distinct but equal flow counts as new and is
        // registered again.
        if (flows[localFieldId] == flow) {
            return false;
        }
        stopObserving(localFieldId);
        flows[localFieldId] = flow;
        // A null flow clears the field and leaves it unobserved.
        if (flow != null) {
            observe(localFieldId);
        }
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void observe(int localFieldId) {
        // Without an owner the flow is only stored, and setLifecycleOwner starts observing it
        // later.
        if (lifecycleOwner == null) {
            return;
        }
        StateFlow<?> flow = flows[localFieldId];
        // asLiveData collects the flow while the LiveData has active observers and keeps
        // collecting for 5000 ms after the last one leaves, so a brief stop does not restart
        // collection.
        LiveData data = FlowLiveDataConversions.asLiveData(flow, EmptyCoroutineContext.INSTANCE, 5000L);
        // The value that the bindings just read comes back at once: only a newer one asks for a rebind.
        Object[] seen = {flow.getValue()};
        Observer observer = value -> {
            // Compares identity, so a new object equal to the last value still counts as a change.
            if (value == seen[0]) {
                return;
            }
            seen[0] = value;
            // Passes the flow itself as the changed object, with field id 0, rather than the new
            // value.
            if (onFieldChange(localFieldId, 0, flow)) {
                requestRebind();
            }
        };
        liveData[localFieldId] = data;
        observers[localFieldId] = observer;
        // LiveData delivers only while the owner is at least started, and removes the observer
        // when the owner is destroyed.
        data.observe(lifecycleOwner, observer);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void stopObserving(int localFieldId) {
        // A field that is not observed is left alone, which lets setLifecycleOwner call this for
        // every field.
        if (liveData[localFieldId] != null) {
            ((LiveData) liveData[localFieldId]).removeObserver((Observer) observers[localFieldId]);
            liveData[localFieldId] = null;
            observers[localFieldId] = null;
        }
    }

    /**
     * Returns the {@code numBindings} bound views of the layout under {@code root}: index 0 is the
     * root, the others come from their "binding_N" tags or from {@code viewsWithIds} (id to index).
     */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        // Slots that no view claims stay null.
        Object[] bindings = new Object[numBindings];
        mapField(root, bindings, viewsWithIds, true);
        return bindings;
    }

    /** Puts {@code view} and its children in their binding slots (see {@link #mapBindings}). */
    public static void mapField(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        // -1 means the view fills no slot.
        int index = -1;
        if (tag != null && tag.startsWith("binding_")) {
            // A merge layout's roots carry their own slots.
            try {
                // A tag of binding_3 gives slot 3, while a tag such as binding_x fails to parse
                // and fills nothing.
                index = Integer.parseInt(tag.substring("binding_".length()));
            } catch (NumberFormatException e) {
                index = -1;
            }
        } else if (isRoot) {
            // Any other root is slot 0, whatever tag its layout gives it.
            index = 0;
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            // A non-root view without a binding tag takes the slot its id maps to, or -1 when its
            // id is not in the map.
            index = viewsWithIds.get(view.getId(), -1);
        }
        // Out-of-range indexes are ignored, and the first view to claim a slot keeps it; the walk
        // is depth-first, parent before children.
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        // Children are visited even when their parent filled no slot, and always with isRoot
        // false.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapField(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
