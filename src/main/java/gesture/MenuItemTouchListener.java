/*
 * Intercepts taps on the side menu list: the gesture detector decides whether the event is a tap,
 * and the tapped row's position picks the MenuRubrique from the activity's menu list.
 */
package gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.ixneria.it.activity.ParentActivity;
import rubrique.MenuRubrique;

/**
 * A tap on a line of the side menu runs the listener of its entry, when the entry is accessible.
 */
public final class MenuItemTouchListener implements RecyclerView.OnItemTouchListener {
    public final ParentActivity activity;
    public final GestureDetector detector;

    public MenuItemTouchListener(ParentActivity activity, GestureDetector detector) {
        this.activity = activity;
        this.detector = detector;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // Touches outside any row, and events the detector does not consume, pass on to the list.
        if (child == null || !detector.onTouchEvent(e)) {
            return false;
        }
        // Position 0 is the header with the user's name; the entries follow it.
        int position = recyclerView.getChildAdapterPosition(child) - 1;
        // Adapter position 3 becomes entry 2. The header gives -1 and a detached row's NO_POSITION
        // gives -2, and both are skipped.
        if (position >= 0 && position < activity.getListeMenu().size()) {
            MenuRubrique rubrique = activity.getListeMenu().get(position);
            if (rubrique.listener != null && rubrique.accessible) {
                rubrique.listener.onClick(child);
                // Returning true intercepts the gesture; onTouchEvent then receives the rest of it
                // and ignores it.
                return true;
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
