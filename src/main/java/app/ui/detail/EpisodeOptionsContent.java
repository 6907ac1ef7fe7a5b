/*
 * Composes an episode options panel when Compose calls it with a Composer and change flags. A
 * full-size box gets either the overlayTint brush on TV or a fixed colour elsewhere, a remembered
 * preview key handler, an optional cropped thumbnail, and off TV a scrim drawn by a remembered
 * lambda. Inside the box, a padded row holds a weighted text column (duration, optional release
 * date, title, optional subtitle) and a fixed-width column with one button per entry in options.
 * Every input comes from the constructor's final fields. invoke opens and closes nodes and replace
 * groups in strict nesting, so the slot table lines up on every pass.
 */
package app.ui.detail;

import app.text.TextDirections;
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
 * Implements Function2 so it can serve as a composable lambda that takes a Composer and an Integer
 * of change flags and returns Unit.
 */
public final class EpisodeOptionsContent implements Function2 {
    /**
     * True selects the TV layout: brush background, no scrim, no scrolling on the text column, a
     * displayLarge title capped at 3 lines, a headlineMedium subtitle capped at 8, and buttons
     * without focusProperties.
     */
    public final boolean isTv;
    public final androidx.compose.ui.graphics.Brush overlayTint;
    /**
     * Read only through the root preview key handler, which captures it when that handler is first
     * built.
     */
    public final androidx.compose.runtime.MutableState contentPadding;
    /**
     * Null leaves out the background image, and the row then draws straight over the box
     * background and, off TV, the scrim.
     */
    public final coil3.request.ImageRequest thumbnail;
    /**
     * Fed to the scrim draw lambda and to both focus lambdas. It is tracked with changed(), so
     * those lambdas are rebuilt when it flips.
     */
    public final boolean isSelected;
    /**
     * Passed with cornerRadius to PaddingBridge.padding as the outer row's two padding values.
     */
    public final float focusWeight;
    public final float cornerRadius;
    /**
     * Gap between the text column and the button column, applied through spacedBy on the outer
     * row.
     */
    public final float alpha;
    /**
     * Colour handed to the scrim draw lambda together with isSelected.
     */
    public final long backgroundColor;
    /**
     * ScrollState for the text column's verticalScroll off TV. A different instance also rebuilds
     * the scroll key handler.
     */
    public final androidx.compose.foundation.ScrollState widthFraction;
    /**
     * FocusRequester attached to the scrolling text column off TV and passed to every button's
     * focus lambda.
     */
    public final androidx.compose.ui.focus.FocusRequester textStyle;
    /**
     * Scope handed to the scroll key handler. A new instance, detected by changedInstance,
     * rebuilds that handler.
     */
    public final CoroutineScope coroutineScope;
    /**
     * Fixed width of the button column.
     */
    public final float spacing;
    /**
     * FocusRequester placed on the button at selectedIndex and handed to the text column's focus
     * lambda.
     */
    public final androidx.compose.ui.focus.FocusRequester focusTextStyle;
    public final String title;
    /**
     * Used as the title style off TV only. TV reads displayLarge from the theme instead.
     */
    public final androidx.compose.ui.text.TextStyle titleStyle;
    /**
     * A blank value, including whitespace-only text, drops the subtitle along with its content
     * group.
     */
    public final String subtitle;
    /**
     * Base subtitle style off TV. Its text direction is replaced by the direction detected from
     * the subtitle text.
     */
    public final androidx.compose.ui.text.TextStyle subtitleStyle;
    /**
     * Shown on every composition, ahead of the optional release row.
     */
    public final String durationText;
    /**
     * Null drops the release row together with its calendar icon.
     */
    public final String releaseText;
    /**
     * Each element is cast to EpisodeOption and becomes one button, in list order.
     */
    public final List options;
    /**
     * Index in options of the button that gets focusTextStyle. A value outside 0 to size minus one
     * leaves every button without it.
     */
    public final int selectedIndex;

