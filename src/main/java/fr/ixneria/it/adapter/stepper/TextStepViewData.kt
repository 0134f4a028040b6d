package fr.ixneria.it.adapter.stepper

import fr.ixneria.it.interfaces.stepper.Step

/**
 * A step of the numbered hub that carries a text.
 */
open class TextStepViewData(
    accessible: Boolean,
    completed: Boolean,
    optional: Boolean,
    step: Step,
    override val text: String?,
    clickable: Boolean = true,
) : StepViewData(accessible, completed, optional, step, clickable)
