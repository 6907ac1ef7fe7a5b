package app.navigation

object NavArgumentFactory {
    /** Equality of two values, either of which may be null. */
    fun matches(first: Any?, second: Any?): Boolean = first == second
}
