/*
 * Results of a replay-control step, as singletons with short names for logs.
 */
package app.replay.control

/**
 * What a replay-control step resolves to, e.g. [PropagateStop] to end the replay with a reason.
 */
abstract class StepStatus

/** The step passes: the next step of the replay start runs. */
object ContinueStep : StepStatus() {
  override fun toString() = "Continue"
}

/** The step does not apply: the replay goes on without it. */
object SkipStep : StepStatus() {
  override fun toString() = "Skip"
}

/** The replay starts at once, without the remaining checks. */
object StartStep : StepStatus() {
  override fun toString() = "Start"
}

/**
 * These factories always return the same object, so a status can be compared by identity or
 * matched with is.
 */
fun continueStepStatus(): StepStatus = ContinueStep

fun skipStepStatus(): StepStatus = SkipStep

fun startStepStatus(): StepStatus = StartStep
