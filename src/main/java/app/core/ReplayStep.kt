package app.core

import app.replay.control.StepStatus

/** A step status that carries its own outcome, such as a stop with its reason. */
abstract class ReplayStep : StepStatus()
