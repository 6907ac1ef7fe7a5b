package app.ui.navigation

import androidx.compose.runtime.compositionLocalOf

/** Whether the side drawer is open; screens turn their own Back handling off while it is. */
val LocalDrawerOpen = compositionLocalOf { false }
