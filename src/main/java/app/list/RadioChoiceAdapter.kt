/*
 * RecyclerView adapter that renders each mutuelle choice as a custom radio button whose visible
 * text and spoken text come from separate format strings. Binding syncs the checked state from
 * isChoisie, applies the enabled flag, and installs a RadioSelectionAction that receives the item,
 * adapter, position, button and holder. doDispatch passes the holder's current adapter position to
 * the SelectionListener.
 */
package app.list

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.fennovik.MutuelleChoice
import app.date.DateUtils
import app.selection.SelectionListener
import fr.ixneria.it.R
import fr.ixneria.it.widget.CustomRadioButtonComponent

class RadioChoiceAdapter(
    val context: Context,
    val mLayout: Int,
    val mMutuelles: List<MutuelleChoice>,
    val mListener: SelectionListener,
    val mIsEnabled: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return mMutuelles.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mutuelle = mMutuelles[position]
        val radioViewHolder = holder as RadioButtonHolder
        val mutuelleRadio = radioViewHolder.radioButton

        val context: Context = mutuelleRadio.getContext()

        val mutuelleText = context.getString(
            R.string.format_fzf_mutuelle_and_numero,
            mutuelle.raisonSociale,
            mutuelle.numeroAdherent,
            DateUtils.toSlashDate(mutuelle.dateDebut)
        )

        mutuelleRadio.setText(mutuelleText)

        val mutuelleString = this.context.getString(
            R.string.format_fzf_mutuelle,
            mutuelle.raisonSociale,
            mutuelle.numeroAdherent.replace(
                ".(?!$)".toRegex(),
                "$0 "
            ),
            DateUtils.toLongDate(mutuelle.dateDebut)
        )
        mutuelleRadio.setAccessibilityText(mutuelleString)

        // The button is updated only when it differs from isChoisie, and through
        // setCheckedWithoutListener rather than plain checking.
        if (mutuelle.isChoisie != mutuelleRadio.isChecked) {
            mutuelleRadio.setCheckedWithoutListener((mutuelle.isChoisie))
        }

        mutuelleRadio.setEnabled(mIsEnabled)
        // A disabled adapter puts every button in confirmation mode; unchecking is prevented in
        // both modes.
        mutuelleRadio.setConfirmationMode(!mIsEnabled)
        mutuelleRadio.setPreventUncheck(true)
        mutuelleRadio.setOnCheckedChangeListener(
            RadioSelectionAction(
                mutuelle, this, position, mutuelleRadio, radioViewHolder
            )
        )

        mutuelleRadio.setPosition(position, mMutuelles.size)
    }

    /** Tells the listener which row has just been chosen. */
    fun doDispatch(holder: RecyclerView.ViewHolder, radioButton: CustomRadioButtonComponent) {
        // Uses bindingAdapterPosition at dispatch time, not the position captured at bind, so it
        // follows rows that have moved since binding.
        mListener.onSelection(holder.bindingAdapterPosition)
    }

    /**
     * Every row gets a fresh CustomRadioButtonComponent built on the adapter's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val radioButtonView =
            CustomRadioButtonComponent(context)

        return RadioButtonHolder(radioButtonView)
    }
}
