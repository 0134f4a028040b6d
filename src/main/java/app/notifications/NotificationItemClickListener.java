/*
 * Passes a list item click to the owning NotificationsFragment by adapter position and ignores the
 * clicked view.
 */
package app.notifications;

import app.adapter.OnItemClickListener;

import android.view.View;

public final class NotificationItemClickListener implements OnItemClickListener {

    public final NotificationsFragment fragment;

    public NotificationItemClickListener(NotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        this.fragment.onNotificationClicked(position);
    }
}
