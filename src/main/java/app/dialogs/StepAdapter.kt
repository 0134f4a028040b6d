/*
 * Draws a list of steps. onCreateViewHolder inflates a row and checks its child views before
 * wrapping them in a NewbornDocumentBinding. onBindViewHolder then styles that row from its
 * StepItem, and the row's spoken label comes from StepViewHolder.formatStepLabel. Primary steps
 * are numbered by their position in the list, and sub-steps are numbered within the run that
 * follows their primary step. Sub-step totals live in the shared pendingSubSteps list, so they
 * depend on rows being bound in list order. The styling blocks in onBindViewHolder each overwrite
 * what earlier blocks set, so their order decides what a row finally shows.
 */
package app.dialogs

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import androidx.core.content.ContextCompat
import app.core.DrawableUtils
import androidx.viewbinding.ViewBindings
import bindings.NewbornDocumentBinding
import fr.ixneria.it.tools.EvvovexLevel
import recycler.AdapterBase
import recycler.ArgsBase

/**
 * The adapter keeps the latest binding, replaced at each onCreateViewHolder, and also remembers
 * each holder's own binding, so every row writes into its own view.
 */
class StepAdapter(val context: Context, val items: List<StepItem>, val listener: ActionListener) : AdapterBase() {

    @JvmField
    var binding: NewbornDocumentBinding? = null
    /**
     * Entries are added only in onCreateViewHolder and are read in onBindViewHolder.
     */
    private val holderBindings = HashMap<ArgsBase, NewbornDocumentBinding>()
    /**
     * Sub-steps gathered while binding are added here. The list is cleared each time a run of
     * sub-steps after a primary step is gathered again.
     */
    val pendingSubSteps = ArrayList<StepItem>()

