/*
 * Holds the views, or other objects, of one of several layouts in five untyped slots, with kind
 * telling which layout or role the instance stands for. The view constructors fill rootView and
 * four children. Two other constructors reuse the slots: one for an activity tracker, a settings
 * store and an overlay action (kind 10), the other for a host activity (kind 11). Alias properties
 * give these slots role names through property delegation, so writing subTitle also changes
 * actionButton and firstChild. inflate looks up each required child by ID and builds a kind 5
 * instance, and unbind runs the stored action before it clears two slots.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.lifecycle.CurrentActivityTracker
import app.nav.host.NavHost
import app.nav.host.ScrollTask
import app.core.ViewFinder
import fr.ixneria.it.widget.ChampSaisieIdentifiantMedecin
import preferences.SettingsStore

class FragmentLayoutBinding : ViewBinding, NavHost {
    // Selects which layout or role this instance stands for
    val kind: Int
    /**
     * getRoot casts this slot according to kind, so it holds the root layout for the view kinds.
     */
    var rootView: Any? = null
    var actionButton: Any? = null
    var inputView: Any? = null
    var scrollView: Any? = null
    var container: Any? = null

    // The four children in layout order: the button first, then the three other views (the
    // biometric prompt reads subtitle, description, negative text and host activity from them).
    var firstChild: Any? by this::actionButton
    var secondChild: Any? by this::inputView
    var thirdChild: Any? by this::scrollView
    var fourthChild: Any? by this::container
    /**
     * subTitle, description and negativeButtonText read the first three child slots, so each
     * returns whatever object a constructor stored there.
     */
    var subTitle: Any? by this::actionButton
    var description: Any? by this::inputView
    var negativeButtonText: Any? by this::scrollView
    // Saved-account row (kind 7): the delete icon.
    var imageView: Any? by this::container

    constructor(group: ViewGroup, actionView: View, inputView: View, scrollView: View, containerView: View, kind: Int) {
        this.kind = kind
        rootView = group
        actionButton = actionView
        this.inputView = inputView
        this.scrollView = scrollView
        container = containerView
    }

    /**
     * Here the button comes last and lands in actionButton, which is the slot firstChild and
     * subTitle read.
     */
    constructor(layout: RelativeLayout, inputView: View, scrollView: View, containerView: View, button: Button, kind: Int) {
        this.kind = kind
        rootView = layout
        this.inputView = inputView
        this.scrollView = scrollView
        container = containerView
        actionButton = button
    }

    /**
     * In kind 10, rootView holds the tracker, actionButton the settings store and inputView the
     * optional overlay action.
     */
    constructor(liveActivityProvider: CurrentActivityTracker, preferenceStore: SettingsStore, overlayAction: (() -> Unit)?) {
        kind = 10
        rootView = liveActivityProvider
        actionButton = preferenceStore
        inputView = overlayAction
    }

    /**
     * Kind 11 fills only container; the other four slots stay null.
     */
    constructor(hostActivity: FragmentActivity?) {
        kind = 11
        container = hostActivity
    }

    /**
     * Kinds 0 to 8 cast to a fixed layout type and every other kind falls to RelativeLayout. The
     * !! throws NullPointerException when rootView is null.
     */
    override fun getRoot(): View = when (kind) {
            0 -> rootView as ConstraintLayout?
            1 -> rootView as ConstraintLayout?
            2 -> rootView as RelativeLayout?
            3 -> rootView as RelativeLayout?
            4 -> rootView as LinearLayout?
            5 -> rootView as RelativeLayout?
            6 -> rootView as RelativeLayout?
            7 -> rootView as RelativeLayout?
            8 -> rootView as ConstraintLayout?
            else -> rootView as RelativeLayout?
        }!!

    /**
     * The scroll task replaces the container slot, so fourthChild and imageView now return it too.
     */
    override fun setContainer(scrollContainer: ScrollTask) {
        this.container = scrollContainer
    }

    /**
     * If inputView holds a stored action, it runs first. Then the scroll and container slots are
     * cleared.
     */
    override fun unbind() {
        (inputView as (() -> Unit)?)?.invoke()
        scrollView = null
        container = null
    }

    companion object {
        fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean = false): FragmentLayoutBinding {
            // The layout is inflated without attaching and is then added to the parent by hand,
            // only when attachToParent is true and a parent is given.
            val root = layoutInflater.inflate(2131558641, parent, false)
            if (attachToParent) parent?.addView(root)
            // id always names the view being looked up, so the exception after a failed lookup
            // reports the first child that was not found.
            var id = 2131362095
            val button = ViewFinder.findChildView(root, 2131362095) as Button?
            if (button != null) {
                id = 2131362180
                val medecin = ViewFinder.findChildView(root, 2131362180) as ChampSaisieIdentifiantMedecin?
                if (medecin != null) {
                    id = 2131362703
                    val scrollView = ViewFinder.findChildView(root, 2131362703) as NestedScrollView?
                    if (scrollView != null) {
                        id = 2131362820
                        if ((ViewFinder.findChildView(root, 2131362820) as LinearLayout?) != null) {
                            id = 2131362927
                            if ((ViewFinder.findChildView(root, 2131362927) as TextView?) != null) {
                                id = 2131362937
                                if ((ViewFinder.findChildView(root, 2131362937) as TextView?) != null) {
                                    id = 2131362942
                                    if ((ViewFinder.findChildView(root, 2131362942) as TextView?) != null) {
                                        id = 2131363255
                                        val imageButton = ViewFinder.findChildView(root, 2131363255) as ImageButton?
                                        if (imageButton != null) {
                                            // The views passed in this order land in inputView,
                                            // scrollView, container and actionButton, and kind is
                                            // 5. The three text views and the linear layout are
                                            // only checked for presence.
                                            return FragmentLayoutBinding(root as RelativeLayout, button, medecin, scrollView, imageButton, 5)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached whenever any lookup returns null; getResourceName turns the recorded ID into
            // its resource name for the message.
            throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id))
        }
    }
}
