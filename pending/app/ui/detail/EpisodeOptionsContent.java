package app.ui.detail;

import androidx.compose.foundation.layout.FillElement;

import app.text.TextDirections;
import app.theme.AppColors;
import app.theme.AppSpacing;
import app.theme.ColorLocals;
import app.theme.SpacingValues;
import app.ui.components.ContentLambdas;
import app.ui.layers.LayerLambdas;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Content lambda for the episode options screen. It nests a box, a row, a weighted column with
 * metadata, title and subtitle, and a fixed-width column of option buttons. isTv switches styling,
 * scrolling and focus handling throughout.
 */
public final class EpisodeOptionsContent implements Function2 {
    public final boolean isTv;
    public final d2.v_2 overlayTint;
    public final g1.k1_2 contentPadding;
    public final z6.g_2 thumbnail;
    public final boolean isSelected;
    public final float focusWeight;
    public final float cornerRadius;
    public final float alpha;
    public final long backgroundColor;
    public final y.h2_2 widthFraction;
    public final b2.a0_2 textStyle;
    public final CoroutineScope coroutineScope;
    public final float spacing;
    public final b2.a0_2 focusTextStyle;
    public final String title;
    public final h3.r0_2 titleStyle;
    public final String subtitle;
    public final h3.r0_2 subtitleStyle;
    public final String durationText;
    public final String releaseText;
    public final List options;
    public final int selectedIndex;

