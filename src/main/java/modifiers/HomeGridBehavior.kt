package modifiers

import androidx.compose.ui.Modifier

/**
 * The home grid's behaviour modifier. The code gives it no parameter and nothing it must do beyond
 * its name, so it adds nothing to the chain.
 */
fun Modifier.homeGridBehavior(): Modifier = this
