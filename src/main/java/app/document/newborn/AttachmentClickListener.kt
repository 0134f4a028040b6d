/*
 * Handles clicks on the newborn document screen, and the mode given at construction picks the
 * behaviour. In mode 0 it toggles the legal notices: the first click installs and starts an
 * animated drawable, adds to the accessibility description, shows the notices text and sets the
 * fragment's checkmarkShown flag, while later clicks only replay the check animation. Any other
 * mode submits the documents, either through a deposit call given the fragment or by passing the
 * request and the document list to the double-attachment screen.
 */
package app.document.newborn

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.enummap.Navigator
import app.ui.BaseActivity
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.ScreenTag

class AttachmentClickListener(fragment: NewbornDocumentFragment, mode: Int) : View.OnClickListener {

    val fragment: NewbornDocumentFragment = fragment
    val mode: Int = mode

    override fun onClick(view: View?) {
        when (this.mode) {
            0 -> {
                if (this.fragment.checkmarkShown) {
                    val views = this.fragment.binding!!;
                    this.fragment.showCheckAnimation(views.mentionsLegalesTextView as TextView)
                } else {
                    val views = this.fragment.binding!!;
                    // The drawable is later cast to Animatable, so loadScaledDrawable must return
                    // an animatable drawable here or the cast throws.
                    val drawable = this.fragment.loadScaledDrawable(2131230856)

                    val views2 = this.fragment.binding!!;
                    views2.groupMentionsLegales.setCompoundDrawables(null, null, drawable, null)

                    // The content description becomes the current label, then ", ", then the
                    // resource string, so spoken feedback still includes the visible label.
                    var text: CharSequence = views.groupMentionsLegales.text
                    text = text.toString() + ", " + this.fragment.getString(
                        2131953535
                    )
                    views.groupMentionsLegales.setContentDescription(text)

                    (drawable as Animatable).start()
                    views.mentionsLegalesTextView?.setVisibility(View.VISIBLE)

                    // The flag is set last, so a second click takes the first branch and never
                    // installs the drawable or appends the string again.
                    this.fragment.checkmarkShown = true
                }
            }
            else -> {
                // The deposit is sent directly only when withoutBelneVo is true.
                // Otherwise the request and document list go to the double-attachment screen.
                if (this.fragment.withoutBelneVo) {
                    val activity = this.fragment.activity
                    val hostActivity = activity as? BaseActivity
                    // Because of the safe cast, progress is shown only when the host is a
                    // BaseActivity, but the deposit call runs either way.
                    hostActivity?.showProgress()

                    val enfant = this.fragment.demandeNouveauNe!!.enfant
                    val documentList = this.fragment.buildDocumentList()
                    val helper = this.fragment.helper
                    ServiceCalls.declareNewbornDeposit(null, enfant, documentList, null, helper, this.fragment)
                } else {
                    val documentList = this.fragment.buildDocumentList()
                    val arg = Bundle()
                    arg.putSerializable("DEMANDE", this.fragment.demandeNouveauNe)
                    arg.putSerializable("DOCUMENTS", documentList)
                    Navigator.getInstance().navigate(
                        ScreenTag.DEMANDE_NOUVEAUNEDOUBLERATTACHEMENT_TAG,
                        arg
                    )
                }
            }
        }
    }
}
