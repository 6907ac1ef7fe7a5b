/*
 * Composable body for a label row: a horizontal row, spaced by the theme's small spacing and
 * centered vertically, holding an optional indicator followed by the label text. The indicator is
 * drawn by PreferenceStore.PreferenceTimed with a graphics-layer modifier, and its color follows
 * focusedState and loading. The label uses the stored color and the theme's label style. The row
 * node is emitted by hand and closed with a single endNode. When Compose reports that nothing
 * changed, the body is skipped.
 */
package app.ui2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.theme.AppColors;
import app.ui.theme.AppColorsKt;
import app.ui.theme.AppTypography;
import app.ui.theme.AppTypographyKt;
import app.ui.theme.bridge.AppColorsBridge;
import app.ui.theme.bridge.AppSpacingBridge;
import rows.RowAction;
import app.coroutines2.PreferenceStore;

public final class LoadingLabelContent implements Function2 {
    /**
     * When false, neither the indicator nor its color groups are composed. The label is still
     * drawn.
     */
    public final boolean showIndicator;
    /**
     * Together with focusedState, this picks the indicator color. It does not hide or show the
     * indicator.
     */
    public final boolean loading;
    public final String label;
    /**
     * Label text color, used as given. It does not follow focus.
     */
    public final long color;
    /**
     * Read during composition, so a change to its value recomposes this body. It must hold a
     * non-null Boolean, because the value is cast and unboxed.
     */
    public final State focusedState;

    public LoadingLabelContent(boolean showIndicator, boolean loading, String label, long color, State focusedState) {
        this.showIndicator = showIndicator;
        this.loading = loading;
        this.label = label;
        this.color = color;
        this.focusedState = focusedState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        int changed = (Integer) o1;
        // Low two bits equal to 2 allow skipping. Bit 0 is the force flag.
        boolean changedParams = (changed & 3) != 2;
        int forceFlag = changed & 1;
        androidx.compose.runtime.Composer impl = composer;
        if (impl.shouldExecute(changedParams, forceFlag)) {
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            // Row children are centered vertically and separated by AppSpacingBridge.small(). With
            // the indicator present, that spacing is the single gap before the label.
            MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.bridge.ArrangementBridge.spacedBy(AppSpacingBridge.small()), Alignment.Companion.getCenterVertically(), composer, 48);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier.Companion base = Modifier.Companion;
            // The row gets no caller modifier: its chain starts from the bare Modifier.
            androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, base);
            ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Emit the row node
            impl.startReusableNode();
            // Creates the row node on first insertion and reuses it on later passes.
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, rowModifier, ComposeUiNode.Companion.getSetModifier());
            if (this.showIndicator) {
                // This outer group spans the whole indicator. The else branch opens an empty group
                // with a different key, so the slot layout stays consistent when showIndicator
                // flips.
                impl.startReplaceGroup(1142844063);
                androidx.compose.ui.Modifier sized = androidx.compose.foundation.layout.bridge.SizeBridge.size(base, IndicatorDefaults.size);
                // The graphics-layer block is created on first composition and reused afterwards,
                // because the slot holds Composer.Empty only the first time.
                Object layerBlock = impl.rememberedValue();
                if (layerBlock == Composer.Companion.getEmpty()) {
                    layerBlock = new RowAction(13);
                    impl.updateRememberedValue(layerBlock);
                }
                androidx.compose.ui.Modifier layered = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(sized, (Function1) layerBlock);
                long indicatorColor;
                // textSecondary is used only when the row is neither focused nor loading; focus or
                // loading switches to accent. Both color branches open a group that the single
                // endReplaceGroup below closes.
                if (!(Boolean) this.focusedState.getValue() && !loading) {
                    impl.startReplaceGroup(1699447965);
                    ProvidableCompositionLocal colorsKey = AppColorsKt.getLocalAppColors();
                    indicatorColor = AppColorsBridge.textSecondary((AppColors) composer.consume(colorsKey));
                } else {
                    impl.startReplaceGroup(1699446843);
                    ProvidableCompositionLocal colorsKey = AppColorsKt.getLocalAppColors();
                    indicatorColor = AppColorsBridge.accent((AppColors) composer.consume(colorsKey));
                }
                impl.endReplaceGroup();
                // The layered modifier and the chosen color are handed to
                // PreferenceStore.PreferenceTimed, called inside the row before the label.
                PreferenceStore.PreferenceTimed(layered, indicatorColor, composer, 6, 0);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(1143323602);
                impl.endReplaceGroup();
            }
            ProvidableCompositionLocal typographyKey = AppTypographyKt.getLocalAppTypography();
            androidx.compose.ui.text.TextStyle labelStyle = ((AppTypography) composer.consume(typographyKey)).getLabel();
            String label = this.label;
            // The label style is the theme's label style, copied with a value that
            // textDirectionFor computes from the label.
            androidx.compose.ui.text.TextStyle style = androidx.compose.ui.text.bridge.TextStyleBridge.copy(labelStyle, 0L, null, app.util.TextDirectionsKt.textDirectionFor(label), 16711679);
            androidx.compose.material3.bridge.TextBridge.Text(label, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
            // Closes the row node opened above. The label is its last child.
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
