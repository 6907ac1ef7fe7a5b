package measure

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size

/** Keeps a measured [size] (ActionHandler kind 3 writes the parent layout's size into it). */
class SizeHolder(
    val size: MutableState<Size>,
)
