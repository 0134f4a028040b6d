/*
 * Row holder for a MultiViewAdapter that keeps both the adapter and the aliased binding, whose
 * root must be a ConstraintLayout or the cast throws.
 */
package beneficiaire.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiViewAdapter
import fr.ixneria.it.activity.databinding.CssEligibiliteMoins25Binding as EligibiliteQuestionsBinding

class ItemViewHolder2(
    val adapter: MultiViewAdapter,
    val binding: EligibiliteQuestionsBinding
) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)
