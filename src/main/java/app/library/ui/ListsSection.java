/*
 * Emits a management panel through a Compose composer: a Box around a Column, which holds the
 * heading texts, either a hint or a LazyColumn built by a remembered GenreListBuilder, and two
 * Rows of TV buttons. Layout nodes are emitted by hand: each is opened with startReusableNode and
 * either createNode or useNode, given its setters, and closed with endNode in reverse order. Which
 * buttons are enabled follows from isEditable and whether description is null, and displayOptions
 * decides whether Share and Move appear. When the changed flags allow, the whole body is skipped.
 */
package app.library.ui;

import app.library.model.LibraryCapabilities;
import app.ui.GenreListBuilder;
import app.ui.theme.AppTheme;
import app.ui.theme.bridge.AppColorsBridge;
import app.ui.theme.bridge.AppRadiusBridge;
import app.ui.theme.bridge.AppSpacingBridge;

import androidx.compose.ui.focus.FocusRequester;

import com.richflix.tv.R;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;



/**
 * Panel with a title, optional subtitle, the lists (or a hint when there are none)
 * and two rows of action buttons.
 */
public final class ListsSection implements Function2 {
    /**
     * Each Function0 callback is passed unchanged to one Button as its action; the fields are
     * final, so an instance always wires the same handlers.
     */
    public final Function0 onCopy;
    public final Function0 onDelete;
    public final Function0 onEdit;
    public final Function0 onExport;
    /**
     * Not called here; it is handed to GenreListBuilder and is also one of the keys that decide
     * whether the remembered builder is replaced.
     */
    public final Function1 onListClick;
    public final Function0 onMove;
    public final Function0 onShare;
    public final String subtitle;
    /**
     * Must not be null, because invoke calls isEmpty on it twice: once to choose hint or list and
     * once to decide where the focus requester goes.
     */
    public final List lists;
    /**
     * Null disables Delete, Share, Move and Copy, while Edit and Export ignore it. It is also
     * passed to GenreListBuilder and is a key for rebuilding it.
     */
    public final String description;
    /**
     * True disables all six buttons, since each enabled flag starts from its negation.
     */
    public final boolean isEditable;
    /**
     * A FocusRequester despite the name: it is attached to the Edit button when lists is empty and
     * otherwise handed to GenreListBuilder.
     */
    public final FocusRequester modifier;
    /**
     * Only getExtraActionsEnabled is read; it decides whether Share and Move are emitted.
     */
    public final LibraryCapabilities displayOptions;

