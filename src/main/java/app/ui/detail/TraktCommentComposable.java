/*
 * Draws a comment overlay, or replays a comment panel, as a composable lambda that takes a
 * Composer and flags. Variant 0 lays out a full-size gradient box that catches key presses. It
 * animates the review content whenever the review changes and pins a focusable column with a logo
 * and a back hint to the top end. Variant 1 forwards every captured value to CommentPanel.Panel so
 * Compose can restart that call. The constructor used sets variant, and the two Object slots hold
 * a review and a video for variant 0 or two actions for variant 1.
 */
package app.ui.detail;

import com.sysalin.tv.domain.model.TraktCommentReview;
import com.sysalin.tv.domain.model.Video;

import components.CommentPanel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


public final class TraktCommentComposable implements Function2 {
    // 0 renders the comment overlay, 1 restarts the comment panel
    public final int variant;
    public final int commentIndex;
    public final boolean canNavigateBack;
    public final boolean canNavigateForward;
    public final boolean isExpanded;
    public final Function0 onNavigateBack;
    public final Function0 onNavigateForward;
    public final androidx.compose.ui.focus.FocusRequester headerFocusRequester;
    public final androidx.compose.ui.focus.FocusRequester bodyFocusRequester;
    /**
     * The review for variant 0, or the primary Function0 action for variant 1. invoke casts it by
     * variant.
     */
    public final Object reviewOrAction;
    /**
     * The video for variant 0, or the secondary Function0 action for variant 1.
     */
    public final Object videoOrAction;

