@file:Suppress("ClassName")

package ob

import androidx.compose.runtime.compositionLocalOf

/** The project's minified holder of the Boolean local the start's profile background provides false for (no file reads it). */
object m_2 {
    val a = compositionLocalOf { false }
}

/** The project's minified holder of the UI settings' local: the screens read it as [app.theme.LocalUiConfig]. */
object h_2 {
    val a = app.theme.LocalUiConfig
}
