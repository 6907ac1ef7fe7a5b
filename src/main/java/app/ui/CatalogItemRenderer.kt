/*
 * Draws a placeholder card for a lazy grid item while a catalog row loads, acting as the item's
 * composable content through the Composer it is given. invoke() picks one of two layouts from
 * kind. Each layout emits a top-aligned column node of config.width that holds a card with a no-op
 * click, the theme's card background and PlaceholderCardContent inside, followed by a spacer that
 * reserves room for text. The layouts differ in how the card width is set, whether the shape is
 * remembered, how tall the spacer is, and the last argument passed to PlaceholderCardContent. Each
 * rememberedValue() call reads the next slot in turn, so the order of remember steps must stay the
 * same across recompositions.
 */
package app.ui

import androidx.compose.ui.focus.focusProperties
import com.sysalin.tv.domain.model.CardDepthStyle
import app.ui.theme.LocalCardDepthStyle
import app.ui2.PosterCardStyle
import app.ui.theme.AppColors
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui.theme.bridge.AppColorsBridge
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.fillMaxWidth

/** Renders a placeholder card item while a catalog row is loading. */
class CatalogItemRenderer(
    val config: PosterCardStyle,
    val kind: Int
) : (androidx.compose.foundation.lazy.grid.LazyGridItemScope, androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(scope: androidx.compose.foundation.lazy.grid.LazyGridItemScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        when (kind) {
            // kind 0 selects the full-width layout. Every other value selects the fixed-width one.
            0 -> renderFullWidthItem(composer, changed)
            else -> renderFixedWidthItem(composer, changed)
        }
    }

    private fun renderFullWidthItem(composer: androidx.compose.runtime.Composer, changed: Int) {
        val composerImpl = composer
        // The body runs unless bits 0 and 4 of changed are exactly 0 and 1. For example, changed =
        // 16 goes to skipToGroupEnd() below, while 17 or 0 runs the body.
        if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
            // The shape is built anew on every pass from config.cornerRadius. The same object goes
            // to both the card shape and PlaceholderCardContent.
            val shape = androidx.compose.foundation.shape.bridge.roundedCornerShape(config.cornerRadius)
            // The cast expects the value provided for LocalCardDepthStyle to be a CardDepthStyle.
            val depthStyle = androidx.compose.runtime.bridge.consume(composerImpl, LocalCardDepthStyle) as CardDepthStyle
            val columnModifier = androidx.compose.foundation.layout.bridge.width(androidx.compose.ui.Modifier, config.width)
            val measurePolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            // The key hash and the local map are read before startReusableNode(). They are then
            // written onto the node by the updater calls below.
            val compositeKeyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            // materialize() resolves the width modifier against this composer before it is stored
            // on the node.
            val materializedModifier = composer.materialize(columnModifier)
            val nodeFactory = androidx.compose.ui.node.bridge.Constructor
            // Emit the column layout node
            composerImpl.startReusableNode()
            // The five updater calls after this branch run on both paths, so the same measure
            // policy, local map, key hash and modifier are passed whichever way it goes.
            if (composerImpl.inserting) {
                // On first composition a new node is created from the factory. On later passes
                // useNode() reuses the node already in place.
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            androidx.compose.runtime.bridge.updaterSet(composer, measurePolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
            androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
            androidx.compose.runtime.bridge.updaterSet(composer, compositeKeyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
            androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
            androidx.compose.runtime.bridge.updaterSet(composer, materializedModifier, androidx.compose.ui.node.bridge.SetModifier)
            // The lambda is built only when rememberedValue() yields the androidx.compose.runtime.Composer.Empty marker. Its body is empty, so
            // clicking the placeholder card does nothing.
            var onClick: Any? = composerImpl.rememberedValue()
            if (onClick === androidx.compose.runtime.Composer.Empty) {
                onClick = {}
                composerImpl.updateRememberedValue(onClick)
            }
            // fillMaxWidth(1.0f) makes the card as wide as the column, which is fixed at
            // config.width. config.height sets the card's height.
            val sizedModifier = androidx.compose.foundation.layout.bridge.height(
                androidx.compose.ui.Modifier.fillMaxWidth(1.0f),
                config.height
            )
            // This second rememberedValue() reads the slot after the click lambda's, so the two
            // remember blocks must keep this order. The stored block sets no focus properties.
            var semanticsBlock: Any? = composerImpl.rememberedValue()
            if (semanticsBlock === androidx.compose.runtime.Composer.Empty) {
                semanticsBlock = { _: Any? -> }
                composerImpl.updateRememberedValue(semanticsBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val cardModifier = sizedModifier.focusProperties(semanticsBlock as androidx.compose.ui.focus.FocusProperties.() -> Unit)
            // CardDefaults.shape() receives the same rounded shape that PlaceholderCardContent
            // gets.
            val cardShape = androidx.tv.material3.CardDefaults.shape(shape)
            // The remembered click lambda is cast back to () -> Unit. Both color arguments are the
            // theme's card background, read from LocalAppColors each time.
            @Suppress("UNCHECKED_CAST")
            androidx.tv.material3.bridge.CardBridge.Card(
                onClick as () -> Unit,
                cardModifier,
                null,
                cardShape,
                androidx.tv.material3.bridge.CardBridge.colors(
                    AppColorsBridge.backgroundCard(androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors)),
                    AppColorsBridge.backgroundCard(androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors)),
                    composer,
                    0,
                    58
                ),
                null,
                null,
                null,
                androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(1214772470, true, PlaceholderCardContent(shape, depthStyle, 0), composer, 54),
                composer,
                805306374,
                484
            )
            // Reserve the space taken by the text lines below the card
            val spacerModifier = androidx.compose.foundation.layout.bridge.padding(
                androidx.compose.ui.Modifier.fillMaxWidth(1.0f),
                0.0f,
                AppSpacing.textTopPadding.value,
                0.0f,
                0.0f,
                13
            )
            // The spacer's height is the sum of the h and n values read from androidx.compose.material3.bridge.TypographyBridge.getLocalTypography(). The
            // fixed-width layout uses h alone.
            val firstLineHeight = (androidx.compose.runtime.bridge.consume(composerImpl, androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()) as androidx.compose.material3.Typography).titleMedium.lineHeight.value
            // Padding sits outside the height, so the spacer's total height is the top padding
            // plus both line heights. For example, line heights of 24 and 16 with a top padding of
            // 8 give 48. The .value calls strip the units, so the plain numbers are added.
            androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(androidx.compose.foundation.layout.bridge.height(
                    spacerModifier,
                    (androidx.compose.runtime.bridge.consume(composerImpl, androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()) as androidx.compose.material3.Typography).labelMedium.lineHeight.value + firstLineHeight
                ), composer, 0)
            // This call is paired with startReusableNode() above. Both sit in the same branch, so neither runs
            // when skipToGroupEnd() is taken instead.
            composerImpl.endNode()
        } else {
            // This path is taken when the skip test fails. The composer keeps this item's previous
            // output, and no remember slot or node is touched.
            composerImpl.skipToGroupEnd()
        }
    }

    private fun renderFixedWidthItem(composer: androidx.compose.runtime.Composer, changed: Int) {
        val cornerRadius = config.cornerRadius
        val composerImpl = composer
        // The skip test is the same as in the full-width layout. cornerRadius is read above it, so
        // it is read even when the pass is skipped.
        if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
            val width = config.width
            // The shape is rebuilt only when radiusChanged is true or rememberedValue() yields the androidx.compose.runtime.Composer.Empty
            // marker. Otherwise the stored shape is reused, whereas the full-width layout builds
            // its shape on every pass.
            val radiusChanged = composerImpl.changed(cornerRadius)
            // changed() both compares the radius and stores it for the next pass. It must
            // therefore run before this rememberedValue() on every executed pass, or the slots
            // fall out of step.
            var rememberedShape: Any? = composerImpl.rememberedValue()
            if (radiusChanged || rememberedShape === androidx.compose.runtime.Composer.Empty) {
                rememberedShape = androidx.compose.foundation.shape.bridge.roundedCornerShape(cornerRadius)
                composerImpl.updateRememberedValue(rememberedShape)
            }
            // The slot is filled above with a RoundedCornerShape, which this cast expects.
            val shape = rememberedShape as androidx.compose.foundation.shape.RoundedCornerShape
            val depthStyle = androidx.compose.runtime.bridge.consume(composerImpl, LocalCardDepthStyle) as CardDepthStyle
            // The column, the card and the spacer all take this same width, so the three line up.
            val columnModifier = androidx.compose.foundation.layout.bridge.width(androidx.compose.ui.Modifier, width)
            val measurePolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val compositeKeyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val materializedModifier = composer.materialize(columnModifier)
            val nodeFactory = androidx.compose.ui.node.bridge.Constructor
            // Emit the column layout node
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            androidx.compose.runtime.bridge.updaterSet(composer, measurePolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
            androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
            androidx.compose.runtime.bridge.updaterSet(composer, compositeKeyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
            androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
            androidx.compose.runtime.bridge.updaterSet(composer, materializedModifier, androidx.compose.ui.node.bridge.SetModifier)
            // In this layout these remember slots follow the shape slot, so the slot order differs
            // from the full-width layout's. The click lambda is still a no-op.
            var onClick: Any? = composerImpl.rememberedValue()
            if (onClick === androidx.compose.runtime.Composer.Empty) {
                onClick = {}
                composerImpl.updateRememberedValue(onClick)
            }
            // Unlike the full-width layout, the card gets an explicit width instead of filling the
            // column, though both end up at config.width.
            val sizedModifier = androidx.compose.foundation.layout.bridge.height(
                androidx.compose.foundation.layout.bridge.width(androidx.compose.ui.Modifier, width),
                config.height
            )
            var semanticsBlock: Any? = composerImpl.rememberedValue()
            if (semanticsBlock === androidx.compose.runtime.Composer.Empty) {
                semanticsBlock = { _: Any? -> }
                composerImpl.updateRememberedValue(semanticsBlock)
            }
            // then() appends the empty focusProperties block after the size modifiers, giving the
            // same chain order as in the full-width layout.
            @Suppress("UNCHECKED_CAST")
            val cardModifier = sizedModifier.then(androidx.compose.ui.Modifier.focusProperties(semanticsBlock as androidx.compose.ui.focus.FocusProperties.() -> Unit))
            val cardShape = androidx.tv.material3.CardDefaults.shape(shape)
            // The card arguments match the full-width layout's, except the composable lambda key
            // and the last PlaceholderCardContent argument, which is 3 here instead of 0.
            @Suppress("UNCHECKED_CAST")
            androidx.tv.material3.bridge.CardBridge.Card(
                onClick as () -> Unit,
                cardModifier,
                null,
                cardShape,
                androidx.tv.material3.bridge.CardBridge.colors(
                    AppColorsBridge.backgroundCard(androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors)),
                    AppColorsBridge.backgroundCard(androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors)),
                    composer,
                    0,
                    58
                ),
                null,
                null,
                null,
                androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(776972390, true, PlaceholderCardContent(shape, depthStyle, 3), composer, 54),
                composer,
                805306374,
                484
            )
            // Reserve the space taken by the text line below the card
            androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(androidx.compose.foundation.layout.bridge.height(
                    androidx.compose.foundation.layout.bridge.padding(
                        androidx.compose.foundation.layout.bridge.width(androidx.compose.ui.Modifier, width),
                        0.0f,
                        AppSpacing.textTopPadding.value,
                        0.0f,
                        0.0f,
                        13
                    ),
                    (androidx.compose.runtime.bridge.consume(composerImpl, androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()) as androidx.compose.material3.Typography).titleMedium.lineHeight.value
                ), composer, 0)
            // endNode() closes the column started above, whose children are the card and the
            // spacer. The spacer is one titleMedium line tall plus the top padding, so a line
            // height of 24 and a padding of 8 give 32.
            composerImpl.endNode()
        } else {
            // A skipped pass leaves the remembered shape, click lambda and focus block as stored
            // on the last executed pass.
            composerImpl.skipToGroupEnd()
        }
    }
}
