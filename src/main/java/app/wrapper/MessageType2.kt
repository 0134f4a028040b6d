package app.wrapper

/** One entry of a registered set: the [value] it contributes. */
class MessageType2(val value: Any?)
