package sorting

/** What a list is sorted by; ConstantArgumentInvoker hands TITLE to a sort callback. */
enum class SortKey {
    TITLE,
}
