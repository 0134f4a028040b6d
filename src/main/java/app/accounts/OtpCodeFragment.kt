/*
 * Shows a screen where a code is entered, and drives the host BaseActivity's toolbar and app bar
 * around it. onCreateView checks for each required child view, builds the binding and wires three
 * buttons. onViewCreated then loads the avatar, starts observing the view model and listens for
 * keyboard changes. requestOtpCode sends a request built from viewModel.text, and two menu items
 * copy or paste the typed code through the clipboard. The binding and the keyboard listener live
 * from view creation until onDestroyView. The host must be a BaseActivity that also implements
 * LoginActivityCallback.
 */
package app.accounts

import address.detail.ActivityRunnable
import address.detail.FunctionObserver
import address.detail.ViewModelOwnerSupplier
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import app.adapter.ClickDispatcher
import app.base.BaseScreenFragment
import app.capture.SwitchHandler
import app.form.SortableItem
import fr.ixneria.it.interfaces.KeyboardVisibilityListener
import fr.ixneria.it.interfaces.LoginCallback as LoginActivityCallback
import app.nav.host.DispatchingClickListener
import network.RequestDispatcher
import app.text.FragmentViewModels
import app.ui.BaseActivity
import de.hdodenhof.circleimageview.CircleImageView
import fr.ixneria.it.entityro.authentification.EnvoiCodeOTPRequest
import fr.ixneria.it.entityro.authentification.EnvoiCodeOTPResponse
import fr.ixneria.it.tools.ApiOperation
import fr.ixneria.it.tools.AppSection
import fr.ixneria.it.activity.databinding.FragmentCodeOtpBinding
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.KeyboardLayoutListener
import fr.ixneria.it.widget.codeOtpView.CustomOtpView
import app.content.ContentViewModel

/**
 * Implements KeyboardVisibilityListener because it is passed as `this` to the
 * KeyboardLayoutListener created in onViewCreated.
 */
