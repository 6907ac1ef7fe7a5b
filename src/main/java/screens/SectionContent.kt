/*
 * Renders one lazy-list row chosen by kind: 25 shows the signed-in account's email, and every
 * other kind casts value to a sync overview and stacks its six counts as text. invoke ignores the
 * item scope and its changed flags, and runs the private Row composable through the composer it is
 * handed.
 */
package screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.setup.SyncOverview
import com.sysalin.tv.domain.model.AuthState

/**
 * Account list rows; [kind] picks the row: 25 the signed-in account ([value] an AuthState.FullAccount:
 * its email), 26 the sync overview ([value] a SyncOverview: its counts).
 */
class SectionContent(
    val value: Any?,
    val kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Row() }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    @Composable
    private fun Row() {
        when (kind) {
            // A null email shows as empty text.
            25 -> Text((value as AuthState.FullAccount).email.orEmpty())
            else -> {
                // Every kind but 25 lands here, so a value that is not a SyncOverview throws a
                // ClassCastException.
                val overview = value as SyncOverview
                Column {
                    Text(overview.profileCount.toString())
                    Text(overview.totalAddons.toString())
                    Text(overview.totalPlugins.toString())
                    Text(overview.totalLibrary.toString())
                    Text(overview.totalWatchProgress.toString())
                    Text(overview.totalWatchedItems.toString())
                }
            }
        }
    }
}
