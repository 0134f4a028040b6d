package app.wrapper

/** Key under which the contributed entries are kept. */
class MessageType
