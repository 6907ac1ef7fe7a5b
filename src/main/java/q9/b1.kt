@file:Suppress("ClassName")

package q9

import androidx.compose.runtime.compositionLocalOf
import display.refresh.TrailerPlayerPool

/** The project's minified holder of the trailers' shared player pool local. */
object b1 {
    val a = compositionLocalOf<TrailerPlayerPool?> { null }
}

/**
 * The project's minified count the start's profile background asks of [a]: with any entries its surface is
 * transparent. No file shows what it counts, so it counts none.
 */
class j1_2 {
    fun h(): Int = 0

    companion object {
        val a = j1_2()
    }
}
