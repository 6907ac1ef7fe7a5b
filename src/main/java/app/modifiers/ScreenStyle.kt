package app.modifiers

import androidx.compose.ui.Modifier

/**
 * The search catalog page's screen modifier (app.search.CatalogScreenContent). The code gives it no parameter and
 * nothing it must do beyond its name, so it adds nothing to the chain.
 */
fun Modifier.applyScreenStyle(): Modifier = this
