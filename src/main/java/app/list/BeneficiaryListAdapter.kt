/*
 * RecyclerView adapter that shows each beneficiary as a checkbox labelled with first name and
 * birth date, plus a longer spoken description that includes the row's position. Each checkbox's
 * checked state mirrors its item's isSelected flag. Clicks go to a ClickDispatcher built from code
 * 18, this adapter and the holder. Binding records selectedBox and selectedPosition only for row
 * 0, and hasSelection scans every item.
 */
package app.list

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ClickDispatcher
import app.date.DateUtils
import fr.ixneria.it.R
import fr.ixneria.it.entityro.demandes.fsp.BeneficiaireFSP

class BeneficiaryListAdapter(val items: ArrayList<BeneficiaireFSP>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedBox: CheckBox? = null
    var selectedPosition = 0
    var selectionListener: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ConstraintHolder.defaultType(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val wrapper = holder as ConstraintHolder
        val beneficiaireFSP = items[position]
        val responsiveUi = wrapper.binding
        val checkBox = responsiveUi.secondary as CheckBox
        val res = checkBox.context.resources
        val text = res.getString(
            R.string.format_firstname_and_birthdate,
            beneficiaireFSP.prenom.toString(),
            DateUtils.reformatYmd(beneficiaireFSP.dateNaissance)
        )
        checkBox.text = text
        // The spoken text uses the long date form and appends the format arguments position + 1
        // and items.size, so the third of five rows passes 3 and 5.
        checkBox.contentDescription =
            res.getString(
                R.string.format_firstname_and_longbirthdate,
                beneficiaireFSP.prenom.toString(),
                DateUtils.toLongDate(
                    beneficiaireFSP.dateNaissance
                )
            ) +
                    ", " + checkBox.context.getString(
                R.string.special_position_n_sur_x,
                position + 1,
                items.size
            )
        val selectedBenef = beneficiaireFSP.isSelected
        val checkBox1 = responsiveUi.secondary as CheckBox
        checkBox1.isChecked = selectedBenef
        // Only a selected first row is recorded here; selected rows further down leave selectedBox
        // and selectedPosition unchanged.
        if (position == 0 && beneficiaireFSP.isSelected && checkBox1.isChecked) {
            selectedBox = checkBox1
            selectedPosition = 0
        }
        checkBox1.setOnClickListener(ClickDispatcher(18, this, wrapper))
    }

    /**
     * Returns true at the first selected item; an empty list gives false.
     */
    fun hasSelection(): Boolean {
        for (i in items.indices) {
            if (items[i].isSelected) {
                return true
            }
        }
        return false

    }

    override fun getItemCount(): Int {
        return items.size
    }

}
