/*
 * Packs many small Compose bodies and click callbacks into one Function3, whose kind field picks
 * the branch that invoke runs and whose four capture fields hold that branch's inputs. The
 * secondary constructors place their arguments into captureA to captureD in the order each branch
 * casts them back, and kinds 13, 14, 16 and 17 hand off to private helpers. Composable branches
 * receive a scope, a Composer and a changed mask, and they emit layout nodes by pairing
 * startReusableNode with endNode. They keep callbacks across recompositions through
 * rememberedValue slots, which are read in a fixed order. Kinds 3 and 14 are plain callbacks that
 * take three strings instead, and any kind outside 0 to 17 renders a context menu item.
 */
package app.ui

import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.draw.clip
import android.graphics.Bitmap
import app.account.AccountSource
import app.avatar.AvatarSizes
import app.ui.backdrop.BackdropState
import app.cards.CardDepthModifiers
import app.catalog.CatalogAction
import app.catalog.CatalogComposables
import app.catalog.CatalogUiState
import app.catalog.CatalogViewModel
import app.account.ScreenLambda
import app.catalog.TabItem
import app.ui2.PeerState
import app.home.HomeUiState
import app.overlay.OverlayAction
import app.overlay.OverlayDismissAction
import app.overlay.OverlayMenu
import app.overlay.OverlaySheets
import app.overlay.OverlaySimpleAction
import app.overlay.OverlayState
import app.overlay.OverlayValueAction
import app.overlay.OverlayViewModel
import app.plugins.PluginComposables
import app.profile.ProfileColors
import app.profile.ProfileComposables
import app.profile.ProfileViewModel
import app.settings.CatalogOrderComposables
import app.addons.ui.CatalogItem
import app.library.ui.SortOption
import app.player.StatePairAction
import app.text.TextDirections
import app.ui.theme.AppColors
import app.ui.theme.AppRadius
import app.ui.theme.AppSpacing
import app.ui.theme.FocusBorder
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalFocusBorder
import app.ui.theme.bridge.AppColorsBridge
import com.sysalin.tv.data.local.LocalLambdas
import androidx.compose.ui.graphics.graphicsLayer
import com.sysalin.tv.domain.model.CardDepthStyle
import com.sysalin.tv.domain.model.CardDepthSurface
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.Collection
import com.sysalin.tv.domain.model.CollectionFolder
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.UserProfile
import androidx.compose.ui.materialize
import androidx.compose.ui.focus.focusRequester
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize

/**
 * Shared host for several composable bodies and callbacks; [kind] selects which body [invoke] runs
 * with the captured values.
 */
