/*
 * Implements one two-argument Compose callback whose behaviour is fixed at construction through
 * caseIndex. Each constructor stores its arguments in the shared slots first through fourth plus
 * flag, and the meaning of each slot depends on the case. invoke later casts the slots back and
 * forwards them, together with the composer, to one composable. Most branches re-enter a settings,
 * profile, avatar, card-text or poster composable with a mask from updateChangedFlags. Branch 2
 * builds a custom-theme alert dialog, and branch 12 lays out a consent dialog node by node. The
 * constructor used decides the case, so slot order must match what that branch casts.
 */
package app.profile;

import com.sysalin.tv.data.remote.supabase.AvatarCatalogItem;
import com.sysalin.tv.domain.model.AppTheme;
import com.sysalin.tv.domain.model.ContinueWatchingCardStyle;
import com.sysalin.tv.domain.model.CustomThemeColors;
import com.sysalin.tv.domain.model.HomeLayout;

import app.common.StateContentLambda;
import app.ui.detail.DpadKeyHandler;
import app.ui.settings.CardAction;
import app.ui.settings.CardStyleOption;
import app.ui.settings.CustomThemeDialogs;
import app.ui.theme.bridge.AppRadiusBridge;
import app.ui.theme.bridge.AppSpacingBridge;
import focuslambdas.FocusChangeLambda;
import app.ui2.AlertDialogKt;
import app.ui2.AvatarItemKt;
import app.ui2.ContinueWatchingCardsKt;
import ui.poster.PosterDialogsKt;

import androidx.compose.runtime.ProvidableCompositionLocal;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.CoroutineScope;



/**
 * All fields are final, so every call to invoke reads the same slots. Anything that has to persist
 * between runs, such as focus or scroll state, lives in the composer's remembered slots and not
 * here.
 */
