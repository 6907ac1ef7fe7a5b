package app.profile;

import androidx.compose.animation.BorderBrushFactory;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.foundation.BorderModifiers;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.Arrangements;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.FillDefaults;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.shape.ContentPadding;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.AlignmentCompanion;
import androidx.compose.ui.ComposedModifier;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.OffsetModifiers;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.GraphicsKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeNodeCompanion;
import androidx.compose.ui.node.ComposeSlot;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.ComposeUiNodeFactory;
import androidx.compose.ui.unit.Dp;

import app.ui.theme.FocusBorder;
import app.ui.theme.FocusBorderKt;
import app.ui.theme.bridge.AppRadiusBridge;
import app.ui.theme.bridge.AppSpacingBridge;
import app.ui.theme.bridge.FocusBorderBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

/**
 * Draws the PIN as a row of exactly four boxes spaced by iconSize, whatever the PIN length. Each
 * box shows a dot for an entered digit, a caret bar in the next empty slot, or nothing.
 */
public final class PinBoxesContent implements Function2 {
    public final Modifier modifier;
    public final androidx.compose.runtime.State iconSize;
    public final String pin;
    public final boolean isFocused;
    public final boolean isMasked;
    public final boolean isError;
    public final androidx.compose.runtime.State boxWidth;
    public final float strokeWidth;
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
        // When the low two flag bits equal 2 (not changed and not forced) and the composer allows
        // skipping, the whole row is skipped and its previous output is kept.
        boolean z = (iIntValue & 3) != 2;
        int i = iIntValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        ComposeSlot applier = composerImpl.applier;
        if (!composerImpl.shouldExecute(i, z)) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Arrangement arrangement = Arrangements.arrangement;
        float f = ((Dp) this.iconSize.getValue()).value;
        RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(f), AlignmentCompanion.CenterVertically, composer, 48);
        int iHashCode = Long.hashCode(composerImpl.compositeKeyHash);
        CompositionLocalMap compositionLocalMapL = composerImpl.getCurrentCompositionLocalMap();
        Modifier modifierC = ComposedModifier.materializeModifier(composer, this.modifier);
        ComposeNodeCompanion.INSTANCE.getClass();
        ComposeUiNodeFactory composeUiNodeFactory = ComposeUiNode.Constructor;
        // The first composition creates a new layout node, and later passes reuse it. The set
        // calls that follow apply only values that differ from the stored ones.
        composerImpl.startReusableNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(composeUiNodeFactory);
        } else {
            composerImpl.useNode();
        }
        ComposerKt.set(composer, rowMeasurePolicy, ComposeUiNode.SetMeasurePolicy);
        ComposerKt.set(composer, compositionLocalMapL, ComposeUiNode.SetResolvedCompositionLocals);
        ComposerKt.set(composer, iHashCode, ComposeUiNode.SetCompositeKeyHash);
        ComposerKt.reconcile(composer, ComposeUiNode.ApplyCompositeKeyHash);
        ComposerKt.set(composer, modifierC, ComposeUiNode.SetModifier);
        String str = this.pin;
        boolean z2 = this.isFocused;
        boolean z3 = this.isMasked;
        androidx.compose.runtime.State readOnlyState = this.boxWidth;
        float f2 = this.strokeWidth;
        androidx.compose.runtime.State readOnlyState2 = this.spacing;
        androidx.compose.runtime.State readOnlyState3 = this.dotSize;
        composerImpl.startReplaceGroup(-265026716);
        // one box per PIN digit, four in total
        int i2 = 0;
        while (i2 < 4) {
            // A box is filled while its index is below the PIN length. An empty PIN fills no
            // boxes, and a PIN longer than four shows only four.
            boolean z4 = i2 < str.length();
            // The active slot is min(length, 3), but only while fewer than four digits are
            // entered, the field is focused and input is not masked. For "12" slot 2 is active.
            // For "1234" no slot is active, and filled and active never coincide.
            boolean z5 = i2 == RangesKt.coerceAtMost(str.length(), 3) && str.length() < 4 && z2 && !z3;
            // Colour priority is error, then filled, then active, then idle. Every change animates
            // over 140 ms rather than jumping.
            androidx.compose.runtime.State readOnlyStateA = BorderBrushFactory.animateColorAsState(this.isError ? GraphicsKt.color(4293090653L) : z4 ? Color.copy(Color.White, 0.92f) : z5 ? Color.White : Color.copy(Color.White, 0.72f), AnimationSpecKt.tween(140, 6, null), "pinBoxBorder", composer, 432, 8);
            androidx.compose.runtime.State readOnlyStateA2 = BorderBrushFactory.animateColorAsState(this.isError ? Color.copy(GraphicsKt.color(4281407512L), 0.76f) : z4 ? Color.copy(Color.White, 0.07f) : z5 ? Color.copy(Color.White, 0.04f) : Color.Transparent, AnimationSpecKt.tween(140, 6, null), "pinBoxBackground", composer, 432, 8);
            // The border is thick while the box is active or in error, and thin otherwise. The
            // width animates with the same timing.
            androidx.compose.runtime.State readOnlyStateA3 = AnimateAsStateKt.animateDpAsState(z5 || this.isError ? AppSpacingBridge.focusBorderWidth() : AppSpacingBridge.borderWidth(), AnimationSpecKt.tween(140, 6, null), "pinBoxBorderWidth", composer, 432, 8);
            Modifier modifierU = OffsetModifiers.clip(FillDefaults.size(androidx.compose.ui.Modifier.Companion, ((Dp) readOnlyState.getValue()).value), ContentPadding.roundedCorners(AppRadiusBridge.small()));
            Modifier modifierG = BorderModifiers.background(modifierU, ((Color) readOnlyStateA2.getValue()).value, GraphicsKt.RectangleShape);
            BorderStroke borderStrokeA;
            // Only an active box outside the error state uses the theme's focus border. Each
            // branch opens its own replace group, so switching branches cannot misalign the
            // remembered slots.
            if (z5 && !this.isError) {
                composerImpl.startReplaceGroup(887290826);
                borderStrokeA = FocusBorderBridge.stroke((FocusBorder) composerImpl.consume(FocusBorderKt.getLocalFocusBorder()), ((Dp) readOnlyStateA3.getValue()).value, 1.0f);
                composerImpl.end(false);
            } else {
                // This group is empty but must still be started and ended, so both branches keep a
                // group with a distinct key.
                composerImpl.startReplaceGroup(887391948);
                composerImpl.end(false);
                float f4 = ((Dp) readOnlyStateA3.getValue()).value;
                borderStrokeA = BorderModifiers.borderStroke(((Color) readOnlyStateA.getValue()).value, f4);
            }
            float f3 = AppRadiusBridge.small();
            Modifier modifierI = BorderModifiers.border(modifierG, borderStrokeA.width, borderStrokeA.brush, ContentPadding.roundedCorners(f3));
            MeasurePolicy measurePolicyD = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentCompanion.Center, false);
            int iHashCode2 = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap compositionLocalMapL2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifierC2 = ComposedModifier.materializeModifier(composer, modifierI);
            ComposeNodeCompanion.INSTANCE.getClass();
            ComposeUiNodeFactory composeUiNodeFactory2 = ComposeUiNode.Constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(composeUiNodeFactory2);
            } else {
                composerImpl.useNode();
            }
            ComposerKt.set(composer, measurePolicyD, ComposeUiNode.SetMeasurePolicy);
            ComposerKt.set(composer, compositionLocalMapL2, ComposeUiNode.SetResolvedCompositionLocals);
            ComposerKt.set(composer, iHashCode2, ComposeUiNode.SetCompositeKeyHash);
            ComposerKt.reconcile(composer, ComposeUiNode.ApplyCompositeKeyHash);
            ComposerKt.set(composer, modifierC2, ComposeUiNode.SetModifier);
            // A filled slot shows a white circle sized by the spacing state. An active slot shows
            // a bar of thick width, with height from the dotSize state and alpha from strokeWidth.
            // A masked field never shows the bar.
            if (z4) {
                composerImpl.startReplaceGroup(-1754747977);
                Modifier modifierG2 = BorderModifiers.background(OffsetModifiers.clip(FillDefaults.size(androidx.compose.ui.Modifier.Companion, ((Dp) readOnlyState2.getValue()).value), ContentPadding.CircleShape), Color.White, GraphicsKt.RectangleShape);
                BoxKt.Box(modifierG2, composer, 0);
                composerImpl.end(false);
            } else if (z5) {
                composerImpl.startReplaceGroup(-1754433916);
                Modifier modifierG3 = BorderModifiers.background(FillDefaults.height(FillDefaults.width(androidx.compose.ui.Modifier.Companion, AppSpacingBridge.focusBorderWidth()), ((Dp) readOnlyState3.getValue()).value), Color.copy(Color.White, f2), GraphicsKt.RectangleShape);
                BoxKt.Box(modifierG3, composer, 0);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1754097008);
                composerImpl.end(false);
            }
            // Closes the box node started for this slot. Every iteration must balance its own
            // start calls.
            composerImpl.end(true);
            i2++;
        }
        // Closes the loop's replace group and then the row node, in the reverse order of opening.
        composerImpl.end(false);
        composerImpl.end(true);
        return Unit.INSTANCE;
    }
}
