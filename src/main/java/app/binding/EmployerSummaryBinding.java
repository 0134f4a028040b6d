/*
 * Shows an employer name and a status line in a LinearLayout, in one of two variants fixed at
 * construction that differ only in the state type they cast to and the string resource they format
 * with. setVariable id 5 stores the state and sets bit 1, and markAllDirty sets the full-bind bit
 * 2. executeBindings clears the bits and, when either is set, formats the employer name into the
 * name view's content description. It shows the status line only when the state's index is 0.
 * Dirty bits are read and cleared under the instance lock.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.binding.BindingMapper;
import app.depot.EmployerDisplayState;
import app.depot.EmployerSummaryState;
import fr.ixneria.it.simulij.domain.model.SimulIJEmployeur;

public final class EmployerSummaryBinding extends BindingMapper {

    /**
     * Written only by setVariable id 5 and read back with a cast in the binding pass. A null value
     * binds as index 0 with no name.
     */
    public Object data;

    // 0 binds an EmployerDisplayState, any other value an EmployerSummaryState.
    public final int variant;

    public long dirtyFlags;

    public final TextView nameView;

    public final TextView statusView;

    public EmployerSummaryBinding(View view, int variant) {
        super(null, view, 0);
        this.variant = variant;
        // Both branches map the same three slots: the root layout at 0, the name view at 1 and the
        // status view at 2. Each ends with markAllDirty.
        switch (variant) {
            case 1: {
                Object[] aobject = BindingMapper.mapBindings(view, 3, null);
                dirtyFlags = -1L;
                ((LinearLayout) aobject[0]).setTag(null);
                TextView textview = (TextView) aobject[1];
                nameView = textview;
                textview.setTag(null);
                TextView textview1 = (TextView) aobject[2];
                statusView = textview1;
                textview1.setTag(null);
                setRootTag(view);
                markAllDirty();
                return;
            }
            default: {
                Object[] aobject = BindingMapper.mapBindings(view, 3, null);
                dirtyFlags = -1L;
                ((LinearLayout) aobject[0]).setTag(null);
                TextView textview = (TextView) aobject[1];
                nameView = textview;
                textview.setTag(null);
                TextView textview1 = (TextView) aobject[2];
                statusView = textview1;
                textview1.setTag(null);
                setRootTag(view);
                markAllDirty();
                return;
            }
        }
    }

    /**
     * Handles setVariable for variant 0. Only id 5 is accepted; other ids return false without
     * touching state.
     */
    private boolean setEmployerData(int i, Object obj) {
        boolean flag;
        if (5 == i) {
            data = (EmployerDisplayState) obj;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(5);
            requestRebind();
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * Both branches end with the flags equal to 2, the full-bind bit, followed by a rebind
     * request.
     */
    public final void markAllDirty() {
        switch (variant) {
            case 0:
                markStale();
                return;
            default:
                synchronized (this) {
                    dirtyFlags = 2L;
                }
                requestRebind();
                return;
        }
    }

    /**
     * Binding pass for variant 0, reading the data as an EmployerDisplayState.
     */
    private void bindDisplayState() {
        int visibility = View.VISIBLE;
        long l;
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        EmployerDisplayState state = (EmployerDisplayState) data;
        String s = null;
        // Mask 3 covers data bit 1 and full-bind bit 2. With neither set, the views are left as
        // they are.
        long l2 = l & 3L;
        if (l2 != 0L) {
            SimulIJEmployeur employer;
            int index;
            // A null state is treated like index 0 with no employer, so the status line stays
            // visible.
            if (state != null) {
                employer = state.employer;
                index = state.index;
            } else {
                employer = null;
                index = 0;
            }
            if (employer != null) {
                s = employer.getNom();
            }
            // The status line is only shown for the first employer.
            boolean flag2 = index == 0;
            // Bits 8 and 4 record which index branch was taken. Only the local copy changes, and
            // the later check masks them out.
            if (l2 != 0L) {
                if (flag2) {
                    l |= 8L;
                } else {
                    l |= 4L;
                }
            }
            // The name is the format argument of the string resource, and the result is used only
            // as the content description.
            s = nameView.getResources().getString(2131954258, s);
            if (!flag2) {
                // For example index 2 hides the status line while index 0 leaves it visible.
                visibility = View.GONE;
            }
        }
        if ((l & 3L) != 0L) {
            // SDK_INT comes from BindingMapper. The call is made only when it is 4 or higher.
            if (BindingMapper.SDK_INT >= 4) {
                nameView.setContentDescription(s);
            }
            statusView.setVisibility(visibility);
        }
    }

    /**
     * Variant 0 delegates to bindDisplayState. Other variants run the same steps inline against an
     * EmployerSummaryState.
     */
    @Override
    public final void executeBindings() {
        int visibility = View.VISIBLE;
        switch (variant) {
            case 0:
                bindDisplayState();
                return;
            default: {
                long l;
                synchronized (this) {
                    l = dirtyFlags;
                    dirtyFlags = 0L;
                }
                EmployerSummaryState state = (EmployerSummaryState) data;
                String s = null;
                long l2 = l & 3L;
                if (l2 != 0L) {
                    SimulIJEmployeur employer;
                    int index;
                    // The null handling matches bindDisplayState: a null state binds as index 0
                    // with a null name.
                    if (state != null) {
                        employer = state.employer;
                        index = state.index;
                    } else {
                        employer = null;
                        index = 0;
                    }
                    if (employer != null) {
                        s = employer.getNom();
                    }
                    boolean flag2 = index == 0;
                    if (l2 != 0L) {
                        if (flag2) {
                            l |= 8L;
                        } else {
                            l |= 4L;
                        }
                    }
                    // This string resource is the only step that differs from the variant 0 pass.
                    s = nameView.getResources().getString(2131954244, s);
                    if (!flag2) {
                        visibility = View.GONE;
                    }
                }
                if ((l & 3L) != 0L) {
                    if (BindingMapper.SDK_INT >= 4) {
                        nameView.setContentDescription(s);
                    }
                    statusView.setVisibility(visibility);
                }
                return;
            }
        }
    }

    /**
     * Both branches report true exactly when any dirty bit is still set.
     */
    @Override
    public final boolean hasPendingBindings() {
        switch (variant) {
            case 0:
                return hasDirtyFlags();
            default: {
                boolean flag;
                synchronized (this) {
                    if (dirtyFlags != 0L) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                }
                return flag;
            }
        }
    }

    private boolean hasDirtyFlags() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Used by markAllDirty for variant 0, and gives the same result as the default branch.
     */
    private void markStale() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Returns false for every variant and every field id.
     */
    @Override
    public final boolean onFieldChange(int i, int i1, Object obj) {
        switch (variant) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    /**
     * Both branches accept only id 5 and set bit 1; variant 0 routes through setEmployerData.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        switch (variant) {
            case 0:
                return setEmployerData(i, obj);
            default: {
                boolean flag;
                if (5 == i) {
                    data = (EmployerSummaryState) obj;
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    notifyPropertyChanged(5);
                    requestRebind();
                    flag = true;
                } else {
                    flag = false;
                }
                return flag;
            }
        }
    }

}
