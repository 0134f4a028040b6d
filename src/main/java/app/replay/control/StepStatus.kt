package app.replay.control

/**
 * What a replay-control step resolves to, e.g. [PropagateStop] to end the replay with a reason.
 */
abstract class StepStatus
