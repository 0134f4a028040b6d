/*
 * Binds an employer list, an employer-name title, a count label and an action button to the state
 * flow of a DepotBulletinsSalaireViewModel and to a PieceJointeFragment. Unlike the sibling
 * bindings, it extends BindingMapper directly and keeps its views and both variables as its own
 * fields. Setters and flow emissions set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes the bits and updates the title, button, count and RecyclerView adapter from one state
 * snapshot. Action button clicks reach onClick through mCallback.
 */
package app.binding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.callback.BindingContract
import app.core.HtmlBindingAdapter
import app.depot.BulletinAdapter
import app.depot.DepotBulletinsSalaireUiState
import app.depot.DepotBulletinsSalaireViewModel
import app.depot.PieceJointeFragment
import app.message.base.BaseMessageFragment
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ui.binding.BindingMapper
import adapters.TextBindingAdapter
import fr.ixneria.it.R
import fr.ixneria.it.fragment.demandes.cmuc.ClickActionListener
import fr.ixneria.it.simulij.domain.model.SimulIJEmployeur

class EmployerListBinding private constructor(view: View, bindings: Array<Any?>) :
    BindingMapper(null, view, 1), BindingContract {
    /**
     * Both variables start null and change only through setVariable or setViewModel.
     */
    var mViewModel: DepotBulletinsSalaireViewModel? = null
    var mListener: PieceJointeFragment? = null
    /**
     * The four child views come from slots 1 to 4 of the mapped array, and the root layout comes
     * from slot 0.
     */
    val mActionButton: Button = bindings[4] as Button
    val mEmployerList: RecyclerView = bindings[3] as RecyclerView
    val mEmployerName: TextView = bindings[1] as TextView
    val mEmployerCount: TextView = bindings[2] as TextView
    /**
     * Starts with every bit set, but init then replaces it with 8, so the first pass runs every
     * block.
     */
    var mDirtyFlags: Long = -1
    val mCallback: ClickActionListener

    init {
        mActionButton.setTag(null)
        mEmployerList.setTag(null)
        val constraintLayout: ConstraintLayout = bindings[0] as ConstraintLayout
        constraintLayout.setTag(constraintLayout.getResources().getString(R.string.employer_title))
        mEmployerName.setTag(null)
        mEmployerCount.setTag(null)
        setRootTag(view)
        mCallback = ClickActionListener(1, 1, this)
        synchronized(this) {
            mDirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * Maps five slots with no id table.
     */
    constructor(view: View) : this(view, BindingMapper.mapBindings(view, 5, null))

    /**
     * The PieceJointeFragment must also be a BaseMessageFragment for the cast to succeed. Without
     * a listener, the click is ignored.
     */
    override fun onClick(view: View, sourceId: Int) {
        val fragment: PieceJointeFragment? = mListener
        if (fragment != null) {
            (fragment as BaseMessageFragment).refreshMessage()
        }
    }

    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0
        }
        val listener: PieceJointeFragment? = mListener
        val bulletinsSalaireViewModel: DepotBulletinsSalaireViewModel? = mViewModel
        var nom: String? = null
        // Mask 15 accepts any bit, so even a listener change alone (flags 2) re-reads state and
        // resubmits the list. Mask 13 (bits 1, 4 and 8) guards the title and button, which do not
        // depend on the listener.
        val stateFlags = flags and 15
        val infosEmployeurs: List<SimulIJEmployeur>?
        val allBulletinsFilled: Boolean
        if (stateFlags != 0L) {
            val state = if (bulletinsSalaireViewModel != null) bulletinsSalaireViewModel.state else null
            updateStateFlowRegistration(0, state)
            val depotBulletinsSalaireUiState =
                (if (state != null) state.value else null) as DepotBulletinsSalaireUiState?
            infosEmployeurs = if (depotBulletinsSalaireUiState != null) depotBulletinsSalaireUiState.infosEmployeurs else null
            if ((flags and 13) != 0L) {
                // Only the first employer names the title; an empty non-null list leaves the
                // name null.
                val employeur: SimulIJEmployeur? = if (infosEmployeurs != null) infosEmployeurs.firstOrNull() else null
                if (employeur != null) {
                    nom = employeur.nom
                }
                // The title is always rebuilt from the employer_name format, with nom passed as
                // its argument even when no employer was found.
                nom = mEmployerName.getResources().getString(R.string.employer_name, nom)
            }
            // With no state value, the button stays disabled.
            allBulletinsFilled = if ((flags and 13) != 0L && depotBulletinsSalaireUiState != null) depotBulletinsSalaireUiState.allBulletinsFilled else false
        } else {
            infosEmployeurs = null
            allBulletinsFilled = false
        }
        if ((flags and 13) != 0L) {
            mActionButton.isEnabled = allBulletinsFilled
            val spanned = HtmlBindingAdapter.toHtml(nom ?: "")
            // Compares before setting, so unchanged text is not assigned again.
            if (spanned != mEmployerName.text) {
                mEmployerName.text = spanned
            }
        }
        // Bit 8 comes only from init, so the callback and the count label are set once. The count
        // therefore does not follow later state.
        if ((flags and 8) != 0L) {
            mActionButton.setOnClickListener(mCallback)
            TextBindingAdapter.setText(mEmployerCount, mEmployerCount.getResources().getString(R.string.count_employer, 4))
        }
        if (stateFlags != 0L) {
            val recyclerView: RecyclerView = mEmployerList
            // Without a listener, the list is neither created nor updated. The adapter is built
            // once with the first listener and then kept, so a later listener never reaches it. A
            // null employer list is submitted as empty, which clears the rows.
            if (listener != null) {
                var adapter = recyclerView.adapter
                if (adapter == null) {
                    adapter = BulletinAdapter(listener)
                    recyclerView.adapter = adapter
                }
                (adapter as BulletinAdapter).submitList((infosEmployeurs ?: emptyList()).toMutableList<Any>())
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Only local field 0 with field id 0 sets bit 1. Other notifications return false and leave
     * the flags alone.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        if (localFieldId != 0) {
            return false
        }
        val observableField = obj as StateFlow<*>?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            return true
        }
        return false
    }

    /**
     * Variable 1 takes a PieceJointeFragment and sets bit 2, and variable 9 goes through
     * setViewModel. Any other id returns false.
     */
    override fun setVariable(variableId: Int, obj: Any?): Boolean {
        var handled: Boolean
        if (1 == variableId) {
            mListener = obj as PieceJointeFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2
            }
            notifyPropertyChanged(1)
            requestRebind()
            handled = true
        } else if (9 == variableId) {
            setViewModel(obj as DepotBulletinsSalaireViewModel?)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    /**
     * Sets bit 4, which passes both mask 13 and mask 15, so the next pass re-reads the new model's
     * state.
     */
    fun setViewModel(viewmodel: DepotBulletinsSalaireViewModel?) {
        mViewModel = viewmodel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(9)
        requestRebind()
    }
}
