/*
 * Shows the confirming step of the CSS request and hands the send click on to a shared dispatcher.
 * The layout is inflated into a nullable binding that exists only between onCreateView and
 * onDestroyView. On creation the fragment sets the host activity's toolbar texts, and it ties the
 * send button's enabled state to the declaration checkbox. The step view model is scoped to the
 * activity, and a screen tag is sent on each resume.
 */
package eligibility2

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.activityViewModels
import app.base.BaseScreenFragment
import app.callback.ServiceResponseHandler
import app.css.CssStepViewModel
import app.nav.host.DispatchingClickListener
import app.ui.BaseActivity
import fr.ixneria.it.R
import fr.ixneria.it.activity.databinding.CssValidationBinding as CssEligibilityViewBinding
import fr.ixneria.it.entityro.demandes.css.CSSDepotRequest
import fr.ixneria.it.entityro.demandes.css.CSSDepotResponse
import fr.ixneria.it.tools.EvvovexScreen
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.TagC2S
import fr.ixneria.it.widget.SelectionMode

// Last step of the CSS request: the user confirms and sends it.
class CssEligibilityFragment : BaseScreenFragment() {

    /**
     * Scoped to the activity, so this is the same instance that other fragments of that activity
     * get through activityViewModels.
     */
    val viewModel: CssStepViewModel by activityViewModels()

    val serviceCall = ServiceResponseHandler(
        CSSDepotRequest::class.java,
        CSSDepotResponse::class.java,
        null,
        2
    )
    /**
     * Non-null only between onCreateView and onDestroyView; the binding!! reads below depend on
     * running inside that window.
     */
    private var binding: CssEligibilityViewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment manager adds the returned root to
        // the container itself.
        val b = CssEligibilityViewBinding.bind(
            inflater.inflate(R.layout.css_validation, group, false)
        )
        binding = b
        return b.root
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back to this screen tags it again.
        AppUtils2.trackTag(TagC2S(EvvovexScreen.VALIDATION_EVVOVEX), requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseActivity)?.setToolbarTitleAndDescription(getString(R.string.css_validation_title), getString(R.string.css_validation_title))
        (activity as? BaseActivity)?.setStyledTitle(SpannedString(getString(R.string.css_validation_title)))
        (activity as? BaseActivity)?.backButton?.setContentDescription(getString(R.string.content_description_menu))
        // Starts disabled; only the checked-change listener below turns it on.
        binding!!.validationButton.setEnabled(false)
        val label = getString(R.string.issue_eligibility_ok_label)
        binding!!.validationDeclarationCheckbox
            .apply {
                setText(label)
                setTextSize(14.0f)
                // Zeroes the start padding and keeps the view's current top, end and bottom
                // padding.
                setPaddingRelative(0, paddingTop, paddingEnd, paddingBottom)
                (layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.marginStart = 0
                // Laid out again after the text and margin setters so that the view picks up their
                // values.
                requestLayout()
                importantForAccessibility = android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES
                // Mirrors each change of the box onto the button: ticking enables sending, and
                // unticking disables it again.
                setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
                    binding!!.validationButton.setEnabled(isChecked)
                }
            }
        // The request is built and sent by the CSS deposit click handler.
        binding!!.validationButton.setOnClickListener(DispatchingClickListener(26, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after they are destroyed; a binding!! read after
        // this point throws.
        binding = null
    }

}
