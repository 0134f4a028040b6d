/*
 * Row holder keeping PointAccueilAdapter and its RowBinding, used by onBindViewHolder to reach
 * views and context.
 */
package beneficiaire.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.viewbinding.RowBinding

class PointAccueilViewHolder(
    val adapter: PointAccueilAdapter,
    val binding: RowBinding
) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)
