package app.preference.holder;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * View holder for a preference item that caches lookups of its child views.
 */
public final class PreferenceViewHolder extends recycler.ArgsBase {
  /**
   * Cache keyed by view id. The constructor may store null for ids the layout lacks, and
   * findCachedView retries those.
   */
  public final SparseArray<View> views = new SparseArray<>(4);

  public boolean
    dividerAllowed,
    selectable;
  public ColorStateList titleTextColors;
  public final Drawable background;

  public PreferenceViewHolder(View itemView) {
    super(itemView);

    TextView titleView = (TextView) itemView.findViewById(android.R.id.title);
    views.put(android.R.id.title, titleView);
    views.put(android.R.id.summary, itemView.findViewById(android.R.id.summary));
    views.put(android.R.id.icon, itemView.findViewById(android.R.id.icon));
    // Two different ids: this app's icon_frame and the platform's. Both are cached because a
    // layout may use either.
    views.put(R.id.icon_frame, itemView.findViewById(R.id.icon_frame));
    views.put(android.R.id.icon_frame, itemView.findViewById(android.R.id.icon_frame));
    // Captured once here. Later changes to the item's background are not seen through this field.
    background = itemView.getBackground();

    // Stays null when the layout has no title view.
    if (titleView != null) titleTextColors = titleView.getTextColors();
  }

  /**
   * Returns the child view with the given ID, caching it after the first successful lookup.
   *
   * @param id The ID of the view to find.
   * @return The view, or {@code null} if the item view has no such child.
   */
  public final View findCachedView(int id) {
    SparseArray<View> views = this.views;

    View v = views.get(id);
    // A null entry, including one pre-filled by the constructor, falls through to a fresh lookup.
    if (v != null) return v;

    v = itemView.findViewById(id);

    // Only hits are stored, so a missing view is looked up again on every call.
    if (v != null) views.put(id, v);

    return v;
  }
}
