package tint

import androidx.compose.ui.graphics.Color

/** The tint a dark, near-grey logo is drawn in (detail StateUpdater kind 7), so it shows on the dark screens. */
object TintColors {
    val base = Color.White
}
