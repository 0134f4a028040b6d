/*
 * getActivity returns the FragmentActivity that the screen belongs to.
 */
package app.bridge;

import androidx.fragment.app.FragmentActivity;

/**
 * A screen that gives access to its host activity; on back, the host navigates back one screen.
 */
public interface ActivityBridge {
    FragmentActivity getActivity();
}