    /**
     * Stores the thirteen arguments as they are; nothing is checked here.
     */
    public ListsSection(String subtitle, List lists, String description, boolean isEditable, Function1 onListClick, FocusRequester modifier, Function0 onEdit, Function0 onDelete, LibraryCapabilities displayOptions, Function0 onShare, Function0 onMove, Function0 onCopy, Function0 onExport) {
        this.subtitle = subtitle;
        this.lists = lists;
        this.description = description;
        this.isEditable = isEditable;
        this.onListClick = onListClick;
        this.modifier = modifier;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.displayOptions = displayOptions;
        this.onShare = onShare;
        this.onMove = onMove;
        this.onCopy = onCopy;
        this.onExport = onExport;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int intValue = (Integer) changedArg;
        // Under the Compose convention, skipping is permitted when the low two bits equal 2. For
        // changed 2, 2 & 3 is 2, so shouldRun is false and the else branch may call
        // skipToGroupEnd; for changed 0, shouldRun is true. forceFlag is bit 0.
        boolean shouldRun = (intValue & 3) != 2;
        int forceFlag = intValue & 1;
        androidx.compose.runtime.Composer composerImpl = composer;
        androidx.compose.runtime.Applier applier = composerImpl.getApplier();
        if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // Modifier order matters: the width of 620 comes first, then the elevated background
            // with the medium rounded shape, then contentPadding, so the padding lies inside the
            // coloured area.
            androidx.compose.ui.Modifier panelModifier = androidx.compose.foundation.layout.bridge.PaddingBridge.padding(androidx.compose.foundation.bridge.BackgroundBridge.background(androidx.compose.foundation.layout.bridge.SizeBridge.width(companion, 620), AppColorsBridge.backgroundElevated(AppTheme.INSTANCE.getColors(composer, 0)),
                    androidx.compose.foundation.shape.bridge.RoundedCornerShapeBridge.roundedCornerShape(AppRadiusBridge.medium())), AppSpacingBridge.contentPadding());
            // A Box aligned top-start holds the whole panel; false is the propagateMinConstraints
            // argument.
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            // The composite key hash and the current locals are read before the node is opened,
            // then written into it by the setters below.
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, panelModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            // One constructor reference serves all four nodes opened in invoke: the Box, the
            // Column and the two Rows.
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // The box, the column and both button rows repeat one sequence: startReusableNode, then
            // createNode(nodeFactory) when getInserting() is true or useNode otherwise, then the measure policy, locals, hash
            // and modifier setters. A new child node should copy that order.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // The setter functions are fetched once here and reused for the Column and both Rows.
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, boxPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, boxLocals, setLocalMap);
            Integer hashKey = hashCode;
            kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, hashKey, setHash);
            kotlin.jvm.functions.Function1 setHashIfChanged = androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, setHashIfChanged);
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, boxModifier, setModifier);
            // Column children are spaced 14 apart and start-aligned; the Column's modifier is the
            // bare companion, so it adds nothing beyond the Box padding.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.bridge.ArrangementBridge.spacedBy(14), androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
            int columnHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, companion);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, columnPolicy, setMeasurePolicy);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, columnLocals, setLocalMap);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, Integer.valueOf(columnHash), setHash);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, setHashIfChanged);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, columnModifier, setModifier);
            // The title comes from the library_manage_lists string resource, styled titleLarge in
            // the theme's primary text colour.
            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.library_manage_lists, composer, 0);
            ProvidableCompositionLocal typography = androidx.compose.material3.TypographyKt.getLocalTypography();
            // consume reads the current Typography from the composition local, so theme changes
            // higher up reach the title.
            androidx.compose.ui.text.TextStyle titleStyle = ((androidx.compose.material3.Typography) composerImpl.consume(typography)).getTitleLarge();
            androidx.compose.material3.bridge.TextBridge.Text(title, null, AppColorsBridge.textPrimary(AppTheme.INSTANCE.getColors(composer, 0)), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530);
            // Read into a local once, so the null check and the Text call see the same reference.
            String subtitle = this.subtitle;
            if (subtitle != null) {
                // Both branches call startReplaceGroup with their own constant and then endReplaceGroup(), the empty one
                // included, so every path through the if makes the same pair of calls.
                composerImpl.startReplaceGroup(-1381555909);
                androidx.compose.ui.text.TextStyle textStyle = ((androidx.compose.material3.Typography) composerImpl.consume(typography)).getBodyMedium();
                // Unlike the title, the subtitle uses the fixed colour passed to Color(long) rather
                // than a theme colour. A null subtitle shows nothing.
                androidx.compose.material3.bridge.TextBridge.Text(subtitle, null, androidx.compose.ui.graphics.ColorKt.Color(4294948534L), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer,
                        384, 0, 65530);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1381354502);
                composerImpl.endReplaceGroup();
            }
            List lists = this.lists;
            // These locals are taken once, so both branches and the button rows below share one
            // reading of the fields.
            boolean empty = lists.isEmpty();
            String description = this.description;
            boolean isEditable = this.isEditable;
            FocusRequester modifier = this.modifier;
            // Empty lists show the library_no_lists hint in the secondary text colour; otherwise a
            // LazyColumn shows them. Each branch sits in its own replace group, so switching
            // between them replaces the old content.
            if (empty) {
                composerImpl.startReplaceGroup(-1381279544);
                String noLists = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.library_no_lists, composer, 0);
                androidx.compose.ui.text.TextStyle hintStyle = ((androidx.compose.material3.Typography) composerImpl.consume(typography)).getBodyMedium();
                androidx.compose.material3.bridge.TextBridge.Text(noLists, null, AppColorsBridge.textSecondary(AppTheme.INSTANCE.getColors(composer, 0)), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 0, 0,
                        65530);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1380971590);
                // The list is full width with a fixed height of 220, so entries beyond what fits
                // scroll inside it instead of growing the panel.
                androidx.compose.ui.Modifier listModifier = androidx.compose.foundation.layout.bridge.SizeBridge.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F),
                        220);
                androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical listArrangement = androidx.compose.foundation.layout.bridge.ArrangementBridge.spacedBy(10);
                // The keys are lists, description, isEditable and onListClick. modifier is not
                // among them, so a new FocusRequester alone leaves the old GenreListBuilder in
                // use.
                boolean listChanged = composerImpl.changed(lists) | composerImpl.changed(description) | composerImpl.changed(isEditable);
                Function1 onListClick = this.onListClick;
                boolean contentChanged = listChanged | composerImpl.changed(onListClick);
                Object listContent = composerImpl.rememberedValue();
                // The builder is also built on first composition, when rememberedValue returns the
                // empty marker. It is stored before use so the next pass can reuse it.
                if (contentChanged || listContent == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    GenreListBuilder builder = new GenreListBuilder(lists, description, isEditable, modifier, onListClick);
                    composerImpl.updateRememberedValue(builder);
                    listContent = builder;
                }
                // The remembered builder supplies the LazyColumn's items, spaced 10 apart.
                androidx.compose.foundation.lazy.bridge.LazyDslBridge.LazyColumn(listModifier, null, null, false, listArrangement, null, null, false, null, (Function1) listContent, composer, 24582, 494);
                composerImpl.endReplaceGroup();
            }
            // One spacing value serves both button rows, which are top-aligned.
            float rowSpacing = 10;
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical rowArrangement = androidx.compose.foundation.layout.bridge.ArrangementBridge.spacedBy(rowSpacing);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getTop();
            MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(rowArrangement, verticalAlignment, composer, 6);
            // The first Row is opened the same way as the Box and Column, and it stays open until
            // the endNode after the Share and Move group.
            int rowHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, companion);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, rowPolicy, setMeasurePolicy);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, rowLocals, setLocalMap);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, Integer.valueOf(rowHash), setHash);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, setHashIfChanged);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, rowModifier, setModifier);
            // With no lists the first button takes the focus requester.
            androidx.compose.ui.Modifier firstButtonModifier = lists.isEmpty() ? androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(companion, modifier) : companion;
            // Shared by Edit and Export, since both need only isEditable to be false.
            boolean enabled = !isEditable;
            androidx.compose.foundation.shape.RoundedCornerShape defaultShape = androidx.tv.material3.ButtonDefaults.ContainerShape;
            // The button colours are a backgroundCard container with textPrimary content, built
            // anew for each button; every button except Copy uses this pair.
            androidx.tv.material3.ButtonColors editColors = androidx.tv.material3.bridge.ButtonBridge.colors(AppColorsBridge.backgroundCard(AppTheme.INSTANCE.getColors(composer, 0)), AppColorsBridge.textPrimary(AppTheme.INSTANCE.getColors(composer, 0)), 0L, 0L, 0L, 0L, composer, 252);
            androidx.compose.runtime.internal.ComposableLambda editLabel = ContentKt.editButtonLabel;
            // Edit gets firstButtonModifier, so with no lists it is the focus target.
            androidx.tv.material3.bridge.ButtonBridge.Button(this.onEdit, firstButtonModifier, enabled, null, null, editColors, null, null, editLabel, composer, 0, 384, 3956);
            // Delete, Share, Move and Copy all use this rule. For example, isEditable false with
            // description null disables Delete, while Edit and Export stay enabled.
            boolean deleteEnabled = !isEditable && description != null;
            androidx.tv.material3.ButtonColors deleteColors = androidx.tv.material3.bridge.ButtonBridge.colors(AppColorsBridge.backgroundCard(AppTheme.INSTANCE.getColors(composer, 0)), AppColorsBridge.textPrimary(AppTheme.INSTANCE.getColors(composer, 0)), 0L, 0L, 0L, 0L, composer, 252);
            // The button labels are prebuilt ComposableLambda values held in ContentKt rather than
            // built here.
            androidx.compose.runtime.internal.ComposableLambda deleteLabel = ContentKt.deleteButtonLabel;
            androidx.tv.material3.bridge.ButtonBridge.Button(this.onDelete, null, deleteEnabled, null, null, deleteColors, null, null, deleteLabel, composer, 0, 384, 3958);
            // Share and Move appear only when extraActionsEnabled is set. Otherwise the first row
            // holds just Edit and Delete, yet both branches still make the startReplaceGroup and endReplaceGroup() calls.
            if (this.displayOptions.getExtraActionsEnabled()) {
                // The two branches use different group constants, so the composer treats a flip of
                // extraActionsEnabled as new content instead of reusing the old buttons.
                composerImpl.startReplaceGroup(1374334101);
                boolean shareEnabled = !isEditable && description != null;
                androidx.tv.material3.ButtonColors shareColors = androidx.tv.material3.bridge.ButtonBridge.colors(AppColorsBridge.backgroundCard(AppTheme.INSTANCE.getColors(composer, 0)), AppColorsBridge.textPrimary(AppTheme.INSTANCE.getColors(composer, 0)), 0L, 0L, 0L, 0L, composer, 252);
                androidx.compose.runtime.internal.ComposableLambda shareLabel = ContentKt.shareButtonLabel;
                androidx.tv.material3.bridge.ButtonBridge.Button(this.onShare, null, shareEnabled, null, null, shareColors, null, null, shareLabel, composer, 0, 384, 3958);
                boolean moveEnabled = !isEditable && description != null;
                androidx.tv.material3.ButtonColors moveColors = androidx.tv.material3.bridge.ButtonBridge.colors(AppColorsBridge.backgroundCard(AppTheme.INSTANCE.getColors(composer, 0)), AppColorsBridge.textPrimary(AppTheme.INSTANCE.getColors(composer, 0)), 0L, 0L, 0L, 0L, composer, 252);
                androidx.compose.runtime.internal.ComposableLambda moveLabel = ContentKt.moveButtonLabel;
                androidx.tv.material3.bridge.ButtonBridge.Button(this.onMove, null, moveEnabled, null, null, moveColors, null, null, moveLabel, composer, 0, 384, 3958);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1375288374);
                composerImpl.endReplaceGroup();
            }
            // Closes the first Row before the second opens, which makes the two rows siblings in
            // the Column rather than nested.
            composerImpl.endNode();
            MeasurePolicy secondRowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.bridge.ArrangementBridge.spacedBy(rowSpacing), verticalAlignment, composer, 6);
            int secondRowHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap secondRowLocals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier secondRowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, companion);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, secondRowPolicy, setMeasurePolicy);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, secondRowLocals, setLocalMap);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, Integer.valueOf(secondRowHash), setHash);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, setHashIfChanged);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, secondRowModifier, setModifier);
            // The second Row holds Copy and Export, and both are always emitted.
            boolean copyEnabled = !isEditable && description != null;
            // Copy alone uses a fixed Color value for its container instead of backgroundCard.
            androidx.tv.material3.ButtonColors copyColors = androidx.tv.material3.bridge.ButtonBridge.colors(androidx.compose.ui.graphics.ColorKt.Color(4283048739L), AppColorsBridge.textPrimary(AppTheme.INSTANCE.getColors(composer, 0)), 0L, 0L, 0L, 0L, composer, 252);
            androidx.compose.runtime.internal.ComposableLambda copyLabel = ContentKt.copyButtonLabel;
            androidx.tv.material3.bridge.ButtonBridge.Button(this.onCopy, null, copyEnabled, null, null, copyColors, null, null, copyLabel, composer, 0, 384, 3958);
            androidx.tv.material3.ButtonColors exportColors = androidx.tv.material3.bridge.ButtonBridge.colors(AppColorsBridge.backgroundCard(AppTheme.INSTANCE.getColors(composer, 0)), AppColorsBridge.textPrimary(AppTheme.INSTANCE.getColors(composer, 0)), 0L, 0L, 0L, 0L, composer, 252);
            androidx.compose.runtime.internal.ComposableLambda exportLabel = ContentKt.exportButtonLabel;
            // Export reuses enabled, so unlike Copy it stays enabled when description is null.
            androidx.tv.material3.bridge.ButtonBridge.Button(this.onExport, null, enabled, null, null, exportColors, null, null, exportLabel, composer, 0, 384, 3958);
            // These three endNode calls close the second Row, the Column and the Box, the reverse
            // of their opening order; each startReusableNode needs exactly one.
            composerImpl.endNode();
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            // skipToGroupEnd leaves the nodes emitted by the previous composition in place.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
