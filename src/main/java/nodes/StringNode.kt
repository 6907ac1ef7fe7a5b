package nodes

/** A node whose value is text. */
interface StringNode {
    val data: String?
}
