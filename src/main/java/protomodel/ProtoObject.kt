package protomodel

/** An object message: its code, class name, fields and the repeated values it carries. */
data class ProtoObject(
    val objectCode: Int,
    val className: String,
    val fields: List<ProtoField>,
    val repeatedStrings: List<String>,
    val arrays: List<String>,
    val entries: List<ProtoEntry>,
    val objectLists: List<ProtoList>,
)
