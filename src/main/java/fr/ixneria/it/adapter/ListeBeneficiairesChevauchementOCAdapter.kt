/*
 * Each row shows one person and gives its inner list a new RadioChoiceAdapter, whose selection
 * callback reports the row and organism positions to the listener. setMutuelleSelectionne applies
 * one organism number to every person and reports each match the same way. The listener is read at
 * call time, so it can be set after binding.
 */
package fr.ixneria.it.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.RadioChoiceAdapter
import app.selection.SelectionListener
import fr.ixneria.it.activity.R
import fr.ixneria.it.fragment.chevauchementOC.FennoVikBeneficiaire
import fr.ixneria.it.fragment.chevauchementOC.FennoVikMutuelle
import fr.ixneria.it.interfaces.MutuelleListener

/**
 * Persons of the complementary organism choice, each with the radio list of its organisms; a
 * choice is told to the MutuelleListener. Without avecChoix the organisms are only shown.
 */
class ListeBeneficiairesChevauchementOCAdapter(
    val context: Context,
    val beneficiaires: List<FennoVikBeneficiaire>,
    val avecChoix: Boolean = true
) : RecyclerView.Adapter<ListeBeneficiairesChevauchementOCAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val nom: TextView = view.findViewById(R.id.item_oc_nom)
        val mutuelles: RecyclerView = view.findViewById(R.id.item_oc_mutuelles)
    }

    private var listener: MutuelleListener? = null

    fun setMutuellePositionListener(listener: MutuelleListener) {
        this.listener = listener
    }

    /** Every person takes the organism of the same number (the insured's choice), as if chosen. */
    fun setMutuelleSelectionne(mutuelle: FennoVikMutuelle) {
        // For each person, the index of the first organism with the same numeroOC, or -1. For
        // example, two persons with organisms A, B and C, with B chosen, give 1 and -1.
        val choisies = beneficiaires.map { benef -> benef.mutuelles.indexOfFirst { it.numeroOC == mutuelle.numeroOC } }
        // Marks exactly one organism per person, or none where the index is -1.
        beneficiaires.forEachIndexed { i, benef -> benef.mutuelles.forEachIndexed { j, m -> m.isChoisie = j == choisies[i] } }
        notifyDataSetChanged()
        // Reported after the refresh, and only for persons that have the organism.
        choisies.forEachIndexed { i, j -> if (j >= 0) listener?.mutuellePositionSelection(i, j) }
    }

    override fun getItemCount(): Int = beneficiaires.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_beneficiaire_chevauchement_oc, parent, false)).apply {
            // Set once per holder, while the inner adapter is replaced on every bind.
            mutuelles.layoutManager = LinearLayoutManager(context)
        }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val benef = beneficiaires[position]
        // Null parts are dropped, so a missing name leaves no stray space.
        holder.nom.text = listOfNotNull(benef.prenom, benef.nom).joinToString(" ")
        // The row position is read when the choice is made, not at bind time, so it follows rows
        // that have moved since.
        holder.mutuelles.adapter = RadioChoiceAdapter(context, 0, benef.mutuelles, SelectionListener { mutuellePosition ->
            listener?.mutuellePositionSelection(holder.bindingAdapterPosition, mutuellePosition)
        }, avecChoix)
    }
}
