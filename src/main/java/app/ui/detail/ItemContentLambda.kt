/*
 * Composes one lazy list item by hand: a centre-aligned Box whose height is width dp, holding a
 * hairline-wide, 72 dp tall bar. The bar is moved left by half of offset and painted with the
 * theme's divider colour copied with 0.9f. When the changed flags allow skipping, it jumps to the
 * group end instead of emitting anything.
 */
package app.ui.detail

import app.ui.theme.AppColors
import app.ui.theme.LocalAppColors
import app.ui.theme.AppSpacing
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.background

/** Lazy list item content: a box of height [width] holding a translucent bar shifted left by half of [offset]. */
class ItemContentLambda(
    @JvmField val width: Float,
    @JvmField val offset: Float
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(itemScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as androidx.compose.runtime.Composer
        val changed = changedArg as Int
        // Composition runs unless bits 0x11 of changed equal exactly 16: changed 16 gives 16 and
        // may skip, while changed 17 gives 17 and composes; shouldExecute also receives bit 0 as
        // forceFlag.
        val shouldCompose = (changed and 0x11) != 16
        val forceFlag = changed and 1
        val composerImpl = composer
        if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldCompose, forceFlag)) {
            val modifier = androidx.compose.ui.Modifier
            val boxModifier = modifier.height(Dp(this.width))
            val measurePolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Center, false)
            // The key hash, current composition locals, measure policy and materialized modifier
            // are all gathered before the node is opened and are written into it below.
            val compositeKeyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = androidx.compose.ui.bridge.materializeModifier(composer, boxModifier)
            val nodeFactory = androidx.compose.ui.node.bridge.Constructor
            composerImpl.startReusableNode()
            // Creates the node with nodeFactory when inserting is true, and otherwise takes the other path.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            // Writes the measure policy, resolved locals and key hash, runs the reconcile step,
            // then sets the modifier; that modifier is materialized from boxModifier only, so the
            // bar's modifier does not affect the outer node.
            androidx.compose.runtime.bridge.updaterSet(composer, measurePolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
            androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
            androidx.compose.runtime.bridge.updaterSet(composer, compositeKeyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
            androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
            androidx.compose.runtime.bridge.updaterSet(composer, materialized, androidx.compose.ui.node.bridge.SetModifier)
            // Example: offset 24 moves the bar to x = -12 dp; its height stays at 72 dp whatever
            // width is.
            val barModifier = modifier.width(AppSpacing.hairline).height(Dp(72f)).offset(x = Dp(-offset / 2))
            val colorsLocal: androidx.compose.runtime.ProvidableCompositionLocal<AppColors> = LocalAppColors
            androidx.compose.foundation.layout.bridge.BoxBridge.Box(barModifier.background(androidx.compose.ui.graphics.Color(androidx.compose.ui.graphics.bridge.copy((androidx.compose.runtime.bridge.consume(composerImpl, colorsLocal) as AppColors).divider.value.toLong(), 0.9f).toULong()), androidx.compose.ui.graphics.RectangleShape), composer, 0)
            // Closes the node opened by startReusableNode; these two calls must stay paired.
            composerImpl.endNode()
        } else {
            // Skipping leaves the previously emitted Box and bar unchanged.
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
