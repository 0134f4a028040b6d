/*
 * Wraps a step row's root view and builds its spoken label from a string template, an optional
 * highlight suffix and the title.
 */
package app.dialogs

import androidx.constraintlayout.widget.ConstraintLayout
import bindings.NewbornDocumentBinding
import java.util.regex.Pattern
import recycler.ArgsBase

class StepViewHolder(val adapter: StepAdapter, binding: NewbornDocumentBinding) : ArgsBase(binding.root as ConstraintLayout) {

    fun formatStepLabel(
        isSubStep: Boolean,
        title: String,
        done: Int,
        total: Int,
        isPrimary: Boolean,
        isHighlighted: Boolean,
    ): String {
        // isSubStep takes precedence; isPrimary selects stepfulllabelnow only for labels that are
        // not sub-steps.
        val messageId = when {
            isSubStep -> R.string.stepfulllabelsub
            isPrimary -> R.string.stepfulllabelnow
            else -> R.string.stepfulllabel
        }
        val suff = if (isHighlighted) adapter.context.getString(R.string.stepext) else ""
        // The parts are joined by spaces, so an empty suffix leaves two spaces before the title.
        // The result then gets the same "/" and (s)/(e) cleanup as StepItem's default description.
        val labelBuilder = "${adapter.context.getString(messageId, done, total)} $suff $title"
        val cleanedLabel = labelBuilder.replace("/", ",", false)
        return Pattern
            .compile("\\(s\\)|\\(e\\)|\\(S\\)|\\(E\\)")
            .matcher(cleanedLabel)
            .replaceAll(" ")
    }
}
