/*
 * Describes one stepper row. The constructor flags come back through is… accessors, and last is
 * assigned after construction by whoever builds the list. Subclasses supply the text, the detail
 * layout and an inflate listener, which default to the empty detail layout and no listener.
 */
package fr.ixneria.it.adapter.stepper

import android.view.ViewStub
import fr.ixneria.it.activity.R
import fr.ixneria.it.interfaces.stepper.Step

/**
 * What the hub shows of one step: whether it can be reached, whether it is filled in, whether it
 * is optional, and the layout of its detail once filled. Steps with details override layout and
 * onInflateListener.
 */
open class StepViewData(
    val accessible: Boolean,
    val completed: Boolean,
    val optional: Boolean,
    val step: Step,
    private val clickable: Boolean = true,
) {
    /** Text of the step's detail; a step without text keeps the plain active look. */
    open val text: String? = null

    /** Set on the last step of the list, which has no connector below it. */
    var last: Boolean = false

    /**
     * Active means reachable (accessible); filled means completed; the two are independent.
     */
    fun isActive(): Boolean = accessible

    fun isFilled(): Boolean = completed

    fun isClickable(): Boolean = clickable

    fun isLast(): Boolean = last

    open fun layout(): Int = R.layout.step_detail_empty

    open fun onInflateListener(): ViewStub.OnInflateListener? = null
}
