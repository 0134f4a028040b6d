/*
 * Binds a list of notification records to RecyclerView rows through view binding. Each row
 * inflates a NotificationItemBinding, and the holder keeps that binding. On each bind, the record
 * at that position is copied into the row's date, title, detail and icon views. The list is kept
 * by reference, not copied, so changes made through getMNotifications show only after the
 * adapter's notify calls.
 */
package fr.ixneria.it.adapter.notifications;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import fr.ixneria.it.activity.databinding.NotificationItemBinding;
import fr.ixneria.it.entitypo.ItemNotificationPO;

/**
 * The user's notifications: date, title and message of each; an unread one shows its title in
 * bold, an important one its icon.
 */
public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder> {
    private final Context mContext;
    private final List<ItemNotificationPO> mNotifications;

    public NotificationsAdapter(Context pContext, List<ItemNotificationPO> pNotifications) {
        mContext = pContext;
        mNotifications = pNotifications;
    }

    public List<ItemNotificationPO> getMNotifications() {
        return mNotifications;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies the layout params, but attachToRoot is false because RecyclerView
        // attaches the row view itself.
        return new NotificationViewHolder(NotificationItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        ItemNotificationPO notification = mNotifications.get(position);
        NotificationItemBinding binding = holder.binding;
        binding.notificationDate.setText(notification.getDate());
        binding.notificationTitre.setText(notification.getTitre());
        // Both typefaces are set explicitly because holders are recycled: a read record gives
        // NORMAL and an unread one BOLD, so a reused row never keeps a stale bold title.
        binding.notificationTitre.setTypeface(null, notification.isLu() ? Typeface.NORMAL : Typeface.BOLD);
        binding.notificationDetail.setText(notification.getDetail());
        // INVISIBLE rather than GONE, so the icon keeps its space in every row, and a recycled row
        // always gets a fresh value.
        binding.notificationIcone.setVisibility(notification.isImportant() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return mNotifications.size();
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final NotificationItemBinding binding;

        public NotificationViewHolder(NotificationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
