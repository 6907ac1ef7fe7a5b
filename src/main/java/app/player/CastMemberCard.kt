package app.player

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.semantics
import androidx.tv.material3.Text
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import com.sysalin.tv.domain.model.MetaCastMember

/** The cast member card. */
object CastMemberCard {

    /**
     * The info panel (CommentOverlayLambda kind 2; the player's info panel, PlayerOverlayContent2 variant 0, names it
     * SkipIntervalFinder.InfoPanel): [label], [title], [subtitle], [description], [caption] and [trailingText] as
     * given, one under another, in a focusable column that carries [focusRequester]; then the cast members among
     * [items], each a card (as [render] draws one) whose click passes the member to [onItemClick].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun Content(
        label: String?,
        trailingText: String?,
        title: String?,
        startIndex: Int?,
        seasonNumber: Int?,
        subtitle: String?,
        description: String?,
        caption: String?,
        items: List<*>?,
        extraItems: List<*>?,
        baseOffsetIndex: Int,
        onSelect: (Any?) -> Unit,
        focusRequester: FocusRequester,
        onItemClick: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            val colors = LocalAppColors.current
            Column(Modifier.padding(AppSpacing.small)) {
                Column(Modifier.focusRequester(focusRequester).semantics(mergeDescendants = true) {}.focusable()) {
                    for (text in listOf(label, title, subtitle, description, caption, trailingText)) {
                        if (text != null) Text(text, color = colors.textPrimary)
                    }
                }
                for (member in items.orEmpty().filterIsInstance<MetaCastMember>()) {
                    Column(Modifier.clickable { onItemClick(member) }.padding(AppSpacing.small)) {
                        Text(member.name, color = colors.textPrimary)
                        member.character?.let { Text(it, color = colors.textSecondary) }
                    }
                }
            }
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    /**
     * A cast member's card in a row of members (GridItemRenderer mode 2): the [member]'s name and, under it, the
     * character; a click calls [onClick].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun render(member: MetaCastMember, onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val colors = LocalAppColors.current
            Column(modifier.clickable(onClick = onClick).padding(AppSpacing.small)) {
                Text(member.name, color = colors.textPrimary)
                member.character?.let { Text(it, color = colors.textSecondary) }
            }
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    /**
     * The card app.ui.ActionLambda kind 2 restarts, written from its call: two buttons, the first reached by
     * [firstFocus] calling [onFirst] while [enabled], the second by [secondFocus] calling [onSecond]. No line shows
     * what of [state] it draws, nor any words.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun CastMemberCardContent(state: PlayerUiState2, enabled: Boolean, onFirst: () -> Unit, onSecond: () -> Unit, firstFocus: FocusRequester, secondFocus: FocusRequester) {
        androidx.compose.foundation.layout.Row {
            androidx.compose.foundation.layout.Box(Modifier.focusRequester(firstFocus).clickable(enabled = enabled, onClick = onFirst).padding(AppSpacing.small))
            androidx.compose.foundation.layout.Box(Modifier.focusRequester(secondFocus).clickable(onClick = onSecond).padding(AppSpacing.small))
        }
    }
}
