package sections

import androidx.recyclerview.widget.RecyclerView

/** One date of a slot list: its title over the adapter of that date's slots. */
class DateSection(val title: String, val adapter: RecyclerView.Adapter<*>) {
    /** Run when the section's header is clicked; set by the list that shows it. */
    var onClickAction: (() -> Unit)? = null
}
