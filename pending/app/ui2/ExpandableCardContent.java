package app.ui2;

import androidx.compose.foundation.layout.b_2;

import draw.ClipModifiers;
import focus.FocusModifiers;
import focuslambdas.FocusChangeLambda;
import foundation.BorderModifiers;
import graphics.ColorDefaults;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import lambda.ComposableBlock;
import layout.Arrangements;
import layout.BoxPolicies;
import layout.BoxScopeImpl;
import layout.ColumnPolicies;
import layout.ColumnPolicy;
import layout.ColumnScopeImpl;
import layout.Paddings;
import app.ui.theme.AppTypography;
import app.ui.theme.LocalTypography;
import material.TextComposables;
import measure.LayoutPolicy;
import node.NodeApplier;
import node.NodeCallback;
import node.NodeConstructor;
import node.NodeSetter;
import node.UiNode;
import node.UiNodeOps;
import nodeutil.NodeKeyHash;
import runtime.ComposeMarkers;
import runtime.LocalKey;
import runtime.LocalValueMap;
import runtime.StateHolder;
import shape.CornerShape;
import style.MaxLinesSpec;
import textutil.StringUtils;
import theme.AppColors;
import theme.ThemeColors;
import ui.Alignments;
import ui.EmptyModifier;
import ui.ModifierMaterializer;

/**
 * Card body: a box that is sized, clipped, bordered and focus-tracked. It holds a background slot
 * and a padded column with a title, an optional subtitle and a footer.
 */
public final class ExpandableCardContent implements Function2 {
    public final float width;
    public final float maxHeight;
    public final CornerShape shape;
    public final androidx.compose.ui.Modifier modifier;
    public final float borderWidth;
    public final ColorDefaults borderColors;
    public final StateHolder focusedState;
    public final Function3 background;
    public final float contentPadding;
    public final float spacing;
    public final String title;
    public final int titleLines;
    public final String subtitle;
    public final ComposableBlock footer;

