/*
 * Holds the notifications screen's list view; it stays null until assigned.
 */
package app.notifications;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the notifications screen, looked up once when its layout is inflated.
 */
public final class MenuAction {
    public RecyclerView recyclerView;
}
