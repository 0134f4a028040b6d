/*
 * Keeps the row binding for later access to its views; the root must be a ConstraintLayout, or
 * construction throws ClassCastException.
 */
package beneficiaire.ui

import app.attestation.SelleTraBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(val binding: SelleTraBinding) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)