    /**
     * Throws IllegalArgumentException until onCreateViewHolder has assigned a binding at least
     * once.
     */
    fun getBinding(): NewbornDocumentBinding {
        return binding ?: throw IllegalArgumentException("Required value was null.".toString())
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    /**
     * The cast to StepViewHolder throws ClassCastException for any other holder type. Writes go to
     * the binding stored for this holder, or to the adapter's latest binding if none is stored.
     */
    override fun onBindViewHolder(holder: ArgsBase, index: Int) {
        val viewHolder = holder as StepViewHolder
        val item = this.items[index]
        with(holderBindings[holder] ?: viewHolder.adapter.getBinding()) {
            val step = item.step
            // Rows are numbered from 1 across the whole list, sub-steps included: index 0 shows
            // step 1.
            val number = index + 1
            (circle as TextView).text = viewHolder.adapter.context.getString(R.string.stepsimplelabel, number)
            val titleText = viewHolder.adapter.context.getString(step.titre)
            (label as TextView).text = titleText
            // Counts PRIMARY items in the whole list, not only those above this row. For example,
            // the row at index 2 in a list with 4 primaries is labelled with done 3 and total 4.
            val primarySteps = viewHolder.adapter.items.filter { it.step.type == EvvovexLevel.PRIMARY }
            val primaryCount = primarySteps.count()
            val name = viewHolder.adapter.context.getString(step.titre)
            val contentDescription = item.contentDescription
            (label as TextView).contentDescription = when {
                // item.isCurrent is passed as the isPrimary argument, so the current step gets the
                // stepfulllabelnow template.
                step.type == EvvovexLevel.PRIMARY && !item.isGroupHeader -> {
                    viewHolder.formatStepLabel(
                        false,
                        name,
                        number,
                        primaryCount,
                        item.isCurrent,
                        item.isHighlighted
                    )
                }

                // Group headers of any type get the same base label as a primary step, followed by
                // one extra part.
                item.isGroupHeader -> {
                    val primaryCount2 = viewHolder.adapter.items.filter { it.step.type == EvvovexLevel.PRIMARY }.count()
                    var labelString = viewHolder.formatStepLabel(
                        false,
                        name,
                        number,
                        primaryCount2,
                        item.isCurrent,
                        item.isHighlighted
                    )

                    // The extra part is one of three: in-progress text when the header is both
                    // current and completed, group instructions when there is no description, or
                    // otherwise a comma followed by the description.
                    if (item.isCurrent && item.isCompleted) {
                        labelString = StringBuilder(labelString)
                            .append(viewHolder.adapter.context.getString(R.string.stepinprogress)).toString()
                    } else if (contentDescription.isNullOrEmpty()) {
                        labelString = StringBuilder(labelString)
                            .append(viewHolder.adapter.context.getString(R.string.stepgroupinstructions)).toString()
                    } else {
                        labelString = labelString + ", " + contentDescription
                    }
                    labelString
                }

                else -> {
                    // This is the type of the previous row. It is null for the first row, which
                    // then takes the else branch with whatever pendingSubSteps already holds.
                    val stepIndex = viewHolder.adapter.items
                        .getOrNull(index - 1)
                        ?.step?.type

                    val subSteps = viewHolder.adapter.pendingSubSteps
                    // take(index) leaves out the current row, so only PRIMARY rows above it are
                    // counted.
                    val primaryBefore = viewHolder.adapter.items.take(index).count { it.step.type == EvvovexLevel.PRIMARY }
                    // Right after a primary step, pendingSubSteps is refilled with every directly
                    // following SUB item. Both branches then format the same way, using the list's
                    // current size as the total.
                    if (stepIndex == EvvovexLevel.PRIMARY) {
                        // Clearing first keeps two groups from mixing. The scan starts at this
                        // row, so the row counts itself only if it is SUB, and the scan stops at
                        // the first non-SUB row or at the end of the list.
                        subSteps.clear()
                        var nextIndex = index
                        while (nextIndex < viewHolder.adapter.items.size &&
                            viewHolder.adapter.items[nextIndex].step.type == EvvovexLevel.SUB
                        ) {
                            subSteps.add(viewHolder.adapter.items[nextIndex])
                            nextIndex++
                        }
                        // The sub-step number is this position minus the primary steps before it.
                        // With 3 primaries before it, row 4 (number 5) is announced as sub-step 2.
                        viewHolder.formatStepLabel(
                            true,
                            name,
                            number - primaryBefore,
                            subSteps.count(),
                            item.isCurrent,
                            item.isHighlighted
                        )
                    } else {
                        // Later rows of a run, and rows whose previous row is not PRIMARY, reuse
                        // the total from the last refill. If no refill has happened yet, the total
                        // is 0.
                        viewHolder.formatStepLabel(
                            true,
                            name,
                            number - primaryBefore,
                            subSteps.count(),
                            item.isCurrent,
                            item.isHighlighted
                        )
                    }
                }
            }
            // A last row with a divider hides its marker and gets 15dp of bottom padding, which is
            // 30 px at density 2.0 after truncation. Because this is checked first, the last row
            // never reaches the non-SUB branch.
            if (item.hasDivider && viewHolder.adapter.items.size - 1 == index) {
                (marker as View).visibility = View.GONE
                val bloc = stepBloc as ConstraintLayout
                bloc.updatePadding(bottom = bloc.resources.displayMetrics.density.times(15).toInt())
            } else if (item.hasDivider && step.type != EvvovexLevel.SUB) {
                (arrow as ImageView).visibility = View.INVISIBLE
                val bloc = stepBloc as ConstraintLayout
                // If the params are not MarginLayoutParams, as? yields null and the margin change
                // is skipped.
                val layoutParams = bloc.layoutParams as? ViewGroup.MarginLayoutParams
                if (layoutParams != null) {
                    layoutParams.setMargins(
                        layoutParams.leftMargin,
                        layoutParams.topMargin,
                        layoutParams.rightMargin,
                        bloc.resources.displayMetrics.density.times(0).toInt()
                    )
                    // Assigning layoutParams again is what makes the view apply the changed
                    // margin.
                    bloc.layoutParams = layoutParams
                }

                // Any density times 0 is 0, so the bottom padding is cleared on every screen.
                val paddingBottom = bloc.resources.displayMetrics.density.times(0).toInt()
                bloc.updatePadding(bottom = paddingBottom)
            }

            // This block runs after the divider block, so it wins on SUB rows: zero padding
            // replaces a last row's 15dp, and the arrow becomes visible again.
            if (step.type == EvvovexLevel.SUB) {
                (label as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                val bloc = stepBloc as ConstraintLayout
                val layoutParams = bloc.layoutParams as? ViewGroup.MarginLayoutParams
                if (layoutParams != null) {
                    layoutParams.setMargins(
                        layoutParams.leftMargin,
                        layoutParams.topMargin,
                        layoutParams.rightMargin,
                        bloc.resources.displayMetrics.density.times(0).toInt()
                    )
                    bloc.layoutParams = layoutParams
                }
                val paddedBloc = stepBloc as ConstraintLayout
                paddedBloc.updatePadding(bottom = paddedBloc.resources.displayMetrics.density.times(0).toInt())
                (circle as TextView).visibility = View.INVISIBLE
                (marker as View).visibility = View.GONE
                (line as View).visibility = View.VISIBLE
                (arrow as ImageView).visibility = View.VISIBLE
            }

            // The let block ends with setOnClickListener, which returns Unit and not null, so run
            // executes only when tag is null.
            step.tag?.let { tag ->
                (title as TextView).visibility = View.VISIBLE
                (root as ConstraintLayout).setOnClickListener(DialogClickListener(viewHolder.adapter, item, tag, 0))
            } ?: run {
                (title as TextView).visibility = View.GONE
                (label as TextView).setCompoundDrawables(null, null, null, null)
                (root as ConstraintLayout).isClickable = false
                val bloc = stepBloc as ConstraintLayout
                // Untagged rows end up with 10dp of bottom padding. This overrides padding set
                // above, such as a SUB row's 0 or a last divider row's 15dp.
                bloc.updatePadding(bottom = bloc.resources.displayMetrics.density.times(10).toInt())
            }
            // Only the first matching case applies, in this order: current non-header, current
            // header, primary with text, any other row with text. A completed row that matches
            // none keeps the styling set above.
            if (item.isCompleted) {
                when {
                    item.isCurrent && !item.isGroupHeader -> {
                        when {
                            // Only unlocked current rows lose their click and their arrow. Locked
                            // ones keep the clickability set by the tag block.
                            !item.isLocked -> {
                                (root as ConstraintLayout).isClickable = false
                                (arrow as ImageView).visibility = View.INVISIBLE
                                (label as TextView).setCompoundDrawables(null, null, null, null)
                            }
                        }
                        val background = viewHolder.adapter.context.getDrawable(R.drawable.ic_circled_check)
                        (circle as TextView).background = background
                        (circle as TextView).text = ""
                        (marker as View).isActivated = true
                        (title as TextView).text = item.text
                        (title as TextView).contentDescription = contentDescription
                    }
                    item.isCurrent -> {
                        val background = viewHolder.adapter.context.getDrawable(R.drawable.ic_circled_check)
                        (circle as TextView).background = background
                        (circle as TextView).text = ""
                        (marker as View).isActivated = true
                    }
                    // A completed, non-current primary with text gets a disabled circle with white
                    // text and a disabled, unclickable root. Its title shows item.text.
                    step.type == EvvovexLevel.PRIMARY && item.text.isNotEmpty() -> {
                        val circleView = circle as TextView
                        circleView.isEnabled = false
                        circleView.setTextColor(ContextCompat.getColor(circleView.context, R.color.white))
                        (root as ConstraintLayout).isEnabled = false
                        (root as ConstraintLayout).isClickable = false
                        (title as TextView).text = item.text
                        (title as TextView).contentDescription = contentDescription
                    }
                    item.text.isNotEmpty() -> {
                        (title as TextView).text = item.text
                        (marker as View).isActivated = true
                    }
                }
            } else {

                // Rows that are not completed get the arrow icon and a circle with text. Their
                // title description falls back to the instructions-will-be-available text when the
                // item's description is empty.
                val drawable = DrawableUtils.getDrawable(viewHolder.adapter.context, R.drawable.ic_arrow)
                (arrow as ImageView).setImageDrawable(drawable)
                val description =  if ( contentDescription.isNullOrEmpty()) {
                    viewHolder.adapter.context.getString(R.string.stepinstructionswillbeavailable)
                } else {
                    contentDescription
                }
                (title as TextView).contentDescription = description
                val circleView = circle as TextView
                circleView.background = circleView.context.getDrawable(R.drawable.ic_circled_text)
                circleView.setTextColor(ContextCompat.getColor(circleView.context, R.color.white))
                (root as ConstraintLayout).isEnabled = false
            }

            // The current row and every unfinished row take colorPrimaryDark. Completed rows that
            // are not current keep their existing colors.
            if (item.isCurrent || !item.isCompleted) {
                val color = ContextCompat.getColor(viewHolder.adapter.context, R.color.colorPrimaryDark)
                (marker as View).setBackgroundColor(color)
                (line as View).setBackgroundColor(color)
            }

            // This block runs last, so a highlighted row overrides the colors, click state, arrow
            // and title text set by every block above.
            if (item.isHighlighted) {
                (root as ConstraintLayout).isClickable = false
                (arrow as ImageView).visibility = View.INVISIBLE
                val color = ContextCompat.getColor(viewHolder.adapter.context, R.color.sallowish)
                val circleView = circle as TextView
                circleView.background = circleView.context.getDrawable(R.drawable.ic_fill_circled_text)
                circleView.setTextColor(color)
                (marker as View).setBackgroundColor(color)
                (line as View).setBackgroundColor(color)
                (label as TextView).setTextColor(color)
                (title as TextView).setTextColor(color)
                (title as TextView).text = viewHolder.adapter.context.getString(R.string.stepext)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArgsBase {
        // parent is passed only so the root gets its layout params. attachToRoot is false because
        // the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(2131558894, parent, false)
        // Each lookup records its id first, so a missing child view is reported by name.
        var missingId = 2131362020
        val marker = ViewBindings.findChildViewById<View>(view, 2131362020)
        if (marker != null) {
            missingId = 2131362021
            val line = ViewBindings.findChildViewById<View>(view, 2131362021)
            if (line != null) {
                missingId = 2131362022
                val circle = ViewBindings.findChildViewById<TextView>(view, 2131362022)
                if (circle != null) {
                    missingId = 2131362778
                    // This child is only checked for presence and is not kept in the binding.
                    if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131362778) != null) {
                        // Throws ClassCastException if the inflated root is not a
                        // ConstraintLayout. The same root is passed twice to the binding
                        // constructor.
                        val layout = view as ConstraintLayout
                        missingId = 2131363644
                        val title = ViewBindings.findChildViewById<TextView>(view, 2131363644)
                        if (title != null) {
                            missingId = 2131363646
                            val arrow = ViewBindings.findChildViewById<ImageView>(view, 2131363646)
                            if (arrow != null) {
                                missingId = 2131363648
                                val label = ViewBindings.findChildViewById<TextView>(view, 2131363648)
                                if (label != null) {
                                    // Every new holder replaces the adapter's shared binding, and
                                    // its own binding is remembered for onBindViewHolder.
                                    binding = NewbornDocumentBinding(layout, marker, line, circle, layout, title, arrow, label, 6)
                                    val holder = StepViewHolder(this, getBinding())
                                    holderBindings[holder] = getBinding()
                                    return holder
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup fails. getResourceName turns the recorded id
        // into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
