/*
 * Draws settings rows for callers that hold a Composer themselves: each method wraps its content
 * in a composable lambda and runs it with the caller's composer, so the content joins that
 * composition.
 */
package settings

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.settings.SettingsToggleItem
import app.ui.theme.LocalAppColors
import app.util.castTo

/** The settings rows app.player.ComposeLambda calls with an explicit composer. */
object SettingsComponents {
    /** The first commit's SettingsToggleItem (the same nine values, in order). */
    @JvmStatic
    fun SettingToggleRow(
        title: String, subtitle: String?, checked: Boolean, onToggle: () -> Unit, focusRequester: FocusRequester?,
        onFocus: () -> Unit, enabled: Boolean, showDivider: Boolean, icon: ImageVector?, composer: Composer, changed: Int, defaults: Int,
    ) {
        // Captures all nine arguments, so the shared toggle item draws with exactly the values
        // given.
        val body: @Composable () -> Unit = {
            SettingsToggleItem(title, subtitle, checked, onToggle, focusRequester, onFocus, enabled, showDivider, icon)
        }
        // A composable lambda with no parameters runs as a function of a composer and a change
        // mask; only bit 0 of changed is passed on, so a mask of 0b1011 arrives as 1.
        body.castTo<Function2<Composer, Int, Unit>>().invoke(composer, changed and 1)
    }

    /** A titled paragraph (the crash-report help column), written from its calls. */
    @JvmStatic
    fun InfoSection(title: String, body: String, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Column {
                // Colours come from LocalAppColors at composition: the primary text colour for the
                // title, the secondary one for the body.
                Text(title, style = MaterialTheme.typography.titleSmall, color = LocalAppColors.current.textPrimary)
                Text(body, style = MaterialTheme.typography.bodySmall, color = LocalAppColors.current.textSecondary)
            }
        }
        content.castTo<Function2<Composer, Int, Unit>>().invoke(composer, changed and 1)
    }
}
