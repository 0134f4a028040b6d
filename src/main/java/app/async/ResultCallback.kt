@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.async

import android.app.Activity
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.widget.Button
import androidx.lifecycle.viewModelScope
import app.adapters.ListeChoixCreneauAdapter
import ressources.OtherResourcesFragment
import app.choix.RessourcesChoixFragment
import app.clicks2.ClickTarget
import app.depot.BulletinsSalaireFragment
import app.depot.DepotBulletinsSalaireViewModel
import app.expandable.ExpandableAdapter
import app.io.FileSink
import app.pdf.ClickRunnable
import app.rdv.CreneauChoixFragment
import app.rendezvous.creneau.CreneauFragment
import demandes.ressources.RessourcesFragment
import demandes.ressources.ResourcesRunnable
import app.shared.CallbackHost
import app.tasks.IndexedRunnable
import com.rajat.pdfviewer.PdfRendererView
import com.rajat.pdfviewer.PdfViewerActivity
import com.rajat.pdfviewer.util.CacheStrategy
import fr.ixneria.it.entityto.CreneauP1RVTO
import fr.ixneria.it.simulij.domain.model.BulletinSalaire
import fr.ixneria.it.widget.CustomRadioButtonComponent
import fr.ixneria.it.widget.expandableRecyclerView.ExpandableRecyclerView
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.MutexImpl
import java.io.File

/**
 * A single callback type for several screens; kind selects the branch, and owner, argument and the
 * invoke arg must be the types that branch casts.
 */
class ResultCallback(val kind: Int, val owner: Any, val argument: Any) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Releases the mutex with the owner recorded by the waiting continuation, so the
                // unlock matches that owner.
                val lockOwner = (argument as MutexImpl.CancellableContinuationWithOwner).owner
                (owner as MutexImpl).unlock(lockOwner)
            }
            1 -> {
                val result = arg as CreneauP1RVTO?
                val view = owner as CreneauFragment
                val selectedCreneau = view.creneauViewModel.selectedCreneau
                if (selectedCreneau != null) {
                    val date = selectedCreneau.getDate()
                    if (date != null) {
                        // The map's key order gives the group index. If the date is not a key,
                        // indexOf returns -1 and groups[-1] throws.
                        val index = (argument as Map<*, *>).keys.indexOf(date)
                        val adapter = (view.binding.listeCreneaux as ExpandableRecyclerView).getAdapter() as? ExpandableAdapter
                        if (adapter != null) {
                            (adapter.groups[index].adapter as ListeChoixCreneauAdapter).resetSelection()
                        }
                    }
                }
                // The old selection is cleared in its group before the new value is stored, so
                // only one slot appears selected.
                view.creneauViewModel.selectedCreneau = result

                val binding = view.binding
                (binding.boutonValider as Button).setEnabled(view.creneauViewModel.selectedCreneau != null)
            }
            2 -> {
                val dialog = arg as DialogInterface
                val fragment = owner as BulletinsSalaireFragment
                // The fragment's dialog is closed before the delete starts; the delete then runs
                // in viewModelScope, so it is cancelled if the view model is cleared.
                fragment.closeDialog()
                val viewModel = fragment.viewModel as DepotBulletinsSalaireViewModel
                val bulletin = argument as BulletinSalaire
                viewModel.viewModelScope.launch {
                    viewModel.deleteBulletin(bulletin)
                }
                dialog.cancel()
            }
            3 -> {
                val result = arg as CreneauP1RVTO?
                val view = owner as CreneauChoixFragment
                val selectedCreneau = view.selectedCreneau
                if (selectedCreneau != null) {
                    val date = selectedCreneau.getDate()
                    if (date != null) {
                        val index = (argument as Map<*, *>).keys.indexOf(date)
                        val adapter = (view.binding.listeCreneaux as ExpandableRecyclerView).getAdapter() as? ExpandableAdapter
                        if (adapter != null) {
                            (adapter.groups[index].adapter as ListeChoixCreneauAdapter).resetSelection()
                        }
                    }
                }
                view.selectedCreneau = result

                val binding = view.binding
                (binding.boutonValider as Button).setEnabled(view.selectedCreneau != null)
            }
            4 -> {
                val checked = arg as Boolean
                val fragment = owner as RessourcesChoixFragment
                // Checking this option turns off the other one; unchecking leaves the other as it
                // is.
                if (checked) {
                    fragment.setOtherOption(false)
                }
                fragment.ressourcesViewModel.optionChecked = checked
                (argument as CustomRadioButtonComponent).refresh()
            }
            5 -> {
                val callback = owner as ClickTarget
                // Posted to the main looper so the click work runs on the UI thread, whichever
                // thread invoked this.
                Handler(Looper.getMainLooper()).post(
                    ClickRunnable(callback, arg as Long, argument as FileSink)
                )
            }
            6 -> {
                val view = owner as PdfRendererView
                val cacheStrategy = argument as CacheStrategy
                val pdfFile = arg as File

                try {
                    view.initWithFile(pdfFile, cacheStrategy)
                    val statusListener = view.statusListener
                    if (statusListener != null) {
                        val absolutePath = pdfFile.getAbsolutePath()
                        val pdfViewerActivity: Activity = (statusListener as CallbackHost).activity as PdfViewerActivity

                        // Index 15 reports success with the file path; index 14 below reports the
                        // error. Both are skipped when no status listener is set.
                        pdfViewerActivity.runOnUiThread(IndexedRunnable(15, pdfViewerActivity, absolutePath))
                    }
                } catch (e: Exception) {
                    val statusListener = view.statusListener
                    if (statusListener != null) {
                        val pdfViewerActivity: Activity = (statusListener as CallbackHost).activity as PdfViewerActivity

                        pdfViewerActivity.runOnUiThread(IndexedRunnable(14, pdfViewerActivity, e))
                    }
                }
            }
            7 -> {
                val success = arg as Boolean
                val ressourcesFragment = argument as RessourcesFragment
                val ceazComponent = owner as CustomRadioButtonComponent

                // Posted to the component, so the update runs on the UI thread; 0 targets
                // RessourcesFragment and 1 the other-resources screen.
                ceazComponent.post(ResourcesRunnable(0, ressourcesFragment, ceazComponent, success))
            }
            8 -> {
                val success = arg as Boolean
                val otherFragment = argument as OtherResourcesFragment
                val ceazComponent = owner as CustomRadioButtonComponent

                ceazComponent.post(ResourcesRunnable(1, otherFragment, ceazComponent, success))
            }
            else -> {
                (owner as HandlerContext).handler.removeCallbacks(argument as Runnable)
            }
        }
    }
}
