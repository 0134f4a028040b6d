/*
 * Bridges one activity object into two listener roles: attachCallback stores the result holder on
 * it as an AccountCallback and returns a label, and onComplete treats the same object as a
 * ClientModeTutorialActivity, so the object must be both types.
 */
package app.platform

import android.widget.Toast

import com.solraren.android.analytics.internal.features.clientmode.ui.tutorial.ClientModeTutorialActivity

import camera.AccountCallback

import result.CompletionListener
import result.CompletionResult

import futures.FragmentClickListener
import futures.ResultHolder

class ClientModeTutorialListener (val activity: Any):
    FragmentClickListener, CompletionListener {

    override fun attachCallback(callback: ResultHolder?): Any =
        (activity as AccountCallback).also { it.callback = callback }.let{"RequestCompleteListener[$activity]"}

    override fun onComplete(completion: CompletionResult?) {
        val ignored = ClientModeTutorialActivity.z0
        with((activity as ClientModeTutorialActivity)) {
            // Without the grant, a short toast is shown, the navigator advances and the activity
            // finishes; with it, P() continues the flow.
            if (!x0.isGranted(applicationContext)) {
                Toast.makeText(this, 2131952279, Toast.LENGTH_SHORT).show()
                navigator.advance()
                finish()
            } else {
                P()
            }
        }
    }
}
