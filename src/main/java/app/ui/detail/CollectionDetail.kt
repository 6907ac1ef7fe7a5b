package app.ui.detail

import androidx.compose.ui.graphics.Color

/** A collection card of the detail page (app.ui.CollectionRowContent mode 1), drawn in its [color]. */
class CollectionDetail(val color: Color)
