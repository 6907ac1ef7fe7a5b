package app.ui2;

import androidx.compose.foundation.layout.b_2;

import graphics.ColorUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import layout.Arrangements;
import layout.HorizontalArrangement;
import layout.RowPolicies;
import layout.RowPolicy;
import app.ui.theme.AppTypography;
import app.ui.theme.LocalTypography;
import material.TextComposables;
import node.NodeConstructor;
import node.UiNode;
import node.UiNodeOps;
import rows.RowAction;
import runtime.ComposeMarkers;
import runtime.LocalKey;
import runtime.LocalValueMap;
import runtime.StateHolder;
import textutil.StringUtils;
import theme.AppColors;
import theme.AppSpacing;
import theme.ThemeColors;
import ui.Alignments;
import ui.EmptyModifier;
import ui.ModifierMaterializer;
import app.coroutines2.PreferenceStore;

/**
 * Builds a row holding an optional indicator followed by a label text, spaced by the theme's small
 * spacing and centered vertically.
 */
public final class LoadingLabelContent implements Function2 {
    public final boolean showIndicator;
    public final boolean loading;
    public final String label;
    public final long color;
    public final StateHolder focusedState;

    public LoadingLabelContent(boolean showIndicator, boolean loading, String label, long color, StateHolder focusedState) {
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
        // When the low two bits equal 2, nothing changed; changed 2 or 6 may skip, while changed 0
        // or 1 runs the body.
        boolean changedParams = (changed & 3) != 2;
        int forceFlag = changed & 1;
        androidx.compose.runtime.Composer impl = (androidx.compose.runtime.Composer) composer;
        if (impl.shouldExecute(forceFlag, changedParams)) {
            HorizontalArrangement start = Arrangements.start;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.spacedBy(AppSpacing.DEFAULT.small), Alignments.centerVertically, composer, 48);
            // The key hash and locals are read before the node starts, so the row node gets the
            // key and locals of this position.
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValueMap locals = impl.currentLocals();
            EmptyModifier base = EmptyModifier.INSTANCE;
            androidx.compose.ui.Modifier rowModifier = ModifierMaterializer.materialize(composer, base);
            UiNode.COMPANION.getClass();
            NodeConstructor constructor = UiNodeOps.constructor;
            // Emit the row node
            impl.startReusableNode();
            // A new node is created only while inserting; otherwise the existing node at this
            // position is reused.
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, rowPolicy, UiNodeOps.setMeasurePolicy);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, locals, UiNodeOps.setLocals);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, keyHash, UiNodeOps.setKeyHash);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, UiNodeOps.applyDeferred);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, rowModifier, UiNodeOps.setModifier);
            // Without the indicator an empty replace group is still opened and closed, so both
            // branches hold one group.
            if (this.showIndicator) {
                impl.startReplaceGroup(1142844063);
                androidx.compose.ui.Modifier sized = b_2.l(base, IndicatorDefaults.size);
                // The draw-layer block is created once and reused on later runs.
                Object layerBlock = impl.rememberedValue();
                if (layerBlock == ComposeMarkers.EMPTY) {
                    layerBlock = new RowAction(13);
                    impl.updateRememberedValue(layerBlock);
                }
                androidx.compose.ui.Modifier layered = ColorUtils.drawLayer(sized, (Function1) layerBlock);
                long indicatorColor;
                // textSecondary is used only when the row is neither focused nor loading; focus or
                // loading switches to primary. Both color branches open a group that the single
                // endGroup below closes.
                if (!(Boolean) this.focusedState.getValue() && !loading) {
                    impl.startReplaceGroup(1699447965);
                    LocalKey colorsKey = AppColors.local;
                    indicatorColor = ((ThemeColors) ((androidx.compose.runtime.Composer) composer).consume(colorsKey)).textSecondary;
                } else {
                    impl.startReplaceGroup(1699446843);
                    LocalKey colorsKey = AppColors.local;
                    indicatorColor = ((ThemeColors) ((androidx.compose.runtime.Composer) composer).consume(colorsKey)).primary;
                }
                impl.endGroup(false);
                PreferenceStore.indicator(layered, indicatorColor, composer, 6, 0);
                impl.endGroup(false);
            } else {
                impl.startReplaceGroup(1143323602);
                impl.endGroup(false);
            }
            LocalKey typographyKey = LocalTypography.typography;
            androidx.compose.ui.text.TextStyle labelStyle = ((AppTypography) ((androidx.compose.runtime.Composer) composer).consume(typographyKey)).label;
            String label = this.label;
            // Text direction comes from the label's own characters. The color is the caller's
            // value, not a theme color.
            androidx.compose.ui.text.TextStyle style = TextStyleSpec.copy(labelStyle, 0L, 0L, null, null, 0L, 0L, null, 0, StringUtils.textDirection(label), 0L, null, null, 16711679);
            TextComposables.text(label, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
            // Closes the row node opened above.
            impl.endGroup(true);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
