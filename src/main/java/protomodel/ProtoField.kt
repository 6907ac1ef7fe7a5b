package protomodel

/** A named number read from a protobuf message. */
data class ProtoField(val name: String, val numeric: Long)
