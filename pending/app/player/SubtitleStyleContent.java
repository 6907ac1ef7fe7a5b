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

import theme.AppSpacing;
import theme.Spacing;

/**
 * Content callback taking (composer, flags). The id field picks which block of subtitle style
 * controls is drawn. Case 2 and the default case build new instances with id 1 and id 0 as their
 * inner content, so those two ids must keep drawing those inner blocks.
 */
public final class SubtitleStyleContent implements Function2 {
    public final int id;
    public final PlaybackCallbackHolder settings;
    public final Function1 onStyleChange;

    /**
     * Takes settings before onStyleChange. The constructor at the end takes them the other way
     * round and is the one the default case uses. Both set the same three fields.
     */
    public SubtitleStyleContent(PlaybackCallbackHolder settings, Function1 onStyleChange, int id) {
        this.id = id;
        this.settings = settings;
        this.onStyleChange = onStyleChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int id = this.id;
        w1.h_2 rowAlignment = w1.b_2.j;
        w1.h_2 controlRowAlignment = w1.b_2.k;
        w1.g_2 columnAlignment = w1.b_2.m;
        w1.n_2 emptyModifier = w1.n_2.b;
        g1.e_2 emptySlot = g1.n_2.a;
        PlaybackCallbackHolder settings = this.settings;
        Function1 onStyleChange = this.onStyleChange;
        // id selects which block of the subtitle style settings is rendered
        switch (id) {
            case 0:
                {
                    g1.o_2 composer = (g1.o_2) composerArg;
                    int flags = (Integer) flagsArg;
                    // Only the low two bits matter here. For example, flags 2 gives changed ==
                    // false, while flags 0, 1 or 3 give true. Bit 0 is passed on separately as
                    // flags & 1. Every case repeats this check.
                    boolean changed = (flags & 3) != 2;
                    g1.l0_2 composerImpl = (g1.l0_2) composer;
                    if (composerImpl.U(flags & 1, changed)) {
                        j2.e_2 leadingIcon = ld.b_2.v();
                        boolean leadingChanged = composerImpl.f(onStyleChange) | composerImpl.f(settings);
                        Object leadingAction = composerImpl.R();
                        // A new action is built only when onStyleChange or settings changed or the
                        // value read back is emptySlot. Otherwise the same action object is passed
                        // to the button again.
                        if (leadingChanged || leadingAction == emptySlot) {
                            // The last argument picks what StyleChangeAction does. The leading
                            // button uses 7 and the trailing one uses 8, so swapping the numbers
                            // swaps the two buttons' effects.
                            leadingAction = new StyleChangeAction(onStyleChange, settings, 7);
                            composerImpl.o0(leadingAction);
                        }
                        SubtitleControls.StepButton(leadingIcon, (Function0) leadingAction, null, composer, 0, 4);
                        // Shows settings.size as plain decimal text, with no unit.
                        SubtitleControls.ValueText(String.valueOf(settings.size), composer, 0);
                        j2.e_2 trailingIcon = le.g_2.o();
                        boolean trailingChanged = composerImpl.f(onStyleChange) | composerImpl.f(settings);
                        Object trailingAction = composerImpl.R();
                        if (trailingChanged || trailingAction == emptySlot) {
                            trailingAction = new StyleChangeAction(onStyleChange, settings, 8);
                            composerImpl.o0(trailingAction);
                        }
                        SubtitleControls.StepButton(trailingIcon, (Function0) trailingAction, null, composer, 0, 4);
                    } else {
                        // When U returns false nothing in this case is drawn and X is called
                        // instead. Every case has this shape.
                        composerImpl.X();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    g1.o_2 composer = (g1.o_2) composerArg;
                    int flags = (Integer) flagsArg;
                    boolean changed = (flags & 3) != 2;
                    g1.l0_2 composerImpl = (g1.l0_2) composer;
                    if (composerImpl.U(flags & 1, changed)) {
                        boolean bold = settings.bold;
                        boolean toggleChanged = composerImpl.f(onStyleChange) | composerImpl.f(settings);
                        Object toggleAction = composerImpl.R();
                        if (toggleChanged || toggleAction == emptySlot) {
                            // Variant 9 is the bold toggle. The button shows settings.bold as read
                            // during this pass.
                            toggleAction = new StyleChangeAction(onStyleChange, settings, 9);
                            composerImpl.o0(toggleAction);
                        }
                        SubtitleControls.ToggleButton(bold, (Function0) toggleAction, composer, 0);
                    } else {
                        composerImpl.X();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    g1.o_2 composer = (g1.o_2) composerArg;
                    int flags = (Integer) flagsArg;
                    boolean changed = (flags & 3) != 2;
                    g1.l0_2 composerImpl = (g1.l0_2) composer;
                    if (composerImpl.U(flags & 1, changed)) {
                        // Wraps the id 1 block, the bold toggle, in a section titled by
                        // subtitle_style_weight.
                        SubtitleControls.StyleSection(c7.a_2.X(com.richflix.tv.R.string.subtitle_style_weight, composer),
                                q1.x_2.d(211875756, new SubtitleStyleContent(settings, onStyleChange, 1), composer), composer, 48, 0);
                    } else {
                        composerImpl.X();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    g1.o_2 composer = (g1.o_2) composerArg;
                    int flags = (Integer) flagsArg;
                    boolean changed = (flags & 3) != 2;
                    g1.l0_2 composerImpl = (g1.l0_2) composer;
                    if (composerImpl.U(flags & 1, changed)) {
                        // opacity of the stored color as a whole percentage
                        int opacityPercent = RangesKt.coerceIn(MathKt.roundToInt(d2.z_2.d(d2.g0_2.c(settings.color)) * 100.0F), 0, 100);
                        w1.q_2 columnModifier = androidx.compose.foundation.layout.b_2.d(emptyModifier, 1.0F);
                        Spacing spacing = AppSpacing.DEFAULT;
                        e0.a0_2 columnPolicy = e0.y_2.a(e0.i_2.g(spacing.itemGap), columnAlignment, composer, 0);
                        int columnKeyHash = Long.hashCode(composerImpl.T);
                        g1.b2_2 columnLocals = composerImpl.l();
                        w1.q_2 columnMaterialized = w1.a_2.c(composer, columnModifier);
                        w2.h_2 nodeFactory = w2.i_2.b;
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.r0();
                        }
                        w2.g_2 setMeasurePolicy = w2.i_2.f;
                        g1.i_2.E(composer, columnPolicy, setMeasurePolicy);
                        w2.g_2 setLocals = w2.i_2.e;
                        g1.i_2.E(composer, columnLocals, setLocals);
                        Integer columnKeyHashValue = columnKeyHash;
                        w2.g_2 setKeyHash = w2.i_2.g;
                        g1.i_2.E(composer, columnKeyHashValue, setKeyHash);
                        w2.d_2 keyHashUpdate = w2.i_2.h;
                        g1.i_2.z(composer, keyHashUpdate);
                        w2.g_2 setModifier = w2.i_2.d;
                        g1.i_2.E(composer, columnMaterialized, setModifier);
                        e0.w1_2 swatchRowPolicy = e0.u1_2.a(e0.i_2.g(spacing.itemGap), rowAlignment, composer, 0);
                        int swatchRowKeyHash = Long.hashCode(composerImpl.T);
                        g1.b2_2 swatchRowLocals = composerImpl.l();
                        w1.q_2 swatchRowModifier = w1.a_2.c(composer, emptyModifier);
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.r0();
                        }
                        g1.i_2.E(composer, swatchRowPolicy, setMeasurePolicy);
                        g1.i_2.E(composer, swatchRowLocals, setLocals);
                        b6.b_2.v(swatchRowKeyHash, composer, setKeyHash, composer, keyHashUpdate);
                        g1.i_2.E(composer, swatchRowModifier, setModifier);
                        composerImpl.d0(-1517747927);
                        // Chips appear in list order. An empty colorOptions list leaves the row
                        // empty.
                        Iterator iterator = ((Iterable) SubtitleControls.colorOptions).iterator();
                        while (iterator.hasNext()) {
                            long color = ((d2.z_2) iterator.next()).a;
                            // colors are compared without their alpha
                            boolean selected = d2.g0_2.D(d2.z_2.c(d2.g0_2.c(settings.color), 1.0F)) == d2.g0_2.D(d2.z_2.c(color, 1.0F));
                            // The color is part of the check, so each chip in the loop gets an
                            // action holding its own color.
                            boolean swatchChanged = composerImpl.f(settings) | composerImpl.f(onStyleChange) | composerImpl.e(color);
                            Object swatchAction = composerImpl.R();
                            if (swatchChanged || swatchAction == emptySlot) {
                                // The last argument is 1 for this primary list and 0 for the
                                // secondary list below.
                                swatchAction = new ColorLambda(settings, onStyleChange, color, 1);
                                composerImpl.o0(swatchAction);
                            }
                            SubtitleControls.ColorChip(color, selected, (Function0) swatchAction, composer, 0);
                        }
                        composerImpl.p(false);
                        composerImpl.p(true);
                        e0.w1_2 stepRowPolicy = e0.u1_2.a(e0.i_2.g(AppSpacing.DEFAULT.itemGap), controlRowAlignment, composer, 48);
                        int stepRowKeyHash = Long.hashCode(composerImpl.T);
                        g1.b2_2 stepRowLocals = composerImpl.l();
                        w1.q_2 stepRowModifier = w1.a_2.c(composer, emptyModifier);
                        w2.h_2 stepRowFactory = w2.i_2.b;
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.k(stepRowFactory);
                        } else {
                            composerImpl.r0();
                        }
                        g1.i_2.E(composer, stepRowPolicy, w2.i_2.f);
                        g1.i_2.E(composer, stepRowLocals, w2.i_2.e);
                        g1.i_2.E(composer, stepRowKeyHash, w2.i_2.g);
                        g1.i_2.z(composer, w2.i_2.h);
                        g1.i_2.E(composer, stepRowModifier, w2.i_2.d);
                        j2.e_2 leadingIcon = ld.b_2.v();
                        // opacityPercent is part of the check, so after every change the step
                        // actions are rebuilt around the new percent instead of the value they
                        // were created with.
                        boolean leadingChanged = composerImpl.d(opacityPercent) | composerImpl.f(onStyleChange) | composerImpl.f(settings);
                        Object leadingAction = composerImpl.R();
                        if (leadingChanged || leadingAction == emptySlot) {
                            leadingAction = new PercentStepAction(opacityPercent, onStyleChange, settings, 0);
                            composerImpl.o0(leadingAction);
                        }
                        SubtitleControls.StepButton(leadingIcon, (Function0) leadingAction, null, composer, 0, 4);
                        // For example, this shows "80%".
                        SubtitleControls.ValueText(opacityPercent + "%", composer, 0);
                        j2.e_2 trailingIcon = le.g_2.o();
                        boolean trailingChanged = composerImpl.d(opacityPercent) | composerImpl.f(onStyleChange) | composerImpl.f(settings);
                        Object trailingAction = composerImpl.R();
                        if (trailingChanged || trailingAction == emptySlot) {
                            trailingAction = new PercentStepAction(opacityPercent, onStyleChange, settings, 1);
                            composerImpl.o0(trailingAction);
                        }
                        SubtitleControls.StepButton(trailingIcon, (Function0) trailingAction, null, composer, 0, 4);
                        composerImpl.p(true);
                        composerImpl.p(true);
                    } else {
                        composerImpl.X();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    g1.o_2 composer = (g1.o_2) composerArg;
                    int flags = (Integer) flagsArg;
                    boolean changed = (flags & 3) != 2;
                    int skipFlag = flags & 1;
                    g1.l0_2 composerImpl = (g1.l0_2) composer;
                    if (composerImpl.U(skipFlag, changed)) {
                        // The column and header row use this fixed gap. The swatch row below uses
                        // spacing.itemGap instead.
                        float gap = 6;
                        e0.a0_2 columnPolicy = e0.y_2.a(e0.i_2.g(gap), columnAlignment, composer, 6);
                        int columnKeyHash = Long.hashCode(composerImpl.T);
                        g1.b2_2 columnLocals = composerImpl.l();
                        w1.q_2 columnModifier = w1.a_2.c(composer, emptyModifier);
                        w2.h_2 nodeFactory = w2.i_2.b;
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.r0();
                        }
                        w2.g_2 setMeasurePolicy = w2.i_2.f;
                        g1.i_2.E(composer, columnPolicy, setMeasurePolicy);
                        w2.g_2 setLocals = w2.i_2.e;
                        g1.i_2.E(composer, columnLocals, setLocals);
                        Integer columnKeyHashValue = columnKeyHash;
                        w2.g_2 setKeyHash = w2.i_2.g;
                        g1.i_2.E(composer, columnKeyHashValue, setKeyHash);
                        w2.d_2 keyHashUpdate = w2.i_2.h;
                        g1.i_2.z(composer, keyHashUpdate);
                        w2.g_2 setModifier = w2.i_2.d;
                        g1.i_2.E(composer, columnModifier, setModifier);
                        e0.w1_2 headerRowPolicy = e0.u1_2.a(e0.i_2.g(gap), controlRowAlignment, composer, 54);
                        int headerRowKeyHash = Long.hashCode(composerImpl.T);
                        g1.b2_2 headerRowLocals = composerImpl.l();
                        w1.q_2 headerRowModifier = w1.a_2.c(composer, emptyModifier);
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.r0();
                        }
                        g1.i_2.E(composer, headerRowPolicy, setMeasurePolicy);
                        g1.i_2.E(composer, headerRowLocals, setLocals);
                        b6.b_2.v(headerRowKeyHash, composer, setKeyHash, composer, keyHashUpdate);
                        g1.i_2.E(composer, headerRowModifier, setModifier);
                        // The toggle shows secondaryColorEnabled. Variant 6 is its action.
                        boolean enabled = settings.secondaryColorEnabled;
                        boolean toggleChanged = composerImpl.f(onStyleChange) | composerImpl.f(settings);
                        Object toggleAction = composerImpl.R();
                        if (toggleChanged || toggleAction == emptySlot) {
                            toggleAction = new StyleChangeAction(onStyleChange, settings, 6);
                            composerImpl.o0(toggleAction);
                        }
                        SubtitleControls.ToggleButton(enabled, (Function0) toggleAction, composer, 0);
                        String label = c7.a_2.X(com.richflix.tv.R.string.subtitle_style_color, composer);
                        g1.h3_2 typographyLocal = x5.i2_2.a;
                        h3.r0_2 labelStyle = ((x5.h2_2) ((g1.l0_2) composer).j(typographyLocal)).o;
                        x5.g2_2.b(label, null, d2.z_2.c(d2.z_2.d, 0.7F), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                labelStyle, composer, 384, 0, 65530);
                        composerImpl.p(true);
                        e0.w1_2 swatchRowPolicy = e0.u1_2.a(e0.i_2.g(AppSpacing.DEFAULT.itemGap), rowAlignment, composer, 0);
                        int swatchRowKeyHash = Long.hashCode(composerImpl.T);
                        g1.b2_2 swatchRowLocals = composerImpl.l();
                        w1.q_2 swatchRowModifier = w1.a_2.c(composer, emptyModifier);
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.r0();
                        }
                        g1.i_2.E(composer, swatchRowPolicy, setMeasurePolicy);
                        g1.i_2.E(composer, swatchRowLocals, setLocals);
                        b6.b_2.v(swatchRowKeyHash, composer, setKeyHash, composer, keyHashUpdate);
                        g1.i_2.E(composer, swatchRowModifier, setModifier);
                        composerImpl.d0(463930060);
                        for (d2.z_2 option : (List<d2.z_2>) SubtitleControls.secondaryColorOptions) {
                            long color = option.a;
                            // swatches are dimmed while the toggle is off
                            long displayColor = d2.z_2.c(color, settings.secondaryColorEnabled ? 1.0F : 0.35F);
                            // Selection compares against the raw color, not displayColor, so
                            // dimming never changes which chip is selected. Unlike the primary
                            // list, this comparison does not force 1.0 first.
                            boolean selected = settings.secondaryColor == d2.g0_2.D(color);
                            boolean swatchChanged = composerImpl.f(settings) | composerImpl.f(onStyleChange) | composerImpl.e(color);
                            Object swatchAction = composerImpl.R();
                            if (swatchChanged || swatchAction == emptySlot) {
                                // Chips keep their action while the toggle is off; only the drawn
                                // color changes.
                                swatchAction = new ColorLambda(settings, onStyleChange, color, 0);
                                composerImpl.o0(swatchAction);
                            }
                            SubtitleControls.ColorChip(displayColor, selected, (Function0) swatchAction, composer, 0);
                        }
                        g1.o1_2.v(composerImpl, false, true, true);
                    } else {
                        composerImpl.X();
                    }
                    return Unit.INSTANCE;
                }
            // Any id outside 0..4 lands here.
            default:
                {
                    g1.o_2 composer = (g1.o_2) composerArg;
                    int flags = (Integer) flagsArg;
                    boolean changed = (flags & 3) != 2;
                    int skipFlag = flags & 1;
                    g1.l0_2 composerImpl = (g1.l0_2) composer;
                    if (composerImpl.U(skipFlag, changed)) {
                        // Untitled section wrapping the id 0 block, the size steppers.
                        SubtitleControls.StyleSection(null, q1.x_2.d(-619088309, new SubtitleStyleContent(onStyleChange, settings, 0), composer), composer, 48, 1);
                    } else {
                        composerImpl.X();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public SubtitleStyleContent(Function1 onStyleChange, PlaybackCallbackHolder settings, int id) {
        this.id = id;
        this.onStyleChange = onStyleChange;
        this.settings = settings;
    }
}
