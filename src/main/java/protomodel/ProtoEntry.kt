package protomodel

/** A timed key and value read from a protobuf message. */
data class ProtoEntry(val timeMillis: Long, val key: String, val value: String)
