package app.depot

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.j_2
import com.google.android.material.datepicker.u_2
import com.google.android.material.datepicker.w_2

class CalendarSpacingDecoration : Z1.J_2 {
    val mode: Int
    val owner: I1.x_2

    /**
     * Mode 0 adds top spacing between employer rows; mode 1 belongs to the date-picker owner.
     */
    constructor(owner: EmployeurFragment) {
        mode = 0
        this.owner = owner
    }

    constructor(owner: j_2) {
        mode = 1
        this.owner = owner
        // Called twice with null for its side effects; the results are discarded.
        u_2.d(null)
        u_2.d(null)
    }

    override fun c(rect: Rect, view: View, parent: RecyclerView, state: Z1.Y_2) {
        when (mode) {
            0 -> {
                // The first row gets no extra top margin, so spacing only appears between rows.
                if (RecyclerView.O(view) > 0) {
                    rect.top = (owner as EmployeurFragment).F().getDimensionPixelSize(R.dimen.last_working_day_employer_item_top_margin)
                }
                return
            }
            else -> super.c(rect, view, parent, state)
        }
    }

    override fun d(canvas: Canvas, view: RecyclerView) {
        val adapter: w_2
        val layoutManager: GridLayoutManager
        when (mode) {
            1 -> {
                if (view.adapter is w_2 && view.layoutManager is GridLayoutManager) {
                    adapter = view.adapter as w_2
                    layoutManager = view.layoutManager as GridLayoutManager
                    this.owner as j_2
                    // In mode 1 drawing over a date-picker adapter with a grid layout always
                    // throws; any other setup draws nothing.
                    throw NullPointerException()
                }
                return
            }
            else -> return
        }
    }
}