    public EpisodeOptionsContent(boolean isTv, d2.v_2 overlayTint, g1.k1_2 contentPadding, z6.g_2 thumbnail, boolean isSelected, float focusWeight, float cornerRadius, float alpha, long backgroundColor, y.h2_2 widthFraction, b2.a0_2 textStyle, CoroutineScope coroutineScope, float spacing, b2.a0_2 focusTextStyle, String title, h3.r0_2 titleStyle, String subtitle, h3.r0_2 subtitleStyle, String durationText, String releaseText, List options, int selectedIndex) {
        this.isTv = isTv;
        this.overlayTint = overlayTint;
        this.contentPadding = contentPadding;
        this.thumbnail = thumbnail;
        this.isSelected = isSelected;
        this.focusWeight = focusWeight;
        this.cornerRadius = cornerRadius;
        this.alpha = alpha;
        this.backgroundColor = backgroundColor;
        this.widthFraction = widthFraction;
        this.textStyle = textStyle;
        this.coroutineScope = coroutineScope;
        this.spacing = spacing;
        this.focusTextStyle = focusTextStyle;
        this.title = title;
        this.titleStyle = titleStyle;
        this.subtitle = subtitle;
        this.subtitleStyle = subtitleStyle;
        this.durationText = durationText;
        this.releaseText = releaseText;
        this.options = options;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        g1.o_2 composer = (g1.o_2) obj;
        int flags = (Integer) obj2;
        // Flags whose low two bits are 2 give shouldRender false, and 0, 1 and 3 give true. For
        // example, 6 & 3 = 2. Both values go to U, and the else branch calls X() when U returns
        // false.
        boolean shouldRender = (flags & 3) != 2;
        int forceFlag = flags & 1;
        g1.l0_2 composerImpl = (g1.l0_2) composer;
        w2.l2_2 applier = composerImpl.a;
        if (composerImpl.U(forceFlag, shouldRender)) {
            w1.q_2 fillMaxSize = androidx.compose.foundation.layout.b_2.c;
            w1.n_2 companion = w1.n_2.b;
            boolean isTv = this.isTv;
            // TV draws overlayTint over the full size, and other devices use a fixed colour
            // constant.
            w1.q_2 backgroundModifier = fillMaxSize.d(isTv ? y.l.f(companion, overlayTint, null, 6) : y.l.g(companion, d2.g0_2.e(4278519045L), d2.g0_2.b));
            // The handler is built once and reused. A new KeyEventLambdas is created and stored
            // only when the slot still holds the empty sentinel. The same read, compare and store
            // pattern recurs below.
            Object keyHandler = composerImpl.R();
            g1.e_2 empty = g1.n_2.a;
            if (keyHandler == empty) {
                keyHandler = new KeyEventLambdas(contentPadding, 1);
                composerImpl.o0(keyHandler);
            }
            w1.q_2 rootModifier = o2.d_2.e(backgroundModifier, (Function1) keyHandler);
            u2.u0_2 boxPolicy = e0.q_2.d(w1.b_2.a, false);
            // Each node reads composerImpl.T for its key hash just before it is opened. The row,
            // the columns and the button column repeat this.
            int boxKeyHash = Long.hashCode(composerImpl.T);
            g1.b2_2 boxLocals = composerImpl.l();
            w1.q_2 boxModifier = w1.a_2.c(composer, rootModifier);
            w2.j_2.b.getClass();
            w2.h_2 nodeFactory = w2.i_2.b;
            composerImpl.h0();
            // nodeFactory is used only when S is set, and otherwise r0() runs. Every node below
            // repeats this branch.
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.r0();
            }
            // The setters run in a fixed order: measure policy, locals, key hash and its
            // follow-up, then modifier. Later nodes keep this order, with b6.b_2.v covering the
            // key-hash pair.
            w2.g_2 setMeasurePolicy = w2.i_2.f;
            g1.i_2.E(composer, boxPolicy, setMeasurePolicy);
            w2.g_2 setLocals = w2.i_2.e;
            g1.i_2.E(composer, boxLocals, setLocals);
            Integer boxKey = boxKeyHash;
            w2.g_2 setKeyHash = w2.i_2.g;
            g1.i_2.E(composer, boxKey, setKeyHash);
            w2.d_2 applyKeyHash = w2.i_2.h;
            g1.i_2.z(composer, applyKeyHash);
            w2.g_2 setModifier = w2.i_2.d;
            g1.i_2.E(composer, boxModifier, setModifier);
            z6.g_2 thumbnail = this.thumbnail;
            // Each conditional opens a group with its own key on both branches, even when a branch
            // emits nothing. This keeps the d0 and p(false) pairs balanced on either path.
            if (thumbnail != null) {
                composerImpl.d0(1359909861);
                Object layerBlock = composerImpl.R();
                if (layerBlock == empty) {
                    layerBlock = new LayerLambdas(15);
                    composerImpl.o0(layerBlock);
                }
                i5.c_2.a(thumbnail, null, d2.g0_2.q(fillMaxSize, (Function1) layerBlock), w1.b_2.e, u2.l.a, 0.0F, composer, 1769904, 1432);
                composerImpl.p(false);
            } else {
                composerImpl.d0(1360361965);
                composerImpl.p(false);
            }
            boolean isSelected = this.isSelected;
            // The scrim layer is drawn only when not on TV.
            if (!isTv) {
                composerImpl.d0(1360442255);
                Object layerBlock = composerImpl.R();
                if (layerBlock == empty) {
                    layerBlock = new LayerLambdas(16);
                    composerImpl.o0(layerBlock);
                }
                w1.q_2 scrimModifier = d2.g0_2.q(fillMaxSize, (Function1) layerBlock);
                // drawBlock is rebuilt only when the isSelected check reports a change or the slot
                // is empty.
                boolean selectedChanged = composerImpl.g(isSelected);
                Object drawBlock = composerImpl.R();
                if (selectedChanged || drawBlock == empty) {
                    drawBlock = new BackgroundDrawLambda(backgroundColor, isSelected);
                    composerImpl.o0(drawBlock);
                }
                e0.q_2.a(a2.j_2.e(scrimModifier, (Function1) drawBlock), composer, 0);
                composerImpl.p(false);
            } else {
                composerImpl.d0(1361977933);
                composerImpl.p(false);
            }
            w1.q_2 rowPaddingModifier = e0.b_2.v(fillMaxSize, focusWeight, this.cornerRadius);
            e0.f_2 rowArrangement = e0.i_2.g(alpha);
            w1.h_2 centerVertically = w1.b_2.k;
            e0.w1_2 rowPolicy = e0.u1_2.a(rowArrangement, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            g1.b2_2 rowLocals = composerImpl.l();
            w1.q_2 rowModifier = w1.a_2.c(composer, rowPaddingModifier);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.r0();
            }
            g1.i_2.E(composer, rowPolicy, setMeasurePolicy);
            g1.i_2.E(composer, rowLocals, setLocals);
            b6.b_2.v(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
            g1.i_2.E(composer, rowModifier, setModifier);
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            w1.q_2 weightModifier = new e0.b1(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true);
            b2.a0_2 textStyle = this.textStyle;
            b2.a0_2 focusTextStyle = this.focusTextStyle;
            w1.q_2 columnScrollModifier;
            // On TV the column gets only a padding modifier. Elsewhere it scrolls with
            // widthFraction as its scroll state and gets focus handling and a key handler.
            if (isTv) {
                composerImpl.d0(1928094092);
                composerImpl.p(false);
                columnScrollModifier = e0.b_2.y(companion, 0.0F, 0.0F, 24, 0.0F, 11);
            } else {
                composerImpl.d0(1928261213);
                FillElement fillMaxHeight = androidx.compose.foundation.layout.b_2.b;
                y.h2_2 scrollState = this.widthFraction;
                w1.q_2 scrollModifier = b2.d_2.d(y.l.s(fillMaxHeight, scrollState, true), textStyle);
                boolean selectedChanged = composerImpl.g(isSelected);
                Object focusBlock = composerImpl.R();
                if (selectedChanged || focusBlock == empty) {
                    focusBlock = new FocusChangeLambdas(isSelected, focusTextStyle, 0);
                    composerImpl.o0(focusBlock);
                }
                w1.q_2 focusableModifier = y.l.o(b2.d_2.b(scrollModifier, (Function1) focusBlock), false, null, 3);
                // The key handler is rebuilt when the check on either the scroll state or the
                // coroutine scope reports a change.
                boolean scrollChanged = composerImpl.f(scrollState);
                CoroutineScope coroutineScope = this.coroutineScope;
                boolean keyChanged = scrollChanged | composerImpl.h(coroutineScope);
                Object keyBlock = composerImpl.R();
                if (keyChanged || keyBlock == empty) {
                    keyBlock = new ScrollKeyLambdas(scrollState, coroutineScope, 0);
                    composerImpl.o0(keyBlock);
                }
                columnScrollModifier = o2.d_2.e(focusableModifier, (Function1) keyBlock);
                composerImpl.p(false);
            }
            w1.q_2 columnModifier = weightModifier.d(columnScrollModifier);
            e0.f_2 columnArrangement;
            // Both branches space the column by sectionGap. When not on TV, the arrangement is
            // constructed directly.
            if (isTv) {
                columnArrangement = e0.i_2.g(AppSpacing.values.sectionGap);
            } else {
                float sectionGap = AppSpacing.values.sectionGap;
                columnArrangement = new e0.f_2(sectionGap, false, new d2.a_2(17));
            }
            w1.g_2 start = w1.b_2.m;
            e0.a0_2 columnPolicy = e0.y_2.a(columnArrangement, start, composer, 0);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            g1.b2_2 columnLocals = composerImpl.l();
            w1.q_2 columnNodeModifier = w1.a_2.c(composer, columnModifier);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.r0();
            }
            g1.i_2.E(composer, columnPolicy, setMeasurePolicy);
            g1.i_2.E(composer, columnLocals, setLocals);
            b6.b_2.v(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
            g1.i_2.E(composer, columnNodeModifier, setModifier);
            SpacingValues tokens = AppSpacing.values;
            // This row holds the duration text and, when present, the release row. It is closed by
            // p(true) after the release block.
            e0.w1_2 titleRowPolicy = e0.u1_2.a(e0.i_2.g(tokens.titleRowGap), centerVertically, composer, 48);
            int titleRowKeyHash = Long.hashCode(composerImpl.T);
            g1.b2_2 titleRowLocals = composerImpl.l();
            w1.q_2 titleRowModifier = w1.a_2.c(composer, companion);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.r0();
            }
            g1.i_2.E(composer, titleRowPolicy, setMeasurePolicy);
            g1.i_2.E(composer, titleRowLocals, setLocals);
            b6.b_2.v(titleRowKeyHash, composer, setKeyHash, composer, applyKeyHash);
            g1.i_2.E(composer, titleRowModifier, setModifier);
            g1.h3_2 localTypography = x5.i2_2.a;
            g1.l0_2 themeComposer = (g1.l0_2) composer;
            h3.r0_2 durationStyle = h3.r0_2.a(((x5.h2_2) themeComposer.j(localTypography)).h, 0L, 0L, l3.t_2.o, null, 0L, 0L, null, 0, 0, 0L, null,
                    null, 16777211);
            long durationColor = ((AppColors) themeComposer.j(ColorLocals.LocalColors)).mutedText;
            x5.g2_2.b(durationText, null, durationColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, durationStyle, composer, 0, 0, 65530);
            String releaseText = this.releaseText;
            // A null releaseText emits only an empty group, so neither icon nor release text is
            // shown.
            if (releaseText == null) {
                composerImpl.d0(658169713);
                composerImpl.p(false);
            } else {
                composerImpl.d0(658169714);
                e0.w1_2 releaseRowPolicy = e0.u1_2.a(e0.i_2.g(tokens.metaRowGap), centerVertically, composer, 48);
                int releaseRowKeyHash = Long.hashCode(composerImpl.T);
                g1.b2_2 releaseRowLocals = composerImpl.l();
                w1.q_2 releaseRowModifier = w1.a_2.c(composer, companion);
                composerImpl.h0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.r0();
                }
                g1.i_2.E(composer, releaseRowPolicy, setMeasurePolicy);
                g1.i_2.E(composer, releaseRowLocals, setLocals);
                b6.b_2.v(releaseRowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                g1.i_2.E(composer, releaseRowModifier, setModifier);
                w1.q_2 iconModifier = androidx.compose.foundation.layout.b_2.l(companion, 30);
                h3.r0_2 iconStyle = ((x5.h2_2) themeComposer.j(localTypography)).h;
                long releaseWhite = d2.z_2.d;
                m5.y_2.c(iconModifier, iconStyle, d2.z_2.c(releaseWhite, 0.72F), null, composer, 390);
                h3.r0_2 releaseStyle = ((x5.h2_2) themeComposer.j(localTypography)).h;
                x5.g2_2.b(releaseText, null, d2.z_2.c(releaseWhite, 0.72F), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, releaseStyle, composer,
                        384, 0, 65530);
                // p(true) closes the release row node and p(false) then closes its group. Swapping
                // them would break the nesting.
                composerImpl.p(true);
                Unit unit = Unit.INSTANCE;
                composerImpl.p(false);
            }
            composerImpl.p(true);
            String title = this.title;
            // Title alignment is computed from the direction TextDirections reports for the title
            // text itself.
            w1.e_2 titleAlignment = TextDirections.alignmentFor(TextDirections.directionOf(title));
            e0.s0_2 titleAlignModifier = new e0.s0_2(titleAlignment);
            h3.r0_2 resolvedTitleStyle;
            // TV takes the style from theme typography, and other devices use the titleStyle
            // passed in.
            if (isTv) {
                composerImpl.d0(868025083);
                resolvedTitleStyle = ((x5.h2_2) themeComposer.j(localTypography)).a;
                composerImpl.p(false);
            } else {
                composerImpl.d0(868025657);
                composerImpl.p(false);
                resolvedTitleStyle = titleStyle;
            }
            int colorConstant = d2.z_2.m;
            long white = d2.z_2.d;
            int maxLines = Integer.MAX_VALUE;
            // The title is capped at 3 lines on TV and is unlimited elsewhere.
            x5.g2_2.b(title, titleAlignModifier, white, 0L, null, null, 0L, null, 0L, 2, false, isTv ? 3 : Integer.MAX_VALUE, 0, null, resolvedTitleStyle, composer,
                    384, 48, 55288);
            String subtitle = this.subtitle;
            // A blank or whitespace-only subtitle emits only an empty group and no text.
            if (!StringsKt.isBlank(subtitle)) {
                composerImpl.d0(1139295424);
                h3.r0_2 baseSubtitleStyle;
                if (isTv) {
                    composerImpl.d0(1139387463);
                    baseSubtitleStyle = h3.r0_2.a(((x5.h2_2) themeComposer.j(localTypography)).e, 0L, 0L, l3.t_2.m, null, 0L, 0L, null, 0, 0, 0L, null,
                            null, 16777211);
                    composerImpl.p(false);
                } else {
                    composerImpl.d0(1139530435);
                    composerImpl.p(false);
                    baseSubtitleStyle = this.subtitleStyle;
                }
                // Only the text direction is replaced, taken from the subtitle text. The base
                // style keeps its other settings.
                h3.r0_2 resolvedSubtitleStyle = h3.r0_2.a(baseSubtitleStyle, 0L, 0L, null, null, 0L, 0L, null, 0, TextDirections.directionOf(subtitle), 0L, null, null,
                        16711679);
                // The subtitle is capped at 8 lines on TV and is unlimited elsewhere.
                x5.g2_2.b(subtitle, null, d2.z_2.c(white, 0.72F), 0L, null, null, 0L, null, 0L, 2, false, isTv ? 8 : maxLines, 0, null,
                        resolvedSubtitleStyle, composer, 384, 48, 55290);
                composerImpl.p(false);
            } else {
                composerImpl.d0(1139919795);
                composerImpl.p(false);
            }
            // Closes the weighted column opened before the metadata row.
            composerImpl.p(true);
            // The width of the button column comes from the spacing field.
            w1.q_2 buttonsWidthModifier = y.l.m(androidx.compose.foundation.layout.b_2.o(companion, this.spacing));
            e0.a0_2 buttonsPolicy = e0.y_2.a(e0.i_2.g(tokens.buttonGap), start, composer, 0);
            int buttonsKeyHash = Long.hashCode(themeComposer.T);
            g1.b2_2 buttonsLocals = composerImpl.l();
            w1.q_2 buttonsModifier = w1.a_2.c(composer, buttonsWidthModifier);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.r0();
            }
            g1.i_2.E(composer, buttonsPolicy, setMeasurePolicy);
            g1.i_2.E(composer, buttonsLocals, setLocals);
            b6.b_2.v(buttonsKeyHash, composer, setKeyHash, composer, applyKeyHash);
            g1.i_2.E(composer, buttonsModifier, setModifier);
            composerImpl.d0(-489040420);
            int index = 0;
            // index counts from 0. throwIndexOverflow fires if the counter wraps negative past
            // Integer.MAX_VALUE items.
            for (Object item : options) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                EpisodeOption option = (EpisodeOption) item;
                Function0 onClick = option.onClick;
                boolean enabled = option.enabled;
                w1.q_2 fillWidth = androidx.compose.foundation.layout.b_2.d(companion, 1.0F);
                w1.q_2 focusModifier;
                b2.a0_2 requester;
                // textStyle serves as the requester for every button, and the reassignment below
                // leaves it unchanged. On TV no focus-change block is attached.
                if (isTv) {
                    composerImpl.d0(971281336);
                    composerImpl.p(false);
                    focusModifier = companion;
                    requester = textStyle;
                } else {
                    composerImpl.d0(971386085);
                    boolean selectedChanged = composerImpl.g(isSelected);
                    Object focusBlock = composerImpl.R();
                    if (!selectedChanged && focusBlock != empty) {
                        requester = textStyle;
                    } else {
                        focusBlock = new FocusChangeLambdas(isSelected, requester = textStyle, 1);
                        composerImpl.o0(focusBlock);
                    }
                    focusModifier = b2.d_2.b(companion, (Function1) focusBlock);
                    composerImpl.p(false);
                }
                w1.q_2 withFocus = fillWidth.d(focusModifier);
                w1.q_2 requesterModifier;
                // Only the option at selectedIndex gets focusTextStyle attached. An index outside
                // 0 to options.size() - 1, such as -1, attaches it to no button.
                if (index == selectedIndex) {
                    requesterModifier = b2.d_2.d(companion, focusTextStyle);
                } else {
                    requesterModifier = companion;
                }
                w1.q_2 buttonModifier = withFocus.d(requesterModifier);
                l0.f_2 shapes = x5.f_2.a;
                g1.h3_2 localColors = ColorLocals.LocalColors;
                long containerColor = ((AppColors) themeComposer.j(localColors)).buttonContainer;
                long contentColor = ((AppColors) themeComposer.j(localColors)).buttonContent;
                textStyle = requester;
                x5.f1_2.a(onClick, buttonModifier, enabled, null, null, x5.f_2.b(containerColor, contentColor, 0L, 0L, 0L, 0L, composer, 252), null, null,
                        q1.x_2.d(853747778, new ContentLambdas(option, 4), composer), composer, 0, 384, 3956);
                index = nextIndex;
            }
            // p(false) closes the loop group. The three p(true) calls then close the button
            // column, the row and the box, in reverse order of opening.
            composerImpl.p(false);
            composerImpl.p(true);
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            // Reached only when U returns false, and nothing is emitted on this pass.
            composerImpl.X();
        }
        return Unit.INSTANCE;
    }
}
