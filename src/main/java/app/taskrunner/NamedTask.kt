package app.taskrunner

import Tb.c_2

/**
 * Une tâche exécutable.
 */
abstract class NamedTask(
  /** Le nom de cette tâche. */
  val name: String,

  val cancelable: Boolean
) {
  internal var queue: c_2? = null
  /**
   * -1 means not scheduled.
   */
  internal var nextExecuteNanos = -1L

  override fun toString() = name

  // Renvoie le délai en nanosecondes avant la prochaine exécution, ou -1 pour ne pas la reprogrammer.
  abstract fun runOnce(): Long
}
