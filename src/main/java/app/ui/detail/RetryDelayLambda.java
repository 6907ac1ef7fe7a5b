/*
 * Two unrelated Function2 behaviors share this class, chosen by kind. Kind 0 is composable content
 * for a progress display: a full-width padded column that holds a rounded track of height 6 whose
 * accent-colored fill width follows the number in the captured State, then a small spacer, then a
 * right-aligned row with the text "amount / limit" formatted by
 * DetailContentRenderer.formatDuration. Kind 1 is a delay function for Ktor's
 * HttpRequestRetryConfig that returns milliseconds. The fields amount, target and limit mean
 * different things per kind.
 */
package app.ui.detail;

import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpRetryDelayContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RetryDelayLambda implements Function2 {
    /**
     * 0 selects the progress display and 1 the retry delay. invoke treats any value other than 0
     * as the retry delay.
     */
    public final int kind;
    /**
     * Kind 0 shows this as the value left of the slash. Kind 1 uses it as the fixed part of the
     * delay.
     */
    public final long amount;
    /**
     * Holds a State with the fill fraction for kind 0 and the HttpRequestRetryConfig for kind 1.
     * invoke casts it back according to kind.
     */
    public final Object target;
    /**
     * Kind 0 shows this as the value right of the slash. Kind 1 uses it as the exclusive bound of
     * the random extra delay.
     */
    public final long limit;

    /**
     * The State's value must be a Number, because invoke reads it with floatValue() as the
     * fraction of the track that is filled.
     */
    public RetryDelayLambda(final androidx.compose.runtime.State target, final long amount, final long limit) {
        this.kind = 0;
        this.target = target;
        this.amount = amount;
        this.limit = limit;
    }

    /**
     * Kind 1: amount is the constant retry delay and limit the randomization bound (ms).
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
                final androidx.compose.runtime.State progressState = (androidx.compose.runtime.State)this.target;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o;
                // o2 must be a boxed Integer that carries the caller's change bits. A null or
                // another type fails here.
                final int changed = (Integer)o2;
                // The content counts as skippable only when the low two bits of the change value
                // equal 2. composerImpl.shouldExecute makes the final decision.
                final boolean shouldRender = (changed & 3) != 2;
                // This low bit goes to shouldExecute together with the render hint computed above.
                final int skipBit = changed & 1;
                final androidx.compose.runtime.Composer composerImpl = composer;
                final androidx.compose.runtime.Applier applier = composerImpl.getApplier();
                if (composerImpl.shouldExecute(shouldRender, skipBit)) {
                    final androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                    // The column spans the full width and is inset by the theme's screen padding
                    // and vertical padding.
                    final androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                    final androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.bridge.PaddingBridge.padding(fillWidth, app.ui.theme.bridge.AppSpacingBridge.screenPadding(), app.ui.theme.bridge.AppSpacingBridge.verticalPadding());
                    // The column policy stacks children from the top and aligns them to the start
                    // edge. It is built once here and written into the column node below.
                    final androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                    // The hash, composition locals and materialized modifier are read before
                    // startReusableNode. The updater calls then write these same values into the
                    // node that step makes current.
                    final int columnHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    final androidx.compose.runtime.CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                    final androidx.compose.ui.Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
                    // One node factory serves the column, the track box and the row.
                    final kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    composerImpl.startReusableNode();
                    // On first composition a new UI node is created, and on later compositions the
                    // existing one is reused. The updater calls that follow apply to whichever
                    // node this step made current.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    }
                    else {
                        composerImpl.useNode();
                    }
                    final kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    // Each updaterSet pairs a value with its matching ComposeUiNode setter. The
                    // column, the box and the row each repeat the same five steps in the same
                    // order: policy, locals, hash, reconcile, modifier.
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, columnPolicy, setMeasurePolicy);
                    final kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, columnLocals, setLocals);
                    final Integer boxedColumnHash = columnHash;
                    final kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, boxedColumnHash, setHash);
                    final kotlin.jvm.functions.Function1 setCompositeHash = androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, setCompositeHash);
                    final kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, columnMaterialized, setModifier);
                    // The track is full width and height 6, clipped to rounded corners of radius
                    // 3, with white adjusted by 0.3f painted behind it. The text later uses the
                    // same white base with 0.9f.
                    final androidx.compose.ui.Modifier trackBase = androidx.compose.foundation.layout.bridge.SizeBridge.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 6);
                    final float cornerRadius = 3;
                    final androidx.compose.ui.Modifier trackClipped = androidx.compose.ui.draw.ClipKt.clip(trackBase, androidx.compose.foundation.shape.bridge.RoundedCornerShapeBridge.roundedCornerShape(cornerRadius));
                    final long baseColor = androidx.compose.ui.graphics.bridge.ColorBridge.getWhite();
                    final long trackColor = androidx.compose.ui.graphics.bridge.ColorBridge.copy(baseColor, 0.3f);
                    final androidx.compose.ui.graphics.Shape rectangle = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
                    final androidx.compose.ui.Modifier trackModifier = androidx.compose.foundation.bridge.BackgroundBridge.background(trackClipped, trackColor, rectangle);
                    // The box aligns its child to the top start, so the fill grows from the start
                    // edge of the track.
                    final androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                    final int boxHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    final androidx.compose.runtime.CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
                    final androidx.compose.ui.Modifier boxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, trackModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    }
                    else {
                        composerImpl.useNode();
                    }
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, boxPolicy, setMeasurePolicy);
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, boxLocals, setLocals);
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, boxHash, setHash);
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, setCompositeHash);
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, boxMaterialized, setModifier);
                    // Filled part of the bar, its width fraction taken from the progress state
                    final androidx.compose.ui.Modifier fillModifier = androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.ui.Modifier.Companion, 1.0F), ((Number)progressState.getValue()).floatValue()), androidx.compose.foundation.shape.bridge.RoundedCornerShapeBridge.roundedCornerShape(cornerRadius));
                    final androidx.compose.runtime.ProvidableCompositionLocal colorsLocal = app.ui.theme.AppColorsKt.getLocalAppColors();
                    final androidx.compose.runtime.Composer localsComposer = composer;
                    // The fill takes full height and a width fraction equal to the State's value,
                    // so 0.25 covers a quarter of the track. Its background is the accent color
                    // read from LocalAppColors. The State is read during composition, so a change
                    // to it leads to recomposition of this content.
                    androidx.compose.foundation.layout.BoxKt.Box(androidx.compose.foundation.bridge.BackgroundBridge.background(fillModifier, app.ui.theme.bridge.AppColorsBridge.accent((app.ui.theme.AppColors)localsComposer.consume(colorsLocal)), rectangle), composer, 0);
                    // Each of the three startReusableNode calls is matched by one endNode(). This call closes the
                    // box, and the last two close the row and then the column.
                    composerImpl.endNode();
                    // A theme-sized small spacer separates the bar from the text row.
                    androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.bridge.SizeBridge.height(modifierCompanion, app.ui.theme.bridge.AppSpacingBridge.small()), composer, 0);
                    final androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                    // The row places its content at the end, which is the right side in
                    // left-to-right layouts, and centers it vertically.
                    final androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getEnd(), androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 54);
                    final int rowHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    final androidx.compose.runtime.CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                    final androidx.compose.ui.Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    }
                    else {
                        composerImpl.useNode();
                    }
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, rowPolicy, setMeasurePolicy);
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, rowLocals, setLocals);
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, rowHash, setHash);
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, setCompositeHash);
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, rowMaterialized, setModifier);
                    // amount always appears before the slash and limit after it, each formatted
                    // separately by formatDuration.
                    final String timeText = DetailContentRenderer.formatDuration(this.amount) + " / " + DetailContentRenderer.formatDuration(this.limit);
                    final androidx.compose.ui.text.TextStyle textStyle = ((androidx.compose.material3.Typography)localsComposer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getBodyMedium();
                    // The text is drawn in the white base adjusted by 0.9f, using the theme's
                    // bodyMedium style.
                    androidx.compose.material3.bridge.TextBridge.Text(timeText, null, androidx.compose.ui.graphics.bridge.ColorBridge.copy(baseColor, 0.9f), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 384, 0, 65530);
                    composerImpl.endNode();
                    composerImpl.endNode();
                }
                else {
                    // When shouldExecute declines, the rest of this group is skipped and the nodes
                    // from the previous composition stay in place.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final HttpRequestRetryConfig httpRequestRetryConfig = (HttpRequestRetryConfig)this.target;
                final HttpRetryDelayContext httpRetryDelayContext = (HttpRetryDelayContext)o;
                // Casting the Object to int unboxes an Integer. Example: with amount 2000 and
                // limit 1000, the delay is 2000 plus a random value from 0 to 999, so 2000 to 2999
                // ms. Kotlin's nextLong(until) requires until above zero, so a negative limit
                // throws.
                final int retryCount = (int)o2;
                // HttpRequestRetryConfig.constantDelay's delay: the fixed amount plus a random part below limit (none when limit is 0).
                return this.amount + (this.limit == 0L ? 0L : kotlin.random.Random.Default.nextLong(this.limit));
            }
        }
    }
}
