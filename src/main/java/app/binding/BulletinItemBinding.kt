/*
 * Binds one salary-bulletin item. The icon gets a click callback and a month description, the date
 * text shows the bulletin's month, and a tap opens the document picker. Two variables arrive
 * through setVariable: the host fragment (id 1) and the bulletin (id 5). Each setter ORs a bit
 * into mDirtyFlags and requests a rebind, and executeBindings later consumes those bits. The click
 * path reads the fragment's view model state when the tap happens, not at bind time.
 */
package app.binding

import ui.binding.BindingMapper
import kotlinx.coroutines.flow.StateFlow

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.callback.BindingContract
import app.depot.DepotBulletinsSalaireUiState
import app.depot.DepotBulletinsSalaireViewModel
import app.message.base.ViewModelHostFragment
import app.enummap.Navigator
import app.message.base.DateBindingAdapters
import fr.ixneria.it.fragment.demandes.cmuc.ClickActionListener
import fr.ixneria.it.simulij.domain.model.BulletinSalaire
import fr.ixneria.it.simulij.domain.model.SimulIJEmployeur
import fr.ixneria.it.tools.ScreenTag
import java.time.LocalDate
import java.time.ZoneOffset

class BulletinItemBinding private constructor(rootView: View, bindings: Array<Any?>) : ViewBindingBase(null, rootView, 0), BindingContract {
    /**
     * Dirty bits: 1 = handler, 2 = bulletin, 4 = full rebind. The initial -1 is replaced by 4 when
     * init calls invalidateAll.
     */
    var mDirtyFlags = -1L
    val iconView: ImageView
    val dateView: TextView
    val mCallback: ClickActionListener

    /**
     * mapBindings is given four slots, and VIEW_IDS places the view that has no field of its own
     * in slot 3.
     */
    constructor(rootView: View) : this(rootView, BindingMapper.mapBindings(rootView, 4, VIEW_IDS))

    init {
        // Slot without a field of its own is still type-checked
        bindings[3] as TextView?
        (bindings[0] as CardView).setTag(null)
        iconView = bindings[1] as ImageView
        iconView.setTag(null)
        dateView = bindings[2] as TextView
        dateView.setTag(null)
        setRootTag(rootView)
        // This binding is the callback target, so a tap on the icon reaches onClick below.
        mCallback = ClickActionListener(1, 1, this)
        invalidateAll()
    }

    override fun onClick(view: View, i: Int) {
        val simulationState = this.handler
        val bulletinSalaire = this.data as BulletinSalaire?
        if (simulationState != null) {
            // A bulletin must already be set while the handler is present, otherwise this throws.
            val item = bulletinSalaire!!
            (simulationState.requireViewModel() as DepotBulletinsSalaireViewModel).setBulletin(item)
            // This is the 1-based position of the bulletin across all employers' lists, flattened
            // in order. For example, with employers holding 2 and 3 bulletins, the second bulletin
            // of the second employer has index 3, so this gives 4. A bulletin not found in the
            // list gives 0.
            val checkIndex = (((simulationState.requireViewModel() as DepotBulletinsSalaireViewModel).state.value as DepotBulletinsSalaireUiState)
                    .infosEmployeurs.flatMap { (it as SimulIJEmployeur).bulletinsSalaire }.indexOf(item)) + 1
            val bundle = Bundle()
            // The month key is the bulletin date at midnight, as epoch seconds in UTC.
            bundle.putLong("CLE_NOM_MOIS", item.date.atStartOfDay().toEpochSecond(ZoneOffset.UTC))
            val simulation = ((simulationState.requireViewModel() as DepotBulletinsSalaireViewModel).state.value as DepotBulletinsSalaireUiState).simulation
            bundle.putString("ID_DEPOT", if (simulation != null) simulation.idDepot else null)
            bundle.putInt("ORDRE_DOCUMENT", checkIndex)
            val navigator = Navigator.getInstance()
            // With no navigator instance the tap is dropped.
            if (navigator != null) {
                navigator.navigate(ScreenTag.SIMUL_IJ_DOCUMENT_PICKER_TAG, bundle)
            }
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            // Flags are copied and cleared under the lock, so bits set while the views are being
            // updated survive for the next pass.
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val bulletinSalaire = this.data as BulletinSalaire?
        val bulletinChanged = (dirtyFlags and 6L) != 0L
        // This is null when no bulletin is set, so both date adapters receive null.
        val date: LocalDate? = if (bulletinChanged && bulletinSalaire != null) bulletinSalaire.date else null
        if ((dirtyFlags and 4L) != 0L) {
            this.iconView.setOnClickListener(this.mCallback)
        }
        if (bulletinChanged) {
            DateBindingAdapters.setMonthDescription(this.iconView, date, this.iconView.getResources().getString(2131954245))
            DateBindingAdapters.setMonthText(this.dateView, date)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun onFieldChange(i: Int, i2: Int, obj: Any?): Boolean {
        return false
    }

    override fun setVariable(i: Int, obj: Any?): Boolean {
        var z = true
        if (1 == i) {
            handler = obj as ViewModelHostFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            notifyPropertyChanged(1)
            requestRebind()
        } else if (5 == i) {
            setBulletin(obj as BulletinSalaire?)
        } else {
            z = false
        }
        return z
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L
        }
        requestRebind()
    }

    fun setBulletin(bulletin: BulletinSalaire?) {
        this.data = bulletin
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(5)
        requestRebind()
    }

    companion object {
        val VIEW_IDS = SparseIntArray().apply {
            put(2131362948, 3)
        }
    }
}
