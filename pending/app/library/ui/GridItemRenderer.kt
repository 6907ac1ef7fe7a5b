package app.library.ui

import app.home.SelectActionLambda
import app.cards.PosterCards
import app.catalog.CatalogFilter
import app.catalog.CatalogId
import app.home.LambdaDispatcher
import app.player.CastMemberCard
import app.profile.ProfileCopyDialogs
import app.profile.ProfileSelectLambda
import app.state.FailureKindState
import app.ui.ItemContentLambda
import app.ui.ToggleTitleContent
import app.ui.detail.FocusChangeLambda
import app.ui.detail.MemberClickAction
import app.ui.settings.PairTitleContent
import app.ui.theme.AppColors
import app.ui.theme.AppSpacing
import app.ui.theme.ThemeBorders
import app.ui.theme.ThemeColors
import com.sysalin.tv.domain.model.MetaCastMember
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.UserProfile
import kotlin.Function4
import kotlin.Pair

/**
 * Renders one grid cell, with mode choosing the layout. Every mode reads p1 as the item scope, p2
 * as the index into items, p3 as the composer and p4 as the changed bits. Every mode returns Unit.
 */
class GridItemRenderer(
    private val items: List<Any?>,
    private val selection: Any?,
    private val extra: Any?,
    private val payload: Any?,
    private val mode: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Always builds mode 2. Its parameters come in a different order from the primary constructor:
     * payload, then selection, then extra.
     */
    constructor(items: List<Any?>, payload: Function1<Any?, Any?>, selection: List<Any?>, extra: b2.a0_2) : this(items, selection, extra, payload, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val modifier = w1.n_2.b
        val empty = g1.n_2.a
        return when (mode) {
            0 -> {
                val item = p1 as g0.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as g1.l0_2
                val changed = (p4 as Number).toInt()
                val payload = payload as Function1<Any?, Any?>
                var dirtyFlags = changed
                // Bits 2 and 4 describe the item. When the caller left both clear (changed & 6 ==
                // 0), one of them is filled in from composer.f(item). Bits 16 and 32 do the same
                // for the index through composer.d.
                if (changed and 6 == 0) { dirtyFlags = dirtyFlags or if (composer.f(item)) 4 else 2 }
                if (changed and 48 == 0) { dirtyFlags = dirtyFlags or if (composer.d(index)) 32 else 16 }
                // The second argument is false only when bits 128, 16 and 2 are set and bit 1 is
                // clear, since 146 & 147 == 146. Any other mix gives true. When U returns false,
                // the else branch calls X and draws nothing.
                if (composer.U(dirtyFlags and 1, (dirtyFlags and 147) != 146)) {
                    // In this mode items must be an ArrayList; any other List fails this cast.
                    val filter = (items as ArrayList<*>)[index] as CatalogFilter
                    composer.d0(-1487165036)
                    // Selection uses the form "catalogId:filterId". For example, catalog "top"
                    // with filter "movie" is focused only when selection is "top:movie". A null
                    // selection never matches.
                    val focused = (selection as String?) == "${(extra as CatalogId).id}:${filter.id}"
                    val focusModifier = androidx.compose.foundation.layout.b_2.d(modifier, 1.0f)
                    val backgroundColor = (composer.j(AppColors.LocalColors) as ThemeColors).surface
                    val textColor = (composer.j(AppColors.LocalColors) as ThemeColors).focusBackground
                    val colors = x5.m_2.b(backgroundColor, textColor, composer, 0, 58)
                    val shape = x5.m_2.e(l0.g_2.b(10), 6)
                    val scale = x5.m_2.d(1.0f, 5)
                    // Uses `or` rather than `||` so every key check runs on each pass, even after
                    // an earlier one returns true.
                    val cond = composer.g(focused) or composer.f(payload) or composer.f(filter)
                    var action = composer.R()
                    // A new click action is built when any key check is true or the value read
                    // back is the empty marker. Otherwise the earlier action object is reused.
                    if (cond || action === empty) {
                        action = ToggleClickAction(0, payload, filter, focused)
                        composer.o0(action)
                    }
                    x5.f1_2.c(action as () -> Unit, focusModifier, null, shape, colors, scale, null, null, q1.x_2.d(2143421575, ItemContentLambda(filter, 7), composer), composer, 805306416, 452)
                    composer.p(false)
                } else {
                    composer.X()
                }
                Unit
            }
            1 -> {
                val item = p1 as h0.k_2
                val index = (p2 as Number).toInt()
                val composer = p3 as g1.l0_2
                val changed = (p4 as Number).toInt()
                // In this mode the click callback comes from extra. this.payload holds the state
                // whose items list is checked for the requester.
                val payload = extra as Function3<Any?, Any?, Any?, Any?>
                var dirtyFlags = changed
                if (changed and 6 == 0) { dirtyFlags = dirtyFlags or if (composer.f(item)) 4 else 2 }
                if (changed and 48 == 0) { dirtyFlags = dirtyFlags or if (composer.d(index)) 32 else 16 }
                if (composer.U(dirtyFlags and 1, (dirtyFlags and 147) != 146)) {
                    val preview = items[index] as MetaPreview
                    // The requester test calls first() on the state's items, which throws if that
                    // list is empty. It matches by equality, so any preview equal to the first one
                    // also gets the requester.
                    composer.d0(-1019929101)
                    // Only the first preview of the row takes the focus requester
                    val requester = if (preview == ((this.payload as g1.k1_2).value as FailureKindState).items.first()) selection as b2.a0_2? else null
                    val cond = composer.f(preview) or composer.f(payload)
                    var action = composer.R()
                    if (cond || action === empty) {
                        action = SelectActionLambda(preview, payload, 17)
                        composer.o0(action)
                    }
                    PosterCards.card(preview, action as () -> Unit, null, null, false, false, false, requester, null, null, null, null, null, composer, 0, 0, 16124)
                    composer.p(false)
                } else {
                    composer.X()
                }
                Unit
            }
            2 -> {
                val item = p1 as g0.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as g1.l0_2
                val changed = (p4 as Number).toInt()
                val payload = payload as Function1<Any?, Any?>
                var dirtyFlags = changed
                if (changed and 6 == 0) { dirtyFlags = dirtyFlags or if (composer.f(item)) 4 else 2 }
                if (changed and 48 == 0) { dirtyFlags = dirtyFlags or if (composer.d(index)) 32 else 16 }
                if (composer.U(dirtyFlags and 1, (dirtyFlags and 147) != 146)) {
                    val member = items[index] as MetaCastMember
                    composer.d0(614333303)
                    val cond = composer.f(payload) or composer.f(member)
                    var action = composer.R()
                    if (cond || action === empty) {
                        action = MemberClickAction(payload, member, 2)
                        composer.o0(action)
                    }
                    // The focus modifier goes only to the card at index 0, and only while the
                    // selection list is empty. Every other card gets the plain modifier.
                    CastMemberCard.render(member, action as () -> Unit, if (index == 0 && (selection as List<*>).isEmpty()) b2.d_2.d(modifier, extra as b2.a0_2) else modifier, composer, 0)
                    composer.p(false)
                } else {
                    composer.X()
                }
                Unit
            }
            3 -> {
                val item = p1 as g0.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as g1.l0_2
                val changed = (p4 as Number).toInt()
                val dialog = payload as g1.k1_2
                var dirtyFlags = changed
                if (changed and 6 == 0) { dirtyFlags = dirtyFlags or if (composer.f(item)) 4 else 2 }
                if (changed and 48 == 0) { dirtyFlags = dirtyFlags or if (composer.d(index)) 32 else 16 }
                if (composer.U(dirtyFlags and 1, (dirtyFlags and 147) != 146)) {
                    val user = items[index] as UserProfile
                    composer.d0(-1880883567)
                    val icon = ProfileCopyDialogs.profileName(user, composer)
                    val id = user.id
                    // A tile is highlighted when the dialog state holds this user's id. A null
                    // state highlights no tile.
                    val key1 = dialog.value as Int?
                    val focused = key1 != null && id == key1
                    val id1 = user.id
                    // A null selection means no tile receives the focus modifier built from extra.
                    val id2 = selection as Int?
                    val focusReq = if (id2 != null && id1 == id2) b2.d_2.d(modifier, extra as b2.a0_2) else modifier
                    val cond = composer.f(dialog) or composer.f(user)
                    var action = composer.R()
                    if (cond || action === empty) {
                        action = ProfileSelectLambda(user, dialog, 1)
                        composer.o0(action)
                    }
                    ProfileCopyDialogs.profileTile(0, 8, composer, icon, action as () -> Unit, focusReq, focused, false)
                    composer.p(false)
                } else {
                    composer.X()
                }
                Unit
            }
            4 -> {
                val item = p1 as g0.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as g1.l0_2
                val changed = (p4 as Number).toInt()
                val visibility: g1.g3_2 = payload as g1.k1_2
                var dirtyFlags = changed
                if (changed and 6 == 0) { dirtyFlags = dirtyFlags or if (composer.f(item)) 4 else 2 }
                if (changed and 48 == 0) { dirtyFlags = dirtyFlags or if (composer.d(index)) 32 else 16 }
                if (composer.U(dirtyFlags and 1, (dirtyFlags and 147) != 146)) {
                    val option = items[index] as String
                    composer.d0(1779195803)
                    // An option counts as on when the set in visibility contains it. That result
                    // picks the background colour and is passed to the action.
                    val contains = (visibility.value as Set<*>).contains(option)
                    val focusModifier = androidx.compose.foundation.layout.b_2.d(modifier, 1.0f)
                        .d(if (option == selection as String?) b2.d_2.d(modifier, extra as b2.a0_2) else modifier)
                    // Each branch calls d0 with its own number, and both share the single p(false)
                    // after the if. Keep that pairing when editing either branch.
                    val backgroundColor = if (contains) {
                        composer.d0(-912416872)
                        (composer.j(AppColors.LocalColors) as ThemeColors).focusBackground
                    } else {
                        composer.d0(-912415625)
                        (composer.j(AppColors.LocalColors) as ThemeColors).surface
                    }
                    composer.p(false)
                    val colors = x5.m_2.b(backgroundColor, (composer.j(AppColors.LocalColors) as ThemeColors).focusBackground, composer, 0, 58)
                    val shape = x5.m_2.e(l0.g_2.b(10), 6)
                    val scale = x5.m_2.d(1.0f, 5)
                    val key1 = visibility
                    val key2 = option
                    // contains is a key, so toggling an option rebuilds its action with the new
                    // state rather than reusing the one built before the toggle.
                    val cond = composer.f(key1) or composer.g(contains) or composer.f(key2)
                    var action = composer.R()
                    if (cond || action === empty) {
                        action = ToggleClickAction(1, option, visibility, contains)
                        composer.o0(action)
                    }
                    x5.f1_2.c(action as () -> Unit, focusModifier, null, shape, colors, scale, null, null, q1.x_2.d(-1162340493, ToggleTitleContent(contains, option, 1), composer), composer, 805306368, 452)
                    composer.p(false)
                } else {
                    composer.X()
                }
                Unit
            }
            else -> {
                val item = p1 as g0.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as g1.l0_2
                val changed = (p4 as Number).toInt()
                val valueState = extra as g1.k1_2
                var dirtyFlags = changed
                if (changed and 6 == 0) { dirtyFlags = dirtyFlags or if (composer.f(item)) 4 else 2 }
                if (changed and 48 == 0) { dirtyFlags = dirtyFlags or if (composer.d(index)) 32 else 16 }
                if (composer.U(dirtyFlags and 1, (dirtyFlags and 147) != 146)) {
                    // Each entry must be a Pair of two Strings. The first goes to the title
                    // content and the second to the action. Any other element type fails the
                    // casts.
                    val pair = items[index] as Pair<*, *>
                    composer.d0(933142732)
                    val tileKey = pair.component1() as String
                    val value = pair.component2() as String
                    // The holder starts at false and is created only when the slot reads empty, so
                    // each tile gets one holder that is kept across passes. summary below follows
                    // the same rule.
                    var focusedHolder = composer.R()
                    if (focusedHolder === empty) { focusedHolder = g1.i_2.s(false); composer.o0(focusedHolder) }
                    val dialog = focusedHolder as g1.k1_2
                    var summary = composer.R()
                    if (summary === empty) { summary = FocusChangeLambda(dialog, 6); composer.o0(summary) }
                    // Only the first tile (index 0) receives the focus modifier built from
                    // selection.
                    val actionModifier = b2.d_2.i(modifier, summary as Function1<Any?, Any?>)
                        .d(if (index == 0) b2.d_2.d(modifier, selection as b2.a0_2) else modifier)
                    val backgroundColor = (composer.j(AppColors.LocalColors) as ThemeColors).background
                    val contentColor = (composer.j(AppColors.LocalColors) as ThemeColors).focusBackground
                    val colors = x5.m_2.b(backgroundColor, contentColor, composer, 0, 58)
                    val borderStroke = (composer.j(AppColors.LocalBorders) as ThemeBorders).borderStroke(AppSpacing.current.focusBorder, 1.0f)
                    // The border shape and the button shape share this radius, so the focus border
                    // follows the same corners.
                    val cornerRadius = 20f
                    val borderShape = l0.g_2.b(cornerRadius)
                    val focusBorder = x5.m_2.a(null, x5.c_2(borderStroke, borderShape), composer, 5)
                    val shape = x5.m_2.e(l0.g_2.b(cornerRadius), 6)
                    val scale = x5.m_2.d(1.02f, 5)
                    // payload is not among the keys, so a change to payload alone keeps the action
                    // built earlier.
                    val cond = composer.f(valueState) or composer.f(value)
                    var action = composer.R()
                    if (cond || action === empty) {
                        action = LambdaDispatcher(value, valueState, payload as g1.k1_2, 2)
                        composer.o0(action)
                    }
                    x5.f1_2.c(action as () -> Unit, actionModifier, null, shape, colors, scale, focusBorder, null, q1.x_2.d(1080033412, PairTitleContent(tileKey, dialog), composer), composer, 805306368, 388)
                    composer.p(false)
                } else {
                    composer.X()
                }
                Unit
            }
        }
    }
}
