package app.gesture

/**
 * What a [GestureTarget] carries about the element that a tap landed on.
 */
interface TapPayload
