package fsp

import androidx.recyclerview.widget.RecyclerView
import fr.ixneria.it.widget.CustomRadioButtonComponent

/** Row of the FSP beneficiary list (MultiViewAdapter, view type 4): one check box per beneficiary. */
class FspViewHolder(val radioButton: CustomRadioButtonComponent) : RecyclerView.ViewHolder(radioButton)
