/*
 * Builds a message dialog view from fragment arguments, taking either a parcelable spannable text
 * or an HTML string. The first link href that Jsoup finds in the text becomes the target of a
 * click listener on the message. An optional list of actions becomes buttons through addButtons,
 * and an optional DialogType picks the icon, background and close-button description.
 * requestAccessibilityFocus must be called before the view is created so that onViewCreated can
 * move screen-reader focus to the message.
 */
package app.base

import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.capture.DialogHelper
import app.enummap.Navigator
import app.nav.host.DispatchingClickListener
import fr.ixneria.it.entityto.ParcelableSpannableString
import fr.ixneria.it.tools.DialogType
import org.jsoup.Jsoup
import org.jsoup.nodes.Element

/** Fragment des messages */
@Suppress("HasPlatformType")
open class MessageFragment : ButtonPanelFragment() {

    /**
     * Root inflated in onCreateView and returned as this fragment's view; the dialog views are
     * looked up inside it.
     */
    lateinit var layout : RelativeLayout
    /**
     * Holds the message text, close button and icon found in layout; its fields are cast to
     * concrete view types at each use.
     */
    lateinit var viewHolder: DialogHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        super.onCreateView(inflater, container, savedInstanceState)

        val  navigator = Navigator.getInstance()
        viewHolder = DialogHelper(25, false)
        layout = inflater.inflate(R.layout.dialog, container, false) as RelativeLayout
        viewHolder.messageText = layout.findViewById<TextView>(R.id.dialogMessage)
        viewHolder.closeButton = layout.findViewById<ImageView>(R.id.dialogClose)
        // Stays null unless a link is found, and in that case the message text becomes clickable
        // further down.
        var url: String? = null
        val arguments = this.arguments
        // The spannable argument takes precedence; the plain message text is read only when it is
        // absent, under a key taken from string resources.
        if (arguments != null && arguments.containsKey("ARGUMENT_SPANNABLE_TEXT")) {
            val spanned = arguments.getParcelable<ParcelableSpannableString>("ARGUMENT_SPANNABLE_TEXT")!!
            // This plain string feeds both the link search and the spoken description, where each
            // slash becomes a comma and each "(s)", "(e)", "(S)" or "(E)" becomes a space, e.g.
            // "inscrit(e)/validé" is read as "inscrit ,validé".
            val sStyle = spanned.toString()
            var e: Element? = null
            // Only the first anchor that has an href is kept, e.g. "Voir <a href='x'>ici</a>"
            // yields url "x". Because toString drops the spans, a link is found only when the
            // string itself contains anchor markup.
            val elementList = Jsoup.parse(sStyle).select("a[href]")
            if (elementList.isNotEmpty()) {
                e = if (elementList.isEmpty()) null else elementList[0]
                if (e != null) {
                    url = e.attr("href")
                }
            }
            (viewHolder.messageText as TextView).text = spanned
            (viewHolder.messageText as TextView).contentDescription = Html.fromHtml(
                spanned.toString()
                    .replace("/", ",")
                    .replace("\\(s\\)|\\(e\\)|\\(S\\)|\\(E\\)".toRegex(), " ")
            )
            (viewHolder.messageText as TextView).movementMethod = LinkMovementMethod.getInstance()
        } else {
            val message = arguments!!.getString(getString(R.string.ARGUMENT_MESSAGE_TEXT))
            if (message != null) {
                // Newlines become "<br />" so that Html.fromHtml keeps line breaks, e.g. "Ligne
                // 1\nLigne 2" renders on two lines; the same converted string drives the link
                // search and the spoken description.
                val sMessage: String = message.replace("\n".toRegex(), "<br />")
                var e: Element? = null
                val elementList = Jsoup.parse(sMessage).select("a[href]")
                if (elementList.isNotEmpty()) {
                    e = if (elementList.isEmpty()) null else elementList[0]
                    if (e != null) {
                        url = e.attr("href")
                    }
                }
                (viewHolder.messageText as TextView).text = Html.fromHtml(sMessage)
                (viewHolder.messageText as TextView).contentDescription =
                    Html.fromHtml(
                        sMessage
                            .replace("/", ",")
                            .replace("\\(s\\)|\\(e\\)|\\(S\\)|\\(E\\)".toRegex(), " ")
                    )
                (viewHolder.messageText as TextView).movementMethod = LinkMovementMethod.getInstance()
            }
        }
        (viewHolder.messageText as TextView).isClickable = false
        (viewHolder.messageText as TextView).isLongClickable = false
        // The text starts neither clickable nor long-clickable, and only a found link makes it
        // clickable, handing the parsed Uri to DispatchingClickListener with code 9.
        if (url != null) {
            val finalUrl = Uri.parse(url)
            (viewHolder.messageText as TextView).isClickable = true
            (viewHolder.messageText as TextView).setOnClickListener(DispatchingClickListener(9, finalUrl))
        }
        viewHolder.messageIcon = layout.findViewById<ImageView>(R.id.dialogMessageIcon)
        // Actions are optional; when present, the buttons container is made focusable and passed
        // together with all arguments to addButtons.
        val actions = arguments!!.getStringArrayList("ARGUMENT_LIST_ACTIONS")
        if (actions != null) {
            val buttonsLayout = layout.findViewById<LinearLayout>(R.id.dialogButtons)
            buttonsLayout.isFocusable = true
            // Ajoute les boutons au layout
            addButtons(activity, navigator, actions, buttonsLayout, arguments, false)
        }
        // DialogType.valueOf throws IllegalArgumentException for a string that names no constant.
        // Only AIDE and ALERTE change the background, and the other constants fall through to the
        // empty branch; whatever the type, the close button then gets ActionClickListener3 with
        // code 0, unless it is null.
        val type = arguments.getString(getString(R.string.ARGUMENT_MESSAGE_TYPE))
        if (type != null) {
            when (DialogType.valueOf(type)) {
                DialogType.AIDE -> {
                    layout.setBackgroundResource(2131100608)
                    (viewHolder.messageIcon as ImageView).setImageResource(R.drawable.help_icon)
                    (viewHolder.messageIcon as ImageView).visibility = View.VISIBLE
                    (viewHolder.closeButton as ImageView).contentDescription = requireContext().getString(R.string.alert)
                }

                DialogType.ALERTE -> {
                    layout.setBackgroundResource(2131100608)
                    (viewHolder.messageIcon as ImageView).visibility = View.VISIBLE
                    (viewHolder.messageIcon as ImageView).setImageResource(R.drawable.attention_icon)
                    (viewHolder.closeButton as ImageView).contentDescription = requireContext().getString(R.string.background_button_close_pop)
                }

                DialogType.CONFIRMATION -> {
                    (viewHolder.messageIcon as ImageView).setImageResource(R.drawable.validation_icon)
                    (viewHolder.messageIcon as ImageView).visibility = View.VISIBLE
                    (viewHolder.closeButton as ImageView).contentDescription = requireContext().getString(R.string.validate)
                }

                // INVISIBLE hides the close button but keeps its space in the layout, and no
                // description is set for this type.
                DialogType.LOGOUT -> {
                    (viewHolder.messageIcon as ImageView).setImageResource(R.drawable.validation_icon)
                    (viewHolder.messageIcon as ImageView).visibility = View.VISIBLE
                    (viewHolder.closeButton as ImageView).visibility = View.INVISIBLE
                }
                DialogType.CONFIRMATION_UNICITE_MAIL -> {
                    (viewHolder.messageIcon as ImageView).setImageResource(R.drawable.logout_icon)
                    (viewHolder.messageIcon as ImageView).visibility = View.VISIBLE
                    (viewHolder.closeButton as ImageView).contentDescription = requireContext().getString(R.string.validate)
                }
                else -> {}
            }
        }
        (viewHolder.closeButton as ImageView?)?.setOnClickListener(ActionClickListener3(this, 0))
        return layout
    }

    /** Set by the banner manager: the message gets the screen reader's focus once its view is made. */
    private var focusOnShow = false

    /**
     * Only sets a flag; it has an effect only when called before onViewCreated runs.
     */
    fun requestAccessibilityFocus() {
        focusOnShow = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = view.findViewById<View>(R.id.dialogMessage)
        if (focusOnShow && message != null) {
            // Posting delays the focus action until the view is attached and laid out, because a
            // view that is not yet shown cannot take accessibility focus.
            message.post { message.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null) }
        }
    }

}
