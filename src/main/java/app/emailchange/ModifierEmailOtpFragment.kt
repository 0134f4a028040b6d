/*
 * Hosts the OTP entry step of the email change flow: it binds a ChangementEmailViewModel, copies
 * launch arguments into its state, and redraws the binding on every state emission. Each change to
 * the typed code is pushed to the view model through onOtpChanged, while refreshMessage saves the
 * code and submits it with updateContent. onClick clears the field and launches
 * sendEmailOtpCoroutine, and onResume writes any saved code back into the field. otpView is set
 * only once startStateCollection runs, so earlier calls go through null-safe accessors and do
 * nothing.
 */
package app.emailchange

import app.ui.BaseActivity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.lifecycle.lifecycleScope
import app.message.base.ViewModelHostFragment
import ui.binding.BindingMapper
import app.clicks2.ClickDispatcher
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.binding.OtpFormHolder
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.EmailChangeScreen
import fr.ixneria.it.tools.TagChangementEmail
import fr.ixneria.it.widget.codeOtpView.CustomOtpView
import app.core.HtmlBindingAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import otp.OnOtpChangeListener

@AndroidEntryPoint
class ModifierEmailOtpFragment : ViewModelHostFragment(
    R.layout.view_email_saisie_otp_generique,
    R.string.change_email_title_mon_profil, ChangementEmailViewModel::class.java
),
    View.OnClickListener,
    OnOtpChangeListener,
    GeneratedComponentManager<Any> {
    /**
     * Null until startStateCollection reads it from the binding; every use of this field goes
     * through ?. so calls made before then are skipped.
     */
    private var otpView: CustomOtpView? = null

    override fun startStateCollection(binding: BindingMapper) {
        super.startStateCollection(binding)

        // init otp view
        otpView = (binding as OtpFormHolder).otpView.getCustomOtpView()

        // place le focus d'accessibilité sur la saisie otp
        otpView?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
    }

    /**
     * Calls viewmodel func to send otp code
     */
    override fun onClick(v: View?) {
        // hide keyboard
        AppUtils.hideKeyboard(context, view)

        // clear otp
        otpView?.otpTextView?.setOTP("")

        // send otp code
        (requireViewModel() as ChangementEmailViewModel).let { it.viewModelScope.launch { sendEmailOtpCoroutine(it) } }
    }

    /**
     * Saves current otp Code into viewmodel
     */
    fun saveCurrentCode() {
        (requireViewModel() as ChangementEmailViewModel).setCode(otpView?.otpValue)
    }

    /**
     * Saves current otp code and submits the form
     */
    override fun refreshMessage() {
        // hide keyboard
        AppUtils.hideKeyboard(context, view)

        // save code
        saveCurrentCode()

        // submit
        (requireViewModel() as ChangementEmailViewModel).updateContent()
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // Goes through the binding rather than the otpView field, so it does not depend on
        // startStateCollection having run.
        return (requireBinding() as OtpFormHolder).otpView.getCustomOtpView().onContextItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // set otp into otp view
        val codeOtp = (requireViewModel() as ChangementEmailViewModel).state.value.codeOtp
        // Only a saved code is written back; when it is null the field keeps what it shows.
        if (codeOtp != null) {
            otpView?.otpTextView?.setOTP(codeOtp)
        }

        // analytics
        AppUtils2.trackTag(
            TagChangementEmail(EmailChangeScreen.MI_CHGT_EMAIL_OTP),
            requireContext()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // on reporte les arguments dans l'état
        (this.requireViewModel() as ChangementEmailViewModel).let { viewModel ->
            this.arguments.let { arguments ->
                if (arguments != null) {
                    // Applied only when arguments exist; a missing key gives null for error, false
                    // for IS_VITALE_2 and an empty prefix.
                    viewModel.state.update {
                        it.copy(
                            errorAuthentification = arguments.getString("error"),
                            isVitale2 = arguments.getBoolean("IS_VITALE_2"),
                            prefixeVitale2 = arguments.getString("PREFIXE_CARTE_VITALE_2", "")
                        )
                    }
                }
            }
        }

        // init view
        (this.activity as BaseActivity)
            .setSpannedTitle(
                HtmlBindingAdapter.fromHtml(getString(R.string.change_email_title_mon_profil)),
                getString(R.string.change_email_otp_subtitle_mon_profil)
            )
        (this.activity as BaseActivity).setFirstAction(
            "",
            R.drawable.ic_info_black_24dp,
            ClickDispatcher(29, this),
            R.string.accessibility_information
        )

        // collect state
        this.viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops a pending redraw when a newer state arrives, and the collection
            // ends with the view lifecycle scope.
            this@ModifierEmailOtpFragment.requireViewModel().state.collectLatest {
                // invalidateAll makes the binding re-read every bound value from the current
                // state.
                requireBinding().invalidateAll()
            }
        }
    }

    /**
     * The otp argument is ignored; saveCurrentCode re-reads the value from otpView.
     */
    override fun onOtpChanged(otp: String) {
        // on met à jour l'otp dans le viewmodel
        saveCurrentCode()
    }

    // Hilt's view-model factory, through this screen's part of the graph (app.di.factory).
    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * The component is created by FragmentComponentManager on first access through the lazy
     * delegate.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory with Hilt's so view models obtained by this fragment get their
     * constructor injection.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
