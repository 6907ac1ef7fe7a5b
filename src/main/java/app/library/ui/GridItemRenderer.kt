/*
 * Renders one cell of a lazy list or grid, and mode picks one of six layouts: catalog filter
 * cards, recommendation posters, cast members, profile buttons, option toggles and titled value
 * options. Each call receives the item scope, the index, the composer and the change flags, and
 * widens those flags. It then either skips the cell or reads items[index] inside a replace group.
 * There, a click action is kept in the composer's remembered slot and rebuilt only when its keys
 * change, and a card or composable tile is drawn with it. The roles of selection, extra and
 * payload differ from mode to mode.
 */
package app.library.ui

import app.home.OptionPickAction
import app.home.SelectActionLambda
import app.catalog.CatalogFilter
import app.catalog.CatalogId
import app.player.CastMemberCard
import app.profile.ProfileActionButton
import app.profile.profileSourceLabel
import app.profile.StateSetterAction
import app.recommendations.RecommendationsState
import app.ui.ItemContentLambda
import app.ui.ToggleTitleContent
import focuslambdas.FocusChangeLambda
import app.ui.detail.MemberClickAction
import app.ui.settings.PairTitleContent
import app.ui.theme.AppColors
import app.ui.theme.AppSpacing
import app.ui.theme.FocusBorder
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalFocusBorder
import com.sysalin.tv.domain.model.MetaCastMember
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.UserProfile
import kotlin.Function4
import kotlin.Pair
import androidx.compose.ui.focus.focusRequester
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.focus.onFocusChanged

/**
 * Every mode indexes items by p2. The other three fields are cast inside each branch, so a
 * renderer must be built with the types its mode expects, or its first render fails with a
 * ClassCastException.
 */
