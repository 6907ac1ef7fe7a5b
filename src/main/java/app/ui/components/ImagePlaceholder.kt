package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.LocalAppColors

/** Stands in for artwork that has no URL: the image area filled with the surface colour. */
@Composable
fun ImagePlaceholder(modifier: Modifier?) {
    Box(modifier = (modifier ?: Modifier).fillMaxSize().background(LocalAppColors.current.surface))
}
