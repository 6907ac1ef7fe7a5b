/*
 * Draws a cast member's card for callers that hold an explicit composer: the card is built as a
 * composable lambda, cast to its function form taking a composer and flags, and run at once.
 */
package details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.tv.material3.Text
import app.ui.theme.LocalAppColors
import com.sysalin.tv.domain.model.MetaCastMember

object CastComposables {
    /** A cast member's card (app.config.DispatchingLambda kind 5): name and character; a click runs [onClick]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun CastMemberCard(member: MetaCastMember, onClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val colors = LocalAppColors.current
            Column(modifier.clickable { onClick() }) {
                Text(member.name, color = colors.textPrimary)
                // The character line is drawn only when the member has one; a null character
                // leaves the name alone.
                member.character?.let { Text(it, color = colors.textSecondary) }
            }
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
