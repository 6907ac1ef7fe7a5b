@file:Suppress("ClassName")

package sa

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.runtime.compositionLocalOf

/** The project's minified holder of the layout settings' local (the stored layout settings; no file reads it). */
object g_2 {
    val a = compositionLocalOf<Set<String>> { emptySet() }
}

/** The project's minified bring-into-view spec the start puts in force when the preferences ask for it: the library's default. */
object b2_2 {
    val a: BringIntoViewSpec = object : BringIntoViewSpec {}
}
