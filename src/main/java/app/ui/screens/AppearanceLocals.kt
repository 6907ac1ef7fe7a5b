package app.ui.screens

import androidx.compose.runtime.compositionLocalOf

/** The start's profile appearance (the splash background ProfileBackgroundContent computes), for the screens under it. */
object AppearanceLocals {
    val LocalProfileAppearance = compositionLocalOf { SplashBackground() }
}
