/*
 * Shows the forgot-password screen. onCreateView inflates the layout and wraps its text link in a
 * TypedHolder, and onViewCreated sets the toolbar title, then styles and wires the link. onResume
 * records a tracking tag each time the screen comes back. The holder is set only between
 * onCreateView and onDestroyView.
 */
package app.base

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.nav.host.DispatchingClickListener
import app.camera.TypedHolder
import app.ui.BaseActivity
import fr.ixneria.it.R
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.TagConnexion
import fr.ixneria.it.tools.ConnexionSuffix

class ForgotPasswordFragment : BaseScreenFragment() {
    var binding: TypedHolder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_forgot_password, container, false)
        val textLink = ViewBindings.findChildViewById<TextView>(view, R.id.image)
        // Throws with the resource name when the layout lacks that view, so a layout change fails
        // at inflation rather than later.
        if (textLink == null) {
            val resourceName = view.resources.getResourceName(R.id.image)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val layout = view as LinearLayout
        // The root must be a LinearLayout for this cast to succeed.
        binding = TypedHolder(8, layout, textLink)
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen records the tag again.
        AppUtils2.trackTag(TagConnexion(ConnexionSuffix.MDP_OUBLIE), requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity?)?.setToolbarTitle(getString(R.string.url_forgot_password_title))

        val webUri = binding!!.secondary as TextView
        val webUriText = SpannableString(getString(R.string.extranet_url))

        with(webUriText) {
            // The three spans run from index 50 up to lastIndex, which is exclusive, so the final
            // character is not styled; for a 60-character string, indices 50 to 58 are styled. The
            // string needs at least 51 characters for setSpan to accept the range.
            setSpan(UnderlineSpan(), 50, lastIndex, 0)
            setSpan(ForegroundColorSpan(resources.getColor(R.color.accentColor)), 50, lastIndex, 0)
            setSpan(StyleSpan(Typeface.BOLD), 50, lastIndex, 0)
        }
        webUri.text = webUriText
        // Tapping the link is routed through DispatchingClickListener with code 15.
        webUri.setOnClickListener(DispatchingClickListener(15, this))
    }
}