class OtpCodeFragment  :
    BaseScreenFragment(), KeyboardVisibilityListener {
    /**
     * Delegated view model, resolved through FragmentViewModels on first access, which happens in
     * onCreate when item is read.
     */
    val viewModel: ContentViewModel by FragmentViewModels.createViewModelLazy(this,
        ContentViewModel::class,ViewModelOwnerSupplier(24, this),
        ViewModelOwnerSupplier(25, this),ViewModelOwnerSupplier(26, this))

    /**
     * Non-null only from the end of onCreateView until onDestroyView, so every `binding!!` below
     * assumes a live view.
     */
    var binding: FragmentCodeOtpBinding? = null
    /**
     * A one-time snapshot of viewModel.item taken in onCreate, so later changes to item do not
     * reach the avatar.
     */
    private var avatarInfo: SortableItem? = null
    /**
     * Built in onCreate, before onCreateView calls setupActionBar, so setFirstAction never
     * receives a null handler on first display.
     */
    private var retryCallback: DispatchingClickListener? = null
    /**
     * Set in onAttach by a plain cast, so a host that does not implement LoginActivityCallback
     * fails with ClassCastException.
     */
    var listener: LoginActivityCallback? = null
    /**
     * Kept so onDestroyView can unregister the exact instance added in onViewCreated.
     */
    private var keyboardLayoutListener: KeyboardLayoutListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the first setupActionBar call, which hands this object to the activity.
        retryCallback = DispatchingClickListener(17, this)

        // Récupération de la valeur de l'avatar
        avatarInfo = viewModel.item.value

    }

    /**
     * Looks up each required child in a fixed order. Before each lookup, missingId is set to that
     * view's id, so a null result falls through to the throw naming it. For example, if the first
     * two views exist and the third does not, missingId still holds the third id when the
     * exception is built.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(2131558602, container, false)

        // Liaison des vues : l'identifiant de la vue manquante est gardé pour le message d'erreur
        var missingId = 2131361952
        if ((ViewBindings.findChildViewById<View>(view, 2131361952) as RelativeLayout?) != null) {
            missingId = 2131361954
            val avatarImage = ViewBindings.findChildViewById<View>(view, 2131361954) as CircleImageView?
            if (avatarImage != null) {
                missingId = 2131362069
                val sendCodeButton = ViewBindings.findChildViewById<View>(view, 2131362069) as Button?
                if (sendCodeButton != null) {
                    missingId = 2131362096
                    val validateCodeButton = ViewBindings.findChildViewById<View>(view, 2131362096) as Button?
                    if (validateCodeButton != null) {
                        missingId = 2131362312
                        val scrollView = ViewBindings.findChildViewById<View>(view, 2131362312) as NestedScrollView?
                        if (scrollView != null) {
                            missingId = 2131362615
                            val headerText = ViewBindings.findChildViewById<View>(view, 2131362615) as TextView?
                            if (headerText != null) {
                                missingId = 2131362983
                                if ((ViewBindings.findChildViewById<View>(view, 2131362983) as LinearLayout?) != null) {
                                    missingId = 2131363339
                                    val otpView = ViewBindings.findChildViewById<View>(view, 2131363339) as CustomOtpView?
                                    if (otpView != null) {
                                        missingId = 2131363474
                                        val resendCodeButton = ViewBindings.findChildViewById<View>(view, 2131363474) as Button?
                                        if (resendCodeButton != null) {
                                            missingId = 2131363498
                                            val firstText = ViewBindings.findChildViewById<View>(view, 2131363498) as TextView?
                                            if (firstText != null) {
                                                missingId = 2131363525
                                                val secondText = ViewBindings.findChildViewById<View>(view, 2131363525) as TextView?
                                                if (secondText != null) {
                                                    // Reached only when every lookup succeeded, so the
                                                    // binding is created against a complete view tree.
                                                    this.binding = FragmentCodeOtpBinding.bind(view)
                                                    // Needs the activity's views, and is repeated in
                                                    // onResume.
                                                    setupActionBar()

                                                    // Each button gets its own ClickDispatcher, with an
                                                    // OtpCallback distinguished only by its integer
                                                    // argument.
                                                    this.binding!!.btnEnvoyerCodeOtp.setOnClickListener(ClickDispatcher(8, this.binding!!.btnEnvoyerCodeOtp, OtpCallback(this, 3)))
                                                    this.binding!!.btnValiderCodeOtp.setOnClickListener(ClickDispatcher(8, this.binding!!.btnValiderCodeOtp, OtpCallback(this, 4)))
                                                    this.binding!!.recevoirNouveauCodeOtp.setOnClickListener(ClickDispatcher(8, this.binding!!.recevoirNouveauCodeOtp, OtpCallback(this, 5)))

                                                    // The root is cast to ConstraintLayout, although the
                                                    // declared return type is View.
                                                    return this.binding!!.root as ConstraintLayout
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the id is not a resource, which
        // would replace the intended message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Set up action bar.
     */
    private fun setupActionBar() {
        // Throws ClassCastException if the host is not a BaseActivity.
        val baseActivity: BaseActivity = activity as BaseActivity
        baseActivity.collapsingToolbar.visibility = View.VISIBLE
        baseActivity.hideTitle = true

        // The casts below require this view's parent to be a CoordinatorLayout with a
        // ScrollingViewBehavior, otherwise they throw.
        val layoutParams: ViewGroup.LayoutParams = (activity as BaseActivity).findViewById<View>(2131362345)
            .layoutParams
        val params: CoordinatorLayout.LayoutParams = layoutParams as CoordinatorLayout.LayoutParams
        val behavior: AppBarLayout.ScrollingViewBehavior =
            params.behavior as AppBarLayout.ScrollingViewBehavior
        // Unit 1 is COMPLEX_UNIT_DIP, so 68dp becomes pixels and is truncated: at density 2.0 it
        // becomes 136.
        behavior.setOverlayTop(TypedValue.applyDimension(1, 68.0f, resources.displayMetrics).toInt())

        // The fragment's tag is passed along with the header icon and title.
        baseActivity.showHeader(2131231124, getString(2131953347), "", tag)
        // Style 0 is Typeface.NORMAL, which resets any bold set by a previous screen.
        baseActivity.titleView.setTypeface(null, 0)

        // retryCallback becomes the click handler of the activity's first action.
        baseActivity.setFirstAction("", 2131231348, retryCallback, 2131954443)

        baseActivity.backIconRes = 2131231346
        // The icon change is followed by a runnable posted 100 ms later on the back button, so it
        // runs after the current layout pass.
        baseActivity.backButton.postDelayed(ActivityRunnable(baseActivity, 1), 100)
    }

    /**
     * Request otp code from backend.
     */
    fun requestOtpCode(isEmail: Boolean) {
        // If text is null, no request is built, no progress is shown and nothing is sent.
        val textEnvoiCodeOTPRequest: String? = viewModel.text.value

        val envoiCodeOTPRequest: EnvoiCodeOTPRequest? =
            textEnvoiCodeOTPRequest?.let { EnvoiCodeOTPRequest(it, isEmail) }

        // The handler gets the same isEmail flag as the request, and is created even when nothing
        // is sent.
        val responseHandler = OtpResponseHandler(this, isEmail)
        envoiCodeOTPRequest?.let {
            (requireActivity() as BaseActivity).showProgress()

            // showProgress is called just before this send; nothing in this file hides it again.
            RequestDispatcher.sendOnActivity(
                false,
                ApiOperation.OTP_ENVOI,
                it,
                responseHandler,
                EnvoiCodeOTPResponse::class.java,
                this
            )
        }
    }

    /**
     * Uses the deprecated Activity overload, so the cast below runs on each attach.
     */
    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        this.listener = activity as LoginActivityCallback
    }


    /**
     * Reapplies the toolbar setup on every return to the foreground, on top of the call in
     * onCreateView.
     */
    override fun onResume() {
        super.onResume()
        setupActionBar()
    }

    override fun onDestroyView() {
        // Removal happens before super.onDestroyView, while view can still be non-null. Both the
        // fragment view's tree and the window decor view's tree are cleared.
        keyboardLayoutListener?.let {
            view?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
            activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        keyboardLayoutListener = null
        super.onDestroyView()
        // Cleared after super, so no `binding!!` access may run after onDestroyView.
        binding = null
    }

    /**
     * Clears the binding again in case onDestroyView did not run.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Écoute de l'ouverture et de la fermeture du clavier
        val layoutListener = KeyboardLayoutListener(view, this)
        keyboardLayoutListener = layoutListener
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        // With an avatar snapshot, the image is loaded from its id and checked flag; otherwise
        // only an accessibility description is set.
        this.avatarInfo?.let {
            AppUtils2.loadProfileImage(requireActivity(),
                binding!!.authentUserPicture as CircleImageView,
                it.id,
                it.checked,
                AppSection.AUTHENTIFICATION,
                false
            )
        } ?: run {
            binding!!.authentUserPicture.contentDescription = getString(2131953017)
        }


        // Tied to viewLifecycleOwner, so these observers stop when the view is destroyed and are
        // added again on the next onViewCreated.
        viewModel.visible.observe(viewLifecycleOwner, FunctionObserver(5, OtpCallback(this, 0)))
        viewModel.error.observe(viewLifecycleOwner, FunctionObserver(5, OtpCallback(this, 1)))
        viewModel.label.observe(viewLifecycleOwner, FunctionObserver(5, OtpCallback(this, 2)))

        (this.binding!!.otpCustomView as CustomOtpView).otpTextView?.setOtpListener(SwitchHandler(27, this))

        (this.binding!!.otpCustomView as CustomOtpView).otpTextView?.lastTextView?.nextFocusDownId = binding!!.btnValiderCodeOtp.id

    }

    /**
     * Called with the keyboard state. Opening collapses the app bar and expanding it again follows
     * closing.
     */
    override fun onKeyboardVisibilityChanged(isOpen: Boolean) {
        if (isOpen) {
            ((activity as BaseActivity).appBarLayout as AppBarLayout).setExpanded(false)
            // The 200 ms delay lets the collapse and keyboard resize settle before the scroll
            // runnable runs.
            this.binding!!.codeOtpFragmentScroll.postDelayed(OtpScrollRunnable(this,0), 200)

        } else {
            ((activity as BaseActivity).appBarLayout as AppBarLayout).setExpanded(true)
        }
    }

    // 1 : copie du code saisi, 2 : collage du code depuis le presse-papiers
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Menu ids are raw integers. Any other id returns false, so other handlers may process it.
        when (menuItem.itemId) {
            2 -> {
                val context: Context = requireContext()
                val clipboardManager: ClipboardManager =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                var paste: CharSequence? = null
                // Only the first clip item is used; coerceToText turns a non-text item, such as a
                // URI, into text.
                val abc: ClipData? = clipboardManager.primaryClip
                if (abc != null && abc.itemCount > 0) {
                    paste = abc.getItemAt(0).coerceToText(context)
                }

                // With an empty or missing clip, nothing is pasted, but the item still counts as
                // handled.
                if (paste != null) {
                    (this.binding!!.otpCustomView as CustomOtpView).otpTextView?.pasteOtp(paste)
                }
                return true
            }

            1 -> {
                // Null when otpTextView is absent, in which case nothing is copied but true is
                // still returned.
                val copiedCode: CharSequence? = (this.binding!!.otpCustomView as CustomOtpView).otpTextView?.otp
                if (copiedCode != null) {
                    val clipboardCodeParam: ClipboardManager =
                        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The code is placed on the clipboard as plain text labelled "OTP_LABEL",
                    // replacing the current clip.
                    clipboardCodeParam.setPrimaryClip(
                        ClipData.newPlainText(
                            "OTP_LABEL",
                            copiedCode
                        )
                    )
                }
                return true
            }

            else -> return false
        }
    }


}
