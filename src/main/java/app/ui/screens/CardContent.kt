/*
 * Draws one sidebar card's content as a composable lambda that takes a scope, the Composer and
 * change bits. The content is a full-size Box holding an icon aligned to the start and center. A
 * text label sits to the icon's right, but only when showLabel is true. The layout node is opened
 * first, then given its measure policy, composition locals, key hash and modifier, then filled
 * with children and closed. Those start and end calls must stay paired and in this order. Both
 * colors are read from their State holders on every run, so each run uses the current tint.
 */
package app.ui.screens

import androidx.compose.runtime.State
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.fillMaxSize
class CardContent(
    val icon: Int?,
    val image: androidx.compose.ui.graphics.vector.ImageVector?,
    val style: androidx.compose.ui.graphics.Brush?,
    val showLabel: Boolean,
    val label: String,
    val iconColor: State<Any?>,
    val textColor: State<Any?>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(cardScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as androidx.compose.runtime.Composer
        val changed = changedArg as Int
        val composerImpl = composer
        // The body runs unless shouldExecute rejects the masked change bits; the else branch calls skipToGroupEnd instead.
        if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
            val fillModifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier.fillMaxSize()
            // The Box itself aligns children to TopStart, and each child below overrides this
            // through its own boxAlign modifier.
            val measurePolicy: androidx.compose.ui.layout.MeasurePolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
            val compositeKeyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
            val localMap: androidx.compose.runtime.CompositionLocalMap = composerImpl.currentCompositionLocalMap
            val modifier: androidx.compose.ui.Modifier = composer.materialize(fillModifier)
            val factory: () -> Any = androidx.compose.ui.node.bridge.Constructor
            composerImpl.startReusableNode()
            // When inserting is true the node is built from factory; otherwise useNode is called before the
            // setters below.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            androidx.compose.runtime.bridge.updaterSet(composer, measurePolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
            androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
            androidx.compose.runtime.bridge.updaterSet(composer, compositeKeyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
            androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
            androidx.compose.runtime.bridge.updaterSet(composer, modifier, androidx.compose.ui.node.bridge.SetModifier)

            // Color.value holds the packed color, and toLong hands it over as the Long that the
            // icon and text calls take.
            val tint = (iconColor.value as androidx.compose.ui.graphics.Color).value.toLong()
            val iconSize = app.ui.theme.SidebarTokens.iconImageSize.value
            val base: androidx.compose.ui.Modifier.Companion = androidx.compose.ui.Modifier
            val sizedModifier = androidx.compose.foundation.layout.bridge.size(base, iconSize)
            val alignment = androidx.compose.ui.Alignment.CenterStart
            // The icon is sized from the sidebar token, aligned to the start and center of the
            // Box, then shifted 13 units right.
            val iconModifier = androidx.compose.foundation.layout.bridge.offset(androidx.compose.foundation.layout.bridge.boxAlign(sizedModifier, alignment), 13f, 0.0f, 2)
            app.ui.screens.bridge.SidebarIconBridge.SidebarIcon(icon, image, iconModifier, tint, style, composer, 0, 0)
            if (showLabel) {
                // The two branches use distinct group keys so the composer can tell a labeled card
                // from an unlabeled one across recompositions. The empty group in the else branch
                // keeps the group structure the same shape in both cases.
                composerImpl.startReplaceGroup(705392575)
                val labelColor = (textColor.value as androidx.compose.ui.graphics.Color).value.toLong()
                // The label starts 54 units from the left edge, past the icon's 13-unit offset,
                // and keeps 14 units free on the right. It shares the icon's start-and-center
                // alignment.
                val labelModifier = androidx.compose.foundation.layout.bridge.padding(androidx.compose.foundation.layout.bridge.boxAlign(base, alignment), 54f, 0.0f, 14f, 0.0f, 10)
                val textAlign = androidx.compose.ui.text.style.TextAlign.Start
                // Only the label, modifier, color and start alignment are set here; the zeros and
                // nulls fill the remaining Text parameters.
                androidx.compose.material3.bridge.TextBridge.Text(label, labelModifier, labelColor, 0L, null, null, 0L, textAlign, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130552)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(705676380)
                composerImpl.endReplaceGroup()
            }
            // Closes the node opened by startReusableNode, after the label group has been closed.
            composerImpl.endNode()
        } else {
            // When this branch is taken, what was composed on the last run is kept as it is.
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