class GridItemRenderer(
    private val items: List<Any?>,
    private val selection: Any?,
    private val extra: Any?,
    private val payload: Any?,
    private val mode: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Builds a mode 2 (cast member) renderer. payload is the click callback, selection is the list
     * whose emptiness decides whether the first card takes focus, and extra is that focus
     * requester.
     */
    constructor(items: List<Any?>, payload: Function1<Any?, Any?>, selection: List<Any?>, extra: androidx.compose.ui.focus.FocusRequester) : this(items, selection, extra, payload, 2)

    /**
     * p1 is the item scope, p2 the index, p3 the composer and p4 the caller's change flags. Every
     * branch returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Modifier.Companion is the empty modifier. Every chain here starts from it, and it stands
        // in wherever no focus requester applies.
        val modifier = androidx.compose.ui.Modifier.Companion
        // Composer.Empty is what rememberedValue returns for a slot that was never written, so it
        // marks the first composition of that slot.
        val empty = androidx.compose.runtime.Composer.Empty
        return when (mode) {
            0 -> {
                val item = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as androidx.compose.runtime.Composer
                val changed = (p4 as Number).toInt()
                val payload = payload as Function1<Any?, Any?>
                var dirtyFlags = changed
                // Bits 2 and 4 describe the item. When the caller left both clear (changed & 6 ==
                // 0), one of them is filled in from composer.changed(item). Bits 16 and 32 do the same
                // for the index through composer.d.
                if (changed and 6 == 0) { dirtyFlags = dirtyFlags or if (composer.changed(item)) 4 else 2 }
                if (changed and 48 == 0) { dirtyFlags = dirtyFlags or if (composer.changed(index)) 32 else 16 }
                // The second argument is false only when bits 128, 16 and 2 are set and bit 1 is
                // clear, since 146 & 147 == 146. Any other mix gives true. When shouldExecute returns false,
                // the else branch calls skipToGroupEnd and draws nothing.
                if (androidx.compose.runtime.bridge.shouldExecute(composer, (dirtyFlags and 147) != 146, dirtyFlags and 1)) {
                    // In this mode items must be an ArrayList, while modes 1 to 5 accept any List.
                    val filter = (items as ArrayList<*>)[index] as CatalogFilter
                    composer.startReplaceGroup(-1487165036)
                    // The card counts as focused when selection equals the catalog id and the
                    // filter id joined by a colon. For example, catalog "movies" with filter
                    // "genre" matches the selection "movies:genre". A null selection never
                    // matches.
                    val focused = (selection as String?) == "${(extra as CatalogId).id}:${filter.id}"
                    val focusModifier = modifier.fillMaxWidth(1.0f)
                    val backgroundColor = (androidx.compose.runtime.bridge.consume(composer, LocalAppColors) as AppColors).surface
                    val textColor = (androidx.compose.runtime.bridge.consume(composer, LocalAppColors) as AppColors).focusBackground
                    val colors = androidx.tv.material3.bridge.CardBridge.colors(backgroundColor.value.toLong(), textColor.value.toLong(), composer, 0, 58)
                    val shape = androidx.tv.material3.CardDefaults.shape(androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(10f)))
                    val scale = androidx.tv.material3.CardDefaults.scale(focusedScale = 1.0f)
                    // This uses or rather than ||, so every changed() call runs. Each call reads
                    // and writes its own slot, and skipping one would shift the slots that follow
                    // it.
                    val cond = composer.changed(focused) or composer.changed(payload) or composer.changed(filter)
                    // The action is rebuilt on first composition and whenever the focus flag, the
                    // callback or the filter changes, so the click handler never holds an outdated
                    // filter.
                    var action = composer.rememberedValue()
                    if (cond || action === empty) {
                        action = ToggleAction(0, payload, filter, focused)
                        composer.updateRememberedValue(action)
                    }
                    // The card's content is a remembered composable lambda built from the filter
                    // and drawn inside the card.
                    androidx.tv.material3.bridge.CardBridge.Card(action as () -> Unit, focusModifier, null, shape, colors, scale, null, null, androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(2143421575, true, ItemContentLambda(filter, 7), composer, 54), composer, 805306416, 452)
                    composer.endReplaceGroup()
                } else {
                    // When nothing relevant changed, skipToGroupEnd keeps the content emitted
                    // earlier instead of drawing it again.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                // The roles differ from mode 0 here: extra is the click callback, selection is the
                // focus requester, and this.payload is a state holding a RecommendationsState.
                val item = p1 as androidx.compose.foundation.lazy.grid.LazyGridItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as androidx.compose.runtime.Composer
                val changed = (p4 as Number).toInt()
                val payload = extra as Function3<Any?, Any?, Any?, Any?>
                var dirtyFlags = changed
                if (changed and 6 == 0) { dirtyFlags = dirtyFlags or if (composer.changed(item)) 4 else 2 }
                if (changed and 48 == 0) { dirtyFlags = dirtyFlags or if (composer.changed(index)) 32 else 16 }
                if (androidx.compose.runtime.bridge.shouldExecute(composer, (dirtyFlags and 147) != 146, dirtyFlags and 1)) {
                    val preview = items[index] as MetaPreview
                    composer.startReplaceGroup(-1019929101)
                    // Only the first preview of the row takes the focus requester
                    val requester = if (preview == ((this.payload as androidx.compose.runtime.MutableState<*>).value as RecommendationsState).items.first()) selection as androidx.compose.ui.focus.FocusRequester? else null
                    val cond = composer.changed(preview) or composer.changed(payload)
                    var action = composer.rememberedValue()
                    if (cond || action === empty) {
                        action = SelectActionLambda(preview, payload, 17)
                        composer.updateRememberedValue(action)
                    }
                    // The poster is wrapped in a composable lambda and invoked at once with the
                    // current composer and zero change flags, so it composes inside this replace
                    // group.
                    val card: @androidx.compose.runtime.Composable () -> Unit = {
                        app.ui2.PosterCard(preview, action as () -> Unit, null, app.ui2.CardStyleDefaults.Default, false, false, false, requester)
                    }
                    (card as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val item = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as androidx.compose.runtime.Composer
                val changed = (p4 as Number).toInt()
                val payload = payload as Function1<Any?, Any?>
                var dirtyFlags = changed
                if (changed and 6 == 0) { dirtyFlags = dirtyFlags or if (composer.changed(item)) 4 else 2 }
                if (changed and 48 == 0) { dirtyFlags = dirtyFlags or if (composer.changed(index)) 32 else 16 }
                if (androidx.compose.runtime.bridge.shouldExecute(composer, (dirtyFlags and 147) != 146, dirtyFlags and 1)) {
                    val member = items[index] as MetaCastMember
                    composer.startReplaceGroup(614333303)
                    val cond = composer.changed(payload) or composer.changed(member)
                    var action = composer.rememberedValue()
                    if (cond || action === empty) {
                        action = MemberClickAction(payload, member, 2)
                        composer.updateRememberedValue(action)
                    }
                    // Only the first cast card takes the focus requester, and only while the
                    // selection list is empty. For example, index 0 with an empty list gets it,
                    // but index 0 with one entry does not.
                    CastMemberCard.render(member, action as () -> Unit, if (index == 0 && (selection as List<*>).isEmpty()) modifier.focusRequester(extra as androidx.compose.ui.focus.FocusRequester) else modifier, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val item = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as androidx.compose.runtime.Composer
                val changed = (p4 as Number).toInt()
                // Here payload is a state whose value is a nullable Int profile id.
                val dialog = payload as androidx.compose.runtime.MutableState<*>
                var dirtyFlags = changed
                if (changed and 6 == 0) { dirtyFlags = dirtyFlags or if (composer.changed(item)) 4 else 2 }
                if (changed and 48 == 0) { dirtyFlags = dirtyFlags or if (composer.changed(index)) 32 else 16 }
                if (androidx.compose.runtime.bridge.shouldExecute(composer, (dirtyFlags and 147) != 146, dirtyFlags and 1)) {
                    val user = items[index] as UserProfile
                    composer.startReplaceGroup(-1880883567)
                    // A profile is marked focused when the dialog state holds its id. A null state
                    // value marks no profile.
                    val id = user.id
                    val key1 = dialog.value as Int?
                    val focused = key1 != null && id == key1
                    val id1 = user.id
                    // The profile whose id equals selection gets the focus requester, separately
                    // from that mark. One profile can therefore be marked while another holds the
                    // requester.
                    val id2 = selection as Int?
                    val focusReq = if (id2 != null && id1 == id2) modifier.focusRequester(extra as androidx.compose.ui.focus.FocusRequester) else modifier
                    // The keys are the dialog state object and the user, not the state's value, so
                    // a change to the value alone does not rebuild the action.
                    val cond = composer.changed(dialog) or composer.changed(user)
                    var action = composer.rememberedValue()
                    if (cond || action === empty) {
                        action = StateSetterAction(user.id, dialog, 1)
                        composer.updateRememberedValue(action)
                    }
                    // Invoked at once, like the poster in mode 1, with zero change flags.
                    val tile: @androidx.compose.runtime.Composable () -> Unit = {
                        ProfileActionButton(profileSourceLabel(user), focused, focusReq, onClick = action as () -> Unit)
                    }
                    (tile as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val item = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as androidx.compose.runtime.Composer
                val changed = (p4 as Number).toInt()
                // Here payload is a state whose value must be a Set. An option counts as on when
                // the set contains it.
                val visibility: androidx.compose.runtime.State<*> = payload as androidx.compose.runtime.MutableState<*>
                var dirtyFlags = changed
                if (changed and 6 == 0) { dirtyFlags = dirtyFlags or if (composer.changed(item)) 4 else 2 }
                if (changed and 48 == 0) { dirtyFlags = dirtyFlags or if (composer.changed(index)) 32 else 16 }
                if (androidx.compose.runtime.bridge.shouldExecute(composer, (dirtyFlags and 147) != 146, dirtyFlags and 1)) {
                    val option = items[index] as String
                    composer.startReplaceGroup(1779195803)
                    // For example, with the set {"A", "B"}, option "B" is on and option "C" is
                    // off.
                    val contains = (visibility.value as Set<*>).contains(option)
                    // The option equal to selection gets the focus requester. With a null
                    // selection, no option gets it.
                    val focusModifier = modifier.fillMaxWidth(1.0f)
                        .then(if (option == selection as String?) modifier.focusRequester(extra as androidx.compose.ui.focus.FocusRequester) else modifier)
                    // Each branch calls startReplaceGroup with its own number, and both share the single endReplaceGroup()
                    // after the if. Keep that pairing when editing either branch.
                    val backgroundColor = if (contains) {
                        composer.startReplaceGroup(-912416872)
                        (androidx.compose.runtime.bridge.consume(composer, LocalAppColors) as AppColors).focusBackground
                    } else {
                        composer.startReplaceGroup(-912415625)
                        (androidx.compose.runtime.bridge.consume(composer, LocalAppColors) as AppColors).surface
                    }
                    composer.endReplaceGroup()
                    // The second colour is focusBackground whether or not the option is on; only
                    // the first colour follows contains.
                    val colors = androidx.tv.material3.bridge.CardBridge.colors(backgroundColor.value.toLong(), (androidx.compose.runtime.bridge.consume(composer, LocalAppColors) as AppColors).focusBackground.value.toLong(), composer, 0, 58)
                    val shape = androidx.tv.material3.CardDefaults.shape(androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(10f)))
                    val scale = androidx.tv.material3.CardDefaults.scale(focusedScale = 1.0f)
                    val key1 = visibility
                    val key2 = option
                    // contains is one of the keys, so toggling the option rebuilds the action with
                    // the new on/off value.
                    val cond = composer.changed(key1) or composer.changed(contains) or composer.changed(key2)
                    var action = composer.rememberedValue()
                    if (cond || action === empty) {
                        action = ToggleAction(1, option, visibility, contains)
                        composer.updateRememberedValue(action)
                    }
                    androidx.tv.material3.bridge.CardBridge.Card(action as () -> Unit, focusModifier, null, shape, colors, scale, null, null, androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(-1162340493, true, ToggleTitleContent(contains, option, 1), composer, 54), composer, 805306368, 452)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val item = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as androidx.compose.runtime.Composer
                val changed = (p4 as Number).toInt()
                // extra is the state that receives the picked value. payload is a second state
                // passed to the action but not used as a key, so the action is rebuilt only when
                // valueState or value changes.
                val valueState = extra as androidx.compose.runtime.MutableState<Any?>
                var dirtyFlags = changed
                if (changed and 6 == 0) { dirtyFlags = dirtyFlags or if (composer.changed(item)) 4 else 2 }
                if (changed and 48 == 0) { dirtyFlags = dirtyFlags or if (composer.changed(index)) 32 else 16 }
                if (androidx.compose.runtime.bridge.shouldExecute(composer, (dirtyFlags and 147) != 146, dirtyFlags and 1)) {
                    val pair = items[index] as Pair<*, *>
                    composer.startReplaceGroup(933142732)
                    // Each pair holds a label and a value. The first is drawn as the title, and
                    // the second is handed to the action.
                    val tileKey = pair.component1() as String
                    val value = pair.component2() as String
                    // The Boolean focus holder is remembered once with no keys, so it survives
                    // recomposition of this slot.
                    var focusedHolder = composer.rememberedValue()
                    if (focusedHolder === empty) { focusedHolder = androidx.compose.runtime.mutableStateOf(false); composer.updateRememberedValue(focusedHolder) }
                    val dialog = focusedHolder as androidx.compose.runtime.MutableState<Boolean>
                    var summary = composer.rememberedValue()
                    // The focus listener is also remembered once. It wraps the same holder, which
                    // is then shared with the title content.
                    if (summary === empty) { summary = FocusChangeLambda(dialog, 6); composer.updateRememberedValue(summary) }
                    // The row at index 0 also takes the focus requester held in selection.
                    val actionModifier = modifier.onFocusChanged(summary as (androidx.compose.ui.focus.FocusState) -> Unit)
                        .then(if (index == 0) modifier.focusRequester(selection as androidx.compose.ui.focus.FocusRequester) else modifier)
                    val backgroundColor = (androidx.compose.runtime.bridge.consume(composer, LocalAppColors) as AppColors).background
                    val contentColor = (androidx.compose.runtime.bridge.consume(composer, LocalAppColors) as AppColors).focusBackground
                    val colors = androidx.tv.material3.bridge.CardBridge.colors(backgroundColor.value.toLong(), contentColor.value.toLong(), composer, 0, 58)
                    val borderStroke = (androidx.compose.runtime.bridge.consume(composer, LocalFocusBorder) as FocusBorder).stroke(AppSpacing.focusBorderWidth, 1.0f)
                    val cornerRadius = 20f
                    val borderShape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(cornerRadius))
                    // The border uses the theme's focus stroke at AppSpacing.focusBorderWidth with
                    // the same 20 dp corners as the card shape.
                    val focusBorder = androidx.tv.material3.bridge.CardBridge.border(null, androidx.tv.material3.Border(borderStroke, borderShape), composer, 5)
                    val shape = androidx.tv.material3.CardDefaults.shape(androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(cornerRadius)))
                    val scale = androidx.tv.material3.CardDefaults.scale(focusedScale = 1.02f)
                    val cond = composer.changed(valueState) or composer.changed(value)
                    var action = composer.rememberedValue()
                    if (cond || action === empty) {
                        action = OptionPickAction(value, valueState, payload as androidx.compose.runtime.MutableState<Any?>)
                        composer.updateRememberedValue(action)
                    }
                    // Only this mode passes a border to the card. The title content receives the
                    // focus holder together with the label.
                    androidx.tv.material3.bridge.CardBridge.Card(action as () -> Unit, actionModifier, null, shape, colors, scale, focusBorder, null, androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(1080033412, true, PairTitleContent(tileKey, dialog), composer, 54), composer, 805306368, 388)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
