/*
 * Hosts the OTP entry screen. It stores the code typed in the custom OTP view into EmailViewModel,
 * puts the title, description and a help action on the activity, and collects the view-model state
 * for the view's lifetime through ObserveOtpStateCollector. otpView is set only once
 * startStateCollection has run, so syncOtp, submitOtp and onOtpChanged pass null to setOtp before
 * that. onStart pushes a stored code back into the view, and the help action clears both the view
 * and the stored code. Hilt supplies the view-model factory through the component manager.
 */
package app.passwordchange.otp

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.binding.OtpBindingBase
import app.core.HtmlBindingAdapter
import app.message.base.ViewModelHostFragment
import otp.OnOtpChangeListener
import ui.binding.BindingMapper
import app.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.ChangementMotDePasseTag
import fr.ixneria.it.tools.MdpChangeScreen
import fr.ixneria.it.widget.codeOtpView.CustomOtpView
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Fragment de saisie du code OTP lors du changement de mot de passe.
 */
@AndroidEntryPoint
class ModifierMotDePasseOtpFragment :
    ViewModelHostFragment(
        layoutId = R.layout.modifieremail_layout_otp,
        titleRes = R.string.corr_code_email_otp_title,
        viewModelClass = EmailViewModel::class.java,
    ),
    OnOtpChangeListener,
    View.OnClickListener,
    GeneratedComponentManager<Any> {
    private var otpView: CustomOtpView? = null

    override fun startStateCollection(binding: BindingMapper) {
        super.startStateCollection(binding)
        // The view is cached so later callbacks can read the typed code without the binding; the
        // cast assumes this layout's binding is an OtpBindingBase.
        otpView = (binding as OtpBindingBase).otpSaisieView.getCustomOtpView()
        // Moves accessibility focus to the code field as collection starts.
        otpView?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
    }

    fun syncOtp() {
        val viewModel = requireViewModel() as EmailViewModel
        viewModel.setOtp(otpView?.otpValue)
    }
    fun submitOtp() {
        AppUtils.hideKeyboard(context, view)

        val viewModel = requireViewModel() as EmailViewModel
        // Stores the latest typed code before updateContent, so the request reads the current
        // value and not only the last change event.
        viewModel.setOtp(otpView?.otpValue)
        viewModel.updateContent()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val binding = requireBinding() as OtpBindingBase
        return binding.otpSaisieView.getCustomOtpView().onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        val viewModel = requireViewModel() as EmailViewModel
        val state = viewModel.state.value
        val currentCodeOtp = state.codeOtp
        // Restores a code kept in the view model into the view; with a null code the view is left
        // as it is.
        if (currentCodeOtp != null) {
            otpView?.otpTextView?.setOTP(currentCodeOtp)
        }
        AppUtils2.trackTag(ChangementMotDePasseTag(MdpChangeScreen.MI_CHGT_MDP_OTP), requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
// Test if error message is present
        val viewModel = requireViewModel() as EmailViewModel
        val bundle = arguments
        // When arguments exist, errorAuthentification takes the string under key "error", and
        // becomes null if that key is absent.
        if (bundle != null) {
            viewModel.state.update { state ->
                state.copy(
                    errorAuthentification = bundle.getString("error"),
                )
            }
        }

// Set screen description
        (activity as BaseActivity).setSpannedTitle(
                HtmlBindingAdapter.fromHtml(getString(R.string.corr_code_email_otp_title)), getString(R.string.corr_code_email_otp_description),
            )

// Set assistance icon
        (activity as BaseActivity).setFirstAction("", R.drawable.ic_aide, { onClick(it) }, R.string.menu_aide)
        // Launched in the view lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            ObserveOtpStateCollector(this@ModifierMotDePasseOtpFragment).collect()
        }
    }

    override fun onClick(v: View?) {
        AppUtils.hideKeyboard(context, view)
        otpView?.otpTextView?.setOTP("")
        val viewModel = requireViewModel() as EmailViewModel
        // resetOtp runs in the view model's scope, so it continues even if the fragment's view
        // goes away first.
        viewModel.viewModelScope.launch {
            viewModel.resetOtp()
        }
    }

    override fun onOtpChanged(otp: String) {
        val viewModel = requireViewModel() as EmailViewModel
        viewModel.setOtp(otpView?.otpValue)
    }

    // Hilt's view-model factory, through this screen's part of the graph (app.di.factory).
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
