package holders

import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiViewAdapter
import forms.BeneficiaireCssBinding

/** Row of the CSS beneficiaries' resource questions (MultiViewAdapter, default view type). */
class BeneficiaireViewHolder(val adapter: MultiViewAdapter, val binding: BeneficiaireCssBinding) :
    RecyclerView.ViewHolder(binding.root)
