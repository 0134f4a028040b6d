package app.dispatch

import choicelist.ChoiceAdapter
import choicelist.ChoiceViewHolder
import fr.ixneria.it.widget.CustomRadioButtonComponent
import api.ExecutorCallbackCall
import app.result.OverlayHolder
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

/**
 * Runnable shared by many call sites; [variant] selects which captured task runs.
 */
// Roles kept: the call callback hand-off (15, 16) and the choice list selection (20).
class DispatchRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val variant: Int
) : Runnable {

    override fun run() {
        when (variant) {
            15 -> {
                val call = (first as OverlayHolder).second as ExecutorCallbackCall
                val canceled = call.delegate.isCanceled()
                val callback = second as Callback<Any?>
                // A canceled call always reports failure with an IOException, even if a response
                // arrived.
                if (canceled) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, third as Response<Any?>?)
                }
            }
            16 -> {
                val call = (first as OverlayHolder).second as ExecutorCallbackCall
                (second as Callback<Any?>).onFailure(call, third as Throwable?)
            }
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
