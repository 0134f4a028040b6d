/*
 * Binds one pay-slip row of a list: a card with date and format texts and two image views, filled
 * from a BulletinSalaire item, plus a PieceJointeFragment that is kept for clicks. setItem and
 * setVariable record which input changed as a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * those bits cover. Clicks come back through onClick with a kind. Kind 1 opens a confirmation
 * dialog whose positive answer goes to a ResultCallback. Kind 2 opens the document: photos go to
 * an in-app preview screen built from a Bundle, and any other format goes to an external PDF
 * viewer.
 */
package app.binding

import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Guideline
import adapters.TextBindingAdapter
import app.async.ResultCallback
import app.callback.BindingContract
import app.depot.DepotBulletinsSalaireUiState
import app.depot.DepotBulletinsSalaireViewModel
import app.depot.EmployeurStep
import app.depot.PieceJointeFragment
import app.enummap.Navigator
import app.message.base.DateBindingAdapters
import app.message.base.DialogHelper
import fr.ixneria.it.fragment.demandes.cmuc.ClickActionListener
import fr.ixneria.it.simulij.domain.model.BulletinSalaire
import fr.ixneria.it.simulij.domain.model.SimulIJEmployeur
import fr.ixneria.it.simulij.domain.model.SimulIJFormatFichier
import fr.ixneria.it.tools.ScreenTag
import java.time.LocalDate
import java.time.ZoneOffset
import ui.binding.BindingMapper

/**
 * The seven-slot bindings array holds these views: slot 0 is the card, 1 and 2 are the image views
 * handed to the base class, 3 and 4 are the date and format texts, and 5 and 6 are the guideline
 * and an extra image view located through sViewIdMap.
 */
