/*
 * View holder for a header row that exposes the header, date, name and nested list views from its
 * binding.
 */
package app.list

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentLayoutBinding

class HeaderViewHolder(context: Context, itemHeaderViewBinding: FragmentLayoutBinding) :
    RecyclerView.ViewHolder(itemHeaderViewBinding.rootView as ConstraintLayout)
{
    val header = itemHeaderViewBinding.header as ConstraintLayout
    val dateView = itemHeaderViewBinding.date as TextView
    val nameView = itemHeaderViewBinding.nom as TextView
    val listView = itemHeaderViewBinding.listeMutuelles as RecyclerView
    /**
     * The header is made clickable and focusable so it can take focus, and its delegate marks the
     * header's accessibility node as a header.
     */
    init {
        header.isClickable = true
        header.isFocusable = true
        header.accessibilityDelegate = AccessibilityHeaderDelegate()
    }


}
