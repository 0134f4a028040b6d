/*
 * Dispatches a click according to the integer type given at construction: 0 forwards the position
 * to the notification fragment, 1 marks a slot as selected and reports its matching CreneauP1RVTO,
 * 2 passes a digit position to an OtpTextView, and any other value moves a dots indicator's pager.
 * The target is cast to the class that the type implies, so a mismatched type and target pair
 * throws ClassCastException on click.
 */
package app.adapter

import android.view.View
import app.notifications.NotificationItemClickListener
import app.ui.rdv.CreneauListAdapter
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import fr.ixneria.it.entityto.CreneauP1RVTO
import fr.ixneria.it.fragment.rendezvous.model.CreneauRDV
import fr.ixneria.it.widget.codeOtpView.OtpTextView

class ClickHandler(private val position: Int, private val type: Int, private val target: Any) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val adapter = target as MultiViewAdapter
                (adapter.data as NotificationItemClickListener).fragment.onNotificationClicked(
                    position
                )
            }

            1 -> {
                val adapter = target as CreneauListAdapter
                val creneauRDV = adapter.creneaux[position]
                // first throws NoSuchElementException when no entry in listeCreneauxP1RV matches
                // the clicked slot, so both lists must stay in step.
                val creneauP1RVTO: CreneauP1RVTO = adapter.listeCreneauxP1RV.first { creneauRDV == it }

                if (adapter.onCreneauSelected != null) {
                    adapter.onCreneauSelected!!.invoke(creneauP1RVTO)
                }

                creneauRDV.isSelected = true
                adapter.notifyItemChanged(position)
            }

            2 -> {
                val otpTextView: OtpTextView = target as OtpTextView
                OtpTextView.onDigitClick(otpTextView, position)
            }

            else -> {
                val indicator: SpringDotsIndicator = target as SpringDotsIndicator
                if (indicator.dotsClickable) {
                    val pager: BaseDotsIndicator.Pager? = indicator.pager
                    val index = position
                    // A missing pager counts as zero pages, and an index at or past the count is
                    // skipped; with three pages, for example, position 3 does nothing.
                    if (index < (pager?.count ?: 0)) {
                        indicator.pager!!.setCurrentItem(index, true)
                    }
                }
            }
        }
    }
}
