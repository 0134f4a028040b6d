/*
 * Builds and runs a login screen: onCreateView inflates a layout, checks that every required child
 * view exists, wraps those views in an EvvovexViews binding, and then sets up the host activity's
 * header and either a biometric form or a NIR-and-password form. onCreate copies values from the
 * activity-scoped ContentViewModel into fields, and these choose between a saved-profile mode and
 * a free-entry mode. In saved-profile mode the identifier is shown masked and locked. In
 * free-entry mode it may be prefilled from the view model or from a private preferences file. The
 * biometricsEnabled flag set while the view is built then steers onStart and onResume: either the
 * host is asked to authenticate, or the forgot-password and create-account buttons are styled and
 * wired and a connection tag is tracked. onViewCreated attaches click, editor-action and LiveData
 * listeners, while onDestroyView clears the header and onDetach resets the view model.
 */
package app.accounts

import address.detail.EditorActionHandler
import address.detail.ObserverAdapter
import android.app.Activity
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import app.actions.ActivityClickListener
import app.adapter.ClickDispatcher
import app.auth.AbstractBiometricActivity
import app.auth.CreateAccountClickListener
import app.base.BaseScreenFragment
import fr.ixneria.it.interfaces.LoginCallback as LoginActivityCallback
import app.evvovex.EvvovexViews
import app.form.SortableItem
import app.ui.BaseActivity
import app.content.ContentViewModel
import fr.ixneria.it.activity.databinding.AuthentificationFragmentLayoutDebugBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import de.hdodenhof.circleimageview.CircleImageView
import fr.ixneria.it.activity.LoginActivity
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.AttachmentUtils
import fr.ixneria.it.tools.AppSection
import fr.ixneria.it.tools.ConfigKey
import fr.ixneria.it.tools.ConnexionSuffix
import fr.ixneria.it.tools.Screen
import fr.ixneria.it.tools.AccessRight
import fr.ixneria.it.tools.TagConnexion
import fr.ixneria.it.widget.ChampSaisieMotDePasseRenforce
import fr.ixneria.it.widget.ChampSaisieNir
import java.util.Locale
import messagerie.ui.DispatchingTextWatcher

/**
 * Screen fragment whose lifecycle callbacks share the fields below. Most fields are filled in
 * onAttach, onCreate or onCreateView and read again in onStart, onResume and onViewCreated, so the
 * Android lifecycle order is what keeps the lateinit fields assigned before they are used.
 */
class LoginFragment : BaseScreenFragment() {

    /**
     * Scoped to the host activity through activityViewModels. The values read in onCreate are
     * whatever the activity or another fragment stored there, and the reset in onDetach acts on
     * that same shared instance.
     */
    val viewModel: ContentViewModel by activityViewModels()

    /**
     * Holds the views found in onCreateView. It is null before that call and after onDestroy.
     * onResume and onViewCreated dereference it with !!, so they rely on the view having been
     * built first.
     */
    var viewBinding: EvvovexViews? = null

    /**
     * Both input fields are lateinit and assigned from viewBinding in onCreateView, before any
     * text, watcher or focus call in that method touches them.
     */
    lateinit var champSaisieNir: ChampSaisieNir
    lateinit var champSaisieMdp: ChampSaisieMotDePasseRenforce

    /**
     * Item taken from the view model in onCreate. A non-null value is one of the conditions for
     * the biometric form, and its id, checked flag and sortKey feed the avatar and the greeting in
     * saved-profile mode.
     */
    private var userInfo: SortableItem? = null
    /**
     * Greeting label, assigned from viewBinding.titleText just before either greeting branch sets
     * its text and visibility.
     */
    private lateinit var lNomUtilisateur: TextView
    /**
     * Identifier text from the view model. onCreate stores an empty string when the view model
     * holds null, so the later isEmpty checks and the trimming loop always get a string.
     */
    lateinit var mUserNir: String
    /**
     * Starts empty. onCreateView copies it into the password field in free-entry mode, and in
     * saved-profile mode when the trimmed identifier is not empty.
     */
    var passwordText: String = ""

    /**
     * profileSaved true together with sessionActive false selects saved-profile mode, both in
     * onCreateView and in onResume. Every other combination takes the free-entry path.
     */
    var profileSaved: Boolean = false
    /**
     * A true value also rules out the biometric form, whatever the stored preference says.
     */
    var sessionActive: Boolean = false
    /**
     * Common error container, taken from viewBinding.container and hidden when the view is built.
     */
    lateinit var erreurCommunView: RelativeLayout
    /**
     * Set to true in onCreateView only when the biometric form is shown. onStart then skips saving
     * the soft input mode, and onResume hands control to the biometric activity instead of wiring
     * the buttons.
     */
    var biometricsEnabled = false
    /**
     * Created with index 0 in onCreate and used as the click handler of the toolbar's first
     * action. The other LoginClickListener instances, attached in onViewCreated, use indexes 1, 2
     * and 3.
     */
    private lateinit var actionListener: LoginClickListener

    /**
     * Assigned only in onCreateView, and only when the named preferences file is listed. Being
     * lateinit, it stays unassigned on every other path.
     */
    private lateinit var preferences: SharedPreferences

