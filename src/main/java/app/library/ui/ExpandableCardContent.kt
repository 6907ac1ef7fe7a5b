/*
 * Draws an expandable card body in Compose: a full-width padded column with the title on top and,
 * below it, a full-width row with the subtitle at the start and an expand or collapse icon at the
 * end. invoke reads the class's fields, picks a branch by variant, and drives the Composer through
 * the same steps in both branches: open a node, apply its measure policy, composition locals, key
 * hash and modifier, emit children, then close the node. The icon and its content description
 * follow the expanded field. The icon tint follows the current value of expandedState. These two
 * are read separately and are never compared.
 */
package app.library.ui

import com.richflix.tv.R
import app.autoplay.AddonIcons
import app.ui.theme.AppColors
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import util.UiHelpers
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * Card body with a title, a subtitle row and an expand/collapse icon.
 * Variant 0 keeps the subtitle style as is; other variants set the subtitle's text
 * direction from its content and give the icon a fixed size.
 */
class ExpandableCardContent(
    val title: String,
    val subtitle: String,
    val expanded: Boolean,
    val expandedState: androidx.compose.runtime.MutableState<Any?>,
    val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Both variants build the same column holding the title and a row with the subtitle and the
     * icon. They differ only in the subtitle style and the icon modifier. composerArg must be both
     * a androidx.compose.runtime.Composer and a androidx.compose.runtime.Composer, and changedArg must be an Int, or the casts throw
     * ClassCastException. The result is always Unit.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Every field is copied into a local once, so both branches read the same values for this
        // call. Only 0 selects the first branch; any other value, such as 1, -3 or 7, takes the
        // else branch with the sized icon and the direction-aware subtitle.
        val variant = this.variant
        // Row children are centred vertically, so the subtitle and the icon share a midline even
        // when their heights differ.
        val rowAlignment = androidx.compose.ui.Alignment.Companion.CenterVertically
        val columnAlignment = androidx.compose.ui.Alignment.Companion.Start
        // Every modifier chain below starts from the empty Modifier.Companion, so the column, row
        // and icon modifiers stay independent of each other.
        val baseModifier = androidx.compose.ui.Modifier.Companion
        val expandedState = this.expandedState
        val expanded = this.expanded
        when (variant) {
            0 -> {
                // The casts run before shouldExecute. A wrong composer type or a non-Int changed
                // therefore throws even on a call that would otherwise skip.
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = changedArg as Int
                val composerImpl = composer
                // The second argument is false only when bits 0 and 4 of changed read exactly
                // 0x10. For example, changed = 16 gives false, while 17 or 0 gives true. When shouldExecute
                // returns false, the whole body is replaced by the single skipToGroupEnd() call.
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
                    // fillMaxWidth comes first and padding is applied inside it, so the 14 and 10
                    // shrink the content area and leave the card's width alone.
                    val columnModifier = androidx.compose.foundation.layout.bridge.padding(baseModifier.fillMaxWidth(1.0f), 14f, 10f)
                    // Children are stacked with AppSpacing.itemGap between them and aligned to the
                    // start edge.
                    val columnPolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.spacedBy(AppSpacing.itemGap), columnAlignment, composer, 0)
                    // Long.hashCode folds the 64-bit composite key into an Int by XOR-ing its high
                    // and low halves. For example, a key of 0x0000000100000002 gives 1 xor 2 = 3.
                    // It is read before the node is started.
                    val columnHash = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl))
                    // This map is captured before the node opens, so the new node resolves the
                    // same composition locals as its surrounding content.
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    // materialize resolves composed modifiers against this composer before the
                    // result is applied to the node.
                    val columnMaterialized = composer.materialize(columnModifier)
                    val nodeFactory = androidx.compose.ui.node.bridge.Constructor
                    // The column and the row each run the same steps in the same order: startReusableNode, then
                    // createNode(nodeFactory) or useNode() depending on inserting, then policy, locals, hash and
                    // modifier. Keep the row's copy in step with this one.
                    composerImpl.startReusableNode()
                    // inserting is true when this group is composed for the first time, so a node
                    // is constructed. On later compositions the existing node is reused and only
                    // the updater calls below change it.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.bridge.SetMeasurePolicy
                    // Each updater call targets the node opened just above. These calls must
                    // follow the create-or-use step and come before any child is emitted.
                    androidx.compose.runtime.bridge.updaterSet(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.bridge.SetResolvedCompositionLocals
                    androidx.compose.runtime.bridge.updaterSet(composer, columnLocals, setLocals)
                    val setHash = androidx.compose.ui.node.bridge.SetCompositeKeyHash
                    androidx.compose.runtime.bridge.updaterSet(composer, columnHash, setHash)
                    val hashUpdate = androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion
                    // This call passes no value; it only hands the open node to hashUpdate.
                    androidx.compose.runtime.bridge.updaterReconcile(composer, hashUpdate)
                    val setModifier = androidx.compose.ui.node.bridge.SetModifier
                    androidx.compose.runtime.bridge.updaterSet(composer, columnMaterialized, setModifier)
                    val localTypography = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
                    // Typography comes from the current composition local, so the title follows
                    // whatever theme wraps the card. The title uses labelSmall and the subtitle
                    // uses titleMedium.
                    val titleStyle = (androidx.compose.runtime.bridge.consume(composerImpl, localTypography) as androidx.compose.material3.Typography).labelSmall
                    val localColors = LocalAppColors
                    // Color.value is a ULong. toLong keeps the same bit pattern, so the packed
                    // color can be passed where a Long is expected.
                    val titleColor = (androidx.compose.runtime.bridge.consume(composerImpl, localColors) as AppColors).textPrimary.value.toLong()
                    val title = this.title
                    // As the column's first child, the title sits above the row, separated from it
                    // by itemGap.
                    androidx.compose.material3.bridge.TextBridge.Text(title, null, titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530)
                    val rowModifier = baseModifier.fillMaxWidth(1.0f)
                    // SpaceBetween pins the subtitle to the start and the icon to the far end of
                    // the full-width row.
                    val rowPolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.SpaceBetween, rowAlignment, composer, 54)
                    // The hash is read again for the row instead of reusing columnHash, because
                    // the row is a separate node at a different position.
                    val rowHash = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl))
                    val rowLocals = composerImpl.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, rowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, rowLocals, setLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, rowHash, setHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, hashUpdate)
                    androidx.compose.runtime.bridge.updaterSet(composer, rowMaterialized, setModifier)
                    // Here the titleMedium style is used exactly as the theme gives it; only the
                    // else branch overrides its text direction.
                    val subtitleStyle = (androidx.compose.runtime.bridge.consume(composerImpl, localTypography) as androidx.compose.material3.Typography).titleMedium
                    val subtitleColor = (androidx.compose.runtime.bridge.consume(composerImpl, localColors) as AppColors).textSecondary.value.toLong()
                    // The subtitle passes different values from the title in several positions (2
                    // and 1 instead of 0 and 0, and 3120, 55290 instead of 0, 65530). Keep these
                    // when editing, because they give it different text settings.
                    androidx.compose.material3.bridge.TextBridge.Text(subtitle, null, subtitleColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, subtitleStyle, composer, 0, 3120, 55290)
                    // The icon follows the expanded constructor value, which is fixed for this
                    // instance, and not expandedState. True shows the collapse icon and false
                    // shows the expand icon.
                    val icon = if (expanded) AddonIcons.collapseIcon() else UiHelpers.expandIcon()
                    val description: String
                    if (expanded) {
                        // Each branch opens with its own startReplaceGroup key, and the shared endReplaceGroup() below
                        // closes it. The keys differ from each other and from the other variant's,
                        // so a new branch needs a new key.
                        composerImpl.startReplaceGroup(-2052743652)
                        // The title is passed as the format argument, so each card's content
                        // description names that card's own title.
                        description = androidx.compose.ui.res.bridge.StringResourcesArgsBridge.stringResource(R.string.cd_collapse, arrayOf<Any?>(title), composer, 0)
                    } else {
                        composerImpl.startReplaceGroup(-2052742086)
                        description = androidx.compose.ui.res.bridge.StringResourcesArgsBridge.stringResource(R.string.cd_expand, arrayOf<Any?>(title), composer, 0)
                    }
                    composerImpl.endReplaceGroup()
                    val tint: Long
                    // The tint reads expandedState.value during composition, so a change to that
                    // state recomposes the card. The cast throws if the value is null or not a
                    // Boolean. True gives the accent color and false gives textTertiary.
                    if (expandedState.value as Boolean) {
                        composerImpl.startReplaceGroup(-2052738694)
                        tint = (androidx.compose.runtime.bridge.consume(composerImpl, localColors) as AppColors).accent.value.toLong()
                    } else {
                        composerImpl.startReplaceGroup(-2052737634)
                        tint = (androidx.compose.runtime.bridge.consume(composerImpl, localColors) as AppColors).textTertiary.value.toLong()
                    }
                    composerImpl.endReplaceGroup()
                    // No modifier is passed, so the icon keeps its default size, unlike the 20 set
                    // in the else branch.
                    androidx.tv.material3.bridge.IconBridge.Icon(icon, description, null, tint, composer, 0, 4)
                    // There is one endNode() per startReusableNode above, so adding or removing a nested node means
                    // changing both together.
                    composerImpl.endNode()
                    composerImpl.endNode()
                } else {
                    // Skipping leaves the existing nodes and their applied values untouched; no
                    // field is read again.
                    composerImpl.skipToGroupEnd()
                }
                // Unit is returned as Any? to satisfy the Function3 signature.
                return Unit
            }
            else -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = changedArg as Int
                val composerImpl = composer
                // This uses the same skip rule as variant 0: changed = 16 skips, and any other
                // combination of bits 0 and 4 runs the body.
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
                    val columnModifier = androidx.compose.foundation.layout.bridge.padding(baseModifier.fillMaxWidth(1.0f), 14f, 10f)
                    val columnPolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.spacedBy(AppSpacing.itemGap), columnAlignment, composer, 0)
                    val columnHash = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl))
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    // One node factory serves both the column and the row.
                    val nodeFactory = androidx.compose.ui.node.bridge.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.bridge.SetMeasurePolicy
                    androidx.compose.runtime.bridge.updaterSet(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.bridge.SetResolvedCompositionLocals
                    androidx.compose.runtime.bridge.updaterSet(composer, columnLocals, setLocals)
                    val setHash = androidx.compose.ui.node.bridge.SetCompositeKeyHash
                    androidx.compose.runtime.bridge.updaterSet(composer, columnHash, setHash)
                    val hashUpdate = androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion
                    androidx.compose.runtime.bridge.updaterReconcile(composer, hashUpdate)
                    val setModifier = androidx.compose.ui.node.bridge.SetModifier
                    androidx.compose.runtime.bridge.updaterSet(composer, columnMaterialized, setModifier)
                    val localTypography = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
                    val titleStyle = (androidx.compose.runtime.bridge.consume(composerImpl, localTypography) as androidx.compose.material3.Typography).labelSmall
                    val localColors = LocalAppColors
                    val titleColor = (androidx.compose.runtime.bridge.consume(composerImpl, localColors) as AppColors).textPrimary.value.toLong()
                    val title = this.title
                    androidx.compose.material3.bridge.TextBridge.Text(title, null, titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530)
                    val rowModifier = baseModifier.fillMaxWidth(1.0f)
                    val rowPolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.SpaceBetween, rowAlignment, composer, 54)
                    val rowHash = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl))
                    val rowLocals = composerImpl.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, rowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, rowLocals, setLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, rowHash, setHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, hashUpdate)
                    androidx.compose.runtime.bridge.updaterSet(composer, rowMaterialized, setModifier)
                    val baseSubtitleStyle = (androidx.compose.runtime.bridge.consume(composerImpl, localTypography) as androidx.compose.material3.Typography).titleMedium
                    // The subtitle is read into a local because both the direction lookup and Text
                    // need it.
                    val subtitle = this.subtitle
                    // Same style with the text direction taken from the subtitle itself.
                    val subtitleStyle = baseSubtitleStyle.copy(textDirection = app.util.textDirectionFor(subtitle))
                    // The color is read inline, but it comes from the same
                    // LocalAppColors.textSecondary that variant 0 uses.
                    androidx.compose.material3.bridge.TextBridge.Text(subtitle, null, (androidx.compose.runtime.bridge.consume(composerImpl, localColors) as AppColors).textSecondary.value.toLong(), 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                            subtitleStyle, composer, 0, 3120, 55290)
                    val icon = if (expanded) AddonIcons.collapseIcon() else UiHelpers.expandIcon()
                    val description: String
                    if (expanded) {
                        composerImpl.startReplaceGroup(-463105828)
                        description = androidx.compose.ui.res.bridge.StringResourcesArgsBridge.stringResource(R.string.cd_collapse, arrayOf<Any?>(title), composer, 0)
                    } else {
                        composerImpl.startReplaceGroup(-463104262)
                        description = androidx.compose.ui.res.bridge.StringResourcesArgsBridge.stringResource(R.string.cd_expand, arrayOf<Any?>(title), composer, 0)
                    }
                    composerImpl.endReplaceGroup()
                    // size(…, 20f) fixes both the width and the height at 20, so the icon no
                    // longer uses its default size.
                    val iconModifier = androidx.compose.foundation.layout.bridge.size(baseModifier, 20f)
                    val tint: Long
                    if (expandedState.value as Boolean) {
                        composerImpl.startReplaceGroup(-463099046)
                        tint = (androidx.compose.runtime.bridge.consume(composerImpl, localColors) as AppColors).accent.value.toLong()
                    } else {
                        composerImpl.startReplaceGroup(-463097986)
                        tint = (androidx.compose.runtime.bridge.consume(composerImpl, localColors) as AppColors).textTertiary.value.toLong()
                    }
                    composerImpl.endReplaceGroup()
                    // Unlike variant 0, the modifier slot holds iconModifier and the trailing pair
                    // is 384, 0 instead of 0, 4. Treat that pair and the modifier argument as one
                    // unit when editing.
                    androidx.tv.material3.bridge.IconBridge.Icon(icon, description, iconModifier, tint, composer, 384, 0)
                    composerImpl.endNode()
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
