package layout

/** LazyProvider kind 15's value; no line reads a member of it. */
class AlignmentValues {
    companion object {
        val defaultValue = AlignmentValues()
    }
}
