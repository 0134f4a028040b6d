package app.dispatch

import choicelist.ChoiceAdapter
import choicelist.ChoiceViewHolder
import fr.ixneria.it.widget.CustomRadioButtonComponent

/**
 * Runnable shared by many call sites; [variant] selects which captured task runs.
 */
// Role kept: the choice list selection (20). The Retrofit call hand-off (15, 16) that only the
// stay-out OverlayHolder used is left to Retrofit.
class DispatchRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val variant: Int
) : Runnable {

    override fun run() {
        when (variant) {
            20 -> {
                val adapter = first as ChoiceAdapter
                val listener = adapter.listener
                // With no listener, only focus moves to the radio button.
                if (listener != null) {
                    val position = (second as ChoiceViewHolder).bindingPosition()
                    listener.onChoiceSelected(adapter.choices, position)
                }
                (third as CustomRadioButtonComponent).requestFocus()
            }
        }
    }
}
