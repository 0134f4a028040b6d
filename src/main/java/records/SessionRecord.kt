package records

/** One record of the session replay: its metadata and the serialized events of the frame buffer. */
class SessionRecord(val metadata: Any?, val payload: Any?)