class BulletinSalaireItemBinding private constructor(
    root: View,
    bindings: Array<Any?>,
) : ItemBindingBase(
    root,
    bindings[1] as ImageView,
    bindings[2] as ImageView,
), BindingContract {
    val dateView: TextView
    val formatView: TextView
    /**
     * Bit 1 marks a new fragment, bit 2 a new item and bit 4 a full invalidation. executeBindings
     * tests only the masks 6 and 4, so a fragment change alone redraws nothing. The fragment is
     * read again at each click instead.
     */
    var mDirtyFlags: Long
    val firstClickListener =
        ClickActionListener(1, 1, this)
    val secondClickListener =
        ClickActionListener(2, 1, this)

    init {
        // -1 marks every bit dirty while the object is being built; invalidateAll at the end of
        // init replaces it with 4.
        mDirtyFlags = -1L
        val card =
            bindings[0] as CardView
        val guideline =
            bindings[5] as Guideline
        val imageView =
            bindings[6] as ImageView

        // The views were located by mapBindings, so their tags are reset to null now that the
        // fields hold them.
        listDocumentsAttachsMessage.setTag(null)
        recyclerListDocumentsAttachesMessage.setTag(null)
        card.setTag(null)

        dateView = bindings[3] as TextView
        dateView.setTag(null)
        formatView = bindings[4] as TextView
        formatView.setTag(null)

        // The root is tied to this binding before invalidateAll schedules the first full bind.
        setRootTag(root)
        invalidateAll()
    }

    constructor(root: View) :
            this(root, BindingMapper.mapBindings(root, 7, sViewIdMap))

    companion object {

        // The views with these two IDs are placed in slots 5 and 6 of the bindings array, which
        // init reads as the guideline and the extra image view.
        val sViewIdMap = SparseIntArray().apply {
            put(2131362767, 5)
            put(2131363417, 6)
        }
    }

    override fun onClick(view: View, kind: Int) {
        if (kind != 1) {
            if (kind == 2) {
                // The fragment and the item are read when the click happens. A null fragment turns
                // the click into a no-op, while the !! on the item throws NullPointerException if
                // no item is set.
                val fragment = viewModelAdapter as PieceJointeFragment?
                val bulletinSalaire = item as BulletinSalaire?
                if (fragment != null) {
                    val format = bulletinSalaire!!.format
                    val simulIJFormatFichier = SimulIJFormatFichier.PHOTO
                    // Only the PHOTO format opens the in-app picker in preview mode; every other
                    // format takes the PDF branch.
                    if (format == simulIJFormatFichier) {
                        val viewModel =
                            fragment.requireViewModel() as DepotBulletinsSalaireViewModel

                        // The tapped slip is recorded in the view model before its state is read
                        // for the employers and the simulation.
                        viewModel.setBulletin(bulletin = bulletinSalaire)
                        val uiState = viewModel.state.value as DepotBulletinsSalaireUiState
                        val simulIJEmployeurs = uiState.infosEmployeurs
                        // The bulletins of all employers are numbered in one sequence, the
                        // document's global order in the deposit.
                        val bulletinsSalaire = simulIJEmployeurs.flatMap {
                            (it as SimulIJEmployeur).bulletinsSalaire
                        }

                        // The index is 1-based in the combined list. With employer A holding 2
                        // slips and employer B holding 3, B's second slip sits at index 3 and gets
                        // order 4. A slip missing from the list gets indexOf -1, which gives order
                        // 0.
                        val orderOfItem =
                            bulletinsSalaire.indexOf(bulletinSalaire) + 1

                        val bundle = Bundle()
                        // The date is stored as epoch seconds at midnight UTC, so a receiver that
                        // decodes it in UTC gets the same day back, whatever the device time zone.
                        bundle.putLong(
                            "CLE_NOM_MOIS",
                            bulletinSalaire.date
                                .atStartOfDay()
                                .toEpochSecond(ZoneOffset.UTC),
                        )
                        val simulationIJ =
                            uiState.simulation
                        // When the state has no simulation, the ID is stored as a null string.
                        bundle.putString(
                            "ID_DEPOT",
                            simulationIJ?.idDepot,
                        )
                        bundle.putInt(
                            "ORDRE_DOCUMENT",
                            orderOfItem,
                        )
                        val employeurStep = EmployeurStep.PREVIEW_IMAGES
                        bundle.putSerializable("PICKER_MODE", employeurStep)
                        val imagesEnvoyees = bulletinSalaire.imagesEnvoyees
                        // putParcelableArray takes an array, so the list of sent images is copied
                        // into one.
                        val uriArray = imagesEnvoyees.toTypedArray()

                        bundle.putParcelableArray(
                            "IMAGES",
                            uriArray,
                        )
                        bundle.putString(
                            "ID_FICHIER",
                            bulletinSalaire.idFichierP1SD,
                        )
                        val navigator =
                            Navigator.getInstance()
                        // If no navigator instance exists, the click does nothing after the view
                        // model update.
                        if (navigator != null) {
                            navigator.open(
                                ScreenTag.SIMUL_IJ_DOCUMENT_PICKER_TAG,
                                bundle,
                            )
                        }
                    } else {
                        val fichierPDFEnvoye =
                            bulletinSalaire.fichierPDFEnvoye
                        // A slip that has no sent PDF ignores the click.
                        if (fichierPDFEnvoye != null) {
                            val intent = Intent(Intent.ACTION_VIEW)
                            // The flag lets the receiving viewer read the file URI for this one
                            // intent.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            intent.setDataAndType(fichierPDFEnvoye, "application/pdf")
                            fragment.startActivity(intent)
                        }
                    }
                }
            }
        } else {
            val fragment =
                viewModelAdapter as PieceJointeFragment?
            val bulletinSalaire =
                item as BulletinSalaire?
            if (fragment != null) {
                val context = fragment.requireContext()
                // The dialog forwards its positive click to a ResultCallback built with kind 2,
                // the fragment and the slip; the dialog itself changes nothing.
                DialogHelper.showConfirmDialog(
                    context = context,
                    titleRes = 2131954251,
                    messageRes = 2131954249,
                    positiveRes = 2131954362,
                    onPositiveClick = ResultCallback(
                        kind = 2,
                        presenter = fragment,
                        element = bulletinSalaire!!,
                    ),
                )
            }
        }
    }

    override fun executeBindings() {
        val flags: Long
        // The flags are snapshotted and cleared under the lock. A setter that runs during binding
        // then sets fresh bits, which the next pass handles.
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val item1 =
            item as BulletinSalaire?
        var date: LocalDate? = null
        var contenuVocalisable: String? = null
        var formatText: String? = null
        // Mask 6 is set by a new item (bit 2) or a full invalidation (bit 4). With a null item,
        // the date, the format and the spoken content all stay null.
        if (6L and flags != 0L) {
            date =
                if (item1 != null) {
                    item1.date
                } else {
                    null
                }
            val format: SimulIJFormatFichier? =
                if (item1 != null) {
                    item1.format
                } else {
                    null
                }
            contenuVocalisable =
                if (item1 != null) {
                    item1.contenuVocalisable
                } else {
                    null
                }
            // With no format, formatText stays null and the format text is set from null.
            if (format != null) {
                formatText = format.toString()
            }
        }
        // The listeners are attached only on a full invalidation. They survive later item changes
        // because the item is read inside onClick.
        if (4L and flags != 0L) {
            listDocumentsAttachsMessage.setOnClickListener(firstClickListener)
            recyclerListDocumentsAttachesMessage.setOnClickListener(secondClickListener)
        }
        if (6L and flags != 0L) {
            val primary = listDocumentsAttachsMessage as ImageView
            // Each image view gets its own description from the slip's month, using a different
            // string resource for each view.
            DateBindingAdapters.setMonthDescription(primary, date, primary.resources.getString(2131954300))
            val secondary = recyclerListDocumentsAttachesMessage as ImageView
            DateBindingAdapters.setMonthDescription(secondary, date, secondary.resources.getString(2131954301))
            DateBindingAdapters.setMonthText(dateView, date)
            TextBindingAdapter.setText(formatView, formatText)
            // The spoken content is set as the date view's content description only when
            // BindingMapper.SDK_INT is 4 or higher.
            if (BindingMapper.SDK_INT >= 4) {
                dateView.setContentDescription(contenuVocalisable)
            }
        }
    }

    /**
     * Returns true while any dirty bit is still unprocessed by executeBindings.
     */
    override fun hasPendingBindings() = synchronized(this) {
        if (mDirtyFlags != 0L) {
            true
        } else {
            false
        }
    }

    /**
     * No observable fields are tracked, so no field change ever triggers a rebind.
     */
    override fun onFieldChange(i: Int, i2: Int, obj: Any?) = false

    /**
     * Variable ID 1 is the fragment and ID 5 is the item. Any other ID returns false, so the
     * caller knows the value was not taken.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        var isSet = true
        if (1 == i) {
            viewModelAdapter =
                obj as PieceJointeFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            notifyPropertyChanged(1)
            requestRebind()
        } else if (5 == i) {
            setItem(obj as BulletinSalaire?)
        } else {
            isSet = false
        }
        return isSet
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning 4 replaces any earlier bits. Because 4 passes both the mask 6 and the mask
            // 4, a full pass reloads the texts and attaches the listeners.
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Storing a new item sets bit 2, notifies property 5 and asks for a rebind, so only the texts
     * and descriptions are redone.
     */
    fun setItem(bulletinSalaire: BulletinSalaire?) {
        item = bulletinSalaire
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(5)
        requestRebind()
    }
}
