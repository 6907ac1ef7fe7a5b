/*
 * Failure variant of CategoryType carrying a message, printed as Error(message=...).
 */
package app.ui.catalog

data class ErrorResult(val message: String) : CategoryType {
    override fun toString(): String = "Error(message=$message)"
}