public final class ComposeLambda implements Function2 {
    /**
     * Selects the invoke branch. Values 0 to 12 have their own case. The value 13, set by the
     * poster-list constructor, runs the default branch, and so does any other value.
     */
    public final int caseIndex;
    /**
     * Forwarded unchanged to whichever composable the branch calls. In branch 12 it also picks the
     * value, 2 or 1, passed into the body text style copy.
     */
    public final boolean flag;
    /**
     * Untyped argument slots whose meaning depends on caseIndex. In branches 4 to 7, second holds
     * the secondary callback and third the primary one. In the default branch, first holds the
     * list and second the title text. A wrong type stored here shows up only as a
     * ClassCastException inside invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Both arguments arrive untyped. composerArg must be a androidx.compose.runtime.Composer and changedArg an Integer, or
     * the casts throw ClassCastException. Every branch returns Unit.INSTANCE.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Dispatches on the case chosen by the constructor. No case falls through, and every case
        // returns Unit.INSTANCE.
        switch (caseIndex) {
            case 0: {
                // Re-enters the profile creation content with the two captured lists, the flag, a
                // no-argument callback and a five-argument callback. The mask passed on comes from
                // updateChangedFlags on a fixed constant, not from the caller's changedArg.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ProfileComposables.profileCreateContent((List) this.first, (List) this.second, this.flag, (Function0) this.third, (Function5) this.fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                // Same pattern for the copy-setup dialog. The Integer in second sits between the
                // list and the flag, matching the order given to the generic constructor.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(27649);
                ProfileCopyDialogs.showCopySetupDialog((List) this.first, (Integer) this.second, this.flag, (Function0) this.third, (Function2) this.fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                // Work runs only when shouldExecute returns true. Its second argument is false exactly when
                // the low two bits of changed equal 2. For example, changed = 2 gives (2 & 3) ==
                // 2, so false, while changed = 3 gives true.
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The boolean in the MutableState held in first picks both strings. True gives
                    // the custom theme title and subtitle, and false gives the solid variants.
                    // Reading getValue during composition subscribes this scope to the state, so
                    // toggling it recomposes both texts.
                    String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(((Boolean) ((androidx.compose.runtime.MutableState) this.first).getValue()).booleanValue() ? com.richflix.tv.R.string.custom_theme_title : com.richflix.tv.R.string.custom_theme_solid_title, composer, 0);
                    String subtitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(((Boolean) ((androidx.compose.runtime.MutableState) this.first).getValue()).booleanValue() ? com.richflix.tv.R.string.custom_theme_subtitle : com.richflix.tv.R.string.custom_theme_solid_subtitle, composer, 0);
                    // The dialog body is a nested composable lambda remembered under a fixed key.
                    // It is built from the same colors, state and callbacks and from the flag, so
                    // body and header stay consistent. The callback in third goes both to the
                    // dialog itself and into the body.
                    AlertDialogKt.AlertDialogContent((Function0) this.third, title, subtitle, 840, 0, false, false, null, null, 0.0F, 0.0F, 20, 12, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1683325859, true, new app.player.ComposeLambda((CustomThemeColors) this.second, (androidx.compose.runtime.MutableState) this.first, (Function0) this.third, (Function1) this.fourth, this.flag), composer, 54), composer, 1575936, 25008, 10160);
                } else {
                    // When skipping, the dialog group emitted earlier is left as it was.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Forwards to the custom theme editor with the colors, the flag and the three
                // callbacks, in the slot order the branch-3 constructor uses.
                CustomThemeDialogs.CustomThemeEditor((CustomThemeColors) this.first, this.flag, (Function1) this.second, (Function0) this.third, (Function1) this.fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3079);
                // Branches 4 to 7 share the constructor that stores its first callback in third
                // and its second in second. Passing third before second hands them back in
                // constructor order. Only the type of first and the changed constant differ
                // between these branches.
                CardAction.HomeLayoutOption((HomeLayout) this.first, this.flag, (Function0) this.third, (Function0) this.second, (androidx.compose.ui.Modifier) this.fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3079);
                // Continue-watching style entry, with the same slot layout as the home layout
                // branch.
                CardAction.ContinueWatchingStyleOption((ContinueWatchingCardStyle) this.first, this.flag, (Function0) this.third, (Function0) this.second, (androidx.compose.ui.Modifier) this.fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073);
                // Card style entry, with the same third-then-second callback order.
                CardAction.CardStyleOptionItem((CardStyleOption) this.first, this.flag, (Function0) this.third, (Function0) this.second, (androidx.compose.ui.Modifier) this.fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Plain text option, where first is the label string.
                CardAction.TextOption((String) this.first, this.flag, (Function0) this.third, (Function0) this.second, (androidx.compose.ui.Modifier) this.fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Icon header. Its dedicated constructor stores modifier, icon, title and subtitle
                // in slot order, so they are forwarded in that order with the flag last.
                CardAction.IconHeader((androidx.compose.ui.Modifier) this.first, (androidx.compose.ui.graphics.vector.ImageVector) this.second, (String) this.third, (String) this.fourth, this.flag, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Theme card built through the generic constructor. first is the theme, second its
                // custom colors and fourth the modifier.
                CardAction.ThemeCard((AppTheme) this.first, (CustomThemeColors) this.second, this.flag, (Function0) this.third, (androidx.compose.ui.Modifier) this.fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073);
                // Avatar entry. The callback in fourth precedes the action in third in this call,
                // matching the avatar constructor's parameter order.
                AvatarItemKt.AvatarItem((AvatarCatalogItem) this.first, this.flag, (androidx.compose.ui.focus.FocusRequester) this.second, (Function1) this.fourth, (Function0) this.third, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Card text with three strings and a text style. The flag sits before the last
                // string, as it does in the constructor.
                ContinueWatchingCardsKt.CardText((String) this.first, (String) this.second, (androidx.compose.ui.text.TextStyle) this.third, this.flag, (String) this.fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 12: {
                // Unpacks the consent dialog slots. The text becomes the scrollable body, the
                // focus requester is attached to the accept card, and the two callbacks are the
                // accept and decline click handlers.
                String text = (String) this.first;
                androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) this.second;
                Function0 onAccept = (Function0) this.third;
                Function0 onDecline = (Function0) this.fourth;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                boolean shouldCompose = (changed & 3) != 2;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                androidx.compose.runtime.Applier applier = composerImpl.getApplier();
                // Inside this block four nested layout nodes are emitted: card box, column, scroll
                // box and button row. Each startReusableNode must be matched by an endNode in
                // reverse order. Remembered values are read in a fixed order, so adding or moving
                // a remember call shifts every later slot.
                if (composerImpl.shouldExecute(shouldCompose, changed & 1)) {
                    float buttonCorner = AppRadiusBridge.button();
                    androidx.compose.foundation.shape.RoundedCornerShape cardShape = androidx.compose.foundation.shape.bridge.RoundedCornerShapeBridge.roundedCornerShape(AppRadiusBridge.card());
                    androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
                    // The card is clipped to the card radius and then filled with the theme's
                    // surface colour. A rectangle background is enough because the clip already
                    // rounds the corners.
                    androidx.compose.ui.Modifier cardModifier = androidx.compose.foundation.bridge.BackgroundBridge.background(androidx.compose.ui.draw.ClipKt.clip(modifier, cardShape), androidx.tv.material3.bridge.ColorSchemeBridge.surface(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer)), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
                    androidx.compose.ui.Alignment topStart = androidx.compose.ui.Alignment.Companion.getTopStart();
                    androidx.compose.ui.layout.MeasurePolicy cardPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                    // The key hash is read before the node starts, so it identifies this position
                    // in the composition. It is written into the node further down.
                    int cardKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap cardLocals = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier cardMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, cardModifier);
                    kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // card container node
                    composerImpl.startReusableNode();
                    // On the first composition a fresh UI node is built by nodeFactory. On
                    // recomposition the existing node at this position is reused, and only the
                    // updater calls below change it.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    // The updater calls write the measure policy, composition locals, key hash and
                    // materialized modifier into the current node. The same setter functions are
                    // reused for every node that follows.
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, cardPolicy, setMeasurePolicy);
                    kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, cardLocals, setLocals);
                    Integer cardKeyHashValue = cardKeyHash;
                    kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, cardKeyHashValue, setKeyHash);
                    kotlin.jvm.functions.Function1 setKeyHashIfNeeded = androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, setKeyHashIfNeeded);
                    kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, cardMaterialized, setModifier);
                    // The column gets a fixed width of 520 plus large padding, and centres its
                    // children horizontally. The dialog's width therefore comes from this value.
                    androidx.compose.ui.Modifier widthModifier = androidx.compose.foundation.layout.bridge.SizeBridge.width(modifier, 520);
                    float largeSpacing = AppSpacingBridge.large();
                    float borderWidth = AppSpacingBridge.extraSmall();
                    float mediumSpacing = AppSpacingBridge.medium();
                    androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.bridge.PaddingBridge.padding(widthModifier, largeSpacing);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composer, 48);
                    int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
                    // column node
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, columnPolicy, setMeasurePolicy);
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, columnLocals, setLocals);
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, Integer.valueOf(columnKeyHash), setKeyHash);
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, setKeyHashIfNeeded);
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, columnMaterialized, setModifier);
                    String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.richflix.tv.R.string.p2p_consent_title, composer, 0);
                    ProvidableCompositionLocal typographyLocal = androidx.compose.material3.TypographyKt.getLocalTypography();
                    // The title uses headlineSmall from LocalTypography, in the scheme's onSurface
                    // colour.
                    androidx.compose.ui.text.TextStyle titleStyle = ((androidx.compose.material3.Typography) composerImpl.consume(typographyLocal)).getHeadlineSmall();
                    androidx.compose.material3.bridge.TextBridge.Text(title, null, androidx.tv.material3.bridge.ColorSchemeBridge.onSurface(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer)), 0L, null, null, 0L, androidx.compose.material3.bridge.TextBridge.textAlign(3), 0L, 0, false, 0, 0, null,
                            titleStyle, composer, 0, 0, 65018);
                    androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.bridge.SizeBridge.height(modifier, mediumSpacing), composer, 0);
                    // The scroll state starts at offset 0 and is remembered, so the scroll
                    // position survives recomposition.
                    androidx.compose.foundation.ScrollState scrollState = androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1);
                    Object rememberedScope = composerImpl.rememberedValue();
                    Object emptySlot = androidx.compose.runtime.Composer.Companion.getEmpty();
                    // The composition-scoped coroutine scope is created only on the first pass,
                    // while the slot is empty, and is reused afterwards. The canceller wrapper
                    // cancels it when this part leaves the composition.
                    if (rememberedScope == emptySlot) {
                        rememberedScope = new androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller(androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
                        composerImpl.updateRememberedValue(rememberedScope);
                    }
                    CoroutineScope scope = ((androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller) rememberedScope).getCoroutineScope();
                    androidx.compose.ui.Modifier fillWidthModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
                    // Guards the weight given to LayoutWeightElement. With the constant 1.0 it
                    // passes, and coerceAtMost leaves 1.0 unchanged.
                    if (!(1.0F > 0.0)) {
                        androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // The text box fills the width and takes weight 1 with fill false among the
                    // column's children. It therefore shares the height left after the title,
                    // spacers and buttons, and scrolls vertically when the body is longer.
                    androidx.compose.ui.Modifier scrollModifier = androidx.compose.foundation.ScrollKt.verticalScroll(fillWidthModifier.then(new androidx.compose.foundation.layout.LayoutWeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), false)), scrollState,
                            true, null, false);
                    // Both changed calls always run, because the non-short-circuit | is used, so
                    // each records its value in the slot table. The handler is rebuilt when the
                    // scroll state or scope instance changes or on first composition, and reused
                    // otherwise.
                    boolean keyHandlerChanged = composerImpl.changed(scrollState) | composerImpl.changedInstance(scope);
                    Object keyHandler = composerImpl.rememberedValue();
                    if (keyHandlerChanged || keyHandler == emptySlot) {
                        keyHandler = new DpadKeyHandler(scrollState, scope, 2);
                        composerImpl.updateRememberedValue(keyHandler);
                    }
                    // onPreviewKeyEvent gives the handler key events before any child sees them.
                    // focusable lets the box itself take focus, so D-pad events reach it even
                    // though the text inside is not focusable.
                    androidx.compose.ui.Modifier scrollBoxModifier = androidx.compose.foundation.FocusableKt.focusable(androidx.compose.ui.input.key.KeyInputModifierKt.onPreviewKeyEvent(scrollModifier, (Function1) keyHandler), true, null);
                    androidx.compose.ui.layout.MeasurePolicy scrollBoxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                    int scrollBoxKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap scrollBoxLocals = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier scrollBoxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, scrollBoxModifier);
                    // scrollable text box node
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, scrollBoxPolicy, setMeasurePolicy);
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, scrollBoxLocals, setLocals);
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, Integer.valueOf(scrollBoxKeyHash), setKeyHash);
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, setKeyHashIfNeeded);
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, scrollBoxMaterialized, setModifier);
                    // The body text starts from bodyMedium, and the flag picks 2 or 1 for one
                    // field of the copy. It gets small padding and the onBackground colour.
                    androidx.compose.ui.text.TextStyle bodyStyle = androidx.compose.ui.text.bridge.TextStyleBridge.copy(((androidx.compose.material3.Typography) composerImpl.consume(typographyLocal)).getBodyMedium(), 0L, null, flag ? 2 : 1, 16711679);
                    long bodyColor = androidx.tv.material3.bridge.ColorSchemeBridge.onBackground(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer));
                    androidx.compose.material3.bridge.TextBridge.Text(text, androidx.compose.foundation.layout.bridge.PaddingBridge.padding(modifier, 0.0F, 0.0F, AppSpacingBridge.small(), 0.0F, 11), bodyColor, 0L, null, null, 0L, androidx.compose.material3.bridge.TextBridge.textAlign(5), 0L,
                            0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65016);
                    // Closes the scroll box node before the spacer and button row, so those become
                    // further children of the column.
                    composerImpl.endNode();
                    androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.bridge.SizeBridge.height(modifier, largeSpacing), composer, 0);
                    // The buttons sit in a full-width row spaced by medium spacing. Both cards
                    // take weight 1 with fill true, so they split the width equally.
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical rowArrangement = androidx.compose.foundation.layout.bridge.ArrangementBridge.spacedBy(mediumSpacing);
                    androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(rowArrangement, androidx.compose.ui.Alignment.Companion.getTop(), composer, 0);
                    int rowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
                    // button row node
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, rowPolicy, setMeasurePolicy);
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, rowLocals, setLocals);
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, Integer.valueOf(rowKeyHash), setKeyHash);
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, setKeyHashIfNeeded);
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, rowMaterialized, setModifier);
                    // The accept card carries the external focus requester, so whoever holds that
                    // requester can move focus onto it.
                    androidx.compose.ui.Modifier acceptModifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(modifier, 1.0F, true), focusRequester);
                    androidx.compose.foundation.shape.RoundedCornerShape defaultButtonShape = androidx.tv.material3.CardDefaults.ContainerShape;
                    // Accept colours pass surfaceVariant for both colour arguments. Decline passes
                    // inverseSurface as its second argument, so only that colour differs between
                    // the two cards.
                    androidx.tv.material3.CardColors acceptColors = androidx.tv.material3.bridge.CardBridge.colors(androidx.tv.material3.bridge.ColorSchemeBridge.surfaceVariant(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer)), androidx.tv.material3.bridge.ColorSchemeBridge.surfaceVariant(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer)), composer, 0, 58);
                    // The border draws the LocalFocusBorder stroke at extraSmall width, rounded to
                    // the button radius. The card also gets a scale value of 1.05.
                    androidx.tv.material3.CardBorder acceptBorder = androidx.tv.material3.bridge.CardBridge.border(null, new androidx.tv.material3.Border(app.ui.theme.bridge.FocusBorderBridge.stroke((app.ui.theme.FocusBorder) composer.consume(app.ui.theme.FocusBorderKt.getLocalFocusBorder()), borderWidth, 1.0F), androidx.compose.foundation.shape.bridge.RoundedCornerShapeBridge.roundedCornerShape(buttonCorner)), composer, 5);
                    androidx.tv.material3.bridge.CardBridge.Card(onAccept, acceptModifier, null, androidx.tv.material3.bridge.CardBridge.shape(androidx.compose.foundation.shape.bridge.RoundedCornerShapeBridge.roundedCornerShape(buttonCorner), 6), acceptColors, androidx.tv.material3.bridge.CardBridge.scale(1.05F, 5), acceptBorder, null,
                            AlertDialogKt.acceptButtonContent, composer, 805306368, 388);
                    // The decline focus flag starts at false and is remembered once. The focus
                    // callback is also remembered once, built around this same state and attached
                    // through onFocusChanged. The decline content lambda is built around the same
                    // state.
                    Object rememberedFocus = composerImpl.rememberedValue();
                    if (rememberedFocus == emptySlot) {
                        rememberedFocus = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                        composerImpl.updateRememberedValue(rememberedFocus);
                    }
                    androidx.compose.runtime.MutableState declineFocused = (androidx.compose.runtime.MutableState) rememberedFocus;
                    androidx.compose.ui.Modifier declineBaseModifier = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(modifier, 1.0F, true);
                    Object focusCallback = composerImpl.rememberedValue();
                    if (focusCallback == emptySlot) {
                        focusCallback = new FocusChangeLambda(declineFocused, 15);
                        composerImpl.updateRememberedValue(focusCallback);
                    }
                    androidx.compose.ui.Modifier declineModifier = androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(declineBaseModifier, (Function1) focusCallback);
                    androidx.tv.material3.CardColors declineColors = androidx.tv.material3.bridge.CardBridge.colors(androidx.tv.material3.bridge.ColorSchemeBridge.surfaceVariant(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer)), androidx.tv.material3.bridge.ColorSchemeBridge.inverseSurface(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer)), composer, 0, 58);
                    androidx.tv.material3.CardBorder declineBorder = androidx.tv.material3.bridge.CardBridge.border(null, new androidx.tv.material3.Border(app.ui.theme.bridge.FocusBorderBridge.stroke((app.ui.theme.FocusBorder) composer.consume(app.ui.theme.FocusBorderKt.getLocalFocusBorder()), borderWidth, 1.0F), androidx.compose.foundation.shape.bridge.RoundedCornerShapeBridge.roundedCornerShape(buttonCorner)), composer, 5);
                    androidx.tv.material3.bridge.CardBridge.Card(onDecline, declineModifier, null, androidx.tv.material3.bridge.CardBridge.shape(androidx.compose.foundation.shape.bridge.RoundedCornerShapeBridge.roundedCornerShape(buttonCorner), 6), declineColors, androidx.tv.material3.bridge.CardBridge.scale(1.05F, 5), declineBorder, null,
                            androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1568122534, true, new StateContentLambda(declineFocused, 21), composer, 54), composer, 805306368, 388);
                    // These three endNode calls close, in order, the button row, the column and
                    // the card box opened above.
                    composerImpl.endNode();
                    composerImpl.endNode();
                    composerImpl.endNode();
                } else {
                    // A skipped recomposition keeps the whole dialog tree as it was emitted
                    // before.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Reached with caseIndex 13 from the poster-list constructor, and with any value
                // that has no case. second holds the title and first the list, the reverse of
                // their parameter order in that constructor.
                PosterDialogsKt.PosterListDialog((String) this.second, (List) this.first, this.flag, (Function0) this.third, (Function0) this.fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Icon header variant, fixed to branch 8.
     */
    public ComposeLambda(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.vector.ImageVector icon, String title, String subtitle, boolean flag, int changedFlags) {
        this.caseIndex = 8;
        this.first = modifier;
        this.second = icon;
        this.third = title;
        this.fourth = subtitle;
        this.flag = flag;
    }

