package app.dispatch

import androidx.recyclerview.widget.RecyclerView
import app.list.RadioChoiceAdapter
import fr.ixneria.it.widget.CustomRadioButtonComponent

/**
 * Runnable shared by many call sites; [variant] selects which captured task runs.
 */
// Role kept: the choice list selection (20), on the radio choice list's adapter. The Retrofit call
// hand-off (15, 16) that only the stay-out OverlayHolder used is left to Retrofit.
class DispatchRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val variant: Int
) : Runnable {

    override fun run() {
        when (variant) {
            20 -> {
                val adapter = first as RadioChoiceAdapter
                val position = (second as RecyclerView.ViewHolder).bindingAdapterPosition
                adapter.mListener.onSelection(position)
                (third as CustomRadioButtonComponent).requestFocus()
            }
        }
    }
}
