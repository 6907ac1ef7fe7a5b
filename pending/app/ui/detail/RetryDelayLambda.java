package app.ui.detail;

import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpRetryDelayContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import theme.AppColors;
import theme.AppSpacing;
import theme.SpacingTokens;
import theme.ThemeColors;

/**
 * Two unrelated callbacks share this class, and kind chooses between them. Kind 0 draws a progress
 * bar with an "amount / limit" label; kind 1 computes an HTTP retry delay. target holds a
 * different type for each kind, so each branch casts it back.
 */
public final class RetryDelayLambda implements Function2 {
    public final int kind;
    public final long amount;
    public final Object target;
    public final long limit;

    /**
     * Kind 0: amount and limit are the two durations shown in the label.
     */
    public RetryDelayLambda(final g1.g3_2 target, final long amount, final long limit) {
        this.kind = 0;
        this.target = target;
        this.amount = amount;
        this.limit = limit;
    }

    /**
     * Kind 1: amount and limit go unchanged to HttpRequestRetryConfig.b along with the retry
     * context.
     */
    public RetryDelayLambda(final long amount, final HttpRequestRetryConfig target, final long limit) {
        this.kind = 1;
        this.amount = amount;
        this.target = target;
        this.limit = limit;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                final g1.g3_2 progressState = (g1.g3_2)this.target;
                final g1.o_2 composer = (g1.o_2)o;
                final int changed = (Integer)o2;
                // The content counts as skippable only when the low two bits of the change value
                // equal 2. composerImpl.U makes the final decision.
                final boolean shouldRender = (changed & 3) != 2;
                final int skipBit = changed & 1;
                final g1.l0_2 composerImpl = (g1.l0_2)composer;
                final w2.l2_2 applier = composerImpl.a;
                if (composerImpl.U(skipBit, shouldRender)) {
                    final w1.n_2 modifierCompanion = w1.n_2.b;
                    final w1.q_2 fillWidth = androidx.compose.foundation.layout.b_2.d(modifierCompanion, 1.0f);
                    final SpacingTokens spacing = AppSpacing.tokens;
                    final w1.q_2 columnModifier = e0.b_2.v(fillWidth, spacing.horizontalPadding, spacing.verticalPadding);
                    final e0.a0_2 columnPolicy = e0.y_2.a(e0.i_2.c, w1.b_2.m, composer, 0);
                    final int columnHash = Long.hashCode(composerImpl.T);
                    final g1.b2_2 columnLocals = composerImpl.l();
                    final w1.q_2 columnMaterialized = w1.a_2.c(composer, columnModifier);
                    final w2.h_2 nodeFactory = w2.i_2.b;
                    // The column, box and row nodes each follow the same sequence: start, create
                    // or reuse, then set the measure policy, locals, hash and modifier. Keep this
                    // sequence identical for all three.
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    }
                    else {
                        composerImpl.r0();
                    }
                    final w2.g_2 setMeasurePolicy = w2.i_2.f;
                    g1.i_2.E(composer, columnPolicy, setMeasurePolicy);
                    final w2.g_2 setLocals = w2.i_2.e;
                    g1.i_2.E(composer, columnLocals, setLocals);
                    final Integer boxedColumnHash = columnHash;
                    final w2.g_2 setHash = w2.i_2.g;
                    g1.i_2.E(composer, boxedColumnHash, setHash);
                    final w2.d_2 setCompositeHash = w2.i_2.h;
                    g1.i_2.z(composer, setCompositeHash);
                    final w2.g_2 setModifier = w2.i_2.d;
                    g1.i_2.E(composer, columnMaterialized, setModifier);
                    // Track: full width, height 6, corners rounded by 3, drawn in the base color
                    // at 30% alpha.
                    final w1.q_2 trackBase = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.b_2.d(modifierCompanion, 1.0f), 6);
                    final float cornerRadius = 3;
                    final w1.q_2 trackClipped = a2.j_2.b(trackBase, l0.g_2.b(cornerRadius));
                    final long baseColor = d2.z_2.d;
                    final long trackColor = d2.z_2.c(baseColor, 0.3f);
                    final d2.q0_2 rectangle = d2.g0_2.b;
                    final w1.q_2 trackModifier = y.l.g(trackClipped, trackColor, rectangle);
                    final u2.u0_2 boxPolicy = e0.q_2.d(w1.b_2.a, false);
                    final int boxHash = Long.hashCode(composerImpl.T);
                    final g1.b2_2 boxLocals = composerImpl.l();
                    final w1.q_2 boxMaterialized = w1.a_2.c(composer, trackModifier);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    }
                    else {
                        composerImpl.r0();
                    }
                    g1.i_2.E(composer, boxPolicy, setMeasurePolicy);
                    g1.i_2.E(composer, boxLocals, setLocals);
                    b6.b_2.v(boxHash, composer, setHash, composer, setCompositeHash);
                    g1.i_2.E(composer, boxMaterialized, setModifier);
                    // Filled part of the bar, its width fraction taken from the progress state
                    final w1.q_2 fillModifier = a2.j_2.b(androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.b_2.b, ((Number)progressState.getValue()).floatValue()), l0.g_2.b(cornerRadius));
                    final g1.h3_2 colorsLocal = AppColors.localColors;
                    final g1.l0_2 localsComposer = (g1.l0_2)composer;
                    // The fill takes the theme's primary color from the local colors, while the
                    // track keeps the fixed base color.
                    e0.q_2.a(y.l.g(fillModifier, ((ThemeColors)localsComposer.j(colorsLocal)).primary, rectangle), composer, 0);
                    // Each of the three h0 calls is matched by one p(true). This call closes the
                    // box, and the last two close the row and then the column.
                    composerImpl.p(true);
                    // Vertical gap between the bar and the label.
                    e0.b_2.f(composer, androidx.compose.foundation.layout.b_2.f(modifierCompanion, spacing.smallSpacing));
                    final w1.q_2 rowModifier = androidx.compose.foundation.layout.b_2.d(modifierCompanion, 1.0f);
                    final e0.w1_2 rowPolicy = e0.u1_2.a(e0.i_2.b, w1.b_2.k, composer, 54);
                    final int rowHash = Long.hashCode(composerImpl.T);
                    final g1.b2_2 rowLocals = composerImpl.l();
                    final w1.q_2 rowMaterialized = w1.a_2.c(composer, rowModifier);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    }
                    else {
                        composerImpl.r0();
                    }
                    g1.i_2.E(composer, rowPolicy, setMeasurePolicy);
                    g1.i_2.E(composer, rowLocals, setLocals);
                    b6.b_2.v(rowHash, composer, setHash, composer, setCompositeHash);
                    g1.i_2.E(composer, rowMaterialized, setModifier);
                    // Both durations pass through formatDuration and are joined with " / ", giving
                    // "<amount> / <limit>".
                    final String timeText = v.a_2.n(DetailContentRenderer.formatDuration(this.amount), " / ", DetailContentRenderer.formatDuration(this.limit));
                    final h3.r0_2 textStyle = ((x5.h2_2)localsComposer.j(x5.i2_2.a)).k;
                    // The label uses the same base color as the track, at 90% alpha.
                    x5.g2_2.b(timeText, null, d2.z_2.c(baseColor, 0.9f), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 384, 0, 65530);
                    composerImpl.p(true);
                    composerImpl.p(true);
                }
                else {
                    // Skipped: nothing below is emitted again.
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
            default: {
                final HttpRequestRetryConfig httpRequestRetryConfig = (HttpRequestRetryConfig)this.target;
                final HttpRetryDelayContext httpRetryDelayContext = (HttpRetryDelayContext)o;
                // The second argument is the retry attempt count.
                final int retryCount = (int)o2;
                return HttpRequestRetryConfig.b(this.amount, httpRequestRetryConfig, this.limit, httpRetryDelayContext, retryCount);
            }
        }
    }
}