    /**
     * Consent dialog variant for branch 12. The text goes in first and the requester in second,
     * the reverse of the parameter order.
     */
    public ComposeLambda(androidx.compose.ui.focus.FocusRequester focusRequester, String text, Function0 onAccept, Function0 onDecline, boolean flag) {
        this.caseIndex = 12;
        this.flag = flag;
        this.first = text;
        this.second = focusRequester;
        this.third = onAccept;
        this.fourth = onDecline;
    }

    /**
     * Generic constructor where the caller supplies caseIndex. Its layout of first, second, flag,
     * third and fourth matches what branches 0, 1 and 9 read.
     */
    public ComposeLambda(Object first, Object second, boolean flag, Function0 action, Object fourth, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = action;
        this.fourth = fourth;
    }

    /**
     * Generic constructor matching branches 4 to 7. action lands in third and secondAction in
     * second, which is why those branches read third before second.
     */
    public ComposeLambda(Object first, boolean flag, Function0 action, Function0 secondAction, androidx.compose.ui.Modifier modifier, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.flag = flag;
        this.third = action;
        this.second = secondAction;
        this.fourth = modifier;
    }

    /**
     * Fixed to branch 3, which reads the colors from first and the three callbacks from second,
     * third and fourth.
     */
    public ComposeLambda(CustomThemeColors customThemeColors, boolean flag, Function1 callback, Function0 action, Function1 secondCallback, int changedFlags) {
        this.caseIndex = 3;
        this.first = customThemeColors;
        this.flag = flag;
        this.second = callback;
        this.third = action;
        this.fourth = secondCallback;
    }

