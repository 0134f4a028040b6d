/*
 * Keeps a ConstraintRowBinding and gives its root view to RecyclerView as the row view.
 */
package app.ui.rdv

import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintRowBinding

internal class SlotHolder(val binding: ConstraintRowBinding) : RecyclerView.ViewHolder(binding.root)
