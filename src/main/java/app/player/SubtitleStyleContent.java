/*
 * Renders blocks of subtitle style controls as composable content. invoke draws one block chosen
 * by id, reads the displayed values from settings, and hands onStyleChange together with settings
 * to small action objects that run when a control is pressed. Some blocks nest others: the default
 * case draws an untitled section whose body is case 0, the size stepper, and case 2 draws a titled
 * section whose body is case 1, the bold toggle. Case 3 lays out primary color swatches above an
 * opacity stepper, and case 4 lays out a toggle, a label and secondary swatches. Every action
 * object is remembered and rebuilt only when its checked inputs change.
 */
package app.player;

import com.sysalin.tv.data.local.PlaybackCallbackHolder;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import app.ui.theme.bridge.AppSpacingBridge;

public final class SubtitleStyleContent implements Function2 {
    /**
     * Values 0 to 4 pick a case in invoke; any other value falls through to the default case.
     */
    public final int id;
    /**
     * Read on each invoke for the values shown. Every action's change check includes it, so
     * passing a settings object that compares unequal rebuilds every action that captures it.
     */
    public final PlaybackCallbackHolder settings;
    /**
     * Never invoked in this class; it is only passed on to the action objects and included in
     * their change checks.
     */
    public final Function1 onStyleChange;

    /**
     * Sets the same three fields as the other constructor; the two differ only in parameter order.
     * Case 2 uses this one to build its nested content.
     */
    public SubtitleStyleContent(PlaybackCallbackHolder settings, Function1 onStyleChange, int id) {
        this.id = id;
        this.settings = settings;
        this.onStyleChange = onStyleChange;
    }

