/*
 * Groups the views and values of one row or card as untyped slots, and each user casts the slot it
 * needs. For the kind 7 home-screen cards, the named fields below re-expose the constructor slots
 * under their meaning. The bind methods cast marker to the payments state and label to the
 * promotion data before filling a card. bindPaiements rebuilds the payments list on every call,
 * addCard binds the promotion before showing its card, and removeCard detaches the payments card
 * from whatever holds it.
 */
package bindings

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.capture.MultiHandler
import app.cards.PaiementsCard
import app.clicks.ActionClickListener
import app.form.FormSettings
import app.form.PaymentTransmissionData
import fr.ixneria.it.R
import widgets.CardViewHolder

/**
 * Views of one row of a step list (StepAdapter, layout 0x7f0d01ee); the adapter casts each to
 * its view type.
 * Kind 7 is the card adapter of the home screen (app.ui.tools.HomeFragment): the slots hold the
 * context, the payments state, the alerts, the messages, the profile handler, the directory and
 * secondary card listeners and the promotion data (image bytes, redirection).
 */
class NewbornDocumentBinding(
    @JvmField val root: Any?,
    @JvmField val marker: Any?,
    @JvmField val line: Any?,
    @JvmField val circle: Any?,
    @JvmField val stepBloc: Any?,
    @JvmField val title: Any?,
    @JvmField val arrow: Any?,
    @JvmField val label: Any?,
    @JvmField val kind: Int,
) {
    /** Handler of a capture row (see app.emailchange.ViewClickListener). */
    @JvmField
    var captureHandler: Any? = null

    /**
     * These aliases read the same slots as root, line, circle, stepBloc, title and arrow, and
     * since both are vals they never change after construction.
     */
    @JvmField val context: Any? = root
    @JvmField val alertes: Any? = line
    @JvmField val messages: Any? = circle
    @JvmField val profilHandler: Any? = stepBloc
    @JvmField val annuaireClickListener: Any? = title
    @JvmField val secondaryClickListener: Any? = arrow

    /** Fills the payments card: its message, its recent payments, and its action when the payments are open. */
    fun bindPaiements(card: PaiementsCard) {
        // A marker that is not a FormSettings makes this cast throw, so only a binding built with
        // the payments state can bind this card.
        val state = marker as FormSettings
        val message = card.view.findViewById<TextView>(R.id.message_alerte)
        message.text = state.message
        // A null or empty message hides the view entirely rather than leaving a blank line.
        message.visibility = if (state.message.isNullOrEmpty()) View.GONE else View.VISIBLE
        val list = card.view.findViewById<LinearLayout>(R.id.listPaiements)
        // Clearing first keeps a second bind from adding the same payments again below the old
        // rows.
        list.removeAllViews()
        for (item in state.paiements.orEmpty()) {
            val paiement = item as PaymentTransmissionData
            // Newlines in the name become spaces so each payment stays on one text line, and name,
            // IBAN and reference are joined by two spaces.
            list.addView(TextView(context as Context).apply { text = "${paiement.name?.replace('\n', ' ')}  ${paiement.iban}  ${paiement.reference}" })
        }
        if (state.readOnly) {
            card.view.setOnClickListener(state.onClickListener)
        } else {
            (card.view as CardView).setCardBackgroundColor((context as Context).getResources().getColor(R.color.app_grey_accessibility))
        }
    }

    /** Shows the promotion image once it has arrived; a tap opens its redirection. */
    fun bindPromotion(holder: CardViewHolder) {
        val promotion = label as MultiHandler
        // A null image means the bytes have not arrived yet, and the image view then keeps
        // whatever it showed before.
        val image = promotion.primary as ByteArray?
        if (image != null) {
            // decodeByteArray returns null for bytes it cannot decode, which leaves the image view
            // empty.
            holder.card.findViewById<ImageView>(R.id.image_promotion).setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.size))
        }
        // With no redirection the listener is cleared, so a tap listener left from an earlier bind
        // does nothing.
        holder.card.setOnClickListener(if (promotion.secondary == null) null else ActionClickListener(4, promotion.secondary))
    }

    /** Fills the promotion card with the data just received and shows it. */
    fun addCard(holder: CardViewHolder) {
        // Binding first means the card never appears before its image and listener are set.
        bindPromotion(holder)
        holder.card.visibility = View.VISIBLE
    }

    /** Takes the payments card out of its container. */
    fun removeCard(card: PaiementsCard) {
        (card.view.parent as ViewGroup?)?.removeView(card.view)
    }
}
