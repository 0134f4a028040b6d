/*
 * Deferred scroll or focus job that acts on a fragment's views. Each branch reads the binding at
 * run time and does nothing when it is null, and kinds other than 0, 1, 7, 10 and 11 do nothing.
 */
package app.depot

import fr.ixneria.it.activity.databinding.RdvHubFragmentBinding
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileBindingBase
import app.css.deposit.DepotFiscalFragment
import accessibility.RdvHubFragment
import app.fsp.steps2.RecapStepFragment
import app.fsp.steps.SummaryFragment

// Shared Runnable: kind selects the screen, position is the index of its list item to show
class RecorderTask(
	@JvmField val position: Int,
	@JvmField val kind: Int,
	@JvmField val target: Any
) : Runnable
{
	override fun run()
	{
		when (kind)
		{
			0 ->
			{
				val fragment = target as DocumentPickerFragment
				val binding = fragment.binding as ProfileBindingBase?
				if (binding != null)
				{
					binding.carousel.currentPosition = position
					fragment.updateNavigationArrows(position)
				}
			}
			1 ->
			{
				val fragment = target as RdvHubFragment
				// Binds afresh from the fragment's current view, so a null view skips the scroll.
				val binding = fragment.view?.let(RdvHubFragmentBinding::bind)
				if (binding != null)
				{
					val y = binding.listeEtapePriseRdv.y
					// The child's y is relative to the list and the list's y is relative to the
					// scroll content, so the two add up: with the list at 200 and the child at
					// 350, the scroll goes to 550.
					val offset = binding.listeEtapePriseRdv.getChildAt(position).y + y
					binding.rdvHubScroll.smoothScrollTo(0, offset.toInt())
				}
			}
			7 ->
			{
				val binding = (target as DepotFiscalFragment).binding
				if (binding != null)
				{
					// Returns null when that adapter position has no laid-out holder, in which
					// case nothing is focused.
					val holder = binding.itemList.findViewHolderForAdapterPosition(position)
					if (holder != null)
					{
						val itemView = holder.itemView
						if (itemView != null)
						{
							itemView.requestFocus()
							itemView.performAccessibilityAction(64, null)
						}
					}
				}
			}
			10 ->
			{
				val binding = (target as SummaryFragment).binding
				if (binding != null)
				{
					val recyclerView = binding.fspHub as RecyclerView
					val y = recyclerView.y
					// Same sum as in kind 1, truncated to whole pixels.
					val offset = (recyclerView.getChildAt(position).y + y).toInt()
					binding.scroll.smoothScrollTo(0, offset)
				}
			}
			11 ->
			{
				val binding = (target as RecapStepFragment).binding
				if (binding != null)
				{
					val recyclerView = binding.fspHub as RecyclerView
					val y = recyclerView.y
					val offset = (recyclerView.getChildAt(position).y + y).toInt()
					binding.scroll.smoothScrollTo(0, offset)
				}
			}
		}
	}
}
