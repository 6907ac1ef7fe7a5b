/*
 * Draws one of two selectable rows, chosen by kind. Kind 0 shows an AvailableCatalog as a card: a
 * capitalised title, a subtitle made from the addon name, catalog type and an optional genre
 * label, and a trailing remove or add icon. Any other kind shows a String label, with a check icon
 * when selected. content is untyped and is cast to AvailableCatalog or String inside its branch, so the
 * caller must pair each kind with the matching value. The selected flag drives the icon choice and
 * the colours in both layouts.
 */
package app.ui

import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Remove
import app.ui.theme.AppColors
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import com.richflix.tv.R
import java.util.Locale
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.fillMaxWidth

class ToggleTitleContent(
    private val selected: Boolean,
    private val content: Any?,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Both branches use the same flag gate: (counter and 0x11) != 16 and the low bit go to impl.shouldExecute,
     * and impl.skipToGroupEnd() runs when impl.shouldExecute returns false.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        when (kind) {
            0 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                val counter = (changedArg as Number).toInt()
                val masks = (counter and 0x11) != 16
                val impl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(impl, masks, counter and 1)) {
                    val cardModifier = androidx.compose.foundation.layout.bridge.padding(
                        androidx.compose.ui.Modifier.fillMaxWidth(1.0f),
                        AppSpacing.contentPadding.value,
                    )
                    val arrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween
                    // This cast throws ClassCastException if kind 0 is given anything other than
                    // an AvailableCatalog.
                    val source = content as AvailableCatalog
                    // Outer row: text column and trailing icon.
                    val rowPolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(arrangement, androidx.compose.ui.Alignment.CenterVertically, composer, 54)
                    val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(impl).hashCode()
                    val localMap = impl.currentCompositionLocalMap
                    val rowModifier = composer.materialize(cardModifier)
                    val nodeConstructor = androidx.compose.ui.node.bridge.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.bridge.SetMeasurePolicy
                    androidx.compose.runtime.bridge.updaterSet(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.bridge.SetResolvedCompositionLocals
                    androidx.compose.runtime.bridge.updaterSet(composer, localMap, setLocalMap)
                    val setKeyHash = androidx.compose.ui.node.bridge.SetCompositeKeyHash
                    androidx.compose.runtime.bridge.updaterSet(composer, keyHash, setKeyHash)
                    val applyKeyHash = androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion
                    androidx.compose.runtime.bridge.updaterReconcile(composer, applyKeyHash)
                    val setModifier = androidx.compose.ui.node.bridge.SetModifier
                    androidx.compose.runtime.bridge.updaterSet(composer, rowModifier, setModifier)
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    val weight = androidx.compose.foundation.layout.bridge.layoutWeight(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                    // Weighted column with the title and the subtitle.
                    val columnPolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                    val columnKeyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(impl).hashCode()
                    val columnLocalMap = impl.currentCompositionLocalMap
                    val columnModifier = composer.materialize(weight)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, columnPolicy, setMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, columnLocalMap, setLocalMap)
                    androidx.compose.runtime.bridge.updaterSet(composer, columnKeyHash, setKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, applyKeyHash)
                    androidx.compose.runtime.bridge.updaterSet(composer, columnModifier, setModifier)
                    // Only the first character is uppercased, using Locale.ROOT so the result does
                    // not depend on the device locale. For example, "movies" becomes "Movies" and
                    // an empty value stays empty.
                    val name = source.catalogName.replaceFirstChar { it.uppercase(Locale.ROOT) }
                    val typographyLocal = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
                    val titleStyle = (androidx.compose.runtime.bridge.consume(impl, typographyLocal) as androidx.compose.material3.Typography).titleSmall
                    androidx.compose.material3.bridge.TextBridge.Text(
                        name, null, (androidx.compose.runtime.bridge.consume(impl, LocalAppColors) as AppColors).textPrimary.value.toLong(), 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530,
                    )
                    // genreRequired takes precedence: a required source shows the required label
                    // even when genres is non-empty. Without either, no label is produced.
                    val genreLabel: String?
                    if (source.genreRequired) {
                        impl.startReplaceGroup(282979651)
                        genreLabel = androidx.compose.ui.res.bridge.stringResource(R.string.collections_editor_genre_required, composer, 0)
                        impl.endReplaceGroup()
                    } else if (source.genreOptions.isNotEmpty()) {
                        impl.startReplaceGroup(282983747)
                        genreLabel = androidx.compose.ui.res.bridge.stringResource(R.string.collections_editor_genre_optional, composer, 0)
                        impl.endReplaceGroup()
                    } else {
                        // Each branch opens and closes its own replace group, with its own key.
                        impl.startReplaceGroup(182658100)
                        impl.endReplaceGroup()
                        genreLabel = null
                    }
                    // listOfNotNull drops a null genre label, so no trailing bullet appears. With
                    // a label, the parts are joined as name, " - ", type, then " • " and the
                    // label.
                    val subtitle = listOfNotNull(source.addonName + " - " + source.type, genreLabel)
                        .joinToString(" \u2022 ")
                    val subtitleStyle = (androidx.compose.runtime.bridge.consume(impl, typographyLocal) as androidx.compose.material3.Typography).bodySmall
                    androidx.compose.material3.bridge.TextBridge.Text(
                        subtitle, null, (androidx.compose.runtime.bridge.consume(impl, LocalAppColors) as AppColors).textSecondary.value.toLong(), 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65530,
                    )
                    // This matches the column's impl.startReusableNode(). The icon below is emitted after it, so
                    // it sits beside the column in the outer row.
                    impl.endNode()
                    // A selected source shows the remove icon in textEmphasis with the remove
                    // description. An unselected one shows the add icon in textSecondary.
                    if (selected) {
                        impl.startReplaceGroup(-1801151725)
                        androidx.tv.material3.bridge.IconBridge.Icon(
                            androidx.compose.material.icons.Icons.Filled.Remove, androidx.compose.ui.res.bridge.stringResource(R.string.collection_editor_remove_cd, composer, 0), null,
                            (androidx.compose.runtime.bridge.consume(impl, LocalAppColors) as AppColors).textPrimary.value.toLong(), composer, 0, 4,
                        )
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(-1800813205)
                        androidx.tv.material3.bridge.IconBridge.Icon(
                            androidx.compose.material.icons.Icons.Filled.Add, androidx.compose.ui.res.bridge.stringResource(R.string.cd_add, composer, 0), null,
                            (androidx.compose.runtime.bridge.consume(impl, LocalAppColors) as AppColors).textSecondary.value.toLong(), composer, 0, 4,
                        )
                        impl.endReplaceGroup()
                    }
                    // This matches the outer row's impl.startReusableNode() and ends the card.
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
            }
            else -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                val counter = (changedArg as Number).toInt()
                val masks = (counter and 0x11) != 16
                val impl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(impl, masks, counter and 1)) {
                    val modifier = androidx.compose.ui.Modifier
                    // This uses a fixed 14f with the same padding call where kind 0 uses
                    // AppSpacing.contentPadding.
                    val paddedModifier = androidx.compose.foundation.layout.bridge.padding(modifier.fillMaxWidth(1.0f), 14f)
                    // This cast throws ClassCastException if any kind other than 0 is given a
                    // value that is not a String.
                    val label = content as String
                    val rowPolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.CenterVertically, composer, 48)
                    val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(impl).hashCode()
                    val localMap = impl.currentCompositionLocalMap
                    val rowModifier = composer.materialize(paddedModifier)
                    val nodeConstructor = androidx.compose.ui.node.bridge.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, rowPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, keyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                    androidx.compose.runtime.bridge.updaterSet(composer, rowModifier, androidx.compose.ui.node.bridge.SetModifier)
                    val isSelected = selected
                    // The label is drawn in accent when selected and in textPrimary otherwise.
                    // Each colour branch calls impl.startReplaceGroup with its own key before the shared
                    // impl.endReplaceGroup().
                    val textColor = if (isSelected) {
                        impl.startReplaceGroup(-1662656074)
                        (androidx.compose.runtime.bridge.consume(composer, LocalAppColors) as AppColors).accent
                    } else {
                        impl.startReplaceGroup(-1662655078)
                        (androidx.compose.runtime.bridge.consume(composer, LocalAppColors) as AppColors).textPrimary
                    }
                    impl.endReplaceGroup()
                    val labelStyle = (androidx.compose.runtime.bridge.consume(impl, androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()) as androidx.compose.material3.Typography).bodyMedium
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    androidx.compose.material3.bridge.TextBridge.Text(
                        label, androidx.compose.foundation.layout.bridge.layoutWeight(1.0f.coerceAtMost(Float.MAX_VALUE), true), textColor.value.toLong(), 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65528,
                    )
                    // Only a selected row gets the check icon, sized 18f and tinted accent to
                    // match the label. The unselected branch still makes its own impl.startReplaceGroup and
                    // impl.endReplaceGroup() calls.
                    if (isSelected) {
                        impl.startReplaceGroup(-2410138)
                        val checkIcon = androidx.compose.material.icons.Icons.Filled.Check
                        val description = androidx.compose.ui.res.bridge.stringResource(R.string.cd_selected, composer, 0)
                        val tint = (androidx.compose.runtime.bridge.consume(impl, LocalAppColors) as AppColors).accent
                        androidx.tv.material3.bridge.IconBridge.Icon(
                            checkIcon, description, androidx.compose.foundation.layout.bridge.height(modifier, 18f), tint.value.toLong(),
                            composer, 384, 0,
                        )
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(-2025645)
                        impl.endReplaceGroup()
                    }
                    // This matches the row's impl.startReusableNode() after the label and the optional icon.
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
            }
        }
    }
}