    /**
     * Fixed to branch 2. The MutableState goes into first because that branch reads the title and
     * subtitle choice from first.
     */
    public ComposeLambda(CustomThemeColors customThemeColors, androidx.compose.runtime.MutableState mutableState, Function0 action, Function1 callback, boolean flag) {
        this.caseIndex = 2;
        this.third = action;
        this.first = mutableState;
        this.second = customThemeColors;
        this.fourth = callback;
        this.flag = flag;
    }

    /**
     * Fixed to branch 10. The callback is stored in fourth and the action in third.
     */
    public ComposeLambda(AvatarCatalogItem avatarCatalogItem, boolean flag, androidx.compose.ui.focus.FocusRequester focusRequester, Function1 callback, Function0 action, int changedFlags) {
        this.caseIndex = 10;
        this.first = avatarCatalogItem;
        this.flag = flag;
        this.second = focusRequester;
        this.fourth = callback;
        this.third = action;
    }

    /**
     * Fixed to branch 11, with the slots in parameter order apart from the flag.
     */
    public ComposeLambda(String text, String secondText, androidx.compose.ui.text.TextStyle textStyle, boolean flag, String thirdText, int changedFlags) {
        this.caseIndex = 11;
        this.first = text;
        this.second = secondText;
        this.third = textStyle;
        this.flag = flag;
        this.fourth = thirdText;
    }

    /**
     * Sets caseIndex to 13, which has no case of its own and so runs the default branch.
     */
    public ComposeLambda(String text, List list, boolean flag, Function0 action, Function0 secondAction, int changedFlags) {
        this.caseIndex = 13;
        this.second = text;
        this.first = list;
        this.flag = flag;
        this.third = action;
        this.fourth = secondAction;
    }
}
