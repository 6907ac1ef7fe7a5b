/*
 * Draws an episode option's label as a button's row content. The row scope goes unused, and value
 * must be an EpisodeOption or the cast throws ClassCastException.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.tv.material3.Text
import app.ui.detail.EpisodeOption

/** A button's content (EpisodeOptionsContent, kind 4): the episode option's label. */
class ContentLambdas(val value: Any?, val kind: Int) : Function3<RowScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The label is wrapped in a composable lambda and called through its Function2 form with
        // mask 0, so the incoming changed bits are not passed on.
        val body: @Composable () -> Unit = { Text((value as EpisodeOption).label) }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