    /**
     * Stores each argument unchanged, with no checks. invoke reads the fields again on every pass.
     */
    public EpisodeOptionsContent(boolean isTv, androidx.compose.ui.graphics.Brush overlayTint, androidx.compose.runtime.MutableState contentPadding, coil3.request.ImageRequest thumbnail, boolean isSelected, float focusWeight, float cornerRadius, float alpha, long backgroundColor, androidx.compose.foundation.ScrollState widthFraction, androidx.compose.ui.focus.FocusRequester textStyle, CoroutineScope coroutineScope, float spacing, androidx.compose.ui.focus.FocusRequester focusTextStyle, String title, androidx.compose.ui.text.TextStyle titleStyle, String subtitle, androidx.compose.ui.text.TextStyle subtitleStyle, String durationText, String releaseText, List options, int selectedIndex) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Unboxing throws NullPointerException if the second argument is null.
        int flags = (Integer) obj2;
        // Flags whose low two bits are 2 give shouldRender false, and 0, 1 and 3 give true. For
        // example, 6 & 3 = 2. Both values go to shouldExecute, and the else branch calls skipToGroupEnd() when shouldExecute returns
        // false.
        boolean shouldRender = (flags & 3) != 2;
        int forceFlag = flags & 1;
        androidx.compose.runtime.Composer composerImpl = composer;
        androidx.compose.runtime.Applier applier = composerImpl.getApplier();
        if (composerImpl.shouldExecute(shouldRender, forceFlag)) {
            // Shared base modifier: the root box, the thumbnail, the scrim and the row padding all
            // start from this fill-max-size chain.
            androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            boolean isTv = this.isTv;
            // Both backgrounds use a rectangle shape. On TV the brush is applied at full alpha 1.
            androidx.compose.ui.Modifier backgroundModifier = fillMaxSize.then(isTv ? androidx.compose.foundation.BackgroundKt.background(companion, overlayTint, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0F) : androidx.compose.foundation.bridge.BackgroundBridge.background(companion, androidx.compose.ui.graphics.ColorKt.Color(4278519045L), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()));
            // On the first pass rememberedValue returns Composer's empty sentinel, so the handler
            // is built and stored. Later passes get the stored instance back without rebuilding
            // it.
            Object keyHandler = composerImpl.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (keyHandler == empty) {
                keyHandler = new KeyEventLambdas(contentPadding, 1);
                composerImpl.updateRememberedValue(keyHandler);
            }
            // Preview key handlers run before focused descendants receive the event, so this
            // handler sees keys first and can consume them.
            androidx.compose.ui.Modifier rootModifier = androidx.compose.ui.input.key.KeyInputModifierKt.onPreviewKeyEvent(backgroundModifier, (Function1) keyHandler);
            // Children stack from the top-start corner, and false keeps the box from passing its
            // minimum size down to them.
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            // Each node reads composerImpl.getCompositeKeyHashCode() for its key hash just before it is opened. The row,
            // the columns and the button column repeat this.
            int boxKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
            // materializeModifier resolves any composed modifiers in this composition before the
            // node receives them.
            androidx.compose.ui.Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rootModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            // One factory serves every node below, since each of them is a ComposeUiNode layout.
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            // nodeFactory is used only when getInserting() is true, and otherwise useNode() runs. Every node below
            // repeats this branch.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // The setters run in a fixed order: measure policy, locals, key hash and its
            // follow-up, then modifier. Later nodes keep this order, with UpdaterBridge.updaterSet and updaterReconcile covering the
            // key-hash pair.
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, boxPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, boxLocals, setLocals);
            Integer boxKey = boxKeyHash;
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, boxKey, setKeyHash);
            kotlin.jvm.functions.Function1 applyKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, applyKeyHash);
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, boxModifier, setModifier);
            coil3.request.ImageRequest thumbnail = this.thumbnail;
            // Each conditional opens a group with its own key on both branches, even when a branch
            // emits nothing. This keeps the startReplaceGroup and endReplaceGroup() pairs balanced on either path.
            if (thumbnail != null) {
                composerImpl.startReplaceGroup(1359909861);
                Object layerBlock = composerImpl.rememberedValue();
                if (layerBlock == empty) {
                    // Built once, like the key handler, so the same layer block is reused for the
                    // image on every pass.
                    layerBlock = new LayerLambdas(15);
                    composerImpl.updateRememberedValue(layerBlock);
                }
                // The image is the box's first child, so the scrim and the row added later draw
                // over it. It is centred and cropped to fill the box.
                coil3.compose.bridge.AsyncImageBridge.AsyncImage(thumbnail, null, androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(fillMaxSize, (Function1) layerBlock), null, null, androidx.compose.ui.Alignment.Companion.getCenter(), androidx.compose.ui.layout.ContentScale.Companion.getCrop(), 0.0F, null, 0, false, composer, 1769904, 0, 1432);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1360361965);
                composerImpl.endReplaceGroup();
            }
            boolean isSelected = this.isSelected;
            // Off TV, a full-size empty Box draws the scrim behind itself, between the image and
            // the row.
            if (!isTv) {
                composerImpl.startReplaceGroup(1360442255);
                Object layerBlock = composerImpl.rememberedValue();
                if (layerBlock == empty) {
                    layerBlock = new LayerLambdas(16);
                    composerImpl.updateRememberedValue(layerBlock);
                }
                androidx.compose.ui.Modifier scrimModifier = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(fillMaxSize, (Function1) layerBlock);
                // changed() stores isSelected in the slot table and reports whether it differs
                // from the last pass. For example, false then true returns true, and a new
                // BackgroundDrawLambda built with true replaces the stored one.
                boolean selectedChanged = composerImpl.changed(isSelected);
                Object drawBlock = composerImpl.rememberedValue();
                if (selectedChanged || drawBlock == empty) {
                    drawBlock = new BackgroundDrawLambda(backgroundColor, isSelected);
                    composerImpl.updateRememberedValue(drawBlock);
                }
                androidx.compose.foundation.layout.BoxKt.Box(androidx.compose.ui.draw.DrawModifierKt.drawBehind(scrimModifier, (Function1) drawBlock), composer, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1361977933);
                composerImpl.endReplaceGroup();
            }
            androidx.compose.ui.Modifier rowPaddingModifier = androidx.compose.foundation.layout.bridge.PaddingBridge.padding(fillMaxSize, focusWeight, this.cornerRadius);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical rowArrangement = androidx.compose.foundation.layout.bridge.ArrangementBridge.spacedBy(alpha);
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            // Row children are centred vertically and separated by alpha.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(rowArrangement, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowPaddingModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, rowPolicy, setMeasurePolicy);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, rowLocals, setLocals);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, rowKeyHash, setKeyHash);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, applyKeyHash);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, rowModifier, setModifier);
            if (!(1.0F > 0.0)) {
                androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill makes the text column take all row width left over after the
            // fixed-width button column and the gap are measured.
            androidx.compose.ui.Modifier weightModifier = new androidx.compose.foundation.layout.LayoutWeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true);
            androidx.compose.ui.focus.FocusRequester textStyle = this.textStyle;
            androidx.compose.ui.focus.FocusRequester focusTextStyle = this.focusTextStyle;
            androidx.compose.ui.Modifier columnScrollModifier;
            if (isTv) {
                composerImpl.startReplaceGroup(1928094092);
                composerImpl.endReplaceGroup();
                // On TV the column gets a fixed padding from PaddingBridge and none of the scroll,
                // focus or key modifiers.
                columnScrollModifier = androidx.compose.foundation.layout.bridge.PaddingBridge.padding(companion, 0.0F, 0.0F, 24, 0.0F, 11);
            } else {
                composerImpl.startReplaceGroup(1928261213);
                androidx.compose.ui.Modifier fillMaxHeight = androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.ui.Modifier.Companion, 1.0F);
                androidx.compose.foundation.ScrollState scrollState = this.widthFraction;
                // Off TV the column fills the row height and scrolls vertically with scrollState
                // (enabled, default fling, not reversed). It can be reached through the textStyle
                // requester.
                androidx.compose.ui.Modifier scrollModifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(androidx.compose.foundation.ScrollKt.verticalScroll(fillMaxHeight, scrollState, true, null, false), textStyle);
                boolean selectedChanged = composerImpl.changed(isSelected);
                Object focusBlock = composerImpl.rememberedValue();
                if (selectedChanged || focusBlock == empty) {
                    // Variant 0 of FocusChangeLambdas sets the column's focus properties from
                    // isSelected and focusTextStyle. It is rebuilt when isSelected changes.
                    focusBlock = new FocusChangeLambdas(isSelected, focusTextStyle, 0);
                    composerImpl.updateRememberedValue(focusBlock);
                }
                // focusable makes the scrolling column a focus target itself, so it can hold focus
                // and receive the key events handled below.
                androidx.compose.ui.Modifier focusableModifier = androidx.compose.foundation.FocusableKt.focusable(androidx.compose.ui.focus.FocusPropertiesKt.focusProperties(scrollModifier, (Function1) focusBlock), true, null);
                boolean scrollChanged = composerImpl.changed(scrollState);
                CoroutineScope coroutineScope = this.coroutineScope;
                // The non-short-circuit | makes both checks run on every pass. Each check reads a
                // slot, and skipping one would shift the slot positions read after it.
                boolean keyChanged = scrollChanged | composerImpl.changedInstance(coroutineScope);
                Object keyBlock = composerImpl.rememberedValue();
                if (keyChanged || keyBlock == empty) {
                    // Rebuilt when either the ScrollState or the coroutine scope instance differs
                    // from the last pass.
                    keyBlock = new ScrollKeyLambdas(scrollState, coroutineScope, 0);
                    composerImpl.updateRememberedValue(keyBlock);
                }
                columnScrollModifier = androidx.compose.ui.input.key.KeyInputModifierKt.onPreviewKeyEvent(focusableModifier, (Function1) keyBlock);
                composerImpl.endReplaceGroup();
            }
            // The weight comes first in the chain, so it applies whichever branch built the rest
            // of the modifier.
            androidx.compose.ui.Modifier columnModifier = weightModifier.then(columnScrollModifier);
            androidx.compose.foundation.layout.Arrangement.Vertical columnArrangement;
            if (isTv) {
                // Both branches put sectionGap between the column's children. Off TV the spacing
                // is also anchored to the top.
                columnArrangement = androidx.compose.foundation.layout.bridge.ArrangementBridge.spacedBy(app.ui.theme.bridge.AppSpacingBridge.sectionGap());
            } else {
                float sectionGap = app.ui.theme.bridge.AppSpacingBridge.sectionGap();
                columnArrangement = androidx.compose.foundation.layout.bridge.ArrangementVerticalBridge.spacedBy(sectionGap, androidx.compose.ui.Alignment.Companion.getTop());
            }
            androidx.compose.ui.Alignment.Horizontal start = androidx.compose.ui.Alignment.Companion.getStart();
            // Children of the text column align to the start edge unless a child sets its own
            // alignment, as the title does.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(columnArrangement, start, composer, 0);
            int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnNodeModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, columnPolicy, setMeasurePolicy);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, columnLocals, setLocals);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, columnKeyHash, setKeyHash);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, applyKeyHash);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, columnNodeModifier, setModifier);
            // This row holds the duration text and, when present, the release row. It is closed by
            // endNode() after the release block.
            androidx.compose.ui.layout.MeasurePolicy titleRowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.bridge.ArrangementBridge.spacedBy(app.ui.theme.bridge.AppSpacingBridge.itemGap()), centerVertically, composer, 48);
            int titleRowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap titleRowLocals = composerImpl.getCurrentCompositionLocalMap();
            // The duration row carries no modifier beyond the empty companion.
            androidx.compose.ui.Modifier titleRowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, companion);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, titleRowPolicy, setMeasurePolicy);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, titleRowLocals, setLocals);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, titleRowKeyHash, setKeyHash);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, applyKeyHash);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, titleRowModifier, setModifier);
            androidx.compose.runtime.ProvidableCompositionLocal localTypography = androidx.compose.material3.TypographyKt.getLocalTypography();
            androidx.compose.runtime.Composer themeComposer = composer;
            // Duration text uses the theme's titleMedium made semi-bold, in the tertiary text
            // colour from the app colour local.
            androidx.compose.ui.text.TextStyle durationStyle = androidx.compose.ui.text.bridge.TextStyleBridge.copy(((androidx.compose.material3.Typography) themeComposer.consume(localTypography)).getTitleMedium(), 0L, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), 0, 16777211);
            long durationColor = app.ui.theme.bridge.AppColorsBridge.textTertiary((app.ui.theme.AppColors) themeComposer.consume(app.ui.theme.AppColorsKt.getLocalAppColors()));
            // durationText is rendered without any null or blank check.
            androidx.compose.material3.bridge.TextBridge.Text(durationText, null, durationColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, durationStyle, composer, 0, 0, 65530);
            String releaseText = this.releaseText;
            // The two branches use different group keys, so a switch between null and non-null is
            // treated as a different group rather than reusing the old slots.
            if (releaseText == null) {
                composerImpl.startReplaceGroup(658169713);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(658169714);
                androidx.compose.ui.layout.MeasurePolicy releaseRowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.bridge.ArrangementBridge.spacedBy(app.ui.theme.bridge.AppSpacingBridge.itemGap()), centerVertically, composer, 48);
                int releaseRowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap releaseRowLocals = composerImpl.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier releaseRowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, companion);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, releaseRowPolicy, setMeasurePolicy);
                androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, releaseRowLocals, setLocals);
                androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, releaseRowKeyHash, setKeyHash);
                androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, applyKeyHash);
                androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, releaseRowModifier, setModifier);
                // The calendar icon is 30 square. The icon and the text share white at 72 percent
                // alpha.
                androidx.compose.ui.Modifier iconModifier = androidx.compose.foundation.layout.bridge.SizeBridge.size(companion, 30);
                androidx.compose.ui.text.TextStyle iconStyle = ((androidx.compose.material3.Typography) themeComposer.consume(localTypography)).getTitleMedium();
                long releaseWhite = androidx.compose.ui.graphics.bridge.ColorBridge.getWhite();
                // The R8 name m5.y_2.c (modifier, style, tint, no description) draws the release row's icon: a calendar.
                androidx.tv.material3.bridge.IconBridge.Icon(androidx.compose.material.icons.outlined.CalendarTodayKt.getCalendarToday(androidx.compose.material.icons.Icons.Outlined.INSTANCE), null, iconModifier, androidx.compose.ui.graphics.bridge.ColorBridge.copy(releaseWhite, 0.72F), composer, 0, 0);
                androidx.compose.ui.text.TextStyle releaseStyle = ((androidx.compose.material3.Typography) themeComposer.consume(localTypography)).getTitleMedium();
                androidx.compose.material3.bridge.TextBridge.Text(releaseText, null, androidx.compose.ui.graphics.bridge.ColorBridge.copy(releaseWhite, 0.72F), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, releaseStyle, composer, 384, 0, 65530);
                // endNode() closes the release row node and endReplaceGroup() then closes its group. Swapping
                // them would break the nesting.
                composerImpl.endNode();
                Unit unit = Unit.INSTANCE;
                composerImpl.endReplaceGroup();
            }
            // Closes the duration row, so the title and subtitle that follow are direct children
            // of the text column.
            composerImpl.endNode();
            String title = this.title;
            // The direction detected from the title picks a horizontal alignment, which
            // HorizontalAlignElement applies to the title alone.
            androidx.compose.ui.Alignment.Horizontal titleAlignment = TextDirections.alignmentFor(TextDirections.directionOf(title));
            androidx.compose.foundation.layout.HorizontalAlignElement titleAlignModifier = new androidx.compose.foundation.layout.HorizontalAlignElement(titleAlignment);
            androidx.compose.ui.text.TextStyle resolvedTitleStyle;
            if (isTv) {
                // TV ignores titleStyle and reads displayLarge from the theme typography.
                composerImpl.startReplaceGroup(868025083);
                resolvedTitleStyle = ((androidx.compose.material3.Typography) themeComposer.consume(localTypography)).getDisplayLarge();
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(868025657);
                composerImpl.endReplaceGroup();
                resolvedTitleStyle = titleStyle;
            }
            androidx.compose.ui.graphics.Color.Companion colorConstant = androidx.compose.ui.graphics.Color.Companion;
            long white = androidx.compose.ui.graphics.bridge.ColorBridge.getWhite();
            int maxLines = Integer.MAX_VALUE;
            // The title is white and takes the same overflow argument as the subtitle. Its max
            // lines are 3 on TV and unlimited elsewhere.
            androidx.compose.material3.bridge.TextBridge.Text(title, titleAlignModifier, white, 0L, null, null, 0L, null, 0L, 2, false, isTv ? 3 : Integer.MAX_VALUE, 0, null, resolvedTitleStyle, composer, 384, 48, 55288);
            String subtitle = this.subtitle;
            // isBlank is true for empty or whitespace-only text, so a subtitle of "  " is skipped
            // just like "".
            if (!StringsKt.isBlank(subtitle)) {
                composerImpl.startReplaceGroup(1139295424);
                androidx.compose.ui.text.TextStyle baseSubtitleStyle;
                if (isTv) {
                    composerImpl.startReplaceGroup(1139387463);
                    // TV builds the subtitle base from headlineMedium with normal weight, while
                    // off TV it uses subtitleStyle.
                    baseSubtitleStyle = androidx.compose.ui.text.bridge.TextStyleBridge.copy(((androidx.compose.material3.Typography) themeComposer.consume(localTypography)).getHeadlineMedium(), 0L, androidx.compose.ui.text.font.FontWeight.Companion.getNormal(), 0, 16777211);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(1139530435);
                    composerImpl.endReplaceGroup();
                    baseSubtitleStyle = this.subtitleStyle;
                }
                // The text direction is detected from the subtitle itself, so the subtitle can
                // differ in direction from the title.
                androidx.compose.ui.text.TextStyle resolvedSubtitleStyle = androidx.compose.ui.text.bridge.TextStyleBridge.copy(baseSubtitleStyle, 0L, null, TextDirections.directionOf(subtitle), 16711679);
                // The subtitle is white at 72 percent alpha, up to 8 lines on TV and unlimited
                // elsewhere.
                androidx.compose.material3.bridge.TextBridge.Text(subtitle, null, androidx.compose.ui.graphics.bridge.ColorBridge.copy(white, 0.72F), 0L, null, null, 0L, null, 0L, 2, false, isTv ? 8 : maxLines, 0, null, resolvedSubtitleStyle, composer, 384, 48, 55290);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1139919795);
                composerImpl.endReplaceGroup();
            }
            // Closes the text column. The button column opened next is its sibling inside the row.
            composerImpl.endNode();
            // focusGroup groups the buttons for focus traversal, and the column width is fixed to
            // spacing.
            androidx.compose.ui.Modifier buttonsWidthModifier = androidx.compose.foundation.FocusableKt.focusGroup(androidx.compose.foundation.layout.bridge.SizeBridge.width(companion, this.spacing));
            androidx.compose.ui.layout.MeasurePolicy buttonsPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.bridge.ArrangementBridge.spacedBy(app.ui.theme.bridge.AppSpacingBridge.itemGap()), start, composer, 0);
            int buttonsKeyHash = Long.hashCode(themeComposer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap buttonsLocals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier buttonsModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, buttonsWidthModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, buttonsPolicy, setMeasurePolicy);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, buttonsLocals, setLocals);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, buttonsKeyHash, setKeyHash);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, applyKeyHash);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, buttonsModifier, setModifier);
            // One replace group wraps the whole loop, so the number of buttons can change between
            // passes inside a single group.
            composerImpl.startReplaceGroup(-489040420);
            int index = 0;
            for (Object item : options) {
                int nextIndex = index + 1;
                // index turns negative only if the counter wraps past Integer.MAX_VALUE, and
                // throwIndexOverflow then stops the loop.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // Any element that is not an EpisodeOption throws ClassCastException here.
                EpisodeOption option = (EpisodeOption) item;
                Function0 onClick = option.onClick;
                // enabled and onClick come straight from the option and go to the Button.
                boolean enabled = option.enabled;
                androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F);
                androidx.compose.ui.Modifier focusModifier;
                androidx.compose.ui.focus.FocusRequester requester;
                // On TV the button gets no focus properties, and requester keeps textStyle.
                if (isTv) {
                    composerImpl.startReplaceGroup(971281336);
                    composerImpl.endReplaceGroup();
                    focusModifier = companion;
                    requester = textStyle;
                } else {
                    composerImpl.startReplaceGroup(971386085);
                    // Each iteration tracks isSelected in its own slot, so the check and the
                    // rebuild happen per button.
                    boolean selectedChanged = composerImpl.changed(isSelected);
                    Object focusBlock = composerImpl.rememberedValue();
                    if (!selectedChanged && focusBlock != empty) {
                        requester = textStyle;
                    } else {
                        // Variant 1 of FocusChangeLambdas, built from isSelected and the textStyle
                        // requester.
                        focusBlock = new FocusChangeLambdas(isSelected, requester = textStyle, 1);
                        composerImpl.updateRememberedValue(focusBlock);
                    }
                    focusModifier = androidx.compose.ui.focus.FocusPropertiesKt.focusProperties(companion, (Function1) focusBlock);
                    composerImpl.endReplaceGroup();
                }
                androidx.compose.ui.Modifier withFocus = fillWidth.then(focusModifier);
                androidx.compose.ui.Modifier requesterModifier;
                // For example, with selectedIndex 2 only the third button gets the focusTextStyle
                // requester. The other buttons add the empty companion.
                if (index == selectedIndex) {
                    requesterModifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(companion, focusTextStyle);
                } else {
                    requesterModifier = companion;
                }
                androidx.compose.ui.Modifier buttonModifier = withFocus.then(requesterModifier);
                androidx.compose.foundation.shape.RoundedCornerShape shapes = androidx.tv.material3.ButtonDefaults.ContainerShape;
                androidx.compose.runtime.ProvidableCompositionLocal localColors = app.ui.theme.AppColorsKt.getLocalAppColors();
                // Container and content colours are read from the app colour local for every
                // button.
                long containerColor = app.ui.theme.bridge.AppColorsBridge.backgroundCard((app.ui.theme.AppColors) themeComposer.consume(localColors));
                long contentColor = app.ui.theme.bridge.AppColorsBridge.textPrimary((app.ui.theme.AppColors) themeComposer.consume(localColors));
                textStyle = requester;
                // The button label comes from a remembered composable lambda built from
                // ContentLambdas with the current option, so each button shows its own option.
                androidx.tv.material3.bridge.ButtonBridge.Button(onClick, buttonModifier, enabled, null, null, androidx.tv.material3.bridge.ButtonBridge.colors(containerColor, contentColor, 0L, 0L, 0L, 0L, composer, 252), null, null,
                        androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(853747778, true, new ContentLambdas(option, 4), composer, 54), composer, 0, 384, 3956);
                index = nextIndex;
            }
            // endReplaceGroup() closes the loop group. The three endNode() calls then close the button
            // column, the row and the box, in reverse order of opening.
            composerImpl.endReplaceGroup();
            composerImpl.endNode();
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            // Reached only when shouldExecute returns false, and nothing is emitted on this pass.
            composerImpl.skipToGroupEnd();
        }
        // Unit is returned whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