    /**
     * Called by Compose with the composer and boxed change flags, and every case returns Unit. The
     * alignments and the empty modifier set up before the switch are shared by the layout nodes in
     * cases 3 and 4.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int id = this.id;
        androidx.compose.ui.Alignment.Vertical rowAlignment = androidx.compose.ui.Alignment.Companion.getTop();
        androidx.compose.ui.Alignment.Vertical controlRowAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
        androidx.compose.ui.Alignment.Horizontal columnAlignment = androidx.compose.ui.Alignment.Companion.getStart();
        androidx.compose.ui.Modifier.Companion emptyModifier = androidx.compose.ui.Modifier.Companion;
        Object emptySlot = androidx.compose.runtime.Composer.Companion.getEmpty();
        PlaybackCallbackHolder settings = this.settings;
        Function1 onStyleChange = this.onStyleChange;
        // id selects which block of the subtitle style settings is rendered
        switch (id) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    // flags must arrive as a boxed Integer; any other type fails this cast.
                    int flags = (Integer) flagsArg;
                    // changed is false only when bit 0x2 is set and bit 0x1 is clear. For example,
                    // flags 2 gives false and lets shouldExecute skip, while 0 or 3 gives true.
                    boolean changed = (flags & 3) != 2;
                    androidx.compose.runtime.Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(changed, flags & 1)) {
                        androidx.compose.ui.graphics.vector.ImageVector leadingIcon = androidx.compose.material.icons.filled.RemoveKt.getRemove(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                        // The minus and plus buttons get separate StyleChangeAction objects with
                        // different codes, each rebuilt when onStyleChange or settings reports a
                        // change. Their two rememberedValue calls take consecutive slots, so the
                        // order of the buttons must stay fixed.
                        boolean leadingChanged = composerImpl.changed(onStyleChange) | composerImpl.changed(settings);
                        Object leadingAction = composerImpl.rememberedValue();
                        if (leadingChanged || leadingAction == emptySlot) {
                            leadingAction = new StyleChangeAction(onStyleChange, settings, 7);
                            composerImpl.updateRememberedValue(leadingAction);
                        }
                        SubtitleControls.StepButton(leadingIcon, (Function0) leadingAction, null, composer, 0, 4);
                        // The value between the buttons is the plain decimal text of
                        // settings.size, read when this block composes.
                        SubtitleControls.ValueText(String.valueOf(settings.size), composer, 0);
                        androidx.compose.ui.graphics.vector.ImageVector trailingIcon = androidx.compose.material.icons.filled.AddKt.getAdd(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                        boolean trailingChanged = composerImpl.changed(onStyleChange) | composerImpl.changed(settings);
                        Object trailingAction = composerImpl.rememberedValue();
                        if (trailingChanged || trailingAction == emptySlot) {
                            trailingAction = new StyleChangeAction(onStyleChange, settings, 8);
                            composerImpl.updateRememberedValue(trailingAction);
                        }
                        SubtitleControls.StepButton(trailingIcon, (Function0) trailingAction, null, composer, 0, 4);
                    } else {
                        // When shouldExecute returns false nothing in this case is drawn and skipToGroupEnd is called
                        // instead. Every case has this shape.
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    boolean changed = (flags & 3) != 2;
                    androidx.compose.runtime.Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(changed, flags & 1)) {
                        // The toggle reflects settings.bold, and its action is another
                        // StyleChangeAction with a code of its own.
                        boolean bold = settings.bold;
                        boolean toggleChanged = composerImpl.changed(onStyleChange) | composerImpl.changed(settings);
                        Object toggleAction = composerImpl.rememberedValue();
                        if (toggleChanged || toggleAction == emptySlot) {
                            toggleAction = new StyleChangeAction(onStyleChange, settings, 9);
                            composerImpl.updateRememberedValue(toggleAction);
                        }
                        SubtitleControls.ToggleButton(bold, (Function0) toggleAction, composer, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    boolean changed = (flags & 3) != 2;
                    androidx.compose.runtime.Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(changed, flags & 1)) {
                        // Wraps case 1 in a section titled by the weight string resource. The body
                        // is a new SubtitleStyleContent with id 1 sharing the same settings and
                        // callback. rememberComposableLambda keeps one lambda for that key across
                        // recompositions and updates the block it runs.
                        SubtitleControls.StyleSection(androidx.compose.ui.res.StringResources_androidKt.stringResource(com.richflix.tv.R.string.subtitle_style_weight, composer, 0),
                                (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(211875756, true, new SubtitleStyleContent(settings, onStyleChange, 1), composer, 54), composer, 48, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    boolean changed = (flags & 3) != 2;
                    androidx.compose.runtime.Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(changed, flags & 1)) {
                        // opacity of the stored color as a whole percentage
                        int opacityPercent = RangesKt.coerceIn(MathKt.roundToInt(androidx.compose.ui.graphics.bridge.ColorBridge.alpha(androidx.compose.ui.graphics.ColorKt.Color(settings.color)) * 100.0F), 0, 100);
                        // Example for the opacity above: alpha 0.504 gives 50.4, which rounds to
                        // 50. coerceIn keeps the result between 0 and 100 for any alpha.
                        androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0F);
                        // A full-width column spaced by AppSpacingBridge.itemGap(). Its node opens
                        // here and closes only at the last endNode in this case, after both rows
                        // inside it.
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.bridge.ArrangementBridge.spacedBy(AppSpacingBridge.itemGap()), columnAlignment, composer, 0);
                        // Every layout node follows the same steps. Capture the key hash and the
                        // composition locals, materialize the modifier, open a reusable node,
                        // create or reuse it, then set the measure policy, locals, key hash and
                        // modifier on it in that order.
                        int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
                        kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        composerImpl.startReusableNode();
                        // getInserting is true when this part of the tree is being composed for
                        // the first time, so createNode builds a fresh node; otherwise useNode
                        // keeps the existing one.
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, columnPolicy, setMeasurePolicy);
                        kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, columnLocals, setLocals);
                        Integer columnKeyHashValue = columnKeyHash;
                        kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, columnKeyHashValue, setKeyHash);
                        kotlin.jvm.functions.Function1 keyHashUpdate = androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, keyHashUpdate);
                        kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, columnMaterialized, setModifier);
                        // The swatch row aligns children to the top with the same gap. Its node
                        // closes at the first endNode after the loop.
                        androidx.compose.ui.layout.MeasurePolicy swatchRowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.bridge.ArrangementBridge.spacedBy(AppSpacingBridge.itemGap()), rowAlignment, composer, 0);
                        int swatchRowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap swatchRowLocals = composerImpl.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier swatchRowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, emptyModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, swatchRowPolicy, setMeasurePolicy);
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, swatchRowLocals, setLocals);
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, Integer.valueOf(swatchRowKeyHash), setKeyHash);
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, keyHashUpdate);
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, swatchRowModifier, setModifier);
                        // The replace group holds a variable number of swatches. It keeps the
                        // loop's slots apart from the ones that follow, so a change in the number
                        // of colors does not shift the remembered opacity actions.
                        composerImpl.startReplaceGroup(-1517747927);
                        Iterator iterator = ((Iterable) SubtitleControls.colorOptions).iterator();
                        while (iterator.hasNext()) {
                            // Each option is unpacked to its packed long color value, which is
                            // what ColorChip draws and ColorLambda captures.
                            long color = androidx.compose.ui.graphics.bridge.ColorBridge.value(iterator.next());
                            // colors are compared without their alpha
                            boolean selected = androidx.compose.ui.graphics.bridge.ColorBridge.toArgb(androidx.compose.ui.graphics.bridge.ColorBridge.copy(androidx.compose.ui.graphics.ColorKt.Color(settings.color), 1.0F)) == androidx.compose.ui.graphics.bridge.ColorBridge.toArgb(androidx.compose.ui.graphics.bridge.ColorBridge.copy(color, 1.0F));
                            // Because alpha is ignored in the match above, a stored color equal to
                            // a swatch's color at 50% opacity still marks that swatch selected.
                            // Each swatch's action is rebuilt when settings, onStyleChange or that
                            // swatch's color changes.
                            boolean swatchChanged = composerImpl.changed(settings) | composerImpl.changed(onStyleChange) | composerImpl.changed(color);
                            Object swatchAction = composerImpl.rememberedValue();
                            if (swatchChanged || swatchAction == emptySlot) {
                                swatchAction = new ColorLambda(settings, onStyleChange, color, 1);
                                composerImpl.updateRememberedValue(swatchAction);
                            }
                            // The chip is drawn with the option's own color, not the stored one,
                            // so its look does not follow the current opacity.
                            SubtitleControls.ColorChip(color, selected, (Function0) swatchAction, composer, 0);
                        }
                        composerImpl.endReplaceGroup();
                        // Closes the swatch row; the step row opens next inside the same column.
                        composerImpl.endNode();
                        // The step row centers its children vertically and uses the same itemGap
                        // spacing.
                        androidx.compose.ui.layout.MeasurePolicy stepRowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.bridge.ArrangementBridge.spacedBy(AppSpacingBridge.itemGap()), controlRowAlignment, composer, 48);
                        int stepRowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap stepRowLocals = composerImpl.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier stepRowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, emptyModifier);
                        kotlin.jvm.functions.Function0 stepRowFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(stepRowFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, stepRowPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, stepRowLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, stepRowKeyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, stepRowModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                        androidx.compose.ui.graphics.vector.ImageVector leadingIcon = androidx.compose.material.icons.filled.RemoveKt.getRemove(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                        // Both opacity actions capture the current opacityPercent, so a new
                        // percentage rebuilds them. Variant 0 goes with the remove icon and
                        // variant 1 with the add icon.
                        boolean leadingChanged = composerImpl.changed(opacityPercent) | composerImpl.changed(onStyleChange) | composerImpl.changed(settings);
                        Object leadingAction = composerImpl.rememberedValue();
                        if (leadingChanged || leadingAction == emptySlot) {
                            leadingAction = new PercentStepAction(opacityPercent, onStyleChange, settings, 0);
                            composerImpl.updateRememberedValue(leadingAction);
                        }
                        SubtitleControls.StepButton(leadingIcon, (Function0) leadingAction, null, composer, 0, 4);
                        // Shown as the whole percentage followed by a percent sign, for example
                        // 50%.
                        SubtitleControls.ValueText(opacityPercent + "%", composer, 0);
                        androidx.compose.ui.graphics.vector.ImageVector trailingIcon = androidx.compose.material.icons.filled.AddKt.getAdd(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                        boolean trailingChanged = composerImpl.changed(opacityPercent) | composerImpl.changed(onStyleChange) | composerImpl.changed(settings);
                        Object trailingAction = composerImpl.rememberedValue();
                        if (trailingChanged || trailingAction == emptySlot) {
                            trailingAction = new PercentStepAction(opacityPercent, onStyleChange, settings, 1);
                            composerImpl.updateRememberedValue(trailingAction);
                        }
                        SubtitleControls.StepButton(trailingIcon, (Function0) trailingAction, null, composer, 0, 4);
                        // These two endNode calls close the step row and then the column. Together
                        // with the one above, they match the three startReusableNode calls in this
                        // case.
                        composerImpl.endNode();
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    boolean changed = (flags & 3) != 2;
                    int skipFlag = flags & 1;
                    androidx.compose.runtime.Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(changed, skipFlag)) {
                        // The column and the header row both use this fixed gap; the swatch row
                        // below uses AppSpacingBridge.itemGap() instead.
                        float gap = 6;
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.bridge.ArrangementBridge.spacedBy(gap), columnAlignment, composer, 6);
                        int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, emptyModifier);
                        kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, columnPolicy, setMeasurePolicy);
                        kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, columnLocals, setLocals);
                        Integer columnKeyHashValue = columnKeyHash;
                        kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, columnKeyHashValue, setKeyHash);
                        kotlin.jvm.functions.Function1 keyHashUpdate = androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, keyHashUpdate);
                        kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, columnModifier, setModifier);
                        androidx.compose.ui.layout.MeasurePolicy headerRowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.bridge.ArrangementBridge.spacedBy(gap), controlRowAlignment, composer, 54);
                        int headerRowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap headerRowLocals = composerImpl.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier headerRowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, emptyModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, headerRowPolicy, setMeasurePolicy);
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, headerRowLocals, setLocals);
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, Integer.valueOf(headerRowKeyHash), setKeyHash);
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, keyHashUpdate);
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, headerRowModifier, setModifier);
                        // The header row holds a toggle for secondaryColorEnabled and a small
                        // label. The toggle's action is rebuilt when onStyleChange or settings
                        // reports a change.
                        boolean enabled = settings.secondaryColorEnabled;
                        boolean toggleChanged = composerImpl.changed(onStyleChange) | composerImpl.changed(settings);
                        Object toggleAction = composerImpl.rememberedValue();
                        if (toggleChanged || toggleAction == emptySlot) {
                            toggleAction = new StyleChangeAction(onStyleChange, settings, 6);
                            composerImpl.updateRememberedValue(toggleAction);
                        }
                        SubtitleControls.ToggleButton(enabled, (Function0) toggleAction, composer, 0);
                        String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.richflix.tv.R.string.subtitle_style_color, composer, 0);
                        androidx.compose.runtime.ProvidableCompositionLocal typographyLocal = androidx.compose.material3.TypographyKt.getLocalTypography();
                        // The label style is labelSmall from the current Material3 typography,
                        // read through the composition local, and the text is white at 70% alpha.
                        androidx.compose.ui.text.TextStyle labelStyle = ((androidx.compose.material3.Typography) composer.consume(typographyLocal)).getLabelSmall();
                        androidx.compose.material3.bridge.TextBridge.Text(label, null, androidx.compose.ui.graphics.bridge.ColorBridge.copy(androidx.compose.ui.graphics.bridge.ColorBridge.getWhite(), 0.7F), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                labelStyle, composer, 384, 0, 65530);
                        // Closes the header row; the swatch row opens next inside the same column.
                        composerImpl.endNode();
                        androidx.compose.ui.layout.MeasurePolicy swatchRowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.bridge.ArrangementBridge.spacedBy(AppSpacingBridge.itemGap()), rowAlignment, composer, 0);
                        int swatchRowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap swatchRowLocals = composerImpl.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier swatchRowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, emptyModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, swatchRowPolicy, setMeasurePolicy);
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, swatchRowLocals, setLocals);
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, Integer.valueOf(swatchRowKeyHash), setKeyHash);
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, keyHashUpdate);
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, swatchRowModifier, setModifier);
                        // Wraps the secondary swatches in a replace group like the primary ones,
                        // so the variable swatch count keeps its slots separate.
                        composerImpl.startReplaceGroup(463930060);
                        // The cast is unchecked, so each element is only cast to Color when the
                        // loop reads it; a list of another type fails at its first element.
                        for (androidx.compose.ui.graphics.Color option : (List<androidx.compose.ui.graphics.Color>) SubtitleControls.secondaryColorOptions) {
                            long color = androidx.compose.ui.graphics.bridge.ColorBridge.value(option);
                            // swatches are dimmed while the toggle is off
                            long displayColor = androidx.compose.ui.graphics.bridge.ColorBridge.copy(color, settings.secondaryColorEnabled ? 1.0F : 0.35F);
                            // Unlike case 3, selection compares the full ARGB value including
                            // alpha. It uses the undimmed color, so the dimming does not change
                            // which chip is marked.
                            boolean selected = settings.secondaryColor == androidx.compose.ui.graphics.bridge.ColorBridge.toArgb(color);
                            boolean swatchChanged = composerImpl.changed(settings) | composerImpl.changed(onStyleChange) | composerImpl.changed(color);
                            Object swatchAction = composerImpl.rememberedValue();
                            if (swatchChanged || swatchAction == emptySlot) {
                                // Built with variant 0 here, against variant 1 in case 3. It
                                // captures the undimmed color.
                                swatchAction = new ColorLambda(settings, onStyleChange, color, 0);
                                composerImpl.updateRememberedValue(swatchAction);
                            }
                            // The chip is drawn with the possibly dimmed color, while its action
                            // still carries the full color.
                            SubtitleControls.ColorChip(displayColor, selected, (Function0) swatchAction, composer, 0);
                        }
                        composerImpl.endReplaceGroup();
                        composerImpl.endNode();
                        // Closes the column, which matches the three startReusableNode calls in
                        // this case with three endNode calls.
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    boolean changed = (flags & 3) != 2;
                    int skipFlag = flags & 1;
                    androidx.compose.runtime.Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(changed, skipFlag)) {
                        // Draws an untitled section, with null in place of the title, whose body
                        // is case 0. That body is built through the second constructor, which
                        // takes the callback before the settings.
                        SubtitleControls.StyleSection(null, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-619088309, true, new SubtitleStyleContent(onStyleChange, settings, 0), composer, 54), composer, 48, 1);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Sets the same fields as the first constructor, with the callback and settings in the other
     * order. The default case uses this one.
     */
    public SubtitleStyleContent(Function1 onStyleChange, PlaybackCallbackHolder settings, int id) {
        this.id = id;
        this.onStyleChange = onStyleChange;
        this.settings = settings;
    }
}