    public ExpandableCardContent(float width, float maxHeight, CornerShape shape, androidx.compose.ui.Modifier modifier, float borderWidth, ColorDefaults borderColors, StateHolder focusedState, Function3 background, float contentPadding, float spacing,
            String title, int titleLines, String subtitle, ComposableBlock footer) {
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
        // The same flags go to both the background slot and the footer slot.
        Integer contentFlags = 6;
        // When the low two bits equal 2, nothing changed and the body may be skipped; changed 2 or
        // 6 gives 2, while changed 0 or 1 runs the body.
        boolean changedParams = (changed & 3) != 2;
        int forceFlag = changed & 1;
        androidx.compose.runtime.Composer impl = (androidx.compose.runtime.Composer) composer;
        NodeApplier applier = impl.applier;
        if (impl.shouldExecute(forceFlag, changedParams)) {
            EmptyModifier base = EmptyModifier.INSTANCE;
            androidx.compose.ui.Modifier sized = b_2.g(b_2.o(base, this.width),
                    0.0F, maxHeight, 1);
            CornerShape shape = this.shape;
            // The caller's modifier is chained after the size and the clip set here.
            androidx.compose.ui.Modifier clipped = ClipModifiers.clip(sized, shape).then(modifier);
            ColorDefaults borderColors = this.borderColors;
            long borderColor;
            // With no borderColors the theme border color is used. Each branch opens its own
            // replace group, even the empty one, so either branch leaves one group at this
            // position.
            if (borderColors == null) {
                impl.startReplaceGroup(816423546);
                borderColor = ((ThemeColors) impl.consume(AppColors.local)).border;
                impl.endGroup(false);
            } else {
                impl.startReplaceGroup(816422244);
                impl.endGroup(false);
                borderColor = borderColors.color;
            }
            androidx.compose.ui.Modifier bordered = BorderModifiers.border(clipped, borderWidth, borderColor, shape);
            // The focus callback is built around focusedState once, on first composition, and
            // reused on later runs.
            Object focusCallback = impl.rememberedValue();
            if (focusCallback == ComposeMarkers.EMPTY) {
                focusCallback = new FocusChangeLambda(this.focusedState, 7);
                impl.updateRememberedValue(focusCallback);
            }
            androidx.compose.ui.Modifier focusAware = FocusModifiers.onFocusChanged(bordered, (Function1) focusCallback);
            LayoutPolicy boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false);
            // The key hash and locals are read before the node starts, so the box gets the key and
            // locals of the current position.
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValueMap locals = impl.currentLocals();
            androidx.compose.ui.Modifier boxModifier = ModifierMaterializer.materialize(composer, focusAware);
            UiNode.COMPANION.getClass();
            NodeConstructor constructor = UiNodeOps.constructor;
            // Emit the outer box node
            impl.startReusableNode();
            // A new node is created only while inserting; otherwise the node already at this
            // position is reused, and the setters below apply to it.
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, boxPolicy, setMeasurePolicy);
            NodeSetter setLocals = UiNodeOps.setLocals;
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, locals, setLocals);
            Integer boxKeyHash = keyHash;
            NodeSetter setKeyHash = UiNodeOps.setKeyHash;
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, boxKeyHash, setKeyHash);
            NodeCallback applyDeferred = UiNodeOps.applyDeferred;
            androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, applyDeferred);
            NodeSetter setModifier = UiNodeOps.setModifier;
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, boxModifier, setModifier);
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            // The background slot is emitted before the column, so it becomes the box's first
            // child.
            background.invoke(boxScope, composer, contentFlags);
            // The column fills the width and is inset by contentPadding on every side; its
            // children are separated by spacing.
            androidx.compose.ui.Modifier columnModifier = Paddings.padding(b_2.d(base, 1.0F), contentPadding);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.spacedBy(spacing), Alignments.start, composer, 0);
            int columnKeyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValueMap columnLocals = impl.currentLocals();
            androidx.compose.ui.Modifier materializedColumn = ModifierMaterializer.materialize(composer, columnModifier);
            // Emit the inner column node
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, columnPolicy, setMeasurePolicy);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, columnLocals, setLocals);
            NodeKeyHash.setKeyHash(columnKeyHash, composer, setKeyHash, composer, applyDeferred);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, materializedColumn, setModifier);
            String title = this.title;
            // A blank title, empty or whitespace only, emits nothing. The subtitle below is
            // skipped only when it is null, so an empty subtitle still emits a text.
            if (!StringsKt.isBlank(title)) {
                impl.startReplaceGroup(-922136947);
                LocalKey typographyKey = LocalTypography.typography;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                // Text direction is taken from the title's own characters, and titleLines caps the
                // visible lines.
                androidx.compose.ui.text.TextStyle titleStyle = TextStyleSpec.copy(((AppTypography) composerImpl.consume(typographyKey)).title, 0L, 0L, null, null, 0L, 0L, null, 0, StringUtils.textDirection(title), 0L,
                        null, null, 16711679);
                long titleColor = ((ThemeColors) composerImpl.consume(AppColors.local)).textPrimary;
                TextComposables.text(title, b_2.d(base, 1.0F), titleColor, 0L, null, null, 0L, new MaxLinesSpec(titleLines),
                        0L, 2, false, 1, 0, null, titleStyle, composer, 48, 3120, 54776);
                impl.endGroup(false);
            } else {
                impl.startReplaceGroup(-921629942);
                impl.endGroup(false);
            }
            String subtitle = this.subtitle;
            if (subtitle != null) {
                impl.startReplaceGroup(-921562207);
                LocalKey typographyKey = LocalTypography.typography;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                androidx.compose.ui.text.TextStyle captionStyle = ((AppTypography) composerImpl.consume(typographyKey)).caption;
                TextComposables.text(subtitle, null, ((ThemeColors) composerImpl.consume(AppColors.local)).textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        captionStyle, composer, 0, 0, 65530);
                impl.endGroup(false);
            } else {
                impl.startReplaceGroup(-921351190);
                impl.endGroup(false);
            }
            footer.invoke(ColumnScopeImpl.INSTANCE, composer, contentFlags);
            // Closes the column node and then the box node, the reverse of the order they were
            // opened.
            impl.endGroup(true);
            impl.endGroup(true);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
