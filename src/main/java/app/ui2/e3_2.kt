@file:Suppress("ClassName")

package app.ui2

import androidx.compose.runtime.compositionLocalOf
import app.ui.session.ProfileSessionState

/** The project's minified holder of the start's session locals: the profile session state [a] and the profile refresh version [b]. */
object e3_2 {
    val a = compositionLocalOf<ProfileSessionState?> { null }
    val b = compositionLocalOf { 0 }
}
