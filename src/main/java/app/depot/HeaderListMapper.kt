/*
 * Turns the employer list into adapter rows and picks the layout for each view type. The footer
 * always comes last and carries the employer count and an overall validity flag.
 */
package app.depot

import app.message.base.BaseDelegateAdapter
import app.message.base.ComponentManagerOwner

class HeaderListMapper(owner: ComponentManagerOwner) : BaseDelegateAdapter(owner) {
    override fun getChangePayload(position: Int, itemCount: Int, item: Any): Int {
        // Returns 1 only for the last position when it is not position 0. Example: with 5 items,
        // position 4 gives 1. With a single item, position 0 gives 0.
        return if (position == 0 || position != itemCount - 1) 0 else 1
    }

    override fun getItemTypeFor(viewType: Int): Int {
        return when (viewType) {
            // Int.MIN_VALUE and the value just above it serve as the header and footer view types.
            Int.MIN_VALUE -> R.layout.last_working_day_employer_header
            -2147483647 -> R.layout.last_working_day_employer_footer
            1 -> R.layout.last_working_day_employer_one_employer_footer
            else -> R.layout.last_working_day_employer_item
        }
    }

    override fun buildItems(list: MutableList<Any>): ArrayList<Any> {
        @Suppress("UNCHECKED_CAST")
        val input = list as List<EmployeurUiState>
        val result: List<Any>
        // An empty list yields only the footer. One employer gets no header. Several employers
        // each get a HeaderImpl before them.
        if (input.size == 0) {
            result = emptyList()
        } else if (input.size != 1) {
            val chunks = input.mapIndexed { i, item ->
                listOf(
                    HeaderImpl(item, i),
                    item
                )
            }
            result = chunks.flatten()
        } else {
            result = listOf(input[0])
        }
        // Every employer must be complete and its use case must not be one that requires a document upload
        val isAllValid = input.isEmpty() || input.all {
            val casUsagesAvecDepot = it.parametrageCasUsagesAvecDepotDePiecesNecessaire
            isEmployerValid(it) && casUsagesAvecDepot != null && !casUsagesAvecDepot.contains(it.casUsage)
        }
        return ArrayList(result.plus(FooterState(input.size, isAllValid)))
    }
}
