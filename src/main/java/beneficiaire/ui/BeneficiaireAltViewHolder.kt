/*
 * Holds an AccountsAdapter and wraps a list-item binding's ConstraintLayout root; the binding
 * itself is not stored.
 */
package beneficiaire.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding

class BeneficiaireAltViewHolder(
    val adapter: AccountsAdapter,
    binding: ListItemBinding
) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)
