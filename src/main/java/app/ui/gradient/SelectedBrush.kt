package app.ui.gradient

import androidx.compose.ui.graphics.Brush
import app.ui.theme.AppGradients

/** The selected-item gradient as a brush, running from the first colour to the last. */
fun AppGradients.toSelectedBrush(): Brush = Brush.linearGradient(selected)
