/*
 * Emits a Row layout node holding four Box nodes, one per PIN position. Each box's border colour,
 * background and border width animate as the PIN length, focus, masking and error flags change.
 * The body drives the Composer directly. For every node it starts a reusable node, creates or
 * reuses it, sets the measure policy, composition locals, key hash and modifier, emits the
 * children, then ends the node. Every startReplaceGroup is paired with an endReplaceGroup. A
 * filled position shows a round dot, and the first empty position shows a cursor bar while focused
 * and unmasked. Dimensions are read from the State fields during composition.
 */
package app.profile;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Dp;

import app.ui.theme.FocusBorder;
import app.ui.theme.FocusBorderKt;
import app.ui.theme.bridge.AppRadiusBridge;
import app.ui.theme.bridge.AppSpacingBridge;
import app.ui.theme.bridge.FocusBorderBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class PinBoxesContent implements Function2 {
    public final Modifier modifier;
    /**
     * iconSize's value is the gap between boxes, passed to the row's spacedBy arrangement.
     */
    public final androidx.compose.runtime.State iconSize;
    /**
     * Only pin's length is read. Its characters are never drawn, just one dot per entered
     * position, and a PIN of four or more characters fills every box.
     */
    public final String pin;
    public final boolean isFocused;
    public final boolean isMasked;
    public final boolean isError;
    /**
     * boxWidth's value sets each box's width and height through a single size modifier.
     */
    public final androidx.compose.runtime.State boxWidth;
    /**
     * strokeWidth is used as the alpha applied to white for the cursor bar.
     */
    public final float strokeWidth;
    /**
     * spacing's value is the filled-position dot's diameter, and dotSize's value below is the
     * cursor bar's height.
     */
    public final androidx.compose.runtime.State spacing;
    public final androidx.compose.runtime.State dotSize;

    public PinBoxesContent(Modifier modifier, androidx.compose.runtime.State readOnlyState, String str, boolean z, boolean z2, boolean z3, androidx.compose.runtime.State readOnlyState2, float f, androidx.compose.runtime.State readOnlyState3, androidx.compose.runtime.State readOnlyState4) {
        this.modifier = modifier;
        this.iconSize = readOnlyState;
        this.pin = str;
        this.isFocused = z;
        this.isMasked = z2;
        this.isError = z3;
        this.boxWidth = readOnlyState2;
        this.strokeWidth = f;
        this.spacing = readOnlyState3;
        this.dotSize = readOnlyState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        // z is true unless the low two flag bits equal 2, and the low bit goes alongside it. When
        // shouldExecute declines, skipToGroupEnd moves past this group so the slot table stays
        // consistent without re-emitting the row.
        boolean z = (iIntValue & 3) != 2;
        int i = iIntValue & 1;
        Composer composerImpl = composer;
        androidx.compose.runtime.Applier applier = composerImpl.getApplier();
        if (!composerImpl.shouldExecute(z, i)) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
        float f = ((Dp) this.iconSize.getValue()).getValue();
        // The row places children spaced by iconSize's value and centred vertically.
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.bridge.ArrangementBridge.spacedBy(f), androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 48);
        int iHashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
        CompositionLocalMap compositionLocalMapL = composerImpl.getCurrentCompositionLocalMap();
        // The modifier is materialized against this composer so composed modifiers resolve within
        // the current composition.
        Modifier modifierC = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, this.modifier);
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        kotlin.jvm.functions.Function0 composeUiNodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        // The row's startReusableNode is matched by the final endNode. createNode runs only while
        // inserting; otherwise the existing node is reused and only the setters below update it.
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(composeUiNodeFactory);
        } else {
            composerImpl.useNode();
        }
        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, rowMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, compositionLocalMapL, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, iHashCode, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
        androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, modifierC, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
        String str = this.pin;
        boolean z2 = this.isFocused;
        boolean z3 = this.isMasked;
        androidx.compose.runtime.State readOnlyState = this.boxWidth;
        float f2 = this.strokeWidth;
        androidx.compose.runtime.State readOnlyState2 = this.spacing;
        androidx.compose.runtime.State readOnlyState3 = this.dotSize;
        // This group wraps the whole loop and closes just before the row node ends.
        composerImpl.startReplaceGroup(-265026716);
        // one box per PIN digit, four in total
        int i2 = 0;
        while (i2 < 4) {
            // z4 marks a filled position, one below the PIN length; for example, PIN "12" fills
            // positions 0 and 1.
            boolean z4 = i2 < str.length();
            // z5 marks the cursor position: the first empty slot, capped at 3. It applies only
            // while fewer than four characters are entered, focus is on and masking is off. With
            // "12" it is position 2, and with four characters there is none.
            boolean z5 = i2 == RangesKt.coerceAtMost(str.length(), 3) && str.length() < 4 && z2 && !z3;
            // Border colour precedence is error, then filled, then cursor, then idle, each tweened
            // over 140 ms with fast-out-slow-in easing. In error every box takes the same colour,
            // filled or not. The loop always runs four times and calls the three animations in the
            // same order, so each box keeps its own animation state across recompositions.
            androidx.compose.runtime.State readOnlyStateA = androidx.compose.animation.core.bridge.ValueAnimationBridge.animateColorAsState(this.isError ? androidx.compose.ui.graphics.ColorKt.Color(4293090653L) : z4 ? androidx.compose.ui.graphics.bridge.ColorBridge.copy(androidx.compose.ui.graphics.bridge.ColorBridge.getWhite(), 0.92f) : z5 ? androidx.compose.ui.graphics.bridge.ColorBridge.getWhite() : androidx.compose.ui.graphics.bridge.ColorBridge.copy(androidx.compose.ui.graphics.bridge.ColorBridge.getWhite(), 0.72f), AnimationSpecKt.tween(140, 0, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing()), "pinBoxBorder", null, composer, 432, 8);
            // The background follows the same precedence, and idle boxes are transparent.
            androidx.compose.runtime.State readOnlyStateA2 = androidx.compose.animation.core.bridge.ValueAnimationBridge.animateColorAsState(this.isError ? androidx.compose.ui.graphics.bridge.ColorBridge.copy(androidx.compose.ui.graphics.ColorKt.Color(4281407512L), 0.76f) : z4 ? androidx.compose.ui.graphics.bridge.ColorBridge.copy(androidx.compose.ui.graphics.bridge.ColorBridge.getWhite(), 0.07f) : z5 ? androidx.compose.ui.graphics.bridge.ColorBridge.copy(androidx.compose.ui.graphics.bridge.ColorBridge.getWhite(), 0.04f) : androidx.compose.ui.graphics.bridge.ColorBridge.getTransparent(), AnimationSpecKt.tween(140, 0, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing()), "pinBoxBackground", null, composer, 432, 8);
            // The border widens to the focus width for the cursor box and for every box while in
            // error.
            androidx.compose.runtime.State readOnlyStateA3 = androidx.compose.animation.core.bridge.ValueAnimationBridge.animateDpAsState(z5 || this.isError ? AppSpacingBridge.focusBorderWidth() : AppSpacingBridge.borderWidth(), AnimationSpecKt.tween(140, 0, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing()), "pinBoxBorderWidth", null, composer, 432, 8);
            // The box is sized and then clipped to the small radius before its background is
            // drawn, so the fill follows the rounded corners.
            Modifier modifierU = androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.bridge.SizeBridge.size(androidx.compose.ui.Modifier.Companion, ((Dp) readOnlyState.getValue()).getValue()), androidx.compose.foundation.shape.bridge.RoundedCornerShapeBridge.roundedCornerShape(AppRadiusBridge.small()));
            Modifier modifierG = androidx.compose.foundation.bridge.BackgroundBridge.background(modifierU, androidx.compose.ui.graphics.bridge.ColorBridge.value(readOnlyStateA2.getValue()), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            BorderStroke borderStrokeA;
            // Only the cursor box outside error uses the theme's focus border from
            // LocalFocusBorder. Each branch has its own replace group, so moving between branches
            // does not misalign the consume call's slot.
            if (z5 && !this.isError) {
                composerImpl.startReplaceGroup(887290826);
                borderStrokeA = FocusBorderBridge.stroke((FocusBorder) composerImpl.consume(FocusBorderKt.getLocalFocusBorder()), ((Dp) readOnlyStateA3.getValue()).getValue(), 1.0f);
                composerImpl.endReplaceGroup();
            } else {
                // This empty group balances the other branch. Error and non-cursor boxes get a
                // plain border in the animated colour and width instead.
                composerImpl.startReplaceGroup(887391948);
                composerImpl.endReplaceGroup();
                float f4 = ((Dp) readOnlyStateA3.getValue()).getValue();
                borderStrokeA = androidx.compose.foundation.bridge.BorderStrokeBridge.borderStroke(androidx.compose.ui.graphics.bridge.ColorBridge.value(readOnlyStateA.getValue()), f4);
            }
            float f3 = AppRadiusBridge.small();
            Modifier modifierI = androidx.compose.foundation.BorderKt.border(modifierG, borderStrokeA, androidx.compose.foundation.shape.bridge.RoundedCornerShapeBridge.roundedCornerShape(f3));
            // Each box centres its single child. The box node is started, configured and ended
            // within one iteration.
            MeasurePolicy measurePolicyD = BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            int iHashCode2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMapL2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifierC2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierI);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 composeUiNodeFactory2 = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeUiNodeFactory2);
            } else {
                composerImpl.useNode();
            }
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, measurePolicyD, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, compositionLocalMapL2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, iHashCode2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, modifierC2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            if (z4) {
                composerImpl.startReplaceGroup(-1754747977);
                // A filled position shows a white circle whose diameter comes from spacing.
                Modifier modifierG2 = androidx.compose.foundation.bridge.BackgroundBridge.background(androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.bridge.SizeBridge.size(androidx.compose.ui.Modifier.Companion, ((Dp) readOnlyState2.getValue()).getValue()), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()), androidx.compose.ui.graphics.bridge.ColorBridge.getWhite(), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
                BoxKt.Box(modifierG2, composer, 0);
                composerImpl.endReplaceGroup();
            } else if (z5) {
                composerImpl.startReplaceGroup(-1754433916);
                // The cursor bar is focusBorderWidth wide and dotSize tall, in white at alpha
                // strokeWidth.
                Modifier modifierG3 = androidx.compose.foundation.bridge.BackgroundBridge.background(androidx.compose.foundation.layout.bridge.SizeBridge.height(androidx.compose.foundation.layout.bridge.SizeBridge.width(androidx.compose.ui.Modifier.Companion, AppSpacingBridge.focusBorderWidth()), ((Dp) readOnlyState3.getValue()).getValue()), androidx.compose.ui.graphics.bridge.ColorBridge.copy(androidx.compose.ui.graphics.bridge.ColorBridge.getWhite(), f2), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
                BoxKt.Box(modifierG3, composer, 0);
                composerImpl.endReplaceGroup();
            } else {
                // An empty non-cursor position emits an empty group, so each of the three branches
                // always produces exactly one group.
                composerImpl.startReplaceGroup(-1754097008);
                composerImpl.endReplaceGroup();
            }
            // The box node must end before the next iteration starts its sibling.
            composerImpl.endNode();
            i2++;
        }
        composerImpl.endReplaceGroup();
        // Ends the row node started before the loop.
        composerImpl.endNode();
        return Unit.INSTANCE;
    }
}
