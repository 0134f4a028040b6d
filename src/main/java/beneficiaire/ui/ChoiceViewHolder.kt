/*
 * Wraps a choice row's layout for a RecyclerView and keeps the adapter reference; the binding root
 * must be a ConstraintLayout, or construction throws ClassCastException.
 */
package beneficiaire.ui

import app.adapter.MultiViewAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import bindings.DialogHolder

class ChoiceViewHolder(val adapter: MultiViewAdapter?, binding: DialogHolder) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)
