@file:Suppress("ClassName")

package e0

import androidx.compose.ui.Modifier

/**
 * A minified helper its caller names (PersonDetailContent variant 1: the person header's modifier while its flag is
 * set); no call shape ties it to a library API and no line shows what it adds, so the modifier is handed back as it is.
 */
object b0 {
    fun a(modifier: Modifier): Modifier = modifier
}
