/*
 * Shows a connection alert pop-up. onCreateView inflates the layout by hand, checks that each
 * required child view exists and wraps the found views in an ImageTextRowBinding. onViewCreated
 * then bolds the label and wires the click handlers. The binding lives from onCreateView to
 * onDestroyView, so onViewCreated must run between them. Creating the view also tells the hosting
 * ParentActivity that an alert is displayed.
 */
package app.base

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.ImageTextRowBinding
import fr.ixneria.it.R
import fr.ixneria.it.activity.ParentActivity

/**
 * Fragment for the special pop-up regarding attempt of connection with indications.
 */
class ConnectionAlertFragment : ExtraButtonFragment() {
    /**
     * Null outside the view lifecycle; the !! uses in onViewCreated rely on onCreateView having
     * set it first.
     */
    var binding: ImageTextRowBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold on to the destroyed view
        // hierarchy.
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.fragment_alert, container, false)
        // Each required view is checked in turn; the first missing one is reported
        var missingId = 2131362054
        // missingId always holds the ID currently being looked up, so when a lookup returns null
        // the nested ifs fall through with that ID still set; for example, if the fourth lookup
        // fails, the exception names 2131362819.
        val icon = ViewBindings.findChildViewById<ImageView>(root, 2131362054)
        if (icon != null) {
            missingId = 2131362040
            val customButton = ViewBindings.findChildViewById<Button>(root, 2131362040)
            if (customButton != null) {
                missingId = 2131362403
                if (ViewBindings.findChildViewById<RelativeLayout>(root, 2131362403) != null) {
                    missingId = 2131362819
                    if (ViewBindings.findChildViewById<ImageView>(root, 2131362819) != null) {
                        missingId = 2131362879
                        if (ViewBindings.findChildViewById<RelativeLayout>(root, 2131362879) != null) {
                            missingId = 2131362965
                            if (ViewBindings.findChildViewById<RelativeLayout>(root, 2131362965) != null) {
                                missingId = 2131363576
                                if (ViewBindings.findChildViewById<View>(root, 2131363576) != null) {
                                    missingId = 2131363864
                                    val message = ViewBindings.findChildViewById<TextView>(root, 2131363864)
                                    if (message != null) {
                                        // The root must be a RelativeLayout, otherwise this cast
                                        // throws ClassCastException.
                                        val layout = root as RelativeLayout
                                        binding = ImageTextRowBinding(layout, icon, customButton, message, 0)

                                        (activity as ParentActivity?)?.setAlertDisplayed(true)
                                        return layout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup failed; getResourceName turns the numeric ID into its
        // resource name for the exception message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val textSpan = SpannableString(binding!!.label.text)
        // Bolds characters 0 to 82 of the label; setSpan requires the end, 83, to be within the
        // text length, or it throws.
        textSpan.setSpan(StyleSpan(Typeface.BOLD), 0, 83, 0)
        binding!!.label.text = textSpan
        binding!!.label.contentDescription = textSpan

        // Both views use the same listener class, told apart by the second argument: 0 for the
        // action button and 1 for the icon.
        binding!!.actionButton.setOnClickListener(OverlapClickListener(this, 0))
        binding!!.icon.setOnClickListener(OverlapClickListener(this, 1))

        // With a ParentActivity host, the header is excluded from accessibility so screen readers
        // skip it while the alert is shown; the step is skipped when the fragment has no activity.
        val activity = activity as ParentActivity?
        activity?.headerView?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