class ComposeLambdaHost(
    @JvmField val kind: Int,
    @JvmField val captureA: Any?,
    @JvmField val captureB: Any?,
    @JvmField val captureC: Any?,
    @JvmField val captureD: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Keeps kind as given and moves visibleState into captureD, shifting first, second and third
     * into captureA to captureC. Branches 0, 1, 10 and 11 each read a MutableState back from
     * captureD in this layout.
     */
    constructor(kind: Int, visibleState: androidx.compose.runtime.MutableState<Any?>, first: Any?, second: Any?, third: Any?) :
        this(kind, first, second, third, visibleState)

    /**
     * Fixes kind to 9 and stores buttonFocus, qrBitmap, importUrl and onContinue as captureA to
     * captureD, the order in which branch 9 casts them back. Branch 9 casts importUrl and
     * onContinue to non-null types, so a null in either only fails once that branch runs.
     */
    constructor(qrBitmap: Bitmap?, importUrl: String?, onContinue: Function0<*>?, buttonFocus: androidx.compose.ui.focus.FocusRequester?) :
        this(9, buttonFocus, qrBitmap, importUrl, onContinue)

    /**
     * Fixes kind to 3. idState, typeState and addonState fill captureA to captureC, and busyState
     * goes last into captureD, where branch 3 reads it as its guard.
     */
    constructor(busyState: androidx.compose.runtime.MutableState<Any?>, idState: androidx.compose.runtime.MutableState<Any?>, typeState: androidx.compose.runtime.MutableState<Any?>, addonState: androidx.compose.runtime.MutableState<Any?>) :
        this(3, idState, typeState, addonState, busyState)

    /**
     * Fixes kind to 12, with focusRequester in captureA, the boxed selectedSourceIndex in
     * captureB, otherState in captureC and selectionState in captureD. selectionState and
     * otherState swap places relative to the parameter list.
     */
    constructor(selectedSourceIndex: Int?, focusRequester: androidx.compose.ui.focus.FocusRequester?, selectionState: androidx.compose.runtime.MutableState<Any?>, otherState: androidx.compose.runtime.MutableState<Any?>) :
        this(12, focusRequester, selectedSourceIndex, otherState, selectionState)

    /**
     * Takes kind last and moves focusRequester to the front, so it lands in captureA. That is the
     * slot branches 0, 1 and 5 to 12 cast to FocusRequester; first, second and third follow in
     * captureB to captureD.
     */
    constructor(first: Any?, second: Any?, focusRequester: androidx.compose.ui.focus.FocusRequester?, third: Any?, kind: Int) :
        this(kind, focusRequester, first, second, third)

    /**
     * Takes kind last and stores the two states crossed: stateB becomes captureC and stateA
     * becomes captureD. If this constructor builds a kind 14 host, stateA must be the
     * pending-value state and stateB the home state, because branch 14 reads captureD as pending
     * and captureC as home.
     */
    constructor(first: Any?, second: Any?, stateA: androidx.compose.runtime.MutableState<Any?>, stateB: androidx.compose.runtime.MutableState<Any?>, kind: Int) :
        this(kind, first, second, stateB, stateA)

    /**
     * Fixes kind to 18, which matches no numbered branch, so invoke runs the final else branch.
     * label, content and onClick sit in captureA, captureC and captureD, where that branch reads
     * them; menuState fills captureB.
     */
    constructor(label: Function2<*, *, *>?, menuState: Any?, content: Function3<*, *, *, *>?, onClick: Function0<*>?) :
        this(18, label, menuState, content, onClick)

    /**
     * Draws a box that fills its parent, is clipped to shape and gets a poster card-depth
     * treatment. It shows a loading spinner while loadState is PeerState.LOADING and the centred
     * title otherwise. All four captures are cast before anything is emitted, so a wrong type
     * throws before the composer is touched.
     */
    private fun drawTitledCard(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val shape = captureA as androidx.compose.foundation.shape.RoundedCornerShape
        val depthStyle = captureB as CardDepthStyle
        val loadState = captureC as PeerState?
        val title = captureD as String
        // composer and changed are the second and third invoke arguments; scope is accepted but
        // this body emits directly into the composer.
        val composer = composerArg as androidx.compose.runtime.Composer
        val changed = changedArg as Int
        // shouldRender is false only when bit 4 is set and bit 0 is clear. For example, changed =
        // 16 or 18 gives false, while 0, 1 or 17 give true. It goes with skipFlag to
        // shouldExecute, whose answer picks between emitting and skipToGroupEnd.
        val shouldRender = (changed and 0x11) != 16
        val skipFlag = changed and 1
        val impl = composer
        if (androidx.compose.runtime.bridge.shouldExecute(impl, shouldRender, skipFlag)) {
            // The chain fills the size and then clips to shape before cardDepth adds its POSTERS
            // depth styling with 0.0f as the last argument. The same shape object goes to both
            // clip and cardDepth, so the clip and the depth outline share corners.
            val modifier: androidx.compose.ui.Modifier = CardDepthModifiers.cardDepth(
                androidx.compose.ui.Modifier.fillMaxSize().clip(shape), shape, CardDepthSurface.POSTERS,
                depthStyle, 0.0f
            )
            // Centre alignment is what places both the spinner and the title text in the middle of
            // the card.
            val boxPolicy: androidx.compose.ui.layout.MeasurePolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Center, false)
            // The key hash, local map and materialized modifier are captured before the node is
            // opened, then written onto it by the updater calls that follow.
            val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(impl).hashCode()
            val localMap: androidx.compose.runtime.CompositionLocalMap = impl.currentCompositionLocalMap
            val materialized: androidx.compose.ui.Modifier = composer.materialize(modifier)
            val factory: () -> Any = androidx.compose.ui.node.bridge.Constructor
            // Inlined layout node: create or reuse it, then apply policy, locals, key hash and modifier.
            impl.startReusableNode()
            // On first composition of this group, inserting is true and a fresh node is built from
            // factory. On later passes the existing node is taken with useNode and the updater
            // calls run against it.
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            // The five updater writes run in a fixed sequence right after the node is opened and
            // before any child is emitted: measure policy, resolved locals, key hash, the
            // reconcile step, then the modifier. Anything composed after this point becomes a
            // child of this node until endNode.
            androidx.compose.runtime.bridge.updaterSet(composer, boxPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
            androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
            androidx.compose.runtime.bridge.updaterSet(composer, keyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
            androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
            androidx.compose.runtime.bridge.updaterSet(composer, materialized, androidx.compose.ui.node.bridge.SetModifier)
            // The comparison uses ==, so a null loadState or any other PeerState value takes the
            // title branch.
            if (loadState == PeerState.LOADING) {
                // Every startReplaceGroup call in this method is matched by an endReplaceGroup() in the same branch, before
                // the node's closing endNode().
                impl.startReplaceGroup(1391036494)
                // The spinner is wrapped as a composable lambda and called at once through its
                // Function2 form with this composer and a changed value of 0. It therefore
                // composes inline inside the current replace group.
                val spinner: @androidx.compose.runtime.Composable () -> Unit = { app.ui.components.LoadingIndicator() }
                (spinner as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, 0)
                impl.endReplaceGroup()
            } else {
                impl.startReplaceGroup(1391127789)
                // Typography is read from the composition local on each pass, so a theme change
                // reaches the title through recomposition.
                val typographyLocal: androidx.compose.runtime.ProvidableCompositionLocal<*> = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
                val impl2 = composer
                val style: androidx.compose.ui.text.TextStyle = (androidx.compose.runtime.bridge.consume(impl2, typographyLocal) as androidx.compose.material3.Typography).titleMedium
                // The title uses the theme's titleMedium style and the textPrimary colour from
                // LocalAppColors, centred with TextAlign.Center. The remaining arguments are
                // passed as zero or null.
                androidx.compose.material3.bridge.TextBridge.Text(
                    title, null, (androidx.compose.runtime.bridge.consume(impl2, LocalAppColors) as AppColors).textPrimary.value.toLong(), 0L, null, null, 0L,
                    androidx.compose.ui.text.style.TextAlign.Center, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65018
                )
                impl.endReplaceGroup()
            }
            // Closes the box opened by startReusableNode. Both replace-group branches close before
            // this, so the group and node stacks stay balanced.
            impl.endNode()
        } else {
            // On the skipped path the composer jumps past this group's recorded content, and
            // nothing is emitted or changed.
            impl.skipToGroupEnd()
        }
        // The result is always Unit, returned as Any to fit the Function3 signature.
        return Unit
    }

    /**
     * Runs when an item is opened by id. It flushes any pending value to onPendingValue and clears
     * it, finds the item's MetaPreview by id in the home state, records that item's background as
     * the current backdrop, and finally calls onOpen with the original three arguments. For
     * example, an id found only among the hero items with background "bg" sets both
     * currentBackdropUrl and lastBackdropUrl to "bg" before onOpen runs.
     */
    private fun openMetaWithBackdrop(idArg: Any?, typeArg: Any?, addonArg: Any?): Any {
        val onPendingValue = captureA as Function1<Any?, Any?>
        val onOpen = captureB as Function3<Any?, Any?, Any?, Any?>
        val pendingState = captureD as androidx.compose.runtime.MutableState<Any?>
        val homeState: androidx.compose.runtime.State<Any?> = captureC as androidx.compose.runtime.MutableState<Any?>
        val id = idArg as String
        val type = typeArg as String
        val addonBaseUrl = addonArg as String
        // A pending value is forwarded before it is cleared. When it is null the callback is
        // skipped, but pendingState is still set to null below.
        val value = pendingState.value as String?
        if (value != null) {
            onPendingValue.invoke(value)
        }
        var backdropUrl: String? = null
        pendingState.value = null
        // All catalog rows are flattened into one list in row order, so the search below sees the
        // first row's items first. With no rows the list is empty, and the search goes straight to
        // the hero items.
        val rows = (homeState.value as HomeUiState).catalogRows as Iterable<*>
        val items = ArrayList<Any?>()
        for (row in rows as Iterable<CatalogRow>) {
            items.addAll(row.items as Iterable<Any?>)
        }
        // Look the item up in the catalog rows first, then in the featured items.
        val iterator = items.iterator()
        // The loop walks until an item's id equals id and sets found to null once the iterator is
        // exhausted. When duplicate ids appear across rows, the first match in row order wins.
        var found: Any?
        do {
            if (!iterator.hasNext()) {
                found = null
                break
            }
            found = iterator.next()
        } while ((found as MetaPreview).id != id)
        // found is taken back as nullable here, so a miss in the rows shows up as null and
        // triggers the hero search.
        var preview = found as MetaPreview?
        if (preview == null) {
            // Hero items are searched only when the rows had no match, and again the first item
            // with an equal id wins.
            val iterator2 = ((homeState.value as HomeUiState).heroItems as Iterable<*>).iterator()
            while (true) {
                var candidate: Any?
                if (iterator2.hasNext()) {
                    candidate = iterator2.next()
                    if ((candidate as MetaPreview).id != id) {
                        continue
                    }
                } else {
                    candidate = null
                }
                preview = candidate as MetaPreview?
                break
            }
        }
        // An item missing from both lists leaves backdropUrl null.
        if (preview != null) {
            backdropUrl = preview.background
        }
        // currentBackdropUrl is overwritten on every call, so opening an item without a background
        // clears it.
        BackdropState.currentBackdropUrl = backdropUrl
        // lastBackdropUrl keeps the last usable value. A null, empty or whitespace-only background
        // leaves it unchanged, while currentBackdropUrl still takes the new value.
        if (backdropUrl != null && !backdropUrl.isBlank()) {
            BackdropState.lastBackdropUrl = backdropUrl
        }
        // onOpen runs after both backdrop fields are set, so anything it triggers sees the
        // backdrop for this item.
        onOpen.invoke(id, type, addonBaseUrl)
        return Unit
    }

    /**
     * Draws a padded full-width row holding an icon, a spacer and a weighted column with the title
     * over the subtitle. The icon is tinted with the accent colour when selectedState holds true
     * and with textSecondary when it holds false. The state value is cast to Boolean, so a null
     * there throws.
     */
    private fun drawRatedCard(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val icon = captureA as androidx.compose.ui.graphics.vector.ImageVector
        val selectedState: androidx.compose.runtime.State<Any?> = captureD as androidx.compose.runtime.MutableState<Any?>
        val title = captureB as String
        val subtitle = captureC as String
        val composer = composerArg as androidx.compose.runtime.Composer
        val changed = changedArg as Int
        val shouldRender = (changed and 0x11) != 16
        val skipFlag = changed and 1
        val impl = composer
        val applier: androidx.compose.runtime.Applier<*> = impl.applier
        if (androidx.compose.runtime.bridge.shouldExecute(impl, shouldRender, skipFlag)) {
            val modifierCompanion: androidx.compose.ui.Modifier.Companion = androidx.compose.ui.Modifier
            // Full width is applied first and the padding bridge second, with 14f and 10f, so the
            // padding sits inside the full-width bounds.
            val rowModifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.bridge.padding(modifierCompanion.fillMaxWidth(1.0f), 14f, 10f)
            // Children start at the start edge and are centred vertically, so the icon and the
            // text column line up on one axis.
            val rowPolicy: androidx.compose.ui.layout.MeasurePolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.CenterVertically, composer, 48)
            val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(impl).hashCode()
            val localMap: androidx.compose.runtime.CompositionLocalMap = impl.currentCompositionLocalMap
            val materialized: androidx.compose.ui.Modifier = composer.materialize(rowModifier)
            val factory: () -> Any = androidx.compose.ui.node.bridge.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            // The five node setters are held in locals because the nested column node below reuses
            // the same ones.
            val setMeasurePolicy: Any?.(androidx.compose.ui.layout.MeasurePolicy) -> Unit = androidx.compose.ui.node.bridge.SetMeasurePolicy
            androidx.compose.runtime.bridge.updaterSet(composer, rowPolicy, setMeasurePolicy)
            val setLocalMap: Any?.(androidx.compose.runtime.CompositionLocalMap) -> Unit = androidx.compose.ui.node.bridge.SetResolvedCompositionLocals
            androidx.compose.runtime.bridge.updaterSet(composer, localMap, setLocalMap)
            val setKeyHash: Any?.(Int) -> Unit = androidx.compose.ui.node.bridge.SetCompositeKeyHash
            androidx.compose.runtime.bridge.updaterSet(composer, keyHash, setKeyHash)
            val setKeyHashIfChanged: Any?.() -> Unit = androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion
            androidx.compose.runtime.bridge.updaterReconcile(composer, setKeyHashIfChanged)
            val setModifier: Any?.(androidx.compose.ui.Modifier) -> Unit = androidx.compose.ui.node.bridge.SetModifier
            androidx.compose.runtime.bridge.updaterSet(composer, materialized, setModifier)
            val iconModifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.bridge.size(modifierCompanion, 22f)
            val tint: Long
            // Each branch opens a replace group with its own key, and the single endReplaceGroup
            // after the if closes whichever one was opened. That keeps exactly one group per pass.
            if (selectedState.value as Boolean) {
                impl.startReplaceGroup(-115394042)
                val colorsLocal: androidx.compose.runtime.ProvidableCompositionLocal<AppColors> = LocalAppColors
                tint = (androidx.compose.runtime.bridge.consume(composer, colorsLocal) as AppColors).accent.value.toLong()
            } else {
                impl.startReplaceGroup(-115393044)
                val colorsLocal: androidx.compose.runtime.ProvidableCompositionLocal<AppColors> = LocalAppColors
                tint = (androidx.compose.runtime.bridge.consume(composer, colorsLocal) as AppColors).textSecondary.value.toLong()
            }
            impl.endReplaceGroup()
            // The icon is fixed at 22f with no content description, and its tint comes from the
            // branch above.
            androidx.tv.material3.bridge.IconBridge.Icon(icon, null, iconModifier, tint, composer, 432, 0)
            androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(androidx.compose.foundation.layout.bridge.width(modifierCompanion, AppSpacing.large.value), composer, 0)
            // The weight must be positive. With the constant 1.0f the check passes and
            // layoutWeight receives 1.0f with fill set to true, so the column takes the row width
            // left over after the icon and the spacer.
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            val weight = androidx.compose.foundation.layout.bridge.layoutWeight(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            val columnPolicy: androidx.compose.ui.layout.MeasurePolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val columnKeyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(impl).hashCode()
            val columnLocalMap: androidx.compose.runtime.CompositionLocalMap = impl.currentCompositionLocalMap
            val columnModifier: androidx.compose.ui.Modifier = composer.materialize(weight)
            // The row is still open here, so this node opens as the row's child, and the title and
            // subtitle texts become the column's children.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            androidx.compose.runtime.bridge.updaterSet(composer, columnPolicy, setMeasurePolicy)
            androidx.compose.runtime.bridge.updaterSet(composer, columnLocalMap, setLocalMap)
            androidx.compose.runtime.bridge.updaterSet(composer, columnKeyHash, setKeyHash)
            androidx.compose.runtime.bridge.updaterReconcile(composer, setKeyHashIfChanged)
            androidx.compose.runtime.bridge.updaterSet(composer, columnModifier, setModifier)
            val typographyLocal: androidx.compose.runtime.ProvidableCompositionLocal<*> = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
            val impl2 = composer
            // The title combines bodyMedium with an explicit FontWeight.Medium and the textPrimary
            // colour.
            val titleStyle: androidx.compose.ui.text.TextStyle = (androidx.compose.runtime.bridge.consume(impl2, typographyLocal) as androidx.compose.material3.Typography).bodyMedium
            val colorsLocal: androidx.compose.runtime.ProvidableCompositionLocal<AppColors> = LocalAppColors
            androidx.compose.material3.bridge.TextBridge.Text(
                title, null, (androidx.compose.runtime.bridge.consume(impl2, colorsLocal) as AppColors).textPrimary.value.toLong(), 0L, androidx.compose.ui.text.font.FontWeight.Medium, null, 0L, null, 0L, 0,
                false, 0, 0, null, titleStyle, composer, 196608, 0, 65498
            )
            // The subtitle sets its own 11 sp size and the textSecondary colour, with no
            // typography style.
            val subtitleSize = androidx.compose.ui.unit.bridge.TextUnitBridge.sp(11)
            androidx.compose.material3.bridge.TextBridge.Text(
                subtitle, null, (androidx.compose.runtime.bridge.consume(impl2, colorsLocal) as AppColors).textSecondary.value.toLong(), subtitleSize, null, null, 0L, null,
                0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058
            )
            // Two closing calls: the first ends the column opened by the second startReusableNode and the second
            // ends the row opened by the first.
            impl.endNode()
            impl.endNode()
        } else {
            impl.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws one reorderable catalog entry: a padded row with SpaceBetween arrangement, holding a
     * weighted text column on the start side and a row of three buttons on the end side. The
     * column shows a heading built from the item title and its capitalised type, then the addon
     * name, then a warning notice when disabledOnHome is true. The three buttons run onMoveUp,
     * onMoveDown and onToggle.
     */
    private fun drawCollectionCard(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val item = captureA as CatalogItem
        val onMoveUp = captureB as Function0<Unit>
        val onMoveDown = captureC as Function0<Unit>
        val onToggle = captureD as Function0<Unit>
        val composer = composerArg as androidx.compose.runtime.Composer
        val changed = changedArg as Int
        val shouldRender = (changed and 0x11) != 16
        val skipFlag = changed and 1
        val impl = composer
        val applier: androidx.compose.runtime.Applier<*> = impl.applier
        if (androidx.compose.runtime.bridge.shouldExecute(impl, shouldRender, skipFlag)) {
            val modifierCompanion: androidx.compose.ui.Modifier.Companion = androidx.compose.ui.Modifier
            // The padding bridge is given a single 20f value, applied after fillMaxWidth.
            val rowModifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.bridge.padding(modifierCompanion.fillMaxWidth(1.0f), 20f)
            val spaceBetween: androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical = androidx.compose.foundation.layout.Arrangement.SpaceBetween
            val centerVertically: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.CenterVertically
            // SpaceBetween pushes the text column and the button row to opposite ends, and the
            // column's weight below lets it take whatever width the buttons leave.
            val rowPolicy: androidx.compose.ui.layout.MeasurePolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
            val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(impl).hashCode()
            val localMap: androidx.compose.runtime.CompositionLocalMap = impl.currentCompositionLocalMap
            val materialized: androidx.compose.ui.Modifier = composer.materialize(rowModifier)
            val factory: () -> Any = androidx.compose.ui.node.bridge.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy: Any?.(androidx.compose.ui.layout.MeasurePolicy) -> Unit = androidx.compose.ui.node.bridge.SetMeasurePolicy
            androidx.compose.runtime.bridge.updaterSet(composer, rowPolicy, setMeasurePolicy)
            val setLocalMap: Any?.(androidx.compose.runtime.CompositionLocalMap) -> Unit = androidx.compose.ui.node.bridge.SetResolvedCompositionLocals
            androidx.compose.runtime.bridge.updaterSet(composer, localMap, setLocalMap)
            val setKeyHash: Any?.(Int) -> Unit = androidx.compose.ui.node.bridge.SetCompositeKeyHash
            androidx.compose.runtime.bridge.updaterSet(composer, keyHash, setKeyHash)
            val setKeyHashIfChanged: Any?.() -> Unit = androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion
            androidx.compose.runtime.bridge.updaterReconcile(composer, setKeyHashIfChanged)
            val setModifier: Any?.(androidx.compose.ui.Modifier) -> Unit = androidx.compose.ui.node.bridge.SetModifier
            androidx.compose.runtime.bridge.updaterSet(composer, materialized, setModifier)
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            val weight = androidx.compose.foundation.layout.bridge.layoutWeight(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            val columnPolicy: androidx.compose.ui.layout.MeasurePolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val columnKeyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(impl).hashCode()
            val columnLocalMap: androidx.compose.runtime.CompositionLocalMap = impl.currentCompositionLocalMap
            val columnModifier: androidx.compose.ui.Modifier = composer.materialize(weight)
            // The outer row is still open, so this column becomes the row's first child.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            androidx.compose.runtime.bridge.updaterSet(composer, columnPolicy, setMeasurePolicy)
            androidx.compose.runtime.bridge.updaterSet(composer, columnLocalMap, setLocalMap)
            androidx.compose.runtime.bridge.updaterSet(composer, columnKeyHash, setKeyHash)
            androidx.compose.runtime.bridge.updaterReconcile(composer, setKeyHashIfChanged)
            androidx.compose.runtime.bridge.updaterSet(composer, columnModifier, setModifier)
            val catalogName: String = item.title
            val disabledOnHome: Boolean = item.disabledOnHome
            var type: String = item.apiType
            // Capitalize the first letter of the type.
            if (type.length > 0) {
                // Only a lowercase first character is changed, using titlecase, and the rest of
                // the string is kept as it is. For example, apiType "movie" gives "Movie",
                // "Series" stays "Series", and an empty type stays empty.
                val builder = StringBuilder()
                val firstChar = type[0]
                type = builder.append(if (Character.isLowerCase(firstChar)) firstChar.titlecase() else firstChar.toString())
                    .append(type.substring(1)).toString()
            }
            // For example, title "Popular" with apiType "movie" yields the heading "Popular -
            // Movie".
            val heading = catalogName + " - " + type
            val typographyLocal: androidx.compose.runtime.ProvidableCompositionLocal<*> = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
            val impl2 = composer
            // titleMedium is copied with bold weight, so the theme's shared style object is left
            // as it was.
            val headingStyle: androidx.compose.ui.text.TextStyle = (androidx.compose.runtime.bridge.consume(impl2, typographyLocal) as androidx.compose.material3.Typography).titleMedium.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
            val headingColor: Long
            // A disabled entry gets the muted textSecondary heading and an enabled one gets
            // textPrimary. Each branch has its own group key, and both close at the shared
            // endReplaceGroup.
            if (disabledOnHome) {
                impl.startReplaceGroup(-1836198644)
                headingColor = (androidx.compose.runtime.bridge.consume(impl2, LocalAppColors) as AppColors).textSecondary.value.toLong()
            } else {
                impl.startReplaceGroup(-1836197462)
                headingColor = (androidx.compose.runtime.bridge.consume(impl2, LocalAppColors) as AppColors).textPrimary.value.toLong()
            }
            impl.endReplaceGroup()
            androidx.compose.material3.bridge.TextBridge.Text(
                heading, null, headingColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, headingStyle,
                composer, 0, 0, 65530
            )
            // spacing, smallSpace and borderWidth are read once here and reused by the spacers and
            // by all three button borders.
            val spacing = AppSpacing
            val smallSpace = spacing.small.value
            val borderWidth = spacing.borderWidth.value
            androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(androidx.compose.foundation.layout.bridge.height(modifierCompanion, smallSpace), composer, 0)
            val addonName: String = item.addonName
            val addonStyle: androidx.compose.ui.text.TextStyle = (androidx.compose.runtime.bridge.consume(impl2, typographyLocal) as androidx.compose.material3.Typography).bodySmall
            // The addon name line uses bodySmall and the theme's textSecondary colour, read
            // through the colours bridge rather than the AppColors field.
            androidx.compose.material3.bridge.TextBridge.Text(
                addonName, null, AppColorsBridge.textSecondary(androidx.compose.runtime.bridge.consume(composer, LocalAppColors)), 0L, null, null, 0L, null, 0L, 0, false,
                0, 0, null, addonStyle, composer, 0, 0, 65530
            )
            // The notice adds a small spacer and a localized string in the warning colour, so a
            // disabled entry grows by one line of text.
            if (disabledOnHome) {
                impl.startReplaceGroup(-1087190530)
                androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(androidx.compose.foundation.layout.bridge.height(modifierCompanion, spacing.small.value), composer, 0)
                // The notice text comes from the app's string resources, so it follows the device
                // language.
                val notice = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.catalog_order_disabled_on_home, composer, 0)
                val noticeStyle: androidx.compose.ui.text.TextStyle = (androidx.compose.runtime.bridge.consume(impl2, typographyLocal) as androidx.compose.material3.Typography).bodySmall
                androidx.compose.material3.bridge.TextBridge.Text(
                    notice, null, AppColorsBridge.warning(androidx.compose.runtime.bridge.consume(composer, LocalAppColors)), 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, noticeStyle, composer, 0, 0, 65530
                )
                impl.endReplaceGroup()
            } else {
                // The enabled case still makes its own startReplaceGroup/endReplaceGroup() pair with a different key, even
                // though it draws nothing.
                impl.startReplaceGroup(-1086847453)
                impl.endReplaceGroup()
            }
            // Closes the text column. The button row opened below becomes the outer row's second
            // child, a sibling of the column.
            impl.endNode()
            // Buttons are spaced by the medium spacing and centred vertically with the same
            // centerVertically alignment as the outer row.
            val buttonsPolicy: androidx.compose.ui.layout.MeasurePolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(androidx.compose.foundation.layout.bridge.spacedBy(spacing.medium.value), centerVertically, composer, 48)
            val buttonsKeyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(impl).hashCode()
            val buttonsLocalMap: androidx.compose.runtime.CompositionLocalMap = impl.currentCompositionLocalMap
            // No extra modifier is added; the bare companion is materialized, so the row sizes to
            // its buttons.
            val buttonsModifier: androidx.compose.ui.Modifier = composer.materialize(modifierCompanion)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            androidx.compose.runtime.bridge.updaterSet(composer, buttonsPolicy, setMeasurePolicy)
            androidx.compose.runtime.bridge.updaterSet(composer, buttonsLocalMap, setLocalMap)
            androidx.compose.runtime.bridge.updaterSet(composer, buttonsKeyHash, setKeyHash)
            androidx.compose.runtime.bridge.updaterReconcile(composer, setKeyHashIfChanged)
            androidx.compose.runtime.bridge.updaterSet(composer, buttonsModifier, setModifier)
            // showMoveUp goes to the button bridge in the same argument slot that the toggle fills
            // with false.
            val canMoveUp: Boolean = item.showMoveUp
            // The move-up and move-down buttons build identical colour sets from surface,
            // textSecondary, focusBackground and accent, read from LocalAppColors on each pass.
            val upColors: androidx.tv.material3.ButtonColors = androidx.tv.material3.bridge.ButtonBridge.colors(
                AppColorsBridge.surface(androidx.compose.runtime.bridge.consume(composer, LocalAppColors)), AppColorsBridge.textSecondary(androidx.compose.runtime.bridge.consume(composer, LocalAppColors)),
                AppColorsBridge.focusBackground(androidx.compose.runtime.bridge.consume(composer, LocalAppColors)), AppColorsBridge.accent(androidx.compose.runtime.bridge.consume(composer, LocalAppColors)), 0L, 0L, composer, 240
            )
            // The focus border stroke is built from the shared borderWidth and 1.0f, and it is
            // drawn on a rounded shape with the same corner radius as the button shape passed
            // below.
            val upStroke = (androidx.compose.runtime.bridge.consume(composer, LocalFocusBorder) as FocusBorder).stroke(androidx.compose.ui.unit.Dp(borderWidth), 1.0f)
            // One corner radius feeds both the border shape and the button shape of all three
            // buttons, so the outline and the fill follow the same corners.
            val cornerRadius: Float = AppRadius.medium.value
            val upBorder: androidx.tv.material3.ButtonBorder = androidx.tv.material3.bridge.ButtonBridge.border(null, androidx.tv.material3.Border(upStroke, androidx.compose.foundation.shape.bridge.roundedCornerShape(cornerRadius)), composer, 29)
            // A click calls onMoveUp directly, and the arrow content comes from
            // CatalogOrderComposables.moveUpContent.
            androidx.tv.material3.bridge.ButtonBridge.Button(
                onMoveUp, null, canMoveUp, null, androidx.tv.material3.ButtonDefaults.shape(androidx.compose.foundation.shape.bridge.roundedCornerShape(cornerRadius)), upColors, upBorder, null,
                CatalogOrderComposables.moveUpContent, composer, 0, 384, 3382
            )
            // Mirrors the move-up button, with showMoveDown, onMoveDown and moveDownContent in
            // place of their move-up counterparts.
            val canMoveDown: Boolean = item.showMoveDown
            val downColors: androidx.tv.material3.ButtonColors = androidx.tv.material3.bridge.ButtonBridge.colors(
                AppColorsBridge.surface(androidx.compose.runtime.bridge.consume(composer, LocalAppColors)), AppColorsBridge.textSecondary(androidx.compose.runtime.bridge.consume(composer, LocalAppColors)),
                AppColorsBridge.focusBackground(androidx.compose.runtime.bridge.consume(composer, LocalAppColors)), AppColorsBridge.accent(androidx.compose.runtime.bridge.consume(composer, LocalAppColors)), 0L, 0L, composer, 240
            )
            val downBorder: androidx.tv.material3.ButtonBorder = androidx.tv.material3.bridge.ButtonBridge.border(
                null, androidx.tv.material3.Border((androidx.compose.runtime.bridge.consume(composer, LocalFocusBorder) as FocusBorder).stroke(androidx.compose.ui.unit.Dp(borderWidth), 1.0f), androidx.compose.foundation.shape.bridge.roundedCornerShape(cornerRadius)),
                composer, 29
            )
            androidx.tv.material3.bridge.ButtonBridge.Button(
                onMoveDown, null, canMoveDown, null, androidx.tv.material3.ButtonDefaults.shape(androidx.compose.foundation.shape.bridge.roundedCornerShape(cornerRadius)), downColors, downBorder,
                null, CatalogOrderComposables.moveDownContent, composer, 0, 384, 3382
            )
            // The toggle's colours depend on disabledOnHome. When it is true, toggleContent and
            // toggleFocusedContent are both the disabled colour. When it is false, they are
            // textSecondary and warning. toggleContainer and toggleFocusedContainer are surface
            // and focusBackground either way.
            val toggleContainer: Long = AppColorsBridge.surface(androidx.compose.runtime.bridge.consume(composer, LocalAppColors))
            val toggleContent: Long
            // The toggle's content color and focused content color are both picked from
            // disabledOnHome, each with its own startReplaceGroup/endReplaceGroup() pair.
            if (disabledOnHome) {
                impl.startReplaceGroup(1877923092)
                toggleContent = AppColorsBridge.disabled(androidx.compose.runtime.bridge.consume(composer, LocalAppColors))
            } else {
                impl.startReplaceGroup(1877924090)
                toggleContent = AppColorsBridge.textSecondary(androidx.compose.runtime.bridge.consume(composer, LocalAppColors))
            }
            impl.endReplaceGroup()
            val toggleFocusedContainer: Long = AppColorsBridge.focusBackground(androidx.compose.runtime.bridge.consume(composer, LocalAppColors))
            val toggleFocusedContent: Long
            if (disabledOnHome) {
                impl.startReplaceGroup(1877929940)
                toggleFocusedContent = AppColorsBridge.disabled(androidx.compose.runtime.bridge.consume(composer, LocalAppColors))
            } else {
                impl.startReplaceGroup(1877930930)
                toggleFocusedContent = AppColorsBridge.warning(androidx.compose.runtime.bridge.consume(composer, LocalAppColors))
            }
            impl.endReplaceGroup()
            val toggleColors: androidx.tv.material3.ButtonColors = androidx.tv.material3.bridge.ButtonBridge.colors(
                toggleContainer, toggleContent, toggleFocusedContainer, toggleFocusedContent, 0L, 0L, composer, 240
            )
            val toggleBorder: androidx.tv.material3.ButtonBorder = androidx.tv.material3.bridge.ButtonBridge.border(
                null, androidx.tv.material3.Border((androidx.compose.runtime.bridge.consume(composer, LocalFocusBorder) as FocusBorder).stroke(androidx.compose.ui.unit.Dp(borderWidth), 1.0f), androidx.compose.foundation.shape.bridge.roundedCornerShape(cornerRadius)),
                composer, 29
            )
            // The toggle passes false where the move buttons pass their show flags. Its content is
            // a remembered composable lambda around ScreenLambda(item, 29).
            androidx.tv.material3.bridge.ButtonBridge.Button(
                onToggle, null, false, null, androidx.tv.material3.ButtonDefaults.shape(androidx.compose.foundation.shape.bridge.roundedCornerShape(cornerRadius)), toggleColors, toggleBorder, null,
                androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(596412597, true, ScreenLambda(item, 29), composer, 54), composer, 0, 384, 3390
            )
            // The first endNode closes the button row and the second closes the outer row, undoing
            // the node nesting opened at the top of the method.
            impl.endNode()
            impl.endNode()
        } else {
            impl.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Routes by kind. Composable branches treat second as the Composer and third as the changed
     * mask, and some also use first as a scope. Kinds 3 and 14 instead take id, type and addon
     * base URL strings. Every branch returns Unit.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val caseKind = kind
        // Holds Alignment.Top, which branches 0, 1 and 8 pass as the vertical alignment of their
        // button rows.
        val centerVertically: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.Top
        // Composer.Empty is what rememberedValue returns for a slot that has never been filled, so
        // an identity check against it detects the first composition of each remembered callback.
        val emptyValue: Any = androidx.compose.runtime.Composer.Empty
        val modifierCompanion: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
        return when (caseKind) {
            // Folder dialog buttons: a full-width row packed toward the end with large spacing. It
            // holds a cancel button that carries initialFocus, followed by a confirm button.
            0 -> {
                val initialFocus = captureA as androidx.compose.ui.focus.FocusRequester
                val viewModel = captureB as CollectionsEditorViewModel
                val folder = captureC as CollectionFolder
                val visibleState = captureD as androidx.compose.runtime.MutableState<Any?>
                val composer = second as androidx.compose.runtime.Composer
                val changed = third as Int
                val shouldRender = (changed and 0x11) != 16
                val impl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(impl, shouldRender, changed and 1)) {
                    val rowModifier: androidx.compose.ui.Modifier = modifierCompanion.fillMaxWidth(1.0f)
                    val arrangementStart: androidx.compose.foundation.layout.Arrangement.Horizontal = androidx.compose.foundation.layout.Arrangement.Start
                    val rowPolicy: androidx.compose.ui.layout.MeasurePolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(
                        androidx.compose.foundation.layout.bridge.spacedBy(AppSpacing.large.value, androidx.compose.ui.Alignment.End), centerVertically, composer, 0
                    )
                    val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(impl).hashCode()
                    val localMap: androidx.compose.runtime.CompositionLocalMap = impl.currentCompositionLocalMap
                    val materialized: androidx.compose.ui.Modifier = composer.materialize(rowModifier)
                    val factory: () -> Any = androidx.compose.ui.node.bridge.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, rowPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, keyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                    androidx.compose.runtime.bridge.updaterSet(composer, materialized, androidx.compose.ui.node.bridge.SetModifier)
                    // The dismiss action captures only visibleState and is built only when rememberedValue()
                    // yields emptyValue.
                    var dismissAction: Any? = impl.rememberedValue()
                    if (dismissAction === emptyValue) {
                        dismissAction = app.ui.common.StateAction(visibleState as androidx.compose.runtime.MutableState<Boolean>, 2)
                        impl.updateRememberedValue(dismissAction)
                    }
                    // Cancel runs the remembered StateAction with mode 2 over visibleState and
                    // carries initialFocus, so requesting that focus moves it onto cancel.
                    ImportButtons.ActionButton(
                        dismissAction as Function0<Unit>, modifierCompanion.focusRequester(initialFocus),
                        DialogButtons.cancelFolderContent, composer, 0, 0
                    )
                    // The confirm action is rebuilt when viewModel or folder reports a change;
                    // otherwise the object from rememberedValue() is reused.
                    val depsChanged = impl.changedInstance(viewModel) or impl.changed(folder)
                    // Remembered slots are consumed in the order the code runs, so the dismiss
                    // slot always comes before the confirm slot. Adding a conditional remember
                    // between them would hand each call the other's stored object.
                    var confirmAction: Any? = impl.rememberedValue()
                    if (depsChanged || confirmAction === emptyValue) {
                        confirmAction = ConfirmAction(viewModel, folder, visibleState, 0)
                        impl.updateRememberedValue(confirmAction)
                    }
                    // Confirm has no focus modifier and passes 0 and 2 as its trailing flags.
                    ImportButtons.ActionButton(
                        confirmAction as Function0<Unit>, null, DialogButtons.confirmFolderContent, composer,
                        0, 2
                    )
                    // Closes the button row.
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            // The same two-button layout as kind 0, for a whole collection. Cancel uses
            // StateAction mode 3, and confirm is ConfirmAction mode 2, rebuilt when the view model
            // instance or the collection changes. The trailing flags differ from kind 0 (390 and
            // 384 here).
            1 -> {
                val initialFocus = captureA as androidx.compose.ui.focus.FocusRequester
                val viewModel = captureB as CollectionViewModel
                val collection = captureC as Collection
                val visibleState = captureD as androidx.compose.runtime.MutableState<Any?>
                val composer = second as androidx.compose.runtime.Composer
                val changed = third as Int
                val shouldRender = (changed and 0x11) != 16
                val impl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(impl, shouldRender, changed and 1)) {
                    val rowModifier: androidx.compose.ui.Modifier = modifierCompanion.fillMaxWidth(1.0f)
                    val arrangementStart: androidx.compose.foundation.layout.Arrangement.Horizontal = androidx.compose.foundation.layout.Arrangement.Start
                    val rowPolicy: androidx.compose.ui.layout.MeasurePolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(
                        androidx.compose.foundation.layout.bridge.spacedBy(AppSpacing.large.value, androidx.compose.ui.Alignment.End), centerVertically, composer, 0
                    )
                    val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(impl).hashCode()
                    val localMap: androidx.compose.runtime.CompositionLocalMap = impl.currentCompositionLocalMap
                    val materialized: androidx.compose.ui.Modifier = composer.materialize(rowModifier)
                    val factory: () -> Any = androidx.compose.ui.node.bridge.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, rowPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, keyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                    androidx.compose.runtime.bridge.updaterSet(composer, materialized, androidx.compose.ui.node.bridge.SetModifier)
                    var dismissAction: Any? = impl.rememberedValue()
                    if (dismissAction === emptyValue) {
                        dismissAction = app.ui.common.StateAction(visibleState as androidx.compose.runtime.MutableState<Boolean>, 3)
                        impl.updateRememberedValue(dismissAction)
                    }
                    ImportButtons.ActionButton(
                        dismissAction as Function0<Unit>, modifierCompanion.focusRequester(initialFocus),
                        DialogButtons.cancelCollectionContent, composer, 390, 0
                    )
                    val depsChanged = impl.changedInstance(viewModel) or impl.changed(collection)
                    var confirmAction: Any? = impl.rememberedValue()
                    if (depsChanged || confirmAction === emptyValue) {
                        confirmAction = ConfirmAction(viewModel, collection, visibleState, 2)
                        impl.updateRememberedValue(confirmAction)
                    }
                    ImportButtons.ActionButton(
                        confirmAction as Function0<Unit>, null, DialogButtons.confirmCollectionContent, composer,
                        384, 2
                    )
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            // Builds one Tab per entry in tabsState.tabs inside the tab row scope and marks the
            // tab whose index equals selectedIndex. There is no skip check in this branch, so
            // every tab is composed on each call, and an empty tab list emits nothing.
            2 -> {
                val tabsState = captureA as TabsState
                val focusRequesters = captureB as List<*>
                val onTabSelected = captureC as Function1<Any?, Unit>
                val focusedIndexState = captureD as androidx.compose.runtime.MutableIntState
                // first is the TabRowScope that each Tab needs, passed as the first argument of
                // the tab bridge.
                val tabRowScope = first as androidx.tv.material3.TabRowScope
                val composer = second as androidx.compose.runtime.Composer
                val changed = third as Int
                var index = 0
                for (tabObject in tabsState.tabs) {
                    val nextIndex = index + 1
                    val tab = tabObject as TabItem
                    val selected = index == tabsState.selectedIndex
                    // Only indices within focusRequesters get a focus requester. For example, with
                    // three tabs and two requesters, index 2 gets the plain modifier.
                    val tabModifier: androidx.compose.ui.Modifier = if (index < focusRequesters.size) {
                        modifierCompanion.focusRequester(focusRequesters[index] as androidx.compose.ui.focus.FocusRequester)
                    } else {
                        modifierCompanion
                    }
                    val impl = composer
                    // Both remembered actions are keyed on onTabSelected and index, each with its
                    // own pair of changed checks, so every tab consumes the same slot sequence. A
                    // new selection callback rebuilds both actions.
                    val selectChanged = impl.changed(onTabSelected) or impl.changed(index)
                    var selectAction: Any? = impl.rememberedValue()
                    if (selectChanged || selectAction === emptyValue) {
                        // The click handler is TabSelectAction built with the loop index, so each
                        // tab carries its own position.
                        selectAction = TabSelectAction(index, 0, onTabSelected)
                        impl.updateRememberedValue(selectAction)
                    }
                    val onClick = selectAction as Function0<Unit>
                    val focusChanged = impl.changed(onTabSelected) or impl.changed(index)
                    var focusAction: Any? = impl.rememberedValue()
                    if (focusChanged || focusAction === emptyValue) {
                        // The focus callback is built from onTabSelected, the index and
                        // focusedIndexState, and it is passed to Tab after the modifier.
                        focusAction = TabFocusAction(onTabSelected, index, focusedIndexState, 0)
                        impl.updateRememberedValue(focusAction)
                    }
                    // Only bits 1 to 3 of changed are forwarded, combined with a fixed flag. The
                    // tab content is a remembered composable lambda over TabContent for this tab.
                    androidx.tv.material3.bridge.TabBridge.Tab(
                        tabRowScope, selected, onClick, tabModifier, focusAction as Function0<Unit>, false, null,
                        androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(-782512569, true, TabContent(tab, tabsState, 1), composer, 54), composer,
                        (changed and 0xe) or 0x6000000
                    )
                    index = nextIndex
                }
                Unit
            }
            // Not composable: first, second and third are the three strings to store. A busyState
            // of true drops the whole call, so this branch never updates only some of the three
            // states.
            3 -> {
                val busyState: androidx.compose.runtime.State<Any?> = captureD as androidx.compose.runtime.MutableState<Any?>
                val idState = captureA as androidx.compose.runtime.MutableState<Any?>
                val typeState = captureB as androidx.compose.runtime.MutableState<Any?>
                val addonState = captureC as androidx.compose.runtime.MutableState<Any?>
                // The casts run before the busy check, so a non-String argument throws even while
                // busy.
                val id = first as String
                val type = second as String
                val addonBaseUrl = third as String
                // Ignored while busy.
                if (!(busyState.value as Boolean)) {
                    idState.value = id
                    typeState.value = type
                    addonState.value = addonBaseUrl
                }
                Unit
            }
            // Profile header: a full-width padded row with an avatar box of AvatarSizes.size, a
            // spacer of AvatarSizes.spacing, and the profile name filling the remaining width.
            4 -> {
                val profileName = captureA as String
                val colors = captureB as AppColors
                val avatarImage = captureC as String?
                val avatarBackground = captureD as String?
                val composer = second as androidx.compose.runtime.Composer
                val changed = third as Int
                val shouldRender = (changed and 0x11) != 16
                val impl = composer
                val applier: androidx.compose.runtime.Applier<*> = impl.applier
                if (androidx.compose.runtime.bridge.shouldExecute(impl, shouldRender, changed and 1)) {
                    val fillWidth: androidx.compose.ui.Modifier = modifierCompanion.fillMaxWidth(1.0f)
                    val spacing = AppSpacing
                    val horizontalPadding = spacing.extraLarge.value
                    // If, say, extraLarge were 24, borderWidth 2 and medium 12, the padding bridge
                    // below would receive 22 and 14: the first value shrinks and the second grows
                    // by the border width.
                    val borderWidth = spacing.borderWidth.value
                    // Padding is adjusted by the border width so content stays aligned with the border.
                    val paddedModifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.bridge.padding(
                        fillWidth, horizontalPadding - borderWidth, spacing.medium.value + borderWidth
                    )
                    val rowPolicy: androidx.compose.ui.layout.MeasurePolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.CenterVertically, composer, 48)
                    val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(impl).hashCode()
                    val localMap: androidx.compose.runtime.CompositionLocalMap = impl.currentCompositionLocalMap
                    val materialized: androidx.compose.ui.Modifier = composer.materialize(paddedModifier)
                    val factory: () -> Any = androidx.compose.ui.node.bridge.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy: Any?.(androidx.compose.ui.layout.MeasurePolicy) -> Unit = androidx.compose.ui.node.bridge.SetMeasurePolicy
                    androidx.compose.runtime.bridge.updaterSet(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap: Any?.(androidx.compose.runtime.CompositionLocalMap) -> Unit = androidx.compose.ui.node.bridge.SetResolvedCompositionLocals
                    androidx.compose.runtime.bridge.updaterSet(composer, localMap, setLocalMap)
                    val setKeyHash: Any?.(Int) -> Unit = androidx.compose.ui.node.bridge.SetCompositeKeyHash
                    androidx.compose.runtime.bridge.updaterSet(composer, keyHash, setKeyHash)
                    val setKeyHashIfChanged: Any?.() -> Unit = androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion
                    androidx.compose.runtime.bridge.updaterReconcile(composer, setKeyHashIfChanged)
                    val setModifier: Any?.(androidx.compose.ui.Modifier) -> Unit = androidx.compose.ui.node.bridge.SetModifier
                    androidx.compose.runtime.bridge.updaterSet(composer, materialized, setModifier)
                    // The same size feeds both the box modifier and InitialAvatar, so the avatar
                    // fills its box.
                    val avatarSize: Float = AvatarSizes.size
                    val avatarModifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.bridge.size(modifierCompanion, avatarSize)
                    val boxPolicy: androidx.compose.ui.layout.MeasurePolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Center, false)
                    val boxKeyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(impl).hashCode()
                    val boxLocalMap: androidx.compose.runtime.CompositionLocalMap = impl.currentCompositionLocalMap
                    val boxModifier: androidx.compose.ui.Modifier = composer.materialize(avatarModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, boxPolicy, setMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, boxLocalMap, setLocalMap)
                    androidx.compose.runtime.bridge.updaterSet(composer, boxKeyHash, setKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, setKeyHashIfChanged)
                    androidx.compose.runtime.bridge.updaterSet(composer, boxModifier, setModifier)
                    // InitialAvatar gets the profile name, the background with null turned into an
                    // empty string, the image (which may stay null), and false as its last flag.
                    app.coroutines2.bridge.ComposeUtilsBridge.InitialAvatar(
                        profileName, avatarBackground.orEmpty(), modifierCompanion, avatarSize, avatarImage, false, composer, 0, 0
                    )
                    // Closes the avatar box; the spacer and the name that follow are its siblings
                    // in the row.
                    impl.endNode()
                    androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(androidx.compose.foundation.layout.bridge.width(modifierCompanion, AvatarSizes.spacing), composer, 0)
                    val nameColor: Long = colors.textPrimary.value.toLong()
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1.0f with fill true gives the name all the width left after the
                    // avatar and the spacer.
                    val weight = androidx.compose.foundation.layout.bridge.layoutWeight(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                    // The only dependency checked is the constant 1.0f, so LocalLambdas(17) is
                    // built when rememberedValue() yields emptyValue and then reused.
                    val weightChanged = impl.changed(1.0f)
                    var layerConfig: Any? = impl.rememberedValue()
                    if (weightChanged || layerConfig === emptyValue) {
                        layerConfig = LocalLambdas(17)
                        impl.updateRememberedValue(layerConfig)
                    }
                    // The name modifier is the weight followed by a graphics layer configured by
                    // the remembered LocalLambdas(17).
                    val nameModifier: androidx.compose.ui.Modifier = weight.graphicsLayer(layerConfig as androidx.compose.ui.graphics.GraphicsLayerScope.() -> Unit)
                    val typographyLocal: androidx.compose.runtime.ProvidableCompositionLocal<*> = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
                    // The name uses titleLarge copied with SemiBold weight and a text direction
                    // chosen from the name itself through TextDirections.directionOf.
                    app.ui2.CardTitleText(
                        profileName, true,
                        (androidx.compose.runtime.bridge.consume(composer, typographyLocal) as androidx.compose.material3.Typography).titleLarge.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold, textDirection = TextDirections.directionOf(profileName)),
                        nameModifier, nameColor, composer, 0, 0
                    )
                    // Closes the header row.
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            // Catalog filter bar. It reads the primary and secondary items, the selected key and
            // the sort option from uiState and the query from queryState, then hands them with
            // three remembered callbacks to CatalogComposables.filterBar. No layout node is opened
            // here, so there is no endNode.
            5 -> {
                val focusRequester = captureA as androidx.compose.ui.focus.FocusRequester
                val viewModel = captureB as CatalogViewModel
                val uiState: androidx.compose.runtime.State<Any?> = captureD as androidx.compose.runtime.MutableState<Any?>
                val queryState = captureC as androidx.compose.runtime.MutableState<Any?>
                val composer = second as androidx.compose.runtime.Composer
                val changed = third as Int
                val shouldRender = (changed and 0x11) != 16
                val impl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(impl, shouldRender, changed and 1)) {
                    // uiState.value is read and cast separately for each field, so a value that is
                    // not a CatalogUiState throws at the first cast.
                    val primaryItems = (uiState.value as CatalogUiState).primaryItems
                    val secondaryItems = (uiState.value as CatalogUiState).secondaryItems
                    val selectedKey = (uiState.value as CatalogUiState).selectedKey
                    val sortOption: SortOption? = (uiState.value as CatalogUiState).sortOption
                    val query = queryState.value as String?
                    var queryChange: Any? = impl.rememberedValue()
                    // Only the emptyValue check guards this action. The two actions below are also
                    // rebuilt whenever impl.changedInstance(viewModel) reports a change.
                    if (queryChange === emptyValue) {
                        queryChange = QueryChangeAction(queryState, 3)
                        impl.updateRememberedValue(queryChange)
                    }
                    val onQueryChange = queryChange as Function2<Any?, Any?, Unit>
                    val viewModelChanged = impl.changedInstance(viewModel)
                    var firstAction: Any? = impl.rememberedValue()
                    if (viewModelChanged || firstAction === emptyValue) {
                        // Both view-model actions capture viewModel and queryState and differ only
                        // by mode: 6 for the first and 7 for the second.
                        firstAction = CatalogAction(viewModel, queryState, 6)
                        impl.updateRememberedValue(firstAction)
                    }
                    val onFirstAction = firstAction as Function1<Any?, Unit>
                    val viewModelChanged2 = impl.changedInstance(viewModel)
                    var secondAction: Any? = impl.rememberedValue()
                    if (viewModelChanged2 || secondAction === emptyValue) {
                        secondAction = CatalogAction(viewModel, queryState, 7)
                        impl.updateRememberedValue(secondAction)
                    }
                    CatalogComposables.filterBar(
                        primaryItems, secondaryItems, selectedKey, sortOption, focusRequester, query, onQueryChange,
                        onFirstAction, secondAction as Function1<Any?, Unit>, composer, 1597440
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            // Overlay sheet: a full-size box with TopStart alignment holds OverlaySheets.sheet
            // aligned CenterEnd. The sheet is given the current OverlayState, both focus
            // requesters and seven callbacks. This branch has no skip check and does not read the
            // changed mask, so it runs its whole body on every invocation.
            6 -> {
                val firstFocus = captureA as androidx.compose.ui.focus.FocusRequester
                val secondFocus = captureB as androidx.compose.ui.focus.FocusRequester
                val viewModel = captureC as OverlayViewModel
                val overlayState: androidx.compose.runtime.State<Any?> = captureD as androidx.compose.runtime.MutableState<Any?>
                val composer = second as androidx.compose.runtime.Composer
                val fillMax: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier.fillMaxSize()
                val boxPolicy: androidx.compose.ui.layout.MeasurePolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                val impl = composer
                val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(impl).hashCode()
                val localMap: androidx.compose.runtime.CompositionLocalMap = impl.currentCompositionLocalMap
                val materialized: androidx.compose.ui.Modifier = composer.materialize(fillMax)
                val factory: () -> Any = androidx.compose.ui.node.bridge.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                androidx.compose.runtime.bridge.updaterSet(composer, boxPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                androidx.compose.runtime.bridge.updaterSet(composer, keyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                androidx.compose.runtime.bridge.updaterSet(composer, materialized, androidx.compose.ui.node.bridge.SetModifier)
                // The overlay state is read once per pass and passed on as a plain value; later
                // changes reach the sheet through recomposition.
                val state = overlayState.value as OverlayState
                // Each of the seven callbacks is keyed only on the viewModel instance, so a new
                // view model rebuilds all of them. The first three are OverlayAction with modes 7,
                // 8 and 9, and the last four are OverlayValueAction with modes 16 to 19, each
                // taking one argument.
                val changed1 = impl.changedInstance(viewModel)
                var action1: Any? = impl.rememberedValue()
                if (changed1 || action1 === emptyValue) {
                    action1 = OverlayAction(viewModel, 7)
                    impl.updateRememberedValue(action1)
                }
                val callback1 = action1 as Function0<Unit>
                val changed2 = impl.changedInstance(viewModel)
                var action2: Any? = impl.rememberedValue()
                if (changed2 || action2 === emptyValue) {
                    action2 = OverlayAction(viewModel, 8)
                    impl.updateRememberedValue(action2)
                }
                val callback2 = action2 as Function0<Unit>
                val changed3 = impl.changedInstance(viewModel)
                var action3: Any? = impl.rememberedValue()
                if (changed3 || action3 === emptyValue) {
                    action3 = OverlayAction(viewModel, 9)
                    impl.updateRememberedValue(action3)
                }
                val callback3 = action3 as Function0<Unit>
                val changed4 = impl.changedInstance(viewModel)
                var action4: Any? = impl.rememberedValue()
                if (changed4 || action4 === emptyValue) {
                    action4 = OverlayValueAction(viewModel, 16)
                    impl.updateRememberedValue(action4)
                }
                val callback4 = action4 as Function1<Any?, Unit>
                val changed5 = impl.changedInstance(viewModel)
                var action5: Any? = impl.rememberedValue()
                if (changed5 || action5 === emptyValue) {
                    action5 = OverlayValueAction(viewModel, 17)
                    impl.updateRememberedValue(action5)
                }
                val callback5 = action5 as Function1<Any?, Unit>
                val changed6 = impl.changedInstance(viewModel)
                var action6: Any? = impl.rememberedValue()
                if (changed6 || action6 === emptyValue) {
                    action6 = OverlayValueAction(viewModel, 18)
                    impl.updateRememberedValue(action6)
                }
                val callback6 = action6 as Function1<Any?, Unit>
                val changed7 = impl.changedInstance(viewModel)
                var action7: Any? = impl.rememberedValue()
                if (changed7 || action7 === emptyValue) {
                    action7 = OverlayValueAction(viewModel, 19)
                    impl.updateRememberedValue(action7)
                }
                val callback7 = action7 as Function1<Any?, Unit>
                val alignment: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.CenterEnd
                // The boxAlign modifier places the sheet at the vertical centre of the end edge of
                // the full-size box.
                OverlaySheets.sheet(
                    state, firstFocus, secondFocus, callback1, callback2, callback3, callback4, callback5, callback6,
                    callback7, androidx.compose.foundation.layout.bridge.boxAlign(modifierCompanion, alignment), composer, 432
                )
                impl.endNode()
                Unit
            }
            // Overlay menu: the same full-size box as kind 6, showing OverlayMenu.menu at
            // CenterEnd with five callbacks. Like kind 6, it has no skip check.
            7 -> {
                val initialFocus = captureA as androidx.compose.ui.focus.FocusRequester
                val overlayState = captureD as androidx.compose.runtime.MutableState<Any?>
                val onDismiss = captureB as Function0<Unit>
                val viewModel = captureC as OverlayViewModel
                val composer = second as androidx.compose.runtime.Composer
                val fillMax: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier.fillMaxSize()
                val boxPolicy: androidx.compose.ui.layout.MeasurePolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                val impl = composer
                val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(impl).hashCode()
                val localMap: androidx.compose.runtime.CompositionLocalMap = impl.currentCompositionLocalMap
                val materialized: androidx.compose.ui.Modifier = composer.materialize(fillMax)
                val factory: () -> Any = androidx.compose.ui.node.bridge.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                androidx.compose.runtime.bridge.updaterSet(composer, boxPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                androidx.compose.runtime.bridge.updaterSet(composer, keyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                androidx.compose.runtime.bridge.updaterSet(composer, materialized, androidx.compose.ui.node.bridge.SetModifier)
                val state = overlayState.value as OverlayState
                // Only the dismiss action depends on three inputs (overlayState, onDismiss and
                // viewModel), because OverlayDismissAction captures all three; the other four
                // capture only viewModel.
                val dismissChanged = impl.changed(overlayState) or impl.changed(onDismiss) or impl.changedInstance(viewModel)
                var action1: Any? = impl.rememberedValue()
                if (dismissChanged || action1 === emptyValue) {
                    action1 = OverlayDismissAction(onDismiss, viewModel, overlayState, 0)
                    impl.updateRememberedValue(action1)
                }
                val callback1 = action1 as Function0<Unit>
                // OverlaySimpleAction modes 0 and 1 are cast to Function0 and take no argument,
                // while OverlayValueAction modes 0 and 1 are cast to Function1 and take one.
                val changed2 = impl.changedInstance(viewModel)
                var action2: Any? = impl.rememberedValue()
                if (changed2 || action2 === emptyValue) {
                    action2 = OverlaySimpleAction(viewModel, 0)
                    impl.updateRememberedValue(action2)
                }
                val callback2 = action2 as Function0<Unit>
                val changed3 = impl.changedInstance(viewModel)
                var action3: Any? = impl.rememberedValue()
                if (changed3 || action3 === emptyValue) {
                    action3 = OverlayValueAction(viewModel, 0)
                    impl.updateRememberedValue(action3)
                }
                val callback3 = action3 as Function1<Any?, Unit>
                val changed4 = impl.changedInstance(viewModel)
                var action4: Any? = impl.rememberedValue()
                if (changed4 || action4 === emptyValue) {
                    action4 = OverlayValueAction(viewModel, 1)
                    impl.updateRememberedValue(action4)
                }
                val callback4 = action4 as Function1<Any?, Unit>
                val changed5 = impl.changedInstance(viewModel)
                var action5: Any? = impl.rememberedValue()
                if (changed5 || action5 === emptyValue) {
                    action5 = OverlaySimpleAction(viewModel, 1)
                    impl.updateRememberedValue(action5)
                }
                val callback5 = action5 as Function0<Unit>
                val alignment: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.CenterEnd
                OverlayMenu.menu(
                    state, initialFocus, callback1, callback2, callback3, callback4, callback5,
                    androidx.compose.foundation.layout.bridge.boxAlign(modifierCompanion, alignment), composer, 48
                )
                impl.endNode()
                Unit
            }
            // Risky plugin confirmation: a padded, horizontally centred column with a title, a
            // message naming pluginName, and a row with a cancel surface and an enable surface.
            // Enable's colours are built from the error colour twice; cancel's come from
            // surfaceVariant and focusBackground.
            8 -> {
                val pluginName = captureB as String
                val onCancel = captureC as Function0<Unit>
                val enableFocus = captureA as androidx.compose.ui.focus.FocusRequester
                val onEnable = captureD as Function0<Unit>
                val composer = second as androidx.compose.runtime.Composer
                val changed = third as Int
                val shouldRender = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val impl = composer
                val applier: androidx.compose.runtime.Applier<*> = impl.applier
                if (androidx.compose.runtime.bridge.shouldExecute(impl, shouldRender, skipFlag)) {
                    val spacing = AppSpacing
                    val dialogPadding = spacing.huge.value
                    val borderWidth = spacing.borderWidth.value
                    val gap = spacing.extraLarge.value
                    val columnModifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.bridge.padding(modifierCompanion, dialogPadding)
                    val columnPolicy: androidx.compose.ui.layout.MeasurePolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.CenterHorizontally, composer, 48)
                    val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(impl).hashCode()
                    val localMap: androidx.compose.runtime.CompositionLocalMap = impl.currentCompositionLocalMap
                    val materialized: androidx.compose.ui.Modifier = composer.materialize(columnModifier)
                    val factory: () -> Any = androidx.compose.ui.node.bridge.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy: Any?.(androidx.compose.ui.layout.MeasurePolicy) -> Unit = androidx.compose.ui.node.bridge.SetMeasurePolicy
                    androidx.compose.runtime.bridge.updaterSet(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap: Any?.(androidx.compose.runtime.CompositionLocalMap) -> Unit = androidx.compose.ui.node.bridge.SetResolvedCompositionLocals
                    androidx.compose.runtime.bridge.updaterSet(composer, localMap, setLocalMap)
                    val setKeyHash: Any?.(Int) -> Unit = androidx.compose.ui.node.bridge.SetCompositeKeyHash
                    androidx.compose.runtime.bridge.updaterSet(composer, keyHash, setKeyHash)
                    val setKeyHashIfChanged: Any?.() -> Unit = androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion
                    androidx.compose.runtime.bridge.updaterReconcile(composer, setKeyHashIfChanged)
                    // pluginName is wrapped as the single format argument for the message resource
                    // read further down.
                    val formatArgs = arrayOf<Any?>(pluginName)
                    val setModifier: Any?.(androidx.compose.ui.Modifier) -> Unit = androidx.compose.ui.node.bridge.SetModifier
                    androidx.compose.runtime.bridge.updaterSet(composer, materialized, setModifier)
                    val titleText = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.plugin_risky_enable_title, composer, 0)
                    val typographyLocal: androidx.compose.runtime.ProvidableCompositionLocal<*> = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
                    val impl2 = composer
                    val titleStyle: androidx.compose.ui.text.TextStyle = (androidx.compose.runtime.bridge.consume(impl2, typographyLocal) as androidx.compose.material3.Typography).headlineSmall
                    androidx.compose.material3.bridge.TextBridge.Text(
                        titleText, null, AppColorsBridge.textPrimary(androidx.compose.runtime.bridge.consume(composer, LocalAppColors)), 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, titleStyle, composer, 0, 0, 65530
                    )
                    androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(androidx.compose.foundation.layout.bridge.height(modifierCompanion, gap), composer, 0)
                    // The message is a localized resource with pluginName substituted, drawn
                    // centred in textSecondary with bodyMedium.
                    val messageText = androidx.compose.ui.res.bridge.StringResourcesArgsBridge.stringResource(com.richflix.tv.R.string.plugin_risky_enable_message, formatArgs, composer, 0)
                    val messageStyle: androidx.compose.ui.text.TextStyle = (androidx.compose.runtime.bridge.consume(impl2, typographyLocal) as androidx.compose.material3.Typography).bodyMedium
                    androidx.compose.material3.bridge.TextBridge.Text(
                        messageText, null, AppColorsBridge.textSecondary(androidx.compose.runtime.bridge.consume(composer, LocalAppColors)), 0L, null, null, 0L, androidx.compose.ui.text.style.TextAlign.Center,
                        0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 65018
                    )
                    // The spacer before the buttons uses the huge spacing, the same value as the
                    // column padding.
                    androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(androidx.compose.foundation.layout.bridge.height(modifierCompanion, spacing.huge.value), composer, 0)
                    // Buttons are separated by the same gap used between the title and the
                    // message.
                    val buttonsPolicy: androidx.compose.ui.layout.MeasurePolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(androidx.compose.foundation.layout.bridge.spacedBy(gap), centerVertically, composer, 0)
                    val buttonsKeyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(impl).hashCode()
                    val buttonsLocalMap: androidx.compose.runtime.CompositionLocalMap = impl.currentCompositionLocalMap
                    val buttonsModifier: androidx.compose.ui.Modifier = composer.materialize(modifierCompanion)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, buttonsPolicy, setMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, buttonsLocalMap, setLocalMap)
                    androidx.compose.runtime.bridge.updaterSet(composer, buttonsKeyHash, setKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, setKeyHashIfChanged)
                    androidx.compose.runtime.bridge.updaterSet(composer, buttonsModifier, setModifier)
                    val cancelColors: androidx.tv.material3.ClickableSurfaceColors = androidx.tv.material3.bridge.SurfaceBridge.colors(
                        AppColorsBridge.surfaceVariant(androidx.compose.runtime.bridge.consume(composer, LocalAppColors)), 0L, AppColorsBridge.focusBackground(androidx.compose.runtime.bridge.consume(composer, LocalAppColors)),
                        0L, composer, 0, 250
                    )
                    val cancelBorder: androidx.tv.material3.ClickableSurfaceBorder = androidx.tv.material3.bridge.SurfaceBridge.border(
                        null, androidx.tv.material3.Border((androidx.compose.runtime.bridge.consume(composer, LocalFocusBorder) as FocusBorder).stroke(androidx.compose.ui.unit.Dp(borderWidth), 1.0f), androidx.compose.foundation.shape.CircleShape), composer, 29
                    )
                    // Cancel calls onCancel and has no focus requester. Both surfaces use
                    // CircleShape for their shape and for the focus border.
                    androidx.tv.material3.bridge.SurfaceBridge.Surface(
                        onCancel, null, null, false, 0.0f, androidx.tv.material3.bridge.SurfaceBridge.shape(androidx.compose.foundation.shape.CircleShape, composer, 30), cancelColors, null,
                        cancelBorder, null, PluginComposables.cancelContent, composer, 0, 48, 1694
                    )
                    // Only the enable surface carries enableFocus, so requesting that focus lands
                    // on the action that turns the plugin on.
                    val enableModifier: androidx.compose.ui.Modifier = modifierCompanion.focusRequester(enableFocus)
                    val enableColors: androidx.tv.material3.ClickableSurfaceColors = androidx.tv.material3.bridge.SurfaceBridge.colors(
                        AppColorsBridge.error(androidx.compose.runtime.bridge.consume(composer, LocalAppColors)), 0L, AppColorsBridge.error(androidx.compose.runtime.bridge.consume(composer, LocalAppColors)), 0L,
                        composer, 0, 250
                    )
                    val enableBorder: androidx.tv.material3.ClickableSurfaceBorder = androidx.tv.material3.bridge.SurfaceBridge.border(
                        null, androidx.tv.material3.Border((androidx.compose.runtime.bridge.consume(composer, LocalFocusBorder) as FocusBorder).stroke(androidx.compose.ui.unit.Dp(borderWidth), 1.0f), androidx.compose.foundation.shape.CircleShape), composer, 29
                    )
                    androidx.tv.material3.bridge.SurfaceBridge.Surface(
                        onEnable, enableModifier, null, false, 0.0f, androidx.tv.material3.bridge.SurfaceBridge.shape(androidx.compose.foundation.shape.CircleShape, composer, 30), enableColors,
                        null, enableBorder, null, PluginComposables.enableContent, composer, 0, 48, 1692
                    )
                    // Closes the button row, then the column.
                    impl.endNode()
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            // Import prompt: an optional 200f QR image centred horizontally, a body line showing
            // the trimmed import address, and a full-width continue button carrying buttonFocus.
            9 -> {
                val qrBitmap = captureB as Bitmap?
                val importUrl = captureC as String
                // qrBitmap may be null, but importUrl and onContinue are cast to non-null types
                // and throw if missing.
                val onContinue = captureD as Function0<Unit>
                val buttonFocus = captureA as androidx.compose.ui.focus.FocusRequester
                val dialogScope = first as androidx.compose.foundation.layout.ColumnScope
                val composer = second as androidx.compose.runtime.Composer
                var changed = third as Int
                // When bits 1–2 of changed are both clear, they are filled in from
                // impl.changed(dialogScope): 4 if it returns true, else 2. For example, changed = 0
                // becomes 4 or 2, while changed = 6 is left as it is.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(dialogScope)) 4 else 2)
                }
                // For example, a call with changed = 16 and an unchanged dialogScope becomes 18,
                // and 18 and 0x13 is 18, so shouldRender is false. If dialogScope changed, changed
                // becomes 20, the masked value is 16, and shouldRender is true.
                val shouldRender = (changed and 0x13) != 18
                val skipFlag = changed and 1
                val impl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(impl, shouldRender, skipFlag)) {
                    // A null qrBitmap draws no image but still makes its own startReplaceGroup/endReplaceGroup() pair, and
                    // the text and button below appear in both cases.
                    if (qrBitmap == null) {
                        impl.startReplaceGroup(1143907659)
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(1143907660)
                        // asImageBitmap wraps the Android bitmap for Compose, and the image is
                        // drawn 200f square with no content description.
                        val image = qrBitmap.asImageBitmap()
                        val imageModifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.bridge.size(modifierCompanion, 200f)
                        androidx.compose.foundation.bridge.ImageBitmapBridge.Image(image, null, imageModifier.then(androidx.compose.foundation.layout.bridge.horizontalAlign(androidx.compose.ui.Alignment.CenterHorizontally)), null, null, 0f, null, 0, composer, 48, 248)
                        impl.endReplaceGroup()
                    }
                    // Show the address without its scheme and query.
                    val bodyText = androidx.compose.ui.res.bridge.StringResourcesArgsBridge.stringResource(com.richflix.tv.R.string.profile_import_stremio_body, arrayOf<Any?>(importUrl.removePrefix("https://").substringBefore('?')), composer, 0)
                    val colorsLocal: androidx.compose.runtime.ProvidableCompositionLocal<AppColors> = LocalAppColors
                    androidx.compose.material3.bridge.TextBridge.Text(
                        bodyText, null, (androidx.compose.runtime.bridge.consume(impl, colorsLocal) as AppColors).textSecondary.value.toLong(), androidx.compose.ui.unit.bridge.TextUnitBridge.sp(15), null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058
                    )
                    // The continue button spans the width and carries buttonFocus. Its colours are
                    // built from surface, textPrimary, ProfileColors.accent and white, and a click
                    // calls onContinue.
                    val buttonModifier: androidx.compose.ui.Modifier = modifierCompanion.fillMaxWidth(1.0f).focusRequester(buttonFocus)
                    val focusedContainer: Long = ProfileColors.accent
                    val focusedContent: Long = androidx.compose.ui.graphics.bridge.White
                    androidx.tv.material3.bridge.ButtonBridge.Button(
                        onContinue, buttonModifier, false, null, null,
                        androidx.tv.material3.bridge.ButtonBridge.colors(
                            (androidx.compose.runtime.bridge.consume(impl, colorsLocal) as AppColors).surface.value.toLong(), (androidx.compose.runtime.bridge.consume(impl, colorsLocal) as AppColors).textPrimary.value.toLong(),
                            focusedContainer, focusedContent, 0L, 0L, composer, 240
                        ),
                        null, null, ProfileComposables.importActionContent, composer, 0, 384, 3964
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            // Source confirmation: one full-width button carrying buttonFocus. A click runs a
            // remembered ConfirmAction with mode 15 over viewModel, source and visibleState, which
            // is rebuilt when the view model instance or the source changes.
            10 -> {
                val viewModel = captureB as ProfileViewModel
                val source = captureC as AccountSource
                val buttonFocus = captureA as androidx.compose.ui.focus.FocusRequester
                val visibleState = captureD as androidx.compose.runtime.MutableState<Any?>
                val composer = second as androidx.compose.runtime.Composer
                val changed = third as Int
                val shouldRender = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val impl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(impl, shouldRender, skipFlag)) {
                    val depsChanged = impl.changedInstance(viewModel) or impl.changed(source)
                    var confirmAction: Any? = impl.rememberedValue()
                    if (depsChanged || confirmAction === emptyValue) {
                        confirmAction = ConfirmAction(viewModel, source, visibleState, 15)
                        impl.updateRememberedValue(confirmAction)
                    }
                    val onConfirm = confirmAction as Function0<Unit>
                    val buttonModifier: androidx.compose.ui.Modifier = modifierCompanion.fillMaxWidth(1.0f).focusRequester(buttonFocus)
                    val focusedContainer: Long = ProfileColors.accent
                    val focusedContent: Long = androidx.compose.ui.graphics.bridge.White
                    androidx.tv.material3.bridge.ButtonBridge.Button(
                        onConfirm, buttonModifier, false, null, null,
                        androidx.tv.material3.bridge.ButtonBridge.colors(
                            androidx.compose.ui.graphics.Color(4283048739L).value.toLong(), (androidx.compose.runtime.bridge.consume(impl, LocalAppColors) as AppColors).textPrimary.value.toLong(),
                            focusedContainer, focusedContent, 0L, 0L, composer, 240
                        ),
                        null, null, ProfileComposables.sourceActionContent, composer, 0, 384, 3964
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            // The same single-button layout as kind 10, for a profile: ConfirmAction mode 16 over
            // viewModel, profile and visibleState, with profileActionContent as the label.
            11 -> {
                val viewModel = captureB as ProfileViewModel
                val profile = captureC as UserProfile
                val buttonFocus = captureA as androidx.compose.ui.focus.FocusRequester
                val visibleState = captureD as androidx.compose.runtime.MutableState<Any?>
                val composer = second as androidx.compose.runtime.Composer
                val changed = third as Int
                val shouldRender = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val impl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(impl, shouldRender, skipFlag)) {
                    val depsChanged = impl.changedInstance(viewModel) or impl.changed(profile)
                    var confirmAction: Any? = impl.rememberedValue()
                    if (depsChanged || confirmAction === emptyValue) {
                        confirmAction = ConfirmAction(viewModel, profile, visibleState, 16)
                        impl.updateRememberedValue(confirmAction)
                    }
                    val onConfirm = confirmAction as Function0<Unit>
                    val buttonModifier: androidx.compose.ui.Modifier = modifierCompanion.fillMaxWidth(1.0f).focusRequester(buttonFocus)
                    val focusedContainer: Long = ProfileColors.accent
                    val focusedContent: Long = androidx.compose.ui.graphics.bridge.White
                    androidx.tv.material3.bridge.ButtonBridge.Button(
                        onConfirm, buttonModifier, false, null, null,
                        androidx.tv.material3.bridge.ButtonBridge.colors(
                            androidx.compose.ui.graphics.Color(4283048739L).value.toLong(), (androidx.compose.runtime.bridge.consume(impl, LocalAppColors) as AppColors).textPrimary.value.toLong(),
                            focusedContainer, focusedContent, 0L, 0L, composer, 240
                        ),
                        null, null, ProfileComposables.profileActionContent, composer, 0, 384, 3964
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            // Start-fresh option of the copy-settings choice: one ProfileActionButton with a
            // localized label. It is marked selected when selectionState holds null and clicks
            // through StatePairAction mode 12 over selectionState and otherState.
            12 -> {
                val selectedSourceIndex = captureB as Int?
                val focusRequester = captureA as androidx.compose.ui.focus.FocusRequester
                val selectionState = captureD as androidx.compose.runtime.MutableState<Any?>
                val otherState = captureC as androidx.compose.runtime.MutableState<Any?>
                val composer = second as androidx.compose.runtime.Composer
                val changed = third as Int
                val shouldRender = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val impl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(impl, shouldRender, skipFlag)) {
                    val label = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.profile_copy_settings_start_fresh, composer, 0)
                    // isSelected compares the state's Int? value with null, so any chosen index,
                    // including 0, deselects this option.
                    val isSelected = (selectionState.value as Int?) == null
                    // Focus starts on this option when no source is preselected.
                    val optionModifier: androidx.compose.ui.Modifier = if (selectedSourceIndex == null) {
                        modifierCompanion.focusRequester(focusRequester)
                    } else {
                        modifierCompanion
                    }
                    // The select action is rebuilt on first composition and whenever either state
                    // object changes identity.
                    val statesChanged = impl.changed(selectionState) or impl.changed(otherState)
                    var selectAction: Any? = impl.rememberedValue()
                    if (statesChanged || selectAction === emptyValue) {
                        selectAction = StatePairAction(selectionState, otherState, 12)
                        impl.updateRememberedValue(selectAction)
                    }
                    // The button is wrapped in a composable lambda and called at once with this
                    // composer and 0. It composes in place, with label, isSelected, optionModifier
                    // and the remembered action captured.
                    val option: @androidx.compose.runtime.Composable () -> Unit = {
                        app.profile.ProfileActionButton(label, isSelected, optionModifier, onClick = selectAction as Function0<Unit>)
                    }
                    (option as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            // Kind 13 forwards the scope, composer and changed mask unchanged to drawTitledCard.
            13 -> drawTitledCard(first, second, third)
            // Kind 14 forwards the id, type and addon base URL to openMetaWithBackdrop.
            14 -> openMetaWithBackdrop(first, second, third)
            // Action card: a transparent card with a medium-radius rounded shape that calls
            // onClick. focusedScale is 1.0f, so focus does not enlarge it. Its body is a
            // remembered composable lambda over IconLabelContent with icon, label and detail.
            15 -> {
                val onClick = captureA as Function0<Unit>
                val icon = captureB as androidx.compose.ui.graphics.vector.ImageVector
                val label = captureC as String
                val detail = captureD as String
                val composer = second as androidx.compose.runtime.Composer
                val changed = third as Int
                val shouldRender = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val impl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(impl, shouldRender, skipFlag)) {
                    val surfaceColors: androidx.tv.material3.CardColors = androidx.tv.material3.bridge.CardBridge.colors(androidx.compose.ui.graphics.bridge.Transparent, 0L, composer, 6, 62)
                    androidx.tv.material3.bridge.CardBridge.Card(
                        onClick, null, null, androidx.tv.material3.CardDefaults.shape(androidx.compose.foundation.shape.bridge.roundedCornerShape(AppRadius.medium.value)), surfaceColors,
                        androidx.tv.material3.CardDefaults.scale(focusedScale = 1.0f), null, null,
                        androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(-1837184259, true, IconLabelContent(icon, label, detail, 24), composer, 54), composer,
                        805306368, 454
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            // Kind 16 forwards to drawRatedCard with the same three arguments.
            16 -> drawRatedCard(first, second, third)
            // Kind 17 forwards to drawCollectionCard with the same three arguments.
            17 -> drawCollectionCard(first, second, third)
            else -> {
                // Fallback for every kind outside 0 to 17: a context menu item. Its label is
                // produced by calling the label composable with this composer and casting the
                // result to String; it is then passed with the scope, content and onClick to the
                // item UI from ContextMenuItemBridge.
                val label = captureA as Function2<Any?, Any?, Any?>
                val content = captureC as Function3<Any?, Any?, Any?, Unit>
                val onClick = captureD as Function0<Unit>
                val itemScope = first
                val composer = second as androidx.compose.runtime.Composer
                var changed = third as Int
                // The same bit fill as kind 9, here keyed on itemScope: when bits 1 and 2 are both
                // clear, they become 4 if itemScope changed and 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(itemScope)) 4 else 2)
                }
                val shouldRender = (changed and 0x13) != 18
                val skipFlag = changed and 1
                val impl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(impl, shouldRender, skipFlag)) {
                    val labelText = label.invoke(composer, 0) as String
                    // A blank label, including one of whitespace only, throws
                    // IllegalStateException instead of drawing an item.
                    if (labelText.isBlank()) {
                        throw IllegalStateException("Label must not be blank")
                    }
                    val enabled: Boolean = true
                    // Moves bits 1 to 3 of changed up by nine places and keeps only those. For
                    // example, changed = 4 gives 2048 and changed = 6 gives 3072, while changed =
                    // 19 gives 1024 because bit 1 is the only one of those three that is set.
                    val changedFlags: Int = (changed shl 9) and 0x1c00
                    (androidx.compose.foundation.contextmenu.bridge.ContextMenuItemBridge.itemUi() as Function8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>).invoke(androidx.compose.ui.Modifier, labelText, enabled, itemScope, content, onClick, composer, changedFlags)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
