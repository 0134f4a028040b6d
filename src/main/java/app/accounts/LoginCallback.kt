/*
 * Runs one of three login-screen actions, chosen by callbackType. The error action shows the view
 * model's label in the shared error view and focuses that view later through FocusRunnable. The
 * submit action hides the keyboard and checks connectivity. It then validates the fields and
 * copies the NIR and password into the fragment and view model. Next it stores a new SessionTO in
 * DataManager, shows progress and calls LoginActivity.login. The last action starts the authorize
 * request on its own thread. Every branch returns Unit and none reads the argument.
 */
package app.accounts

import android.view.View
import android.widget.Button
import fr.ixneria.it.data.SessionTO
import requests.RequestTask
import app.ui.BaseActivity
import fr.ixneria.it.activity.ConnectivityReceiver
import fr.ixneria.it.activity.LoginActivity
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityto.pgm1.DateNaissanceTO
import fr.ixneria.it.metier.RequestThread
import fr.ixneria.it.metier.ServiceCache
import fr.ixneria.it.metier.ServiceUtils
import fr.ixneria.it.tools.AppUtils

/**
 * Callback shared by several [LoginFragment] operations.
 *
 * [callbackType] identifies which handler to execute:
 * - 0 ([TYPE_ERROR]): shows the error message of the view model and moves the focus to it
 * - 1 ([TYPE_LOGIN_SUBMIT]): login form submit — validates NIR and password fields, initiates login
 * - otherwise: hides the keyboard and starts the BririTra authorization request
 */
class LoginCallback(
    val fragment: LoginFragment,
    val callbackType: Int
) : callback.ValueCallback {

    override fun invoke(obj: Any?): Any {
        val fragment = this.fragment
        when (this.callbackType) {
            TYPE_ERROR -> {
                // The label is read twice and must be non-null and non-empty; a null or empty
                // label leaves every view untouched.
                val label = fragment.viewModel.label.value as String?
                if (label != null) {
                    val label2 = fragment.viewModel.label.value as String?
                    if (label2 != null && label2.length > 0) {
                        fragment.erreurCommunView.setVisibility(View.VISIBLE)
                        fragment.viewBinding!!.subtitle.setText(label)
                        (fragment.viewBinding!!.primaryButton as Button).setEnabled(false)
                        // The content description is formatted with the label, so the spoken text
                        // carries the error message.
                        fragment.erreurCommunView.setContentDescription(fragment.resources.getString(2131952965, label))
                        // FocusRunnable type 1 focuses erreurCommunView after 3000 ms.
                        fragment.erreurCommunView.postDelayed(FocusRunnable(fragment, 1), 3000L)
                    }
                }
                return Unit
            }

            TYPE_LOGIN_SUBMIT -> {
                // The keyboard is hidden before the connectivity check, so it closes even when the
                // submit stops offline.
                AppUtils.hideKeyboard(fragment.requireContext(), fragment.requireView())
                // When offline, only a dialog is shown and nothing is validated.
                if (!ConnectivityReceiver.isConnected()) {
                    ServiceUtils.showConfirmDialog(fragment.requireContext(), null, fragment.getString(2131951793))
                    return Unit
                }
                // This stays true when the NIR field is skipped, so the password check alone
                // decides the login.
                var nirValid = true
                // The NIR is checked only for an unsaved profile or an active session; with
                // profileSaved=true and sessionActive=false, mUserNir keeps its earlier value.
                if (!fragment.profileSaved || fragment.sessionActive) {
                    fragment.champSaisieNir.validate()
                    if (!fragment.champSaisieNir.isValid) {
                        // Type 2 matches no named constant, so FocusRunnable takes its default and
                        // focuses champSaisieNir after 1000 ms.
                        fragment.champSaisieNir.postDelayed(FocusRunnable(fragment, 2), 1000L)
                        nirValid = false
                    } else {
                        fragment.mUserNir = fragment.champSaisieNir.getSaisie()
                    }
                }
                // The password is validated even when the NIR failed, so both fields show their
                // state.
                fragment.champSaisieMdp.validate()
                if (!fragment.champSaisieMdp.isValid) {
                    // Focus moves to the password only when the NIR passed, so at most one focus
                    // runnable is posted per submit.
                    if (nirValid) {
                        fragment.champSaisieMdp.postDelayed(FocusRunnable(fragment, 0), 1000L)
                    }
                } else {
                    fragment.passwordText = fragment.champSaisieMdp.getSaisie()
                    if (nirValid) {
                        val viewModel = fragment.viewModel
                        val nir = fragment.mUserNir
                        val titleSource = viewModel.text
                        // The view model is reset only when the NIR changed; resubmitting the same
                        // NIR keeps its other values.
                        if (titleSource.value != nir) {
                            viewModel.reset()
                            titleSource.setValue(nir)
                        }
                        val viewModel2 = fragment.viewModel
                        val password: String = fragment.champSaisieMdp.getSaisie()
                        viewModel2.subtitle.setValue(password)
                        val sessionActive = fragment.sessionActive
                        val dm = DataManager.instance
                        // The beneficiary is replaced by a new SessionTO on each valid submit, and
                        // the session flag is copied onto it afterwards.
                        dm.beneficiaire = SessionTO(fragment.mUserNir, DateNaissanceTO(), 1)
                        DataManager.instance.beneficiaire.sessionActive = sessionActive
                        (fragment.requireActivity() as BaseActivity).showProgress()
                        // mCallback must be a LoginActivity, or the cast throws.
                        val actualCallback = fragment.mCallback
                        val nirString = fragment.mUserNir
                        val passwordRef = fragment.champSaisieMdp.getSaisie()
                        // The caption may be null and is passed as it is.
                        val caption = fragment.viewModel.caption.value as String?
                        (actualCallback as LoginActivity).login(nirString, passwordRef, caption, fragment)
                    }
                }
                return Unit
            }

            else -> {
                AppUtils.hideKeyboard(fragment.requireContext(), fragment.requireView())
                if (!ConnectivityReceiver.isConnected()) {
                    ServiceUtils.showConfirmDialog(fragment.requireContext(), null, fragment.getString(2131951793))
                    return Unit
                }
                // The authorize branch needs no field values, only connectivity.
                val bririTraCallback = LoginActivity.bririTraCallback
                val activity = DataManager.instance.currentActivity
                // Request id 23 and the authorize path start the BririTra flow on a named
                // background thread.
                val requestTask = RequestTask(23, bririTraCallback, "/briritra/getUrlAuthorize", false)
                val request = RequestThread(
                    "/briritra/getUrlAuthorize", false,
                    null, false, requestTask, bririTraCallback
                )
                val thread = Thread(request)
                thread.setName("thread-fcauthorize")
                // The named thread goes to ServiceCache.startThread together with the current
                // activity.
                ServiceCache.startThread(thread, activity)
                return Unit
            }
        }
    }

    /**
     * Only types 0 and 1 are named; any other value, such as 2, runs the authorize branch.
     */
    companion object {
        const val TYPE_ERROR: Int = 0
        const val TYPE_LOGIN_SUBMIT: Int = 1
    }
}