    /**
     * Panel constructor. It stores the two actions in the Object slots. The changed argument is
     * not kept.
     */
    public TraktCommentComposable(int commentIndex, boolean canNavigateBack, boolean canNavigateForward,
            boolean isExpanded, Function0 onNavigateBack, Function0 onNavigateForward,
            androidx.compose.ui.focus.FocusRequester headerFocusRequester, androidx.compose.ui.focus.FocusRequester bodyFocusRequester, Function0 primaryAction,
            Function0 secondaryAction, int changed) {
        variant = 1;
        this.commentIndex = commentIndex;
        this.canNavigateBack = canNavigateBack;
        this.canNavigateForward = canNavigateForward;
        this.isExpanded = isExpanded;
        this.onNavigateBack = onNavigateBack;
        this.onNavigateForward = onNavigateForward;
        this.headerFocusRequester = headerFocusRequester;
        this.bodyFocusRequester = bodyFocusRequester;
        this.reviewOrAction = primaryAction;
        this.videoOrAction = secondaryAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    TraktCommentReview review = (TraktCommentReview) reviewOrAction;
                    Video video = (Video) videoOrAction;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    // Unlike the panel branch, this branch uses the caller's flag bits directly.
                    int flags = (Integer) changedArg;
                    // The body may be skipped when the low two bits equal 2. For example, flags 2
                    // or 6 give false, and flags 0, 1 or 3 give true.
                    boolean shouldRender = (flags & 3) != 2;
                    // The lowest bit is passed as the second argument of shouldExecute.
                    int forceFlag = flags & 1;
                    androidx.compose.runtime.Composer composerImpl = composer;
                    androidx.compose.runtime.Applier applier = composerImpl.getApplier();
                    // When this is false, skipToGroupEnd below keeps everything emitted last time,
                    // and no node or remembered value is touched.
                    if (composerImpl.shouldExecute(shouldRender, forceFlag)) {
                        // fillMaxSize also serves later as the base of contentModifier, so the
                        // animated content fills the box as well.
                        androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                        // Three colors feed a linear gradient that forms the box background. The
                        // color values and the gradient arguments are passed as given.
                        androidx.compose.ui.graphics.Color[] gradientColors = new androidx.compose.ui.graphics.Color[3];
                        long firstColor = androidx.compose.ui.graphics.ColorKt.Color(4278650631L);
                        gradientColors[0] = (androidx.compose.ui.graphics.Color) androidx.compose.ui.graphics.bridge.ColorBridge.box(firstColor);
                        long secondColor = androidx.compose.ui.graphics.ColorKt.Color(4279242768L);
                        gradientColors[1] = (androidx.compose.ui.graphics.Color) androidx.compose.ui.graphics.bridge.ColorBridge.box(secondColor);
                        long thirdColor = androidx.compose.ui.graphics.ColorKt.Color(4279571733L);
                        gradientColors[2] = (androidx.compose.ui.graphics.Color) androidx.compose.ui.graphics.bridge.ColorBridge.box(thirdColor);
                        List colors = CollectionsKt.listOf(gradientColors);
                        androidx.compose.ui.Modifier background = androidx.compose.foundation.BackgroundKt.background(fillMaxSize, androidx.compose.ui.graphics.bridge.BrushBridge.linearGradient(0L, 9187343241974906880L, null, colors), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0F);
                        boolean canNavigateBack = this.canNavigateBack;
                        // Each captured input goes through changed and the results are ORed. The
                        // key handler is rebuilt when any of these five values differs from the
                        // previous composition.
                        boolean backChanged = composerImpl.changed(canNavigateBack);
                        Function0 onNavigateBack = this.onNavigateBack;
                        boolean onBackChanged = backChanged | composerImpl.changed(onNavigateBack);
                        boolean canNavigateForward = this.canNavigateForward;
                        boolean forwardChanged = onBackChanged | composerImpl.changed(canNavigateForward);
                        boolean isExpanded = this.isExpanded;
                        boolean expandedChanged = forwardChanged | composerImpl.changed(isExpanded);
                        Function0 onNavigateForward = this.onNavigateForward;
                        boolean invalid = expandedChanged | composerImpl.changed(onNavigateForward);
                        // Remembered values are matched by call position. The three
                        // rememberedValue reads in this method must keep their order and must run
                        // on every composition that executes.
                        Object keyHandler = composerImpl.rememberedValue();
                        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        // On a first composition the slot returns the Empty marker, so the handler
                        // is created even when nothing changed.
                        if (invalid || keyHandler == empty) {
                            keyHandler = new KeyActionHandler(canNavigateBack, onNavigateBack, canNavigateForward,
                                    isExpanded, onNavigateForward);
                            composerImpl.updateRememberedValue(keyHandler);
                        }
                        // onPreviewKeyEvent gets key events before the focused children inside the
                        // box, so the handler can act on a key first.
                        androidx.compose.ui.Modifier withKeys = androidx.compose.ui.input.key.KeyInputModifierKt.onPreviewKeyEvent(background, (Function1) keyHandler);
                        float horizontalPadding = app.ui.theme.bridge.AppSpacingBridge.screenPadding();
                        // This one value is used both by the outer padding and by the content
                        // padding below, so changing it moves both.
                        float f = 10;
                        androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.bridge.PaddingBridge.padding(withKeys, horizontalPadding, f);
                        // Children of the box align top start. The false argument means minimum
                        // constraints are not passed on to them.
                        androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                        int compositeKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                        // Composed modifiers are resolved against the current composer before the
                        // node receives them.
                        androidx.compose.ui.Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, padded);
                        kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        composerImpl.startReusableNode();
                        // A node is created from the factory only while inserting. On later
                        // compositions useNode reuses the node already there.
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                        // Each updaterSet call pairs one value with the node setter that applies
                        // it: measure policy, composition locals, composite key hash and then
                        // modifier. The row node below repeats the same sequence.
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, boxPolicy, setMeasurePolicy);
                        kotlin.jvm.functions.Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, localMap, setLocalMap);
                        Integer compositeKey = compositeKeyHash;
                        kotlin.jvm.functions.Function2 setCompositeKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, compositeKey, setCompositeKey);
                        kotlin.jvm.functions.Function1 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, setCompositeKeyHash);
                        kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, boxModifier, setModifier);
                        // Content padding starts from fillMaxSize, not from the padded box
                        // modifier, so only the box carries the outer padding.
                        androidx.compose.ui.Modifier contentModifier = androidx.compose.foundation.layout.bridge.PaddingBridge.padding(fillMaxSize, 0.0F, 0.0F, f, 0.0F, 11);
                        int commentIndex = this.commentIndex;
                        // The transition spec is remembered per commentIndex, so AnimatedContent
                        // gets a new spec only when the index changes.
                        boolean indexChanged = composerImpl.changed(commentIndex);
                        Object transitionSpec = composerImpl.rememberedValue();
                        if (indexChanged || transitionSpec == empty) {
                            transitionSpec = new CommentTransitionSpec(commentIndex, 0);
                            composerImpl.updateRememberedValue(transitionSpec);
                        }
                        androidx.compose.ui.focus.FocusRequester headerFocusRequester = this.headerFocusRequester;
                        androidx.compose.ui.focus.FocusRequester bodyFocusRequester = this.bodyFocusRequester;
                        // AnimatedContent keys its transitions on review. Each state is drawn by
                        // CommentOverlayContent, which receives the video, both focus requesters
                        // and isExpanded. The string argument is the transition label shown in
                        // tooling.
                        androidx.compose.animation.AnimatedContentKt.AnimatedContent(review, contentModifier, (Function1) transitionSpec, null, "comment_overlay_transition", null,
                                (kotlin.jvm.functions.Function4) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1222260310, true, new CommentOverlayContent(video, headerFocusRequester,
                                        bodyFocusRequester, isExpanded), composer, 54), composer, 1597488, 40);
                        androidx.compose.ui.Alignment bottomAlignment = androidx.compose.ui.Alignment.Companion.getTopEnd();
                        androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                        androidx.compose.ui.Modifier.Companion baseModifier = androidx.compose.ui.Modifier.Companion;
                        // align from BoxScopeInstance places the column at the top end of the box.
                        androidx.compose.ui.Modifier aligned = boxScope.align(baseModifier, bottomAlignment);
                        float badgeWidth = 168;
                        // The column has a fixed width of badgeWidth, is tied to
                        // headerFocusRequester and is made focusable. The header itself can
                        // therefore take focus, even though its children are only an image and
                        // text.
                        androidx.compose.ui.Modifier badgeRow = androidx.compose.foundation.FocusableKt.focusable(androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(androidx.compose.foundation.layout.bridge.PaddingBridge.padding(androidx.compose.foundation.layout.bridge.SizeBridge.width(aligned, badgeWidth), 0.0F, 6, app.ui.theme.bridge.AppSpacingBridge.small(), 0.0F, 9), headerFocusRequester), true, null);
                        // Unlike the other two remembered values, this one has no change check. It
                        // is built once, so it keeps the first bodyFocusRequester even if a later
                        // composition passes another.
                        Object focusHandler = composerImpl.rememberedValue();
                        if (focusHandler == empty) {
                            focusHandler = new FocusChangeHandler(bodyFocusRequester, 5);
                            composerImpl.updateRememberedValue(focusHandler);
                        }
                        // The remembered handler is installed through focusProperties on the
                        // header modifier, after the focusable and focusRequester parts of the
                        // chain.
                        androidx.compose.ui.Modifier focusAware = androidx.compose.ui.focus.FocusPropertiesKt.focusProperties(badgeRow, (Function1) focusHandler);
                        androidx.compose.foundation.layout.Arrangement.Horizontal startArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
                        // A column measure policy: children stack vertically with the app's small
                        // spacing between them and align at the start.
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.bridge.ArrangementBridge.spacedBy(app.ui.theme.bridge.AppSpacingBridge.small()), androidx.compose.ui.Alignment.Companion.getStart(), composer, 48);
                        int rowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, focusAware);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, rowPolicy, setMeasurePolicy);
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, rowLocalMap, setLocalMap);
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, rowKeyHash, setCompositeKey);
                        // The column node goes through the same updater sequence as the box, with
                        // its own key hash, locals and modifier.
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, setCompositeKeyHash);
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, rowModifier, setModifier);
                        // The painter and its content description both come from app resources.
                        androidx.compose.ui.graphics.painter.Painter logo = androidx.compose.ui.res.PainterResources_androidKt.painterResource(com.richflix.tv.R.drawable.trakt_logo_wordmark, composer, 0);
                        String logoDescription = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.richflix.tv.R.string.cd_trakt_logo, composer, 0);
                        androidx.compose.ui.Modifier logoModifier = androidx.compose.foundation.layout.bridge.SizeBridge.width(baseModifier, badgeWidth);
                        // The same white is used twice: at 0.92 alpha as the logo's blend-mode
                        // tint, and at 0.34 alpha for the hint text.
                        long baseColor = androidx.compose.ui.graphics.bridge.ColorBridge.getWhite();
                        long logoTint = androidx.compose.ui.graphics.bridge.ColorBridge.copy(baseColor, 0.92F);
                        androidx.compose.foundation.ImageKt.Image(logo, logoDescription, logoModifier, null, null, 0.0F, androidx.compose.ui.graphics.bridge.BrushBridge.blendModeColorFilter(logoTint, 5), composer,
                                1573256, 56);
                        String backHint = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.richflix.tv.R.string.detail_comments_back_hint, composer, 0);
                        androidx.compose.ui.Modifier hintModifier = androidx.compose.foundation.layout.bridge.PaddingBridge.padding(baseModifier, 18, 0.0F, 0.0F, 0.0F, 14);
                        androidx.compose.runtime.ProvidableCompositionLocal localTypography = androidx.compose.material3.TypographyKt.getLocalTypography();
                        // The hint uses the small body style of the Material3 typography provided
                        // through the composition local.
                        androidx.compose.ui.text.TextStyle hintStyle = ((androidx.compose.material3.Typography) composer.consume(localTypography)).getBodySmall();
                        androidx.compose.material3.bridge.TextBridge.Text(backHint, hintModifier, androidx.compose.ui.graphics.bridge.ColorBridge.copy(baseColor, 0.34F), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 432, 0, 65528);
                        // Two endNode() calls follow the two startReusableNode() calls opened for the box and the
                        // row. Keep their counts equal if a node is added or removed.
                        composerImpl.endNode();
                        // This call closes the box, and the one just before it closes the column.
                        composerImpl.endNode();
                    } else {
                        // Skipping keeps every node and remembered value from the last composition
                        // unchanged.
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Panel branch. The Object slots hold the two actions stored by the panel
                    // constructor.
                    Function0 primaryAction = (Function0) reviewOrAction;
                    Function0 secondaryAction = (Function0) videoOrAction;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    // Flags come from a constant here, not from changedArg.
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(920125441);
                    // Values are forwarded in the panel constructor's order. The boolean flags,
                    // the Function0 pairs and the FocusRequester pair could be swapped without a
                    // compile error.
                    CommentPanel.Panel(commentIndex, canNavigateBack, this.canNavigateForward, this.isExpanded,
                            onNavigateBack, this.onNavigateForward, this.headerFocusRequester, this.bodyFocusRequester,
                            primaryAction, secondaryAction, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Overlay constructor. It puts the review and the video in the Object slots that the overlay
     * branch casts back. Its parameter order differs from the panel constructor, so positional
     * calls must follow this signature.
     */
    public TraktCommentComposable(boolean canNavigateBack, Function0 onNavigateBack, boolean canNavigateForward,
            boolean isExpanded, Function0 onNavigateForward, TraktCommentReview review, int commentIndex,
            androidx.compose.ui.focus.FocusRequester headerFocusRequester, Video video, androidx.compose.ui.focus.FocusRequester bodyFocusRequester) {
        variant = 0;
        this.canNavigateBack = canNavigateBack;
        this.onNavigateBack = onNavigateBack;
        this.canNavigateForward = canNavigateForward;
        this.isExpanded = isExpanded;
        this.onNavigateForward = onNavigateForward;
        this.reviewOrAction = review;
        this.commentIndex = commentIndex;
        this.headerFocusRequester = headerFocusRequester;
        this.videoOrAction = video;
        this.bodyFocusRequester = bodyFocusRequester;
    }
}
