/*
 * Gives a RecyclerView its item spacing and drawing behaviour, with a mode fixed by the
 * constructor that was called. Mode 0 (employer fragment) adds a top gap to every row after the
 * first and draws nothing. Mode 1 (calendar) falls back to the default offsets from the base
 * decoration.
 */
package app.depot

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.google.android.material.datepicker.MaterialCalendar

class CalendarSpacingDecoration : RecyclerView.ItemDecoration {
    /**
     * Set once per constructor and read by both callbacks to choose their branch.
     */
    val mode: Int
    /**
     * Kept as a Fragment, so each branch casts it back to the type its mode implies.
     */
    val owner: Fragment

    constructor(owner: EmployeurFragment) {
        mode = 0
        this.owner = owner
    }

    constructor(owner: MaterialCalendar<*>) {
        mode = 1
        this.owner = owner
    }

    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (mode) {
            0 -> {
                // Position 0 gets no gap, so spacing only appears between rows. A view being
                // removed reports NO_POSITION (-1) and also gets none.
                if (parent.getChildAdapterPosition(view) > 0) {
                    rect.top = (owner as EmployeurFragment).resources.getDimensionPixelSize(R.dimen.last_working_day_employer_item_top_margin)
                }
                return
            }
            else -> super.getItemOffsets(rect, view, parent, state)
        }
    }

    /**
     * In mode 0 nothing is drawn.
     */
    override fun onDraw(canvas: Canvas, view: RecyclerView) {
        val adapter: RecyclerView.Adapter<*>
        val layoutManager: GridLayoutManager
        when (mode) {
            1 -> {
                if (view.adapter != null && view.layoutManager is GridLayoutManager) {
                    adapter = view.adapter!!
                    layoutManager = view.layoutManager as GridLayoutManager
                    this.owner as MaterialCalendar<*>
                    throw NullPointerException()
                }
                return
            }
            else -> return
        }
    }
}
