package app.ui

import androidx.compose.runtime.compositionLocalOf

/** Whether the splash screen still covers the content (the home layout draws no loading indicator under it). */
val LocalSplashScreenVisible = compositionLocalOf { false }