    /**
     * Host activity seen through the LoginCallback interface. It is set in onAttach and later cast
     * to LoginActivity in onResume.
     */
    lateinit var mCallback: LoginActivityCallback
    /**
     * Soft input mode captured in onStart and written back in onStop. When onStart skipped the
     * capture, it keeps its previous value, which is 0 on first use.
     */
    private var savedSoftInputMode: Int = 0

    /**
     * Runs before onCreate in the fragment lifecycle, so mCallback is already set when onResume
     * reads it.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        // The cast throws ClassCastException when the host does not implement the callback
        // interface, so attachment fails at once rather than at first use.
        mCallback = activity as LoginActivityCallback
    }

    /**
     * Copies a one-time snapshot of the shared view model into fields. Later changes to these
     * LiveData values do not update the fields; only label is observed, in onViewCreated.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        actionListener = LoginClickListener(this, 0)
        // The nullable cast accepts null, and the elvis operator turns null into an empty string.
        // A value that is not a String makes the cast throw.
        mUserNir = viewModel.text.value as String? ?: ""
        // Comparing with true maps both false and null to false, for enabled here and for flag on
        // the next line.
        sessionActive = viewModel.enabled.value == true
        profileSaved = viewModel.flag.value == true
        // A value that is not a SortableItem makes the cast throw. Null leaves userInfo null,
        // which rules out the biometric form.
        userInfo = viewModel.item.value as SortableItem?
    }

    /**
     * Inflates the layout, checks each required child in turn, builds the binding, and configures
     * the whole screen before returning the binding root. Any missing view ends in a
     * NullPointerException that names its resource.
     */
    override fun onCreateView(inflater: LayoutInflater, nullableViewGroup: ViewGroup?, bundle: Bundle?): View {
        // attachToRoot is false, so the container only supplies layout parameters; the fragment
        // manager attaches the returned root itself.
        val root_view_group = inflater.inflate(2131558599, nullableViewGroup, false)
        // id reported when a required view is missing
        var missingId = 2131361952
        // Each nested step first stores the next id in missingId and then looks that id up. When a
        // lookup returns null, control falls out of every enclosing if, and the throw at the end
        // reports exactly that id. For example, if the fourth lookup fails, missingId already
        // holds the fourth id when the throw runs.
        if (ViewBindings.findChildViewById<View>(root_view_group, 2131361952) as RelativeLayout? != null) {
            missingId = 2131361953
            var view = ViewBindings.findChildViewById<View>(root_view_group, 2131361953) as TextView?
            if (view != null) {
                missingId = 2131361954
                val circle_image_view = ViewBindings.findChildViewById<View>(root_view_group, 2131361954) as CircleImageView?
                if (circle_image_view != null) {
                    missingId = 2131362083
                    val button2 = ViewBindings.findChildViewById<View>(root_view_group, 2131362083) as MaterialButton?
                    if (button2 != null) {
                        missingId = 2131362088
                        val button3 = ViewBindings.findChildViewById<View>(root_view_group, 2131362088) as Button?
                        if (button3 != null) {
                            missingId = 2131362414
                            val button4 = ViewBindings.findChildViewById<View>(root_view_group, 2131362414) as Button?
                            if (button4 != null) {
                                missingId = 2131362498
                                val view2 = ViewBindings.findChildViewById<View>(root_view_group, 2131362498)
                                if (view2 != null) {
                                    // This child is searched for inside view2 rather than the
                                    // root. If it is absent, the exception is thrown right here
                                    // with the nested id's name, without going through missingId.
                                    val textView = ViewBindings.findChildViewById<View>(view2, 2131363889) as TextView?
                                    if (textView == null) {
                                        val resourceName = view2.resources.getResourceName(2131363889)
                                        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                                    }
                                    // bind wraps the included sub-layout in its own binding, which
                                    // is passed to EvvovexViews together with the views found
                                    // directly.
                                    val taggedWrapper = AuthentificationFragmentLayoutDebugBinding.bind(view2)
                                    missingId = 2131362630
                                    val relativeLayout = ViewBindings.findChildViewById<View>(root_view_group, 2131362630) as RelativeLayout?
                                    if (relativeLayout != null) {
                                        missingId = 2131362631
                                        val textView2 = ViewBindings.findChildViewById<View>(root_view_group, 2131362631) as TextView?
                                        if (textView2 != null) {
                                            missingId = 2131362636
                                            // The view at this id must be present, but it is never
                                            // passed to EvvovexViews.
                                            val button5 = ViewBindings.findChildViewById<View>(root_view_group, 2131362636) as ImageView?
                                            if (button5 != null) {
                                                missingId = 2131362649
                                                val button6 = ViewBindings.findChildViewById<View>(root_view_group, 2131362649) as Button?
                                                if (button6 != null) {
                                                    missingId = 2131362650
                                                    val button7 = ViewBindings.findChildViewById<View>(root_view_group, 2131362650) as ImageView?
                                                    if (button7 != null) {
                                                        missingId = 2131362860
                                                        val button8 = ViewBindings.findChildViewById<View>(root_view_group, 2131362860) as AppCompatImageView?
                                                        if (button8 != null) {
                                                            missingId = 2131362939
                                                            val left = ViewBindings.findChildViewById<View>(root_view_group, 2131362939) as TextView?
                                                            if (left != null) {
                                                                missingId = 2131362940
                                                                var right = ViewBindings.findChildViewById<View>(root_view_group, 2131362940) as TextView?
                                                                if (right != null) {
                                                                    missingId = 2131362959
                                                                    val iconConstraintLayout = ViewBindings.findChildViewById<View>(root_view_group, 2131362959) as ConstraintLayout?
                                                                    if (iconConstraintLayout != null) {
                                                                        missingId = 2131362960
                                                                        val bodyItem = ViewBindings.findChildViewById<View>(root_view_group, 2131362960) as ConstraintLayout?
                                                                        if (bodyItem != null) {
                                                                            missingId = 2131363202
                                                                            var champSaisieMotDePasseRenforce = ViewBindings.findChildViewById<View>(root_view_group, 2131363202) as ChampSaisieMotDePasseRenforce?
                                                                            if (champSaisieMotDePasseRenforce != null) {
                                                                                missingId = 2131363203
                                                                                val button9 = ViewBindings.findChildViewById<View>(root_view_group, 2131363203) as Button?
                                                                                if (button9 != null) {
                                                                                    missingId = 2131363256
                                                                                    val nestedScrollView = ViewBindings.findChildViewById<View>(root_view_group, 2131363256) as NestedScrollView?
                                                                                    if (nestedScrollView != null) {
                                                                                        missingId = 2131363264
                                                                                        val nir = ViewBindings.findChildViewById<View>(root_view_group, 2131363264) as ChampSaisieNir?
                                                                                        if (nir != null) {
                                                                                            missingId = 2131363341
                                                                                            val linearLayout = ViewBindings.findChildViewById<View>(root_view_group, 2131363341) as LinearLayout?
                                                                                            if (linearLayout != null) {
                                                                                                missingId = 2131363346
                                                                                                // The second LinearLayout and the TextView at
                                                                                                // 2131363879 are also required, but neither is
                                                                                                // passed to EvvovexViews.
                                                                                                val linearLayout2 = ViewBindings.findChildViewById<View>(root_view_group, 2131363346) as LinearLayout?
                                                                                                if (linearLayout2 != null) {
                                                                                                    missingId = 2131363862
                                                                                                    val tv2 = ViewBindings.findChildViewById<View>(root_view_group, 2131363862) as TextView?
                                                                                                    if (tv2 != null) {
                                                                                                        missingId = 2131363879
                                                                                                        val tv3 = ViewBindings.findChildViewById<View>(root_view_group, 2131363879) as TextView?
                                                                                                        if (tv3 != null) {
                                                                                                            // The root cast requires the layout's top view to be
                                                                                                            // a FrameLayout. The argument order must match the
                                                                                                            // EvvovexViews constructor, because the rest of the
                                                                                                            // method reads these views back through properties
                                                                                                            // such as form, field, photoView, nirField and
                                                                                                            // passwordField.
                                                                                                            viewBinding = EvvovexViews(
                                                                                                                root_view_group as FrameLayout,
                                                                                                                view,
                                                                                                                circle_image_view,
                                                                                                                button2,
                                                                                                                button3,
                                                                                                                button4,
                                                                                                                taggedWrapper,
                                                                                                                relativeLayout,
                                                                                                                textView2,
                                                                                                                button6,
                                                                                                                button7,
                                                                                                                button8,
                                                                                                                left,
                                                                                                                right,
                                                                                                                iconConstraintLayout,
                                                                                                                bodyItem,
                                                                                                                champSaisieMotDePasseRenforce,
                                                                                                                button9,
                                                                                                                nir,
                                                                                                                linearLayout,
                                                                                                                tv2,
                                                                                                            )
                                                                                                            // Default shared preferences of the app, read once
                                                                                                            // here to decide whether the biometric form may be
                                                                                                            // offered.
                                                                                                            val sharedPreferences =
                                                                                                                PreferenceManager.getDefaultSharedPreferences(
                                                                                                                    requireContext()
                                                                                                                )
                                                                                                            // All four conditions must hold: the stored boolean
                                                                                                            // is true, no session is active, a user item exists,
                                                                                                            // and DataManager has not disabled biometrics. If
                                                                                                            // the preference is true but userInfo is null, the
                                                                                                            // else branch shows the field layout instead.
                                                                                                            if (sharedPreferences.getBoolean(
                                                                                                                    getString(2131953944),
                                                                                                                    false
                                                                                                                ) && !sessionActive && userInfo != null && !DataManager.instance.biometricsDisabled
                                                                                                            ) {
                                                                                                                // Shows the form layout and hides the field layout,
                                                                                                                // so exactly one of the two is visible whichever
                                                                                                                // branch runs.
                                                                                                                biometricsEnabled = true
                                                                                                                val binding = viewBinding!!
                                                                                                                (binding.form as ConstraintLayout)
                                                                                                                    .visibility = View.VISIBLE
                                                                                                                val constraintLayout = viewBinding!!
                                                                                                                (constraintLayout.field as ConstraintLayout)
                                                                                                                    .visibility = View.GONE
                                                                                                            } else {
                                                                                                                // Mirror of the branch above: the form layout is
                                                                                                                // hidden and the field layout is shown.
                                                                                                                val convertView = viewBinding!!
                                                                                                                (convertView.form as ConstraintLayout)
                                                                                                                    .visibility = View.GONE
                                                                                                                val itemSeparator = viewBinding!!
                                                                                                                (itemSeparator.field as ConstraintLayout)
                                                                                                                    .visibility = View.VISIBLE
                                                                                                            }
                                                                                                            // The fragment assumes its host is an
                                                                                                            // BaseActivity; any other host makes
                                                                                                            // this cast throw.
                                                                                                            val baseActivity = activity as BaseActivity
                                                                                                            viewBinding!!
                                                                                                            // Sets up the host header: the collapsing toolbar is
                                                                                                            // shown and the activity title is suppressed, then a
                                                                                                            // header is installed under this fragment's tag.
                                                                                                            baseActivity.collapsingToolbar
                                                                                                                .visibility = View.VISIBLE
                                                                                                            baseActivity.hideTitle = true
                                                                                                            val mainAppBar = activity as BaseActivity
                                                                                                            // Both casts require the activity view with this id
                                                                                                            // to sit in a CoordinatorLayout and to carry an
                                                                                                            // AppBarLayout.ScrollingViewBehavior. A different
                                                                                                            // parent or behavior makes a cast throw here.
                                                                                                            val layoutParams =
                                                                                                                mainAppBar.findViewById<View>(
                                                                                                                        2131362345
                                                                                                                    )
                                                                                                                    .layoutParams as CoordinatorLayout.LayoutParams
                                                                                                            val behaviorBase =
                                                                                                                layoutParams.behavior
                                                                                                            val progress =
                                                                                                                behaviorBase as AppBarLayout.ScrollingViewBehavior
                                                                                                            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 68 dp is
                                                                                                            // scaled by the screen density and then truncated.
                                                                                                            // At density 2.0 the overlap is 136 px; at 2.625 it
                                                                                                            // is 178.5, truncated to 178.
                                                                                                            progress.overlayTop =
                                                                                                                TypedValue.applyDimension(
                                                                                                                    1,
                                                                                                                    68.0f,
                                                                                                                    resources.displayMetrics
                                                                                                                ).toInt()
                                                                                                            // The header title comes from a string resource, and
                                                                                                            // the subtitle argument passed below is empty.
                                                                                                            val copy = getString(2131953347)
                                                                                                            // The header is registered under the fragment's tag.
                                                                                                            // onDestroyView passes the same tag to clearHeader,
                                                                                                            // so the header goes away together with this view.
                                                                                                            mainAppBar.showHeader(
                                                                                                                2131231124,
                                                                                                                copy,
                                                                                                                "",
                                                                                                                tag
                                                                                                            )
                                                                                                            val title =
                                                                                                                mainAppBar.titleView
                                                                                                            title.setTypeface(
                                                                                                                null,
                                                                                                                Typeface.NORMAL
                                                                                                            )
                                                                                                            // The toolbar's first action uses actionListener,
                                                                                                            // the index 0 LoginClickListener created in
                                                                                                            // onCreate, so onCreate must have run before the
                                                                                                            // view is built.
                                                                                                            mainAppBar.setFirstAction(
                                                                                                                "",
                                                                                                                2131231348,
                                                                                                                actionListener,
                                                                                                                2131954443
                                                                                                            )
                                                                                                            mainAppBar.backIconRes =
                                                                                                                2131231346
                                                                                                            mainAppBar.menuIconRes =
                                                                                                                2131231152
                                                                                                            // Assigned here, before either greeting branch below
                                                                                                            // uses it.
                                                                                                            lNomUtilisateur =
                                                                                                                    viewBinding!!.titleText
                                                                                                            // Saved-profile mode without an active session loads
                                                                                                            // the stored user's photo and greets them by
                                                                                                            // sortKey. Otherwise the label shows a fixed string
                                                                                                            // and the avatar gets a fixed description.
                                                                                                            if (profileSaved && !sessionActive) {
                                                                                                                val mAvatar =
                                                                                                                    viewBinding!!.photoView as CircleImageView
                                                                                                                // Reads are null-safe: when userInfo is null, the id
                                                                                                                // is passed as null and the checked flag falls back
                                                                                                                // to false.
                                                                                                                AppUtils2.loadProfileImage(
                                                                                                                    requireActivity(),
                                                                                                                    mAvatar,
                                                                                                                    userInfo?.id,
                                                                                                                    userInfo?.checked
                                                                                                                            ?: false,
                                                                                                                    AppSection.AUTHENTIFICATION,
                                                                                                                    false
                                                                                                                )
                                                                                                                val firstName =
                                                                                                                    userInfo?.sortKey
                                                                                                                // The greeting appears only for a non-empty sortKey.
                                                                                                                // An empty or null key hides the label instead of
                                                                                                                // greeting a blank name.
                                                                                                                if (firstName != null && firstName.length != 0) {
                                                                                                                    val capitalizedName =
                                                                                                                        userInfo?.sortKey
                                                                                                                    lNomUtilisateur.visibility =
                                                                                                                        View.VISIBLE
                                                                                                                    // For a sortKey of Alex, the label reads Bonjour
                                                                                                                    // Alex ! and the content description set next reads
                                                                                                                    // Bonjour Alex, without the exclamation mark.
                                                                                                                    lNomUtilisateur.text =
                                                                                                                        "Bonjour $capitalizedName !"
                                                                                                                    lNomUtilisateur.contentDescription =
                                                                                                                        "Bonjour $capitalizedName"
                                                                                                                } else {
                                                                                                                    lNomUtilisateur.visibility =
                                                                                                                        View.GONE
                                                                                                                }
                                                                                                            } else {
                                                                                                                // Free-entry or active-session case: the avatar gets
                                                                                                                // a fixed content description, and the label shows a
                                                                                                                // fixed resource string and is made visible.
                                                                                                                val _mAvatar =
                                                                                                                    viewBinding!!.photoView as CircleImageView
                                                                                                                _mAvatar.contentDescription =
                                                                                                                        getString(2131953017)
                                                                                                                lNomUtilisateur.setText(2131951800)
                                                                                                                lNomUtilisateur.visibility =
                                                                                                                        View.VISIBLE
                                                                                                            }
                                                                                                            // Typed casts on the binding's properties. Each cast
                                                                                                            // throws if the layout provides a different view
                                                                                                            // class.
                                                                                                            champSaisieNir =
                                                                                                                    viewBinding!!.nirField as ChampSaisieNir
                                                                                                            champSaisieMdp =
                                                                                                                    viewBinding!!.passwordField as ChampSaisieMotDePasseRenforce
                                                                                                            erreurCommunView =
                                                                                                                    viewBinding!!.container as RelativeLayout
                                                                                                            champSaisieMdp.setMModificationMdp(
                                                                                                                false
                                                                                                            )
                                                                                                            // Saved-profile mode: the identifier is set only in
                                                                                                            // masked form and the NIR field is locked and
                                                                                                            // hidden, which leaves the password as the only
                                                                                                            // visible input.
                                                                                                            if (profileSaved && !sessionActive) {
                                                                                                                // trim characters up to ' ' from both ends
                                                                                                                val nonSpaceLength =
                                                                                                                    mUserNir
                                                                                                                // Manual trim that removes, from both ends, every
                                                                                                                // char at or below the space character, the same set
                                                                                                                // that trim { it <= ' ' } removes later. For
                                                                                                                // example, with '  12 ', startIndex stops at 2,
                                                                                                                // endIndex walks back from 4 to 3, and
                                                                                                                // subSequence(2, 4) gives 12. With an empty string,
                                                                                                                // endIndex starts at -1, the loop never runs and the
                                                                                                                // result is empty.
                                                                                                                var startIndex =
                                                                                                                    0
                                                                                                                var endIndex =
                                                                                                                    nonSpaceLength.length - 1
                                                                                                                var startFound =
                                                                                                                    false
                                                                                                                while (startIndex <= endIndex) {
                                                                                                                    // The loop first advances from the left until it
                                                                                                                    // finds a char above space. It then switches to the
                                                                                                                    // right end and walks back until it meets one. If
                                                                                                                    // the two indexes cross, the loop condition stops
                                                                                                                    // it.
                                                                                                                    val index =
                                                                                                                        if (!startFound) startIndex else endIndex
                                                                                                                    // Chars whose code is at or below the space
                                                                                                                    // character, such as tab or newline, count as
                                                                                                                    // trimmable.
                                                                                                                    val match =
                                                                                                                        nonSpaceLength[index] <= ' '
                                                                                                                    if (!startFound) {
                                                                                                                        if (!match) {
                                                                                                                            startFound =
                                                                                                                                    true
                                                                                                                        } else {
                                                                                                                            startIndex++
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        if (!match) {
                                                                                                                            break
                                                                                                                        }
                                                                                                                        endIndex--
                                                                                                                    }
                                                                                                                }
                                                                                                                // An all-blank string ends with startIndex one past
                                                                                                                // endIndex, so this yields an empty string; for
                                                                                                                // example, three spaces give subSequence(3, 3).
                                                                                                                val trimmedNir =
                                                                                                                    nonSpaceLength.subSequence(
                                                                                                                        startIndex,
                                                                                                                        endIndex + 1
                                                                                                                    )
                                                                                                                        .toString()
                                                                                                                // trimmedNir only decides whether the fields are
                                                                                                                // filled. The masked text below is built from the
                                                                                                                // untrimmed mUserNir.
                                                                                                                if (!TextUtils.isEmpty(
                                                                                                                        trimmedNir)
                                                                                                                ) {
                                                                                                                    val context =
                                                                                                                        activity
                                                                                                                    val nir =
                                                                                                                        mUserNir
                                                                                                                    val thresholdLevel =
                                                                                                                        AppUtils.pendingCount
                                                                                                                    var hideMail =
                                                                                                                        ""
                                                                                                                    // Only an identifier longer than 7 chars gets a
                                                                                                                    // visible prefix. With 7 or fewer, hideMail stays
                                                                                                                    // empty and the field shows the mask alone.
                                                                                                                    if (AppUtils.isNotEmpty(
                                                                                                                            nir
                                                                                                                        ) && nir.length > 7
                                                                                                                    ) {
                                                                                                                        val substring =
                                                                                                                            nir.substring(
                                                                                                                                0,
                                                                                                                                7
                                                                                                                            )
                                                                                                                        // The substring is exactly seven chars, so the regex
                                                                                                                        // always matches. It groups them as 1, 2, 2 and 2
                                                                                                                        // and joins the groups with spaces: 1234567 becomes
                                                                                                                        // 1 23 45 67, which is then uppercased with the
                                                                                                                        // default locale.
                                                                                                                        val string =
                                                                                                                            Regex("(.)(.{2})(.{2})(.{2})").replaceFirst(
                                                                                                                                substring,
                                                                                                                                "$1 $2 $3 $4"
                                                                                                                            )
                                                                                                                        hideMail =
                                                                                                                                string.uppercase(
                                                                                                                                    Locale.getDefault()
                                                                                                                                )
                                                                                                                    }
                                                                                                                    val stringB =
                                                                                                                        hideMail
                                                                                                                    // context is the host activity; the !! throws if the
                                                                                                                    // fragment has no activity at this point.
                                                                                                                    val maskText =
                                                                                                                        context!!.getString(
                                                                                                                            2131951624
                                                                                                                        )
                                                                                                                    val string2 =
                                                                                                                        StringBuilder()
                                                                                                                    // Joins six copies of the mask string. With a
                                                                                                                    // one-char mask c this gives six chars, which the
                                                                                                                    // next regex turns into ' ccc ccc' with a leading
                                                                                                                    // space.
                                                                                                                    repeat(6) {
                                                                                                                        string2.append(
                                                                                                                            maskText
                                                                                                                        )
                                                                                                                    }
                                                                                                                    // replaceFirst rewrites only the first six chars. If
                                                                                                                    // the joined mask is shorter than six chars there is
                                                                                                                    // no match and it stays unchanged; any chars after
                                                                                                                    // the sixth follow without spaces.
                                                                                                                    val replace =
                                                                                                                        Regex("(.{3})(.{3})").replaceFirst(
                                                                                                                            string2.toString(),
                                                                                                                            " $1 $2"
                                                                                                                        )
                                                                                                                    // Prefix and mask are joined. For 1234567890123 and
                                                                                                                    // a one-char mask c, the field receives 1 23 45 67
                                                                                                                    // CCC CCC.
                                                                                                                    val sb =
                                                                                                                        stringB + replace.uppercase(
                                                                                                                            Locale.getDefault()
                                                                                                                        )
                                                                                                                    champSaisieNir.setText(
                                                                                                                        sb
                                                                                                                    )
                                                                                                                    champSaisieMdp.setText(
                                                                                                                        passwordText
                                                                                                                    )
                                                                                                                }
                                                                                                                // Locked and hidden together, so the masked
                                                                                                                // identifier set above stays in the field but is not
                                                                                                                // shown on screen.
                                                                                                                champSaisieNir.setEditable(
                                                                                                                    false
                                                                                                                )
                                                                                                                champSaisieNir.visibility =
                                                                                                                        View.GONE
                                                                                                                viewBinding!!.label.visibility =
                                                                                                                        View.GONE
                                                                                                                (viewBinding!!.secondaryButton as Button)
                                                                                                                    .visibility =
                                                                                                                        View.GONE
                                                                                                                // INVISIBLE keeps the list's space in the layout,
                                                                                                                // unlike the GONE used for the label and the
                                                                                                                // secondary button. The screen-access check further
                                                                                                                // down can still switch it to GONE.
                                                                                                                viewBinding!!.list.visibility =
                                                                                                                        View.INVISIBLE
                                                                                                                // Replaces the summary text for saved-profile mode;
                                                                                                                // the free-entry path leaves the layout's own text
                                                                                                                // in place.
                                                                                                                viewBinding!!.summary.text =
                                                                                                                        resources.getString(
                                                                                                                            2131953013
                                                                                                                        )
                                                                                                                // Clears focus from the password field after its
                                                                                                                // text has been set in this mode.
                                                                                                                champSaisieMdp.clearFocus()
                                                                                                            } else {
                                                                                                                // Free-entry mode: the identifier from the view
                                                                                                                // model is prefilled when it is present, and the
                                                                                                                // field stays editable.
                                                                                                                if (!TextUtils.isEmpty(
                                                                                                                        mUserNir
                                                                                                                    )
                                                                                                                ) {
                                                                                                                    champSaisieNir.setText(
                                                                                                                        mUserNir
                                                                                                                    )
                                                                                                                }
                                                                                                                champSaisieMdp.setText(
                                                                                                                    passwordText
                                                                                                                )
                                                                                                                champSaisieNir.setEditable(
                                                                                                                    true
                                                                                                                )
                                                                                                                // The named preferences file is opened only when
                                                                                                                // listPreferenceFiles includes its name; otherwise
                                                                                                                // none of the steps below run.
                                                                                                                if (AttachmentUtils.listPreferenceFiles(
                                                                                                                        requireActivity()
                                                                                                                    )
                                                                                                                        .contains(
                                                                                                                            getString(
                                                                                                                                2131953776
                                                                                                                            )
                                                                                                                        )
                                                                                                                ) {
                                                                                                                    // Mode 0 is Context.MODE_PRIVATE.
                                                                                                                    preferences =
                                                                                                                        requireActivity().getSharedPreferences(
                                                                                                                            getString(2131953776),
                                                                                                                            0
                                                                                                                        )
                                                                                                                    // Marks in the shared DataManager that the file was
                                                                                                                    // loaded, whether or not it holds a saved
                                                                                                                    // identifier.
                                                                                                                    DataManager.instance.preferencesLoaded =
                                                                                                                            true
                                                                                                                    // When the stored boolean is true, a saved
                                                                                                                    // identifier from the file replaces the view model
                                                                                                                    // value set a few lines above, so the file wins over
                                                                                                                    // the view model.
                                                                                                                    if (preferences.getBoolean(
                                                                                                                            getString(
                                                                                                                                2131953887
                                                                                                                            ),
                                                                                                                            false
                                                                                                                        )
                                                                                                                    ) {
                                                                                                                        // The empty default covers a missing key.
                                                                                                                        val savedNir =
                                                                                                                            preferences.getString(
                                                                                                                                getString(
                                                                                                                                    2131953886
                                                                                                                                ),
                                                                                                                                ""
                                                                                                                            )
                                                                                                                        // Blank or missing saved values are skipped, which
                                                                                                                        // keeps the earlier prefill. A value such as ' 123 '
                                                                                                                        // is set as 123.
                                                                                                                        if (!TextUtils.isEmpty(
                                                                                                                                savedNir?.trim { it <= ' ' }
                                                                                                                            )
                                                                                                                        ) {
                                                                                                                            champSaisieNir.setText(
                                                                                                                                savedNir?.trim { it <= ' ' }
                                                                                                                            )
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                            // These steps run in both modes: the password field
                                                                                                            // gets its hint and becomes editable, and the error
                                                                                                            // container starts hidden.
                                                                                                            champSaisieMdp.setHint(
                                                                                                                2131952145
                                                                                                            )
                                                                                                            champSaisieMdp.setEditable(
                                                                                                                true
                                                                                                            )
                                                                                                            erreurCommunView.visibility =
                                                                                                                    View.GONE
                                                                                                            // A single watcher instance is shared by both edit
                                                                                                            // texts, so a change in either field reaches the
                                                                                                            // same handler along with this fragment.
                                                                                                            val watcher =
                                                                                                                DispatchingTextWatcher(
                                                                                                                    9,
                                                                                                                    this
                                                                                                                )
                                                                                                            // The listeners are added after the setText calls
                                                                                                            // above, so the prefilled text does not pass through
                                                                                                            // the watcher.
                                                                                                            champSaisieNir.editText
                                                                                                                .addTextChangedListener(
                                                                                                                    watcher
                                                                                                                )
                                                                                                            champSaisieMdp.editText
                                                                                                                .addTextChangedListener(
                                                                                                                    watcher
                                                                                                                )
                                                                                                            // When the BririTra screen is disabled, its
                                                                                                            // button, separator and info button are all hidden
                                                                                                            // together.
                                                                                                            if (AppUtils.checkScreenAccess(Screen.BRIRITRA)) {
                                                                                                                (viewBinding!!.photo as ImageView)
                                                                                                                    .visibility =
                                                                                                                        View.GONE
                                                                                                                // This GONE overrides the INVISIBLE set on list in
                                                                                                                // saved-profile mode, because it runs later. The
                                                                                                                // three views are hidden exactly when
                                                                                                                // checkScreenAccess returns true. photo is also the
                                                                                                                // view that onViewCreated wires to LoginCallback
                                                                                                                // index 2.
                                                                                                                viewBinding!!.list
                                                                                                                    .visibility =
                                                                                                                        View.GONE
                                                                                                                (viewBinding!!.thirdButton as Button)
                                                                                                                    .visibility =
                                                                                                                        View.GONE
                                                                                                            }
                                                                                                            // Returns the binding's root, which is the
                                                                                                            // FrameLayout inflated at the start.
                                                                                                            val root =
                                                                                                                viewBinding!!.view
                                                                                                            return root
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
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds the id of the first
        // missing view, which is turned into its resource name for the message.
        throw NullPointerException("Missing required view with ID: ".plus(root_view_group.resources.getResourceName(missingId)))
    }

    /**
     * Dropped only when the fragment itself is destroyed. Between onDestroyView and a later
     * onCreateView the field still holds the previous views, until onCreateView overwrites it.
     */
    override fun onDestroy() {
        super.onDestroy()

        viewBinding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()

        val baseActivity = activity as BaseActivity
        // Removes the header that showHeader installed under the same tag. The cast requires the
        // host to still be a BaseActivity.
        baseActivity.clearHeader(tag)
    }

    /**
     * Runs on every resume, so the button setup and the connection tag tracking repeat each time
     * the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()

        if (!biometricsEnabled) {
            val login = mCallback
            // Needs both mCallback and viewBinding to be set, and the cast below requires the host
            // to be a LoginActivity.
            val binding = viewBinding!!

            val activity = login as LoginActivity
            // The forgot-code URL comes from the DataManager config. Whether it is valid decides
            // both the text color and whether a click listener is attached.
            val baseUrl = DataManager.instance.getConfigValue(ConfigKey.url_code_oublie_web)

            val urlValid = URLUtil.isValidUrl(baseUrl)
            // A valid URL picks the first color resource and an invalid one the second. The
            // create-account button below uses the same pair and takes the second color when
            // creation is refused.
            val colorResId = if (urlValid) 2131099864 else 2131099863
            val color = activity.resources.getColor(colorResId)

            val forgotPasswordButton = binding.submitButton as Button
            forgotPasswordButton.setTextColor(color)

            // With an invalid or missing URL no listener is set here, so the button keeps whatever
            // listener it already had, none of them from this fragment.
            if (URLUtil.isValidUrl(baseUrl)) {
                forgotPasswordButton.setOnClickListener(ActivityClickListener(26, activity))
            }

            val login1 = mCallback
            val binding2 = viewBinding!!
            val activity2 = login1 as LoginActivity

            // When accesOK returns false, creationDisabled is true. The listener is attached in
            // both cases and receives the flag, so clicks are still handled when creation is
            // refused.
            val creationDisabled = !AccessRight.accesOK(AccessRight.CREATION_COMPTE)
            val colorResId2 = if (creationDisabled) 2131099863 else 2131099864

            val createAccountButton = binding2.secondaryButton as Button
            createAccountButton.setTextColor(activity2.resources.getColor(colorResId2))
            createAccountButton.setOnClickListener(
                CreateAccountClickListener(
                    activity2,
                    creationDisabled
                )
            )

            // The tracked tag follows the same mode test as onCreateView: a saved profile without
            // a session, versus identifier-and-password entry.
            if (profileSaved && !sessionActive) {
                val tagConnexion = TagConnexion(ConnexionSuffix.PROFIL_ENREGISTRE_MDP)
                AppUtils2.trackTag(tagConnexion, requireContext())
            } else {
                val tagConnexion = TagConnexion(ConnexionSuffix.NIR_MDP)
                AppUtils2.trackTag(tagConnexion, requireContext())
            }
        } else {
            // Biometric mode: the host must be an AbstractBiometricActivity, and authenticate is
            // called with this fragment on every resume.
            val biometricActivity = activity as AbstractBiometricActivity
            biometricActivity.authenticate(this)
        }
    }

    override fun onStart() {
        super.onStart()

        if (!biometricsEnabled) {
            // The current soft input mode is captured only outside biometric mode.
            savedSoftInputMode = requireActivity().window.attributes.softInputMode
        }
    }

    override fun onStop() {
        super.onStop()

        // Restores the captured mode on every stop, including in biometric mode, where onStart did
        // not refresh savedSoftInputMode.
        requireActivity().window.setSoftInputMode(savedSoftInputMode)
    }

    /**
     * Wires the listeners once the view exists. onCreateView has already set viewBinding, and the
     * !! below relies on that order.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The observer is bound to viewLifecycleOwner as its lifecycle owner, so it stops on its own when that
        // owner is destroyed.
        viewModel.label.observe(
            viewLifecycleOwner,
            ObserverAdapter(4, LoginCallback(this, 0))
        )
        val binding = viewBinding!!
        // Each ClickDispatcher gets the integer 8, the clicked view, and a LoginCallback with its
        // own index: 1 for this primary button and 2 for the photo view. Index 0 goes to the label
        // observer above, wrapped in an ObserverAdapter.
        val btnSeconnecter = binding.primaryButton as Button
        btnSeconnecter.setOnClickListener(
            ClickDispatcher(8, btnSeconnecter, LoginCallback(this, 1))
        )
        // photo may already be GONE after the screen-access check in onCreateView, but its
        // listener is attached anyway. The third button, action button and icon that follow use
        // LoginClickListener indexes 1, 2 and 3, and the NIR edit text gets an
        // EditorActionHandler.
        val fconnectButton = binding.photo as ImageView
        fconnectButton.setOnClickListener(
            ClickDispatcher(8, fconnectButton, LoginCallback(this, 2))
        )
        (binding.thirdButton as Button).setOnClickListener(LoginClickListener(this, 1))
        (binding.actionButton as MaterialButton).setOnClickListener(LoginClickListener(this, 2))
        (binding.icon as AppCompatImageView)
            .setOnClickListener(LoginClickListener(this, 3))
        (binding.nirField as ChampSaisieNir)
            .editText.setOnEditorActionListener(
                EditorActionHandler(1, this)
            )
    }

    override fun onDetach() {
        // Resets the activity-scoped view model before the fragment detaches. Because the instance
        // is shared with the host, the reset also affects what the activity and any later fragment
        // read from it, including the next onCreate.
        viewModel.reset()
        super.onDetach()
    }
}
