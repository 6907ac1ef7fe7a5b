package nodes

/** A tree node holding a value, which may be a [StringNode]. */
interface Node {
    val value: Any?
}
