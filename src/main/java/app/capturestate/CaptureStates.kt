/*
 * Objects mark states that carry no data, while classes carry the failure reason, the sent
 * screen's name or the zoom level, so a state is told apart by its type.
 */
package app.capturestate

// States of a capture sent from the overlay, as its dialog shows them, and the reasons a send fails.

object Loading

object Idle

object Empty

object Retry

/** The send failed for [reason]: [NetworkError], [ServerError], [TimeoutError] or another cause. */
class FailureState(val reason: Any?)

object NetworkError

object ServerError

object TimeoutError

/** The capture of the screen named [screenName] was sent. */
class Success(val screenName: String)

/** The overlay closes, zooming to [level] percent. */
class Closing(val level: Int)
