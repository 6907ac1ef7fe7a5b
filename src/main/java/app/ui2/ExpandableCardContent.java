/*
 * Composable body for a card of fixed width whose height is capped. It builds an outer box whose
 * modifier sizes, clips, borders and watches focus, and lets the caller's background compose first
 * inside that box. It then nests a padded column holding an optional title, an optional subtitle
 * and the caller's footer. Layout nodes are emitted by hand: the column node is opened while the
 * box node is still open, and both are closed together at the end, innermost first. When Compose
 * reports that nothing changed, the whole body is skipped.
 */
package app.ui2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.bridge.SizeBridge;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import focuslambdas.FocusChangeLambda;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import app.ui.theme.AppColors;
import app.ui.theme.AppColorsKt;
import app.ui.theme.AppTypography;
import app.ui.theme.AppTypographyKt;
import app.ui.theme.bridge.AppColorsBridge;

public final class ExpandableCardContent implements Function2 {
    public final float width;
    public final float maxHeight;
    public final Shape shape;
    public final androidx.compose.ui.Modifier modifier;
    public final float borderWidth;
    /**
     * Optional border color. Null selects the theme's border color from LocalAppColors at
     * composition time.
     */
    public final Color borderColors;
    /**
     * Given to the focus-change callback that is remembered on first composition.
     */
    public final State focusedState;
    public final Function3 background;
    public final float contentPadding;
    public final float spacing;
    public final String title;
    /**
     * Maximum number of lines for the title text.
     */
    public final int titleLines;
    /**
     * Nullable. Null omits the subtitle entirely, while an empty string still emits a Text.
     */
    public final String subtitle;
    public final Function3 footer;

