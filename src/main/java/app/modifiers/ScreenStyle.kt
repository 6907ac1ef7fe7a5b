package app.modifiers

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.ui.theme.AppSpacing

/** A full page's style (the search page's list, CatalogScreenContent): the screen's side padding. */
fun Modifier.applyScreenStyle(): Modifier = padding(horizontal = AppSpacing.screenPadding)
