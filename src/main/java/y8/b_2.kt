@file:Suppress("ClassName")

package y8

/**
 * A merged lambda class under the minified name its callers give (PersonDetailContent variant 1): kind 7 is the
 * credits' slide-in offset, kind 8 their slide-out offset. No line gives their values, so both are Compose's defaults
 * for slideInVertically and slideOutVertically: half the height upward.
 */
class b_2(private val kind: Int) : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int = when (kind) {
        7, 8 -> -fullHeight / 2
        else -> throw IllegalArgumentException("b_2 kind $kind")
    }
}
