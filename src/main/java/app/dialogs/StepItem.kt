/*
 * Holds the state of one row that StepAdapter renders.
 */
package app.dialogs

import java.util.regex.Pattern
import steps.Step

/**
 * If contentDescription is not passed, it is derived from text: "/" becomes "," and each (s), (e),
 * (S) or (E) becomes a space, so "Ami(e)/Voisin" gives "Ami ,Voisin".
 */
class StepItem(
    val isCompleted: Boolean,
    val isCurrent: Boolean,
    val hasDivider: Boolean,
    val step: Step,
    val text: String,
    val contentDescription: String = Pattern
        .compile("\\(s\\)|\\(e\\)|\\(S\\)|\\(E\\)")
        .matcher(text.replace("/", ",", false))
        .replaceAll(" "),
    val isGroupHeader: Boolean = false,
    val isLocked: Boolean = true,
    val isHighlighted: Boolean = false,
)
