/*
 * Runs one deferred UI action, picked by an integer tag, on an untyped target: announcing a result
 * count, updating accessibility order, refreshing a field or account list, moving focus, or
 * closing a camera. Callers must pair each tag with a target of the matching type, because every
 * branch casts without checking and a mismatch throws ClassCastException.
 */
package app.clicks2

import android.hardware.camera2.CameraDevice
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import app.css.deposit.DepotDocumentFragment
import app.medecin.MedecinFragment
import app.ui.BaseActivity
import demandes.ressources.RessourcesRsaFragment
import fr.ixneria.it.activity.LoginActivity
import fr.ixneria.it.widget.ChampSaisieCarteVitale2New
import fr.ixneria.it.widget.ChampSaisieIdentifiantMedecin
import fr.ixneria.it.widget.ChampSaisieMontantFacture
import montant.MontantFragment

class ClearErrorTask(val tag: Int, val target: Any) : Runnable {
  override fun run() {
    when(tag){
      0 -> {
        // The cast also smart-casts target, so the lines below use its binding directly.
        target as OrganismeSearchFragment
        (target.binding!!.resultCount as TextView).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        (target.binding!!.resultCount as TextView).announceForAccessibility((target.binding!!.resultCount as TextView).text)
      }
      4 -> {
        // The safe cast means a detached fragment or a non-BaseActivity host does nothing.
        target as RessourcesRsaFragment
        (target.activity as? BaseActivity)?.updateAccessibilityOrder()
      }
      15 -> {
        target as DepotDocumentFragment
        (target.activity as? BaseActivity)?.updateAccessibilityOrder()
      }
      18 -> {
        target as ChampSaisieCarteVitale2New
        target.refreshState()
      }
      23 -> {
        target as MedecinFragment
        // A null binding skips the branch silently.
        target.binding?.let {
          (it.secondChild as ChampSaisieIdentifiantMedecin).apply {
            // Focusability is set first because requestFocus fails on a view that cannot take
            // focus.
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
          }
        }
      }
      25 -> {
        target as MontantFragment
        target.binding?.let {
          (it.tertiary as ChampSaisieMontantFacture).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
      }
      27 -> {
        target as LoginActivity
        target.refreshAccounts()
      }
      else -> {(target as CameraDevice).close()}
    }
  }
}