    public ExpandableCardContent(float width, float maxHeight, Shape shape, androidx.compose.ui.Modifier modifier, float borderWidth, Color borderColors, State focusedState, Function3 background, float contentPadding, float spacing,
            String title, int titleLines, String subtitle, Function3 footer) {
        this.width = width;
        this.maxHeight = maxHeight;
        this.shape = shape;
        this.modifier = modifier;
        this.borderWidth = borderWidth;
        this.borderColors = borderColors;
        this.focusedState = focusedState;
        this.background = background;
        this.contentPadding = contentPadding;
        this.spacing = spacing;
        this.title = title;
        this.titleLines = titleLines;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        int changed = (Integer) o1;
        Integer contentFlags = 6;
        // Low two bits equal to 2 allow Compose to skip the body. Bit 0 forces execution
        // regardless.
        boolean changedParams = (changed & 3) != 2;
        int forceFlag = changed & 1;
        androidx.compose.runtime.Composer impl = (androidx.compose.runtime.Composer) composer;
        Applier applier = impl.getApplier();
        if (impl.shouldExecute(changedParams, forceFlag)) {
            Modifier.Companion base = Modifier.Companion;
            // The width is exact, and the height may range from 0 up to maxHeight, so tall content
            // is constrained rather than growing the card.
            androidx.compose.ui.Modifier sized = SizeBridge.heightIn(SizeBridge.width(base, this.width),
                    0.0F, maxHeight, 1);
            Shape shape = this.shape;
            // The caller's modifier is chained after the clip, so whatever it adds applies inside
            // the clipped shape. The border and the focus listener are added after it.
            androidx.compose.ui.Modifier clipped = androidx.compose.ui.draw.ClipKt.clip(sized, shape).then(modifier);
            Color borderColors = this.borderColors;
            long borderColor;
            // Each branch opens a replace group with its own key, even the branch that does
            // nothing. This way the slot table sees a consistent group whichever way the null
            // check goes.
            if (borderColors == null) {
                impl.startReplaceGroup(816423546);
                // Reading LocalAppColors here ties the border to the theme in scope at this point
                // of the tree.
                borderColor = AppColorsBridge.border((AppColors) impl.consume(AppColorsKt.getLocalAppColors()));
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(816422244);
                impl.endReplaceGroup();
                borderColor = androidx.compose.ui.graphics.bridge.ColorBridge.value(borderColors);
            }
            // The border uses the same shape as the clip, so its outline follows the clipped
            // corners.
            androidx.compose.ui.Modifier bordered = androidx.compose.foundation.bridge.BorderBridge.border(clipped, borderWidth, borderColor, shape);
            // On first composition the slot holds Composer.Empty, so the callback is created once
            // and stored. Later recompositions reuse that instance, which keeps referring to the
            // focusedState captured on first composition.
            Object focusCallback = impl.rememberedValue();
            if (focusCallback == Composer.Companion.getEmpty()) {
                focusCallback = new FocusChangeLambda(this.focusedState, 7);
                impl.updateRememberedValue(focusCallback);
            }
            androidx.compose.ui.Modifier focusAware = androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(bordered, (Function1) focusCallback);
            // Children of the box start at the top-left corner. The false argument leaves them
            // free of the box's minimum size constraints.
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The composite key hash is a long. Long.hashCode folds it into the int the node
            // setter takes. It is read before the node starts, so it reflects this position in the
            // composition.
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            // Resolves composed modifiers against this composer, so the node receives a concrete
            // modifier chain.
            androidx.compose.ui.Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, focusAware);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Emit the outer box node
            impl.startReusableNode();
            // While inserting, a new layout node is created from the constructor. On
            // recomposition, the existing node at this position is reused and only its properties
            // are updated below.
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // updaterSet applies a setter only when inserting or when the value differs from the
            // one stored for this node. Unchanged policies, locals, hashes and modifiers therefore
            // cost nothing on recomposition.
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, boxPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, locals, setLocals);
            Integer boxKeyHash = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, boxKeyHash, setKeyHash);
            Function1 applyDeferred = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            // Unlike updaterSet, updaterReconcile runs its block against the node on every pass,
            // not only on change.
            androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, applyDeferred);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, boxModifier, setModifier);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The background is the box's first child, so it is placed beneath the column that
            // follows. contentFlags is passed to it as its flag word.
            background.invoke(boxScope, composer, contentFlags);
            // The column fills the box width and insets its content by contentPadding on every
            // side. For example, with spacing = 8.dp, three visible children get two 8.dp gaps
            // between them.
            androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.bridge.PaddingBridge.padding(SizeKt.fillMaxWidth(base, 1.0F), contentPadding);
            MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.bridge.ArrangementBridge.spacedBy(spacing), Alignment.Companion.getStart(), composer, 0);
            // Read again after the box node has started, so the column gets a key hash and locals
            // for its own position in the tree.
            int columnKeyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = impl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedColumn = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
            // Emit the inner column node
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            // The setters run in the same order as for the box node: measure policy, locals, key
            // hash, reconcile, then modifier.
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, columnPolicy, setMeasurePolicy);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, columnLocals, setLocals);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, Integer.valueOf(columnKeyHash), setKeyHash);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, applyDeferred);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, materializedColumn, setModifier);
            String title = this.title;
            // isBlank treats empty and whitespace-only titles alike. For example, "  " emits no
            // title while "A" does, and each case still opens its own group.
            if (!StringsKt.isBlank(title)) {
                impl.startReplaceGroup(-922136947);
                ProvidableCompositionLocal typographyKey = AppTypographyKt.getLocalAppTypography();
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                // The title style is titleMedium from LocalAppTypography, copied with a value that
                // textDirectionFor computes from the title.
                androidx.compose.ui.text.TextStyle titleStyle = androidx.compose.ui.text.bridge.TextStyleBridge.copy(((AppTypography) composerImpl.consume(typographyKey)).getTitleMedium(), 0L, null, app.util.TextDirectionsKt.textDirectionFor(title), 16711679);
                long titleColor = AppColorsBridge.textPrimary((AppColors) composerImpl.consume(AppColorsKt.getLocalAppColors()));
                // The title fills the column width, uses textPrimary and stops after titleLines
                // lines.
                androidx.compose.material3.bridge.TextBridge.Text(title, SizeKt.fillMaxWidth(base, 1.0F), titleColor, 0L, null, null, 0L, null,
                        0L, 2, true, titleLines, 0, null, titleStyle, composer, 48, 48, 55288);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-921629942);
                impl.endReplaceGroup();
            }
            String subtitle = this.subtitle;
            // Only null hides the subtitle. Unlike the title, an empty or blank subtitle is still
            // drawn, in bodySmall and textSecondary.
            if (subtitle != null) {
                impl.startReplaceGroup(-921562207);
                ProvidableCompositionLocal typographyKey = AppTypographyKt.getLocalAppTypography();
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                androidx.compose.ui.text.TextStyle captionStyle = ((AppTypography) composerImpl.consume(typographyKey)).getBodySmall();
                androidx.compose.material3.bridge.TextBridge.Text(subtitle, null, AppColorsBridge.textSecondary((AppColors) composerImpl.consume(AppColorsKt.getLocalAppColors())), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        captionStyle, composer, 0, 0, 65530);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-921351190);
                impl.endReplaceGroup();
            }
            // The footer is the column's last child, after the title and subtitle. Its receiver is
            // ColumnScopeInstance, and it is spaced like the other children.
            footer.invoke(ColumnScopeInstance.INSTANCE, composer, contentFlags);
            // The first endNode closes the column and the second closes the outer box. Dropping or
            // reordering either would leave the emitted node tree unbalanced.
            impl.endNode();
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
