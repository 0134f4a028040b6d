/*
 * Keeps an AccountsAdapter and hands the binding's ConstraintLayout root to the superclass without
 * storing the binding.
 */
package beneficiaire.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding

class BeneficiaireViewHolder(val adapter: AccountsAdapter, binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)
