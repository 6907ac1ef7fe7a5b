/*
 * Builds the account sign-in screen as Jetpack Compose composables written directly against the
 * Composer API. AuthScreen resolves an AccountViewModel through a Hilt factory and collects its UI
 * state. From that state it derives the connected flag, the approval flag and the QR countdown,
 * starts the effects that drive the view model, and lays out an account-details column beside a
 * fixed-width panel. The panel's AuthContent picks one body (an account stats row, a finishing
 * notice, the email form in AuthForm, or the QR block in QrCodeSection, which hands the code text
 * to ManualCodeSection) and adds the action buttons below it. TermsText and HighlightedText are
 * shared by the form and QR paths, and all of them read the color constants declared at the top.
 * Each composable wraps its body in a restart group, skips it when its change bits show every
 * argument unchanged, and emits layout nodes with the same create-or-reuse sequence.
 */
package app.setup;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.coroutines.ContentRecomposer;
import app.coroutines.Notifier;
import app.coroutines.ParsedStream;
import app.font.DispatchingLambda;
import androidx.compose.ui.text.font.FontWeight;
import app.home.AuthLambda;
import app.home.SettingsSection;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.sections.CompanySection;
import app.state.saved.DeferredTask;
import app.stats.AccountStatsLambda;
import app.ui.brand.CompositeIcon;
import app.ui.detail.AccountDetailsLambda;
import androidx.compose.ui.focus.FocusRequester;
import app.ui.input.OffsetModifiers;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import app.ui.locals.LocalDefaultFactory;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import app.account.ScreenLambda;
import app.ui.settings.AuthFormLambda;
import app.ui.settings.DetailsInfo;
import app.setup.ScopeState;
import app.ui.settings.TimedActionLambda;
import app.ui.text.TermsTextLambda;
import androidx.compose.ui.text.TextStyle;
import app.ui.theme.AppTypography;
import app.ui.theme.AppTypographyKt;
import app.ui.theme.DispatchFunction;
import app.ui.theme.AppColors;
import app.ui.theme.AppColorsKt;
import app.ui.theme.bridge.AppColorsBridge;
import app.ui.theme.bridge.AppRadiusBridge;
import app.ui.theme.bridge.AppSpacingBridge;
import app.ui.util.SkeletonKt;

import com.sysalin.tv.domain.model.AuthState;
import com.richflix.tv.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KFunction;
import kotlin.text.StringsKt;

/**
 * The class holds only static members: the composables are static methods and the color fields are
 * computed once in the static initializer when the class loads.
 */
public abstract class AuthComposablesKt {
    public static final int ZeroValue;
    /**
     * Accent color built from a packed ARGB value. The tagline, the formatted sign-in code, the
     * terms link and several button color sets all draw with it, so changing it recolors every
     * highlighted element on the screen at once.
     */
    public static final long accentColor;
    /**
     * Secondary text color. The hint lines, the user id, the QR placeholder message, the status
     * line, the instructions, the expiry countdown and the terms prefix use it, and AuthContent
     * also passes it as the finishing notice's text color.
     */
    public static final long highlightColor;
    /**
     * The four overlays are white with reduced alpha, so they lighten whatever sits under them
     * instead of painting a solid tone. This faintest one (alpha 0.022) backs the 460-unit side
     * panel over the black root in AuthScreen.
     */
    public static final long faintOverlay;
    public static final long softOverlay;
    /**
     * By alpha this overlay (0.05) lies between faint (0.022) and soft (0.07), not between soft
     * and strong as its name suggests. It fills the QR placeholder, the finishing notice and both
     * action buttons.
     */
    public static final long mediumOverlay;
    /**
     * Strongest overlay at alpha 0.09. It is the border color of the QR placeholder and of both
     * action buttons, so those edges stay visible against the medium-overlay fill.
     */
    public static final long strongOverlay;

    static {
        ZeroValue = 0;
        accentColor = androidx.compose.ui.graphics.ColorKt.Color(4294309880L);
        highlightColor = androidx.compose.ui.graphics.ColorKt.Color(4288060579L);
        // White is read once and reused. Copy keeps the RGB and replaces only the alpha, so each
        // overlay differs from the others solely by the alpha value given to it.
        long white = androidx.compose.ui.graphics.bridge.ColorBridge.getWhite();
        faintOverlay = androidx.compose.ui.graphics.bridge.ColorBridge.copy(white, 0.022F);
        softOverlay = androidx.compose.ui.graphics.bridge.ColorBridge.copy(white, 0.07F);
        mediumOverlay = androidx.compose.ui.graphics.bridge.ColorBridge.copy(white, 0.05F);
        strongOverlay = androidx.compose.ui.graphics.bridge.ColorBridge.copy(white, 0.09F);
    }

    /**
     * Shows four counts (the stats object's addonCount, pluginCount, libraryCount and
     * progressCount, in that order) as equal-width cells between a top and a bottom hairline, with
     * vertical dividers between the cells. A null stats object shows every count as 0. When hidden
     * is true, all four are replaced with an ellipsis regardless of stats. AuthContent passes the
     * stats-loading flag as hidden.
     */
    public static final void AccountStatsRow(AccountStats stats, boolean hidden, Composer composer, int changed) {
        Composer impl = composer;
        // The integer is this group's fixed key, which Compose matches against the slot table on
        // recomposition. It must stay unique among sibling groups, and the group must be closed by
        // the endRestartGroup call at the end on both the run path and the skip path.
        impl.startRestartGroup(959578153);
        // Each argument owns a three-bit slot above the lowest force bit: 4 in the slot means the
        // value differs from the last composition, and 2 means it is the same. Here stats uses
        // bits 1-3 and hidden uses bits 4-6. For example, stats unchanged and hidden flipped gives
        // 2 | 32 = 34.
        int dirty = changed | (impl.changed(stats) ? 4 : 2) | (impl.changed(hidden) ? 32 : 16);
        // Masking with 0x13 keeps the force bit and the 'same' bit of both slots. The body is
        // skipped only when the result is exactly 18 (2 + 16: both unchanged, not forced). With
        // the 34 from above, 34 & 0x13 = 2, so the row is redrawn.
        if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            List values;
            // Four ellipsis strings keep the values list the same length as the labels list, so
            // the index loop below still pairs every label with a value.
            if (hidden) {
                values = CollectionsKt.listOf(new String[]{"...", "...", "...", "..."});
            } else {
                // Each count falls back to 0 separately when stats is null, so a missing object
                // renders as four zeros rather than as an empty or shorter row.
                values = CollectionsKt.listOf(new String[]{String.valueOf(stats != null ? stats.addonCount : 0),
                        String.valueOf(stats != null ? stats.pluginCount : 0),
                        String.valueOf(stats != null ? stats.libraryCount : 0),
                        String.valueOf(stats != null ? stats.progressCount : 0)});
            }
            // Labels are index-aligned with the values, from position 0 (add-ons) through position
            // 3 (progress). Reordering one list without the other would put counts under the wrong
            // labels.
            List labels = CollectionsKt.listOf(new String[]{
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.account_stat_addons, impl, 0),
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.account_stat_plugins, impl, 0),
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.account_stat_library, impl, 0),
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.account_stat_progress, impl, 0)});
            androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(base, 1.0F);
            // The outer column stacks the top hairline, the cell row and the bottom hairline,
            // spaced by the theme's small spacing and aligned to the start edge.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.bridge.ArrangementBridge.spacedBy(AppSpacingBridge.small()),
                    androidx.compose.ui.Alignment.Companion.getStart(), impl, 0);
            // This is the standard node emission sequence. It captures the composite key hash and
            // the current composition locals, materializes the modifier, then either creates a new
            // layout node or reuses the existing one, and pushes the policy, locals, hash and
            // modifier onto it. The same sequence repeats for every layout node in this file, and
            // each one must be closed by a matching endNode.
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, fillWidth);
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            // getInserting is true only while this part of the tree is first being built. On later
            // passes useNode steps onto the node already stored in the slot table instead of
            // allocating another one.
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            // Each updaterSet writes to the node only when the node is new or the value differs
            // from the one remembered for it. Recomposing with the same policy, locals or modifier
            // therefore does no node work.
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, columnPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, localMap, setLocalMap);
            Integer keyHash = hashCode;
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, keyHash, setKeyHash);
            kotlin.jvm.functions.Function1 initNode = androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(impl, initNode);
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, materialized, setModifier);
            // Top hairline: full width, as tall as the theme border width, and filled with the
            // theme border color at 80% alpha on a plain rectangle.
            Modifier topDivider = androidx.compose.foundation.layout.bridge.SizeBridge.height(SizeKt.fillMaxWidth(base, 1.0F), AppSpacingBridge.borderWidth());
            long dividerColor = androidx.compose.ui.graphics.bridge.ColorBridge.copy(AppColorsBridge.border((AppColors) impl.consume(AppColorsKt.getLocalAppColors())),
                    0.8F);
            androidx.compose.ui.graphics.Shape rectangle = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
            BoxKt.Box(androidx.compose.foundation.bridge.BackgroundBridge.background(topDivider, dividerColor, rectangle), impl, 0);
            Modifier rowModifier = SizeKt.fillMaxWidth(base, 1.0F);
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            // The cell row centers its children vertically so the 44-unit dividers line up with
            // the middle of each cell. Children are packed from the start edge.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, impl, 48);
            int rowHashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = impl.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, rowModifier);
            // The node constructor and setter functions captured for the column are reused for the
            // row node. Only the policy, locals, hash and modifier differ.
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, rowPolicy, setMeasurePolicy);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, rowLocalMap, setLocalMap);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, rowHashCode, setKeyHash); androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(impl, initNode);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, rowMaterialized, setModifier);
            // A replace group wraps the whole loop and is closed after it, so the column's node
            // and group nesting stay balanced however many cells are emitted.
            impl.startReplaceGroup(504419158);
            int size = values.size();
            // Walks the values list, which always has four entries from either branch above, and
            // takes the label at the same index.
            for (int index = 0; index < size; index++) {
                String value = (String) values.get(index);
                String label = (String) labels.get(index);
                if (!(1.0F > 0.0)) {
                    androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                }
                // Every cell gets weight 1 with fill enabled, so the four cells split whatever
                // width the dividers leave equally. coerceAtMost only caps the weight at
                // Float.MAX_VALUE.
                LabeledValue(value, label, new androidx.compose.foundation.layout.LayoutWeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true), impl, 0);
                // Dividers go only between cells. With indices 0 to 3 and last index 3, dividers
                // follow cells 0, 1 and 2, which gives three dividers for four cells and none at
                // the right edge.
                if (index != CollectionsKt.getLastIndex(values)) {
                    impl.startReplaceGroup(-1664091596);
                    // The vertical divider is 44 units tall and one border width wide, in the
                    // border color at 75% alpha, slightly fainter than the 80% hairlines.
                    BoxKt.Box(androidx.compose.foundation.bridge.BackgroundBridge.background(androidx.compose.foundation.layout.bridge.SizeBridge.width(androidx.compose.foundation.layout.bridge.SizeBridge.height(base, 44), AppSpacingBridge.borderWidth()),
                            androidx.compose.ui.graphics.bridge.ColorBridge.copy(AppColorsBridge.border((AppColors) impl.consume(AppColorsKt.getLocalAppColors())), 0.75F),
                            rectangle), impl, 0);
                    impl.endReplaceGroup();
                } else {
                    // The last cell opens an empty group under a different key. Both branches
                    // therefore leave the same group count, and Compose can still tell the two
                    // shapes apart.
                    impl.startReplaceGroup(-1663800413);
                    impl.endReplaceGroup();
                }
            }
            impl.endReplaceGroup();
            // Closes the row node. The bottom hairline that follows belongs to the outer column,
            // not to the row.
            impl.endNode();
            BoxKt.Box(androidx.compose.foundation.bridge.BackgroundBridge.background(androidx.compose.foundation.layout.bridge.SizeBridge.height(SizeKt.fillMaxWidth(base, 1.0F), AppSpacingBridge.borderWidth()),
                    androidx.compose.ui.graphics.bridge.ColorBridge.copy(AppColorsBridge.border((AppColors) impl.consume(AppColorsKt.getLocalAppColors())), 0.8F),
                    rectangle), impl, 0);
            // Closes the outer column node that was opened before the top hairline.
            impl.endNode();
        } else {
            // Nothing changed, so the composer jumps past this group's stored content and keeps
            // the nodes it emitted last time.
            impl.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when something read inside this group can
        // invalidate it. The object handed to updateScope carries the same stats, hidden and
        // changed values, for recomposing this group on its own.
        androidx.compose.runtime.ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AccountStatsLambda(stats, hidden, changed));
        }
    }

    /**
     * One statistic cell. The value is drawn in the title-medium style and primary text color
     * above the label in the small body style and secondary color, both centered, with 6 units of
     * vertical padding applied to the caller's modifier.
     */
    public static final void LabeledValue(String value, String label, Modifier modifier, Composer composer, int changed) {
        Composer impl = composer;
        impl.startRestartGroup(1768196968);
        // Three slots: value in bits 1-3, label in bits 4-6 and modifier in bits 7-9, each set to
        // 4 when changed and 2 when unchanged.
        int dirty = changed | (impl.changed(value) ? 4 : 2) | (impl.changed(label) ? 32 : 16)
                | (impl.changed(modifier) ? 256 : 128);
        // The body is skipped only when all three slots report unchanged and the force bit is
        // clear: 2 + 16 + 128 = 146 under mask 0x93. A change in any one of them, say the label,
        // clears its 'same' bit and the body runs.
        if (impl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Modifier padded = androidx.compose.foundation.layout.bridge.PaddingBridge.padding(modifier, 0.0F, 6, 1);
            androidx.compose.ui.Alignment.Horizontal centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), centerHorizontally, impl, 48);
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, padded);
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, hashCode, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(impl, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            androidx.compose.runtime.ProvidableCompositionLocal typographyLocal = AppTypographyKt.getLocalAppTypography();
            TextStyle valueStyle = ((AppTypography) impl.consume(typographyLocal)).getTitleMedium();
            // dirty & 0xe hands the value's own change bits to Text, so Text can skip its own work
            // when only the label changed.
            androidx.compose.material3.bridge.TextBridge.Text(value, null, AppColorsBridge.textPrimary((AppColors) impl.consume(AppColorsKt.getLocalAppColors())), 0L, null, null, 0L, androidx.compose.material3.bridge.TextBridge.textAlign(3), 0L, 0, false, 0, 0, null, valueStyle, impl, dirty & 0xe, 0, 65018);
            // The theme's extra-small spacing separates the value from the label.
            float gap = AppSpacingBridge.extraSmall();
            androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.bridge.SizeBridge.height(androidx.compose.ui.Modifier.Companion, gap), impl, 0);
            TextStyle labelStyle = ((AppTypography) impl.consume(typographyLocal)).getBodySmall();
            // Shifting right by three moves the label's bits 4-6 down into the first slot that
            // Text reads, the same way the value's bits were forwarded above.
            androidx.compose.material3.bridge.TextBridge.Text(label, null, AppColorsBridge.textSecondary((AppColors) impl.consume(AppColorsKt.getLocalAppColors())), 0L, null, null, 0L, androidx.compose.material3.bridge.TextBridge.textAlign(3), 0L, 0, false, 0, 0, null, labelStyle, impl, dirty >> 3 & 0xe, 0, 65018);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart object keeps the value, label, modifier and changed arguments for later
            // recomposition of this cell alone.
            scope.updateScope(new DetailsInfo(value, label, modifier, changed, 1));
        }
    }

    /**
     * Email and password sign-in form: two text fields whose contents are held in saveable state,
     * a full-width submit button, the terms line and an optional error box. The submit callback is
     * built from onSubmit and both field states. The focus requester is attached to the email
     * field so that AuthScreen's focus request lands there.
     */
    public static final void AuthForm(AccountUiState state, Function2 onSubmit, FocusRequester focus, Composer composer,
            int changed) {
        Composer impl = composer;
        impl.startRestartGroup(1569887520);
        int dirty;
        // When the caller has not already classified state (bits 1-2 clear), the form compares it
        // itself. Bit 8, which AuthContent sets, selects an identity comparison through
        // changedInstance instead of an equality one.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? impl.changed(state) : impl.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // onSubmit is always compared by identity, so a new lambda instance counts as changed even
        // if it behaves the same. AuthScreen keeps the reference stable by remembering it per view
        // model.
        if ((changed & 0x30) == 0) {
            dirty |= impl.changedInstance(onSubmit) ? 32 : 16;
        }
        // AuthContent passes 0x180 here, marking focus as static. This comparison is therefore
        // skipped, and the focus slot always reads as unchanged.
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(focus) ? 256 : 128;
        }
        // This is the same three-slot skip test as in LabeledValue: state, onSubmit and focus all
        // unchanged gives 146, and the form is skipped.
        if (impl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // No keys are given, so the saved email is never reset by a key change. It lives until
            // the form leaves composition or its saved state is discarded.
            Object[] emailInputs = new Object[0];
            // The initializer object is itself remembered once, so rememberSaveable gets the same
            // instance on every pass. It is only invoked when no restored value exists.
            Object emailInit = impl.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (emailInit == empty) {
                emailInit = new LocalDefaultFactory(28);
                impl.updateRememberedValue(emailInit);
            }
            // rememberSaveable stores the MutableState through the saved-instance-state registry,
            // which lets the typed email survive activity recreation.
            MutableState emailState = (MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(emailInputs,
                    (Function0) emailInit, impl, 48);
            // The password state follows the same pattern as the email, with its own initializer,
            // and is saved the same way.
            Object[] passwordInputs = new Object[0];
            Object passwordInit = impl.rememberedValue();
            if (passwordInit == empty) {
                passwordInit = new LocalDefaultFactory(29);
                impl.updateRememberedValue(passwordInit);
            }
            MutableState passwordState = (MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(passwordInputs,
                    (Function0) passwordInit, impl, 48);
            boolean canSubmit;
            // Submission needs both fields non-blank and no request in flight. isBlank treats
            // whitespace-only input as empty, so an email of three spaces still blocks submission,
            // and a loading state blocks it even when both fields are filled.
            if (!StringsKt.isBlank((String) emailState.getValue()) && !StringsKt.isBlank((String) passwordState.getValue())
                    && !state.isLoading()) {
                canSubmit = true;
            } else {
                canSubmit = false;
            }
            // The remembered click callback is rebuilt when onSubmit is a different instance
            // ((dirty & 0x70) == 32 means its slot reads 'changed'), when canSubmit flips, or when
            // either state object changes. Otherwise the previous callback is reused unchanged.
            boolean submitInvalid = (dirty & 0x70) == 32 | impl.changed(canSubmit) | impl.changed(emailState)
                    | impl.changed(passwordState);
            Object submitValue = impl.rememberedValue();
            if (submitInvalid || submitValue == empty) {
                // The callback is given the two state objects, not their current strings, along
                // with canSubmit and onSubmit.
                AuthFormLambda submitAction = new AuthFormLambda(canSubmit, onSubmit, emailState, passwordState, 1);
                impl.updateRememberedValue(submitAction);
                submitValue = submitAction;
            }
            Function0 onClick = (Function0) submitValue;
            androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(base, 1.0F);
            // The form column spaces the fields, the button, the terms line and the error box by
            // the theme's medium spacing.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(
                    androidx.compose.foundation.layout.bridge.ArrangementBridge.spacedBy(AppSpacingBridge.medium()), androidx.compose.ui.Alignment.Companion.getStart(), impl, 0);
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, fillWidth);
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, hashCode, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(impl, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            // The text is read from the state during composition, so any write to the email state
            // recomposes the form with the new value.
            String email = (String) emailState.getValue();
            boolean emailChanged = impl.changed(emailState);
            Object emailSetter = impl.rememberedValue();
            // The change handler is remembered per state object and rebuilt only if the state
            // object itself changes, not on each keystroke.
            if (emailChanged || emailSetter == empty) {
                emailSetter = new ScopeState(emailState, 23);
                impl.updateRememberedValue(emailSetter);
            }
            // The email field is the one that carries the focus requester, so a focus request from
            // AuthScreen moves focus here whenever the form is showing.
            ErrorText.AuthTextField(email, (Function1) emailSetter,
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.auth_email_placeholder, impl, 0), 6, false, 6, null,
                    androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(base, focus), impl, 199680, 80);
            String password = (String) passwordState.getValue();
            boolean passwordChanged = impl.changed(passwordState);
            Object passwordSetter = impl.rememberedValue();
            if (passwordChanged || passwordSetter == empty) {
                passwordSetter = new ScopeState(passwordState, 24);
                impl.updateRememberedValue(passwordSetter);
            }
            // The password field also receives the submit callback. It is the same remembered
            // instance the button gets, so both routes invoke one callback.
            ErrorText.AuthTextField(password, (Function1) passwordSetter,
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.auth_password_placeholder, impl, 0), 7, true, 7, onClick, null,
                    impl, 224256, 128);
            Modifier buttonModifier = SizeKt.fillMaxWidth(base, 1.0F);
            long white = androidx.compose.ui.graphics.bridge.ColorBridge.getWhite();
            long black = androidx.compose.ui.graphics.bridge.ColorBridge.getBlack();
            // The button color set is built from white and black plus two faded variants: white at
            // 12% alpha and the accent at 58% alpha.
            androidx.tv.material3.ButtonColors colors = androidx.tv.material3.bridge.ButtonBridge.colors(white, black, white, black, androidx.compose.ui.graphics.bridge.ColorBridge.copy(white, 0.12F),
                    androidx.compose.ui.graphics.bridge.ColorBridge.copy(accentColor, 0.58F), impl, 48);
            // canSubmit is passed to the button as well as captured by the callback. The button's
            // content comes from a remembered composable lambda built from state.
            androidx.tv.material3.bridge.ButtonBridge.Button(onClick, buttonModifier, canSubmit, null,
                    androidx.tv.material3.bridge.ButtonBridge.shape(androidx.compose.foundation.shape.bridge.RoundedCornerShapeBridge.roundedCornerShape(16), 30), colors, null, null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(451815546, true, new ScreenLambda(state, 27), impl, 54), impl,
                    48, 384, 3892);
            // TermsText takes 0 for changed because it has no parameters of its own.
            TermsText(0, impl);
            // A null or blank error is normalized to null, so whitespace in the state's error
            // never produces an empty highlighted box.
            String error = state.getError();
            if (error == null || StringsKt.isBlank(error)) {
                error = null;
            }
            // Both branches open a replace group with distinct keys, so switching between no error
            // and an error swaps one group for the other in the slot table.
            if (error == null) {
                impl.startReplaceGroup(-894197034);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-894197033);
                // The error box uses fixed background and text colors. 432 (0x1b0) marks both
                // color arguments as static, so HighlightedText redraws only when the message text
                // changes.
                HighlightedText(error, androidx.compose.ui.graphics.ColorKt.Color(868624424), androidx.compose.ui.graphics.ColorKt.Color(4294930030L), impl,
                        432);
                impl.endReplaceGroup();
            }
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart object receives changed, the state, onSubmit and focus.
            scope.updateScope(new CompanySection(changed, 20, state, onSubmit, focus));
        }
    }

    /**
     * Left-hand column of the screen: logo, tagline, an optional hint and, when connected with an
     * account, that account's email and user id. AuthScreen passes its email-login flag as the
     * loading argument, so in that call the hint appears for email mode or a connected account.
     */
    public static final void AccountDetails(Modifier modifier, boolean connected, AuthState.FullAccount account,
            boolean loading, Composer composer, int changed) {
        Composer impl = composer;
        impl.startRestartGroup(970079300);
        // Four slots: modifier, connected, account and loading, in bits 1-3, 4-6, 7-9 and 10-12.
        int dirty = changed | (impl.changed(modifier) ? 4 : 2) | (impl.changed(connected) ? 32 : 16)
                | (impl.changed(account) ? 256 : 128) | (impl.changed(loading) ? 2048 : 1024);
        // The column is skipped only when all four arguments are unchanged: 2 + 16 + 128 + 1024 =
        // 1170 under mask 0x493.
        if (impl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // Children are centered vertically within whatever height the caller's modifier gives,
            // and start-aligned. AuthScreen gives the column the full screen height.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), androidx.compose.ui.Alignment.Companion.getStart(),
                    impl, 54);
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, modifier);
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, hashCode, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(impl, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            String logoDescription = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.cd_sysalin, impl, 0);
            androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
            // The logo is 60 units tall, scaled to fit, with its content description taken from a
            // string resource.
            CompositeIcon.Logo(androidx.compose.foundation.layout.bridge.SizeBridge.height(base, 60), logoDescription, androidx.compose.ui.layout.ContentScale.Companion.getFit(), 0.0F, null, impl, 390, 24);
            androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.bridge.SizeBridge.height(base, 32), impl, 0); String tagline = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.auth_qr_tagline, impl, 0);
            // widthIn caps the tagline at 440 units wide with no minimum, so longer text wraps
            // within that width.
            Modifier taglineModifier = androidx.compose.foundation.layout.bridge.WidthInBridge.widthIn(base, 0.0F, 440, 1);
            androidx.compose.runtime.ProvidableCompositionLocal typographyLocal = AppTypographyKt.getLocalAppTypography();
            TextStyle displayStyle = ((AppTypography) impl.consume(typographyLocal)).getDisplayLarge();
            long taglineSize = androidx.compose.ui.unit.TextUnitKt.getSp(40);
            long taglineLineHeight = androidx.compose.ui.unit.TextUnitKt.getSp(45);
            FontWeight semiBold = FontWeight.Companion.getSemiBold();
            // The tagline restyles display-large with the accent color, a 40sp size, a 45sp line
            // height and semi-bold weight.
            androidx.compose.material3.bridge.TextBridge.Text(tagline, taglineModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, androidx.compose.ui.text.bridge.TextStyleSizeBridge.copy(displayStyle, accentColor, taglineSize, semiBold, 0L, taglineLineHeight, 16646136), impl, 48, 0, 65532);
            // With neither flag set, an empty group keeps the slot structure. Otherwise an 18-unit
            // spacer and a hint follow.
            if (!connected && !loading) {
                impl.startReplaceGroup(-561117656);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-561717320);
                androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.bridge.SizeBridge.height(base, 18), impl, 0);
                String hint;
                // Connected wins over the other flag. A connected account always shows the
                // connected hint, and the email hint appears only when not connected.
                if (connected) {
                    impl.startReplaceGroup(-561622026);
                    hint = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.auth_qr_connected, impl, 0);
                    impl.endReplaceGroup();
                } else {
                    impl.startReplaceGroup(-561534792);
                    hint = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.auth_email_hint, impl, 0);
                    impl.endReplaceGroup();
                }
                Modifier hintModifier = androidx.compose.foundation.layout.bridge.WidthInBridge.widthIn(base, 0.0F, 400, 1);
                TextStyle bodyStyle = ((AppTypography) impl.consume(typographyLocal)).getBodyLarge();
                long hintSize = androidx.compose.ui.unit.TextUnitKt.getSp(17);
                long hintLineHeight = androidx.compose.ui.unit.TextUnitKt.getSp(26);
                FontWeight normal = FontWeight.Companion.getNormal();
                // The hint is capped at 400 units wide and drawn at 17sp with a 26sp line height
                // and normal weight in the secondary color.
                androidx.compose.material3.bridge.TextBridge.Text(hint, hintModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, androidx.compose.ui.text.bridge.TextStyleSizeBridge.copy(bodyStyle, highlightColor, hintSize, normal, 0L, hintLineHeight, 16646136), impl, 48, 0, 65532);
                impl.endReplaceGroup();
            }
            // Both checks are needed because connected and account arrive as separate arguments.
            // From AuthScreen, connected is derived from account != null, so the two always agree
            // there.
            if (connected && account != null) {
                impl.startReplaceGroup(-561055377);
                androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.bridge.SizeBridge.height(base, 24), impl, 0);
                String email = account.getEmail();
                TextStyle emailStyle = ((AppTypography) impl.consume(typographyLocal)).getTitleMedium();
                // The email is drawn in the title-medium style with a fixed packed color. The user
                // id below it uses the secondary color and the small body style.
                androidx.compose.material3.bridge.TextBridge.Text(email, null, androidx.compose.ui.graphics.ColorKt.Color(4286381979L), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, emailStyle, impl, 384, 0, 65530);
                androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.bridge.SizeBridge.height(base, 6), impl, 0);
                String userId = account.getUserId();
                TextStyle userIdStyle = ((AppTypography) impl.consume(typographyLocal)).getBodySmall();
                androidx.compose.material3.bridge.TextBridge.Text(userId, null, highlightColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, userIdStyle, impl, 384, 0, 65530);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-560600824);
                impl.endReplaceGroup();
            }
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart object keeps all four arguments and changed for recomposing the column
            // alone.
            scope.updateScope(new AccountDetailsLambda(modifier, connected, account, loading, changed));
        }
    }

    /**
     * QR login block: the QR image or a placeholder of the same size, then the manual code and
     * countdown, the terms line and an optional status or error line. remainingMillis is computed
     * by AuthScreen and only forwarded to ManualCodeSection.
     */
    public static final void QrCodeSection(AccountUiState state, long remainingMillis, Composer composer, int changed) {
        Composer impl = composer;
        impl.startRestartGroup(441835432);
        int dirty;
        // This uses the same classification scheme as AuthForm: bits 1-2 set by the caller skip
        // the comparison, and bit 8 selects an identity comparison for state.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? impl.changed(state) : impl.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(remainingMillis) ? 32 : 16;
        }
        // The block runs unless both state and remainingMillis report unchanged with no force bit,
        // which is 18 under mask 0x13.
        if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Bitmap qrBitmap = state.getQrLoginBitmap();
            String error = state.getError();
            androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
            int emptyStatus;
            // A present bitmap is drawn as an image. Otherwise a bordered box of the same 206-unit
            // size holds a message, so the layout keeps the same footprint whether or not the code
            // has arrived.
            if (qrBitmap != null) {
                impl.startReplaceGroup(-1355250697);
                androidx.compose.ui.graphics.ImageBitmap qrImage = androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asImageBitmap(qrBitmap);
                String description = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.cd_qr_login, impl, 0);
                Modifier qrSize = androidx.compose.foundation.layout.bridge.SizeBridge.size(base, 206);
                long white = androidx.compose.ui.graphics.bridge.ColorBridge.getWhite();
                float corner = 8;
                // The QR sits on a white rounded background with 8 units of padding inside the
                // 206-unit square. Because padding follows size in the chain, the code itself is
                // drawn 206 - 2 × 8 = 190 units wide.
                androidx.compose.foundation.bridge.ImageBitmapBridge.Image(qrImage, description,
                        androidx.compose.foundation.layout.bridge.PaddingBridge.padding(androidx.compose.foundation.bridge.BackgroundBridge.background(qrSize, white, androidx.compose.foundation.shape.bridge.RoundedCornerShapeBridge.roundedCornerShape(corner)),
                                corner), null, androidx.compose.ui.layout.ContentScale.Companion.getFit(), 0.0F, null, 0, impl, 24576, 232);
                impl.endReplaceGroup();
                // Both branches set emptyStatus to 1. Its only use is the status test further
                // down.
                emptyStatus = 1;
            } else {
                impl.startReplaceGroup(-1354885548);
                Modifier qrSize = androidx.compose.foundation.layout.bridge.SizeBridge.size(base, 206);
                float corner = 8;
                androidx.compose.foundation.shape.RoundedCornerShape shape = androidx.compose.foundation.shape.bridge.RoundedCornerShapeBridge.roundedCornerShape(corner);
                // The placeholder uses the medium overlay as fill and a 1-unit strong-overlay
                // border, with the same 8-unit corner radius as the image background.
                Modifier placeholder = androidx.compose.foundation.bridge.BorderBridge.border(androidx.compose.foundation.bridge.BackgroundBridge.background(qrSize, mediumOverlay, shape), 1,
                        strongOverlay, androidx.compose.foundation.shape.bridge.RoundedCornerShapeBridge.roundedCornerShape(corner));
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
                CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
                Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, placeholder);
                kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                impl.startReusableNode();
                if (impl.getInserting()) {
                    impl.createNode(constructor);
                } else {
                    impl.useNode();
                }
                androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, boxPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, hashCode, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
                androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(impl, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                int groupKey;
                int messageRes;
                // The message and its group key are chosen together. Loading shows the generating
                // text, and anything else shows the unavailable text, each under its own
                // replace-group key so switching between them swaps groups.
                if (state.isLoading()) {
                    groupKey = -66466115;
                    messageRes = R.string.auth_qr_generating;
                } else {
                    groupKey = -66464546;
                    messageRes = R.string.auth_qr_unavailable;
                }
                String message;
                impl.startReplaceGroup(groupKey);
                message = androidx.compose.ui.res.StringResources_androidKt.stringResource(messageRes, impl, 0);
                impl.endReplaceGroup();
                androidx.compose.ui.text.style.TextAlign centered = androidx.compose.material3.bridge.TextBridge.textAlign(3);
                androidx.compose.material3.bridge.TextBridge.Text(message, null, highlightColor, 0L, null, null, 0L, centered, 0L, 0, false, 0, 0, null, null, impl, 384, 0, 130554);
                emptyStatus = 1;
                // The placeholder box node is closed before its replace group, which is the
                // reverse of the order in which they were opened.
                impl.endNode();
                impl.endReplaceGroup();
            }
            // A user-facing code is preferred. If the state has none, the raw login code is shown
            // instead, and ManualCodeSection treats a blank value as missing.
            String loginUrl = state.getQrLoginUrl();
            String displayCode = state.getQrLoginUserCode();
            ManualCodeSection(loginUrl, displayCode == null ? state.getQrLoginCode() : displayCode, state.getQrLoginExpiresAtMillis(),
                    remainingMillis, state.isLoading(), impl, dirty << 6 & 0x1c00);
            androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.bridge.SizeBridge.height(base, 12), impl, 0);
            TermsText(0, impl);
            // A non-null error takes precedence over the login status even when the error is
            // blank. In that case the status line is hidden rather than falling back to the login
            // status.
            String status;
            if (error == null) {
                status = state.getQrLoginStatus();
            } else {
                status = error;
            }
            // Because emptyStatus is always 1 at this point, the test reduces to 'status is
            // non-null and not blank'. For example, status "Waiting" yields 0, which equals 0, so
            // the line shows, while a status of two spaces yields 1 and the empty group is used.
            if ((status != null && !StringsKt.isBlank(status) ? 0 : emptyStatus) == 0) {
                impl.startReplaceGroup(-1353832664);
                androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.bridge.SizeBridge.height(base, 14), impl, 0);
                // Errors get the highlighted box with fixed colors. A plain status is drawn full
                // width, centered, in the secondary color and the small body style.
                if (error != null) {
                    impl.startReplaceGroup(-1353758047);
                    HighlightedText(status, androidx.compose.ui.graphics.ColorKt.Color(868624424), androidx.compose.ui.graphics.ColorKt.Color(4294930030L),
                            impl, 432);
                    impl.endReplaceGroup();
                } else {
                    impl.startReplaceGroup(-1353552548);
                    TextStyle statusStyle = ((AppTypography) impl.consume(AppTypographyKt.getLocalAppTypography())).getBodySmall();
                    Modifier fillWidth = SizeKt.fillMaxWidth(base, 1.0F);
                    androidx.compose.ui.text.style.TextAlign centered = androidx.compose.material3.bridge.TextBridge.textAlign(3);
                    androidx.compose.material3.bridge.TextBridge.Text(status, fillWidth, highlightColor, 0L, null, null, 0L, centered, 0L, 0, false, 0, 0, null, statusStyle, impl, 432, 0, 65016);
                    impl.endReplaceGroup();
                }
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-1353292582);
                impl.endReplaceGroup();
            }
        } else {
            impl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart object keeps the state, remainingMillis and changed arguments.
            scope.updateScope(new QrCodeLambda(state, remainingMillis, changed));
        }
    }

    /**
     * Body of the sign-in panel: an instruction line, then one main section chosen from connected,
     * finishing and isEmailMode, then a row with a primary button (onSubmit) and a secondary
     * button (onCancel). The focus requester goes to exactly one node per pass. It goes to the
     * email field when the form shows, to the primary button when there is no form and nothing is
     * loading, and otherwise to the secondary button.
     */
    public static final void AuthContent(Modifier modifier, AccountUiState state, boolean connected, boolean finishing,
            boolean isEmailMode, long remainingMillis, Function2 onSignIn, Function0 onSubmit, Function0 onCancel,
            FocusRequester focus, Composer composer, int changed) {
        Composer impl = composer;
        impl.startRestartGroup(1616163740);
        // Ten argument slots are packed three bits each, starting at bit 1. Focus (bits 28-30) is
        // not compared here, so its bits come only from the caller.
        int dirty = changed | (impl.changed(modifier) ? 4 : 2) | (impl.changedInstance(state) ? 32 : 16)
                | (impl.changed(connected) ? 256 : 128) | (impl.changed(finishing) ? 2048 : 1024)
                | (impl.changed(isEmailMode) ? 16384 : 8192) | (impl.changed(remainingMillis) ? 131072 : 65536)
                | (impl.changedInstance(onSignIn) ? 1048576 : 524288)
                | (impl.changedInstance(onSubmit) ? 8388608 : 4194304)
                | (impl.changedInstance(onCancel) ? 67108864 : 33554432);
        // 0x12492493 keeps the force bit and the 'same' bit of all ten slots, and 306783378 is
        // every 'same' bit set, so any one changed argument runs the body. AuthScreen's 805306432
        // marks focus as static by setting bits 28 and 29, which satisfies its 'same' bit.
        if (impl.shouldExecute((0x12492493 & dirty) != 306783378, dirty & 1)) {
            // The email form shows only in email mode while no account is connected. A connected
            // account in email mode gets the stats view instead.
            boolean showEmailForm = isEmailMode && !connected;
            // The primary button takes focus when there is no form and nothing is loading. While
            // loading, focus goes to the secondary button instead.
            boolean focusPrimary = !showEmailForm && !state.isLoading();
            // 48 units of horizontal padding are applied to the caller's modifier, and the
            // vertical padding keeps its default.
            Modifier padded = androidx.compose.foundation.layout.bridge.PaddingBridge.padding(modifier, 48, 0.0F, 2);
            androidx.compose.ui.Alignment.Horizontal centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), centerHorizontally, impl,
                    54);
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, padded);
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, columnPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, localMap, setLocalMap);
            Integer keyHash = hashCode;
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, keyHash, setKeyHash);
            kotlin.jvm.functions.Function1 initNode = androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(impl, initNode);
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, materialized, setModifier);
            // Instruction priority is connected first, then email mode, then the QR scan text.
            // Each choice has its own replace-group key.
            String instruction;
            if (connected) {
                impl.startReplaceGroup(-1768380284);
                instruction = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.auth_qr_synced_data, impl, 0);
                impl.endReplaceGroup();
            } else if (isEmailMode) {
                impl.startReplaceGroup(-1768279999);
                instruction = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.auth_email_instruction, impl, 0);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-1768195617);
                instruction = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.auth_qr_scan_instruction, impl, 0);
                impl.endReplaceGroup();
            }
            TextStyle bodyStyle = ((AppTypography) impl.consume(AppTypographyKt.getLocalAppTypography())).getBodyLarge();
            long instructionSize = androidx.compose.ui.unit.TextUnitKt.getSp(15);
            long instructionLineHeight = androidx.compose.ui.unit.TextUnitKt.getSp(21);
            long secondary = highlightColor;
            // The instruction restyles body-large with the secondary color, a 15sp size and a 21sp
            // line height, and is centered.
            TextStyle instructionStyle = androidx.compose.ui.text.bridge.TextStyleSizeBridge.copy(bodyStyle, secondary, instructionSize, null, 0L, instructionLineHeight, 16646140);
            androidx.compose.material3.bridge.TextBridge.Text(instruction, null, 0L, 0L, null, null, 0L, androidx.compose.material3.bridge.TextBridge.textAlign(3), 0L, 0, false, 0, 0, null, instructionStyle, impl, 0, 0, 65022);
            // The same 28-unit gap goes above and below the main section.
            float sectionGap = 28;
            androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
            androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.bridge.SizeBridge.height(base, sectionGap), impl, 0);
            Modifier rowBase;
            // Main section: connected and not finishing shows the stats row, and connected and
            // finishing shows the finishing notice. When not connected, it shows the email form or
            // the QR block depending on isEmailMode.
            if (connected && !finishing) {
                impl.startReplaceGroup(-1767778388);
                // The stats-loading flag is passed as hidden, so the row shows ellipses until the
                // counts are ready.
                AccountStatsRow(state.getConnectedStats(), state.isStatsLoading(), impl, 0);
                impl.endReplaceGroup();
                rowBase = base;
            } else if (connected && finishing) {
                impl.startReplaceGroup(-1767572021);
                String message = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.auth_qr_finishing, impl, 0);
                long background = mediumOverlay;
                rowBase = base;
                // The notice uses the medium overlay as its background and the secondary color for
                // its text. 432 marks both as static.
                HighlightedText(message, background, secondary, impl, 432);
                impl.endReplaceGroup();
            } else {
                rowBase = base;
                if (isEmailMode) {
                    impl.startReplaceGroup(-1767321231);
                    // Change bits for AuthForm are built here. State's bits 4-6 shift into bits
                    // 1-3, onSignIn's bits 19-21 shift into bits 4-6, 0x180 marks focus as static,
                    // and 8 asks AuthForm to compare state by identity.
                    AuthForm(state, onSignIn, focus, impl, 8 | dirty >> 3 & 0xe | dirty >> 15 & 0x70 | 0x180);
                    impl.endReplaceGroup();
                } else {
                    impl.startReplaceGroup(-1767128845);
                    // The same idea applies to QrCodeSection. State goes into bits 1-3,
                    // remainingMillis moves from bits 16-18 into bits 4-6, and the identity bit 8
                    // is added.
                    QrCodeSection(state, remainingMillis, impl, 8 | dirty >> 3 & 0xe | dirty >> 12 & 0x70);
                    impl.endReplaceGroup();
                }
            }
            androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.bridge.SizeBridge.height(rowBase, sectionGap), impl, 0);
            // The button row centers its children vertically and spaces them by the theme's medium
            // spacing.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.bridge.ArrangementBridge.spacedBy(AppSpacingBridge.medium()),
                    androidx.compose.ui.Alignment.Companion.getCenterVertically(), impl, 48);
            int rowHashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = impl.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, rowBase);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, rowPolicy, setMeasurePolicy);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, rowLocalMap, setLocalMap);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, rowHashCode, setKeyHash); androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(impl, initNode);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, rowMaterialized, setModifier);
            long borderColor = strongOverlay;
            // The primary button is left out exactly when the email form is shown, since the form
            // carries its own submit button.
            if (!connected && isEmailMode) {
                impl.startReplaceGroup(-996609396);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-997947542);
                // The flag passed next to the primary button's modifier is !isLoading.
                boolean enabled = !state.isLoading();
                Modifier primaryModifier = focusPrimary ? androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(rowBase, focus) : rowBase;
                long white = androidx.compose.ui.graphics.bridge.ColorBridge.getWhite();
                long black = androidx.compose.ui.graphics.bridge.ColorBridge.getBlack();
                long background = mediumOverlay;
                // The disabled background copies the medium overlay with alpha 0.45. Copy sets
                // alpha rather than scaling it, so this is white at 0.45, far more opaque than the
                // 0.05 overlay it starts from.
                long disabledBackground = androidx.compose.ui.graphics.bridge.ColorBridge.copy(background, 0.45F);
                androidx.tv.material3.bridge.ButtonBridge.Button(onSubmit, primaryModifier, enabled, null, null,
                        androidx.tv.material3.bridge.ButtonBridge.colors(background, accentColor, white, black, disabledBackground, 0L, impl, 176),
                        androidx.tv.material3.bridge.ButtonBridge.border(new androidx.tv.material3.Border(androidx.compose.foundation.bridge.BorderStrokeBridge.borderStroke(borderColor, 1),
                                androidx.compose.foundation.shape.bridge.RoundedCornerShapeBridge.roundedCornerShape(16)), null, impl, 30), null,
                        androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1939745407, true, new AuthContentLambda(connected, state), impl, 54), impl, dirty >> 21 & 0xe, 384, 3444);
                impl.endReplaceGroup();
            }
            // The secondary button takes the focus requester only when there is no form and the
            // primary did not take it, which happens while loading.
            Modifier secondaryModifier = !showEmailForm && !focusPrimary
                    ? androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(rowBase, focus) : rowBase;
            long white = androidx.compose.ui.graphics.bridge.ColorBridge.getWhite();
            long black = androidx.compose.ui.graphics.bridge.ColorBridge.getBlack();
            androidx.tv.material3.bridge.ButtonBridge.Button(onCancel, secondaryModifier, false, null, null,
                    androidx.tv.material3.bridge.ButtonBridge.colors(mediumOverlay, accentColor, white, black, 0L, 0L, impl, 240),
                    androidx.tv.material3.bridge.ButtonBridge.border(new androidx.tv.material3.Border(androidx.compose.foundation.bridge.BorderStrokeBridge.borderStroke(borderColor, 1),
                            androidx.compose.foundation.shape.bridge.RoundedCornerShapeBridge.roundedCornerShape(16)), null, impl, 30), null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(555855206, true, new ChannelLoader(finishing, connected), impl, 54), impl, dirty >> 24 & 0xe, 384, 3452);
            // The first endNode closes the button row, and the second closes the panel column.
            impl.endNode();
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart object receives every argument plus changed, including focus.
            scope.updateScope(new RouteBuilder(modifier, state, connected, finishing, isEmailMode, remainingMillis, onSignIn,
                    onSubmit, onCancel, focus, changed));
        }
    }

    /**
     * Manual sign-in block below the QR image: an instruction that includes the login address, the
     * code formatted for reading, and a countdown when an expiry exists. While loading without a
     * usable code it shows three skeleton lines, and otherwise it emits an empty column.
     */
    public static final void ManualCodeSection(String loginUrl, String code, Long expiresAt, long remainingMillis,
            boolean loading, Composer composer, int changed) {
        // Local copies let the blank checks below replace values with null without touching the
        // parameters, which the restart object still receives in their original form.
        String url = loginUrl;
        String rawCode = code;
        Composer impl = composer;
        impl.startRestartGroup(-2147057113);
        int dirty;
        // Five slots, each compared only if the caller left its bits clear. QrCodeSection
        // pre-fills only the remainingMillis slot.
        if ((changed & 6) == 0) {
            dirty = (impl.changed(loginUrl) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(code) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(expiresAt) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changed(remainingMillis) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.changed(loading) ? 16384 : 8192;
        }
        // Skip test over five slots: 0x2493 keeps the force bit and each 'same' bit, and 9362 = 2
        // + 16 + 128 + 1024 + 8192 means all five are unchanged.
        if (impl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            String displayCode = null;
            // A blank URL and a blank code both count as missing, so a URL of spaces behaves
            // exactly like null.
            if (loginUrl == null || StringsKt.isBlank(loginUrl)) {
                url = null;
            }
            if (code != null && !StringsKt.isBlank(code)) {
                displayCode = rawCode;
            }
            androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(base, 1.0F);
            androidx.compose.ui.Alignment.Horizontal centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), centerHorizontally, impl, 48);
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, fillWidth);
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, columnPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, localMap, setLocalMap);
            Integer keyHash = hashCode;
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, keyHash, setKeyHash);
            kotlin.jvm.functions.Function1 initNode = androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(impl, initNode);
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, materialized, setModifier);
            if (url != null && displayCode != null) {
                impl.startReplaceGroup(-1356038110);
                androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.bridge.SizeBridge.height(base, 18), impl, 0);
                // Shown without scheme and trailing slash
                String instruction = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.auth_qr_manual_instruction, new Object[]{StringsKt.trimEnd(StringsKt.removePrefix(StringsKt.removePrefix(url, "https://"), "http://"),
                                new char[]{'/'})}, impl, 0);
                // The instruction, the code and the expiry line all read their styles from the
                // same typography local.
                androidx.compose.runtime.ProvidableCompositionLocal typographyLocal = AppTypographyKt.getLocalAppTypography();
                TextStyle instructionStyle = ((AppTypography) impl.consume(typographyLocal)).getBodyMedium();
                androidx.compose.ui.text.style.TextAlign centered = androidx.compose.material3.bridge.TextBridge.textAlign(3);
                long secondary = highlightColor;
                androidx.compose.material3.bridge.TextBridge.Text(instruction, null, secondary, 0L, null, null, 0L, centered, 0L, 0, false, 0, 0, null, instructionStyle, impl, 384, 0, 65018);
                androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.bridge.SizeBridge.height(base, 10), impl, 0);
                // Six-character codes are split as XXX-XXX
                String formattedCode = displayCode.length() == 6
                        ? StringsKt.take(displayCode, 3) + "-" + StringsKt.drop(displayCode, 3)
                        : displayCode;
                // Six-character codes are also drawn at 24sp with 3sp letter spacing. Any other
                // length, for example an eight-character code, stays unsplit at 14sp with no extra
                // spacing.
                TextStyle codeStyle = androidx.compose.ui.text.bridge.TextStyleSizeBridge.copy(((AppTypography) impl.consume(typographyLocal)).getHeadlineSmall(), 0L, androidx.compose.ui.unit.TextUnitKt.getSp(displayCode.length() == 6 ? 24 : 14), null, displayCode.length() == 6 ? androidx.compose.ui.unit.TextUnitKt.getSp(3) : androidx.compose.ui.unit.TextUnitKt.getSp(0), 0L, 16777085);
                FontWeight semiBold = FontWeight.Companion.getSemiBold();
                androidx.compose.ui.text.style.TextAlign codeAlign = androidx.compose.material3.bridge.TextBridge.textAlign(3);
                // The code is drawn semi-bold, centered and in the accent color.
                androidx.compose.material3.bridge.TextBridge.Text(formattedCode, null, accentColor, 0L, semiBold, null, 0L, codeAlign, 0L, 0, false, 0, 0, null, codeStyle, impl, 196992, 0, 64986);
                // The countdown line requires an expiry time but displays remainingMillis, which
                // the caller computed from that expiry. A null expiry hides the line even when
                // remainingMillis is positive.
                if (expiresAt != null) {
                    impl.startReplaceGroup(-1355157183);
                    androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.bridge.SizeBridge.height(base, 6), impl, 0);
                    Object[] formatArgs = new Object[1];
                    Object[] timeParts = new Object[2];
                    // Milliseconds become whole seconds by truncating division and are then
                    // clamped at zero. For example, 125999 gives 125 seconds, shown as 02:05, and
                    // a negative value shows 00:00.
                    long totalSeconds = RangesKt.coerceAtLeast(remainingMillis / 1000, 0L);
                    long secondsPerMinute = 60;
                    long minutes = totalSeconds / secondsPerMinute;
                    long seconds = totalSeconds % secondsPerMinute;
                    timeParts[0] = minutes;
                    timeParts[1] = seconds;
                    // %02d pads each part to two digits but does not cap the minutes, so 6000
                    // seconds shows as 100:00.
                    formatArgs[0] = String.format("%02d:%02d", java.util.Arrays.copyOf(timeParts, 2));
                    androidx.compose.material3.bridge.TextBridge.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.auth_qr_expires, formatArgs, impl, 0), null, secondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((AppTypography) impl.consume(typographyLocal)).getBodySmall(), impl, 384, 0, 65530);
                    impl.endReplaceGroup();
                } else {
                    impl.startReplaceGroup(-1354845819);
                    impl.endReplaceGroup();
                }
                impl.endReplaceGroup();
            } else if (loading) {
                impl.startReplaceGroup(-1354778673);
                // One brush from rememberShimmerBrush is shared by all three skeleton blocks.
                androidx.compose.ui.graphics.Brush shimmer = SkeletonKt.rememberShimmerBrush(true, impl, 0);
                androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.bridge.SizeBridge.height(base, 18), impl, 0);
                // Each skeleton block sits centered in its own full-width box. The boxes are 20,
                // 32 and 16 units tall, separated by gaps of 10 and 6 units.
                Modifier firstLine = androidx.compose.foundation.layout.bridge.SizeBridge.height(SizeKt.fillMaxWidth(base, 1.0F), 20);
                Alignment center = androidx.compose.ui.Alignment.Companion.getCenter();
                MeasurePolicy firstPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int firstHashCode = Long.hashCode(impl.getCompositeKeyHashCode());
                CompositionLocalMap firstLocalMap = impl.getCurrentCompositionLocalMap();
                Modifier firstMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, firstLine);
                impl.startReusableNode();
                if (impl.getInserting()) {
                    impl.createNode(constructor);
                } else {
                    impl.useNode();
                }
                androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, firstPolicy, setMeasurePolicy);
                androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, firstLocalMap, setLocalMap);
                androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, firstHashCode, setKeyHash); androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(impl, initNode);
                androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, firstMaterialized, setModifier);
                float smallRadius = 6;
                SkeletonKt.SkeletonBlock(238, 12, shimmer, smallRadius, impl, 3126);
                impl.endNode();
                androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.bridge.SizeBridge.height(base, 10), impl, 0);
                Modifier secondLine = androidx.compose.foundation.layout.bridge.SizeBridge.height(SizeKt.fillMaxWidth(base, 1.0F), 32);
                MeasurePolicy secondPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int secondHashCode = Long.hashCode(impl.getCompositeKeyHashCode());
                CompositionLocalMap secondLocalMap = impl.getCurrentCompositionLocalMap();
                Modifier secondMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, secondLine);
                impl.startReusableNode();
                if (impl.getInserting()) {
                    impl.createNode(constructor);
                } else {
                    impl.useNode();
                }
                androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, secondPolicy, setMeasurePolicy);
                androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, secondLocalMap, setLocalMap);
                androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, secondHashCode, setKeyHash); androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(impl, initNode);
                androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, secondMaterialized, setModifier);
                float mediumRadius = 8;
                SkeletonKt.SkeletonBlock(116, 22, shimmer, mediumRadius, impl, 3126);
                impl.endNode();
                // smallRadius (6) doubles as the height of this spacer.
                androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.bridge.SizeBridge.height(base, smallRadius), impl, 0);
                Modifier thirdLine = androidx.compose.foundation.layout.bridge.SizeBridge.height(SizeKt.fillMaxWidth(base, 1.0F), 16);
                MeasurePolicy thirdPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int thirdHashCode = Long.hashCode(impl.getCompositeKeyHashCode());
                CompositionLocalMap thirdLocalMap = impl.getCurrentCompositionLocalMap();
                Modifier thirdMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, thirdLine);
                impl.startReusableNode();
                if (impl.getInserting()) {
                    impl.createNode(constructor);
                } else {
                    impl.useNode();
                }
                androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, thirdPolicy, setMeasurePolicy);
                androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, thirdLocalMap, setLocalMap);
                androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, thirdHashCode, setKeyHash); androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(impl, initNode);
                androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, thirdMaterialized, setModifier);
                SkeletonKt.SkeletonBlock(84, mediumRadius, shimmer, 4, impl, 3126);
                impl.endNode();
                impl.endReplaceGroup();
            } else {
                // Neither a usable code nor loading, so an empty group is used and the column is
                // emitted with no children.
                impl.startReplaceGroup(-1353650459);
                impl.endReplaceGroup();
            }
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ManualCodeLambda(loginUrl, code, expiresAt, remainingMillis, loading, changed));
        }
    }

    /**
     * Screen entry point. It resolves the account view model and turns its UI state into the flags
     * and countdown the panel needs. It then starts the effects that drive sign-in and lays out
     * the details column beside a 460-unit panel, with the server setup entry and the optional
     * reset dialog on top.
     */
    public static final void AuthScreen(Function0 onAuthenticated, AccountViewModel viewModel, Composer composer,
            int changed) {
        Composer impl = composer;
        impl.startRestartGroup(-1042092815);
        // 0xb0 presets the second argument's bits, so the skip test depends on onAuthenticated
        // alone. Unchanged gives 2 | 0xb0 = 178, and 178 & 0x93 = 146, so the screen is skipped.
        int dirty = changed | (impl.changedInstance(onAuthenticated) ? 4 : 2) | 0xb0;
        AccountViewModel resultViewModel;
        if (impl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The defaults block either resolves the view model or, on a restart with valid
            // defaults, reuses the one passed in. endDefaults must close it on both paths.
            impl.startDefaults();
            int defaultsDirty;
            AccountViewModel vm;
            // Bit 0 set with valid defaults means the view model was already resolved for this
            // call, so the lookup is skipped and the argument is used as is.
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                defaultsDirty = dirty & ~0x380;
                vm = viewModel;
            } else {
                impl.startReplaceableGroup(1890788296);
                // The view model store comes from the nearest LocalViewModelStoreOwner. Without an
                // owner there is nowhere to keep the model, so the screen throws
                // IllegalStateException.
                ViewModelStoreOwner owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(impl, 0);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // A Hilt-backed factory builds AccountViewModel. The owner's default creation
                // extras are passed when the owner provides them, and empty extras otherwise.
                androidx.lifecycle.ViewModelProvider.Factory factory = androidx.hilt.navigation.compose.bridge.HiltViewModelBridge.createHiltViewModelFactory(owner, impl, 0);
                impl.startReplaceableGroup(1729797275);
                androidx.lifecycle.viewmodel.CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                // viewModel returns the instance already held by the owner's store when one
                // exists, so recompositions and restarts get the same object.
                ViewModel created = androidx.lifecycle.viewmodel.compose.bridge.ViewModelBridge.viewModel(AccountViewModel.class, owner, null, factory, extras, impl, 0, 0);
                impl.endReplaceableGroup();
                impl.endReplaceableGroup();
                vm = (AccountViewModel) created;
                // Clearing bits 7-9 leaves onAuthenticated's slot as the only one the later checks
                // read.
                defaultsDirty = dirty & ~0x380;
            }
            impl.endDefaults();
            // collectAsState subscribes this screen to the view model's UI state, so every new
            // state value recomposes from here.
            androidx.compose.runtime.State uiState = androidx.compose.runtime.SnapshotStateKt.collectAsState(vm.getUiState(), null, impl, 0, 1);
            AuthState authState = ((AccountUiState) uiState.getValue()).getAuthState();
            AuthState.FullAccount account;
            // Only a FullAccount counts as connected. Any other auth state leaves account null and
            // connected false.
            if (authState instanceof AuthState.FullAccount) {
                account = (AuthState.FullAccount) authState;
            } else {
                account = null;
            }
            boolean connected;
            if (account != null) {
                connected = true;
            } else {
                connected = false;
            }
            // The email-or-QR choice is read from the view model itself on every pass, not from
            // the collected UI state.
            boolean emailLogin = vm.isEmailLogin();
            boolean qrLogin = !emailLogin;
            // approved is remembered against the QR status string and recomputed only when that
            // string changes. It is true when the status contains "approved" ignoring case, so
            // "Login APPROVED" gives true and a null status gives false.
            boolean statusChanged = impl.changed(((AccountUiState) uiState.getValue()).getQrLoginStatus());
            Object approvedValue = impl.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (statusChanged || approvedValue == empty) {
                String status = ((AccountUiState) uiState.getValue()).getQrLoginStatus();
                approvedValue = status != null && StringsKt.contains(status, "approved", true);
                impl.updateRememberedValue(approvedValue);
            }
            Boolean approvedKey = (Boolean) approvedValue;
            boolean approved = approvedKey;
            // The finishing flag is a remembered mutable state that starts at false. The key it is
            // compared against is a constant, so the state is created only once.
            boolean falseChanged = impl.changed(false);
            Object finishingValue = impl.rememberedValue();
            if (falseChanged || finishingValue == empty) {
                finishingValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                impl.updateRememberedValue(finishingValue);
            }
            MutableState finishingState = (MutableState) finishingValue;
            // The handled flag and the reset-confirmation flag are remembered with no keys. They
            // persist across recompositions until the screen leaves composition.
            Object handledValue = impl.rememberedValue();
            if (handledValue == empty) {
                handledValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                impl.updateRememberedValue(handledValue);
            }
            MutableState handledState = (MutableState) handledValue;
            Object resetValue = impl.rememberedValue();
            if (resetValue == empty) {
                resetValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                impl.updateRememberedValue(resetValue);
            }
            MutableState showResetConfirmation = (MutableState) resetValue;
            // One focus requester for the whole screen, remembered once and handed down through
            // AuthContent to the field or button that should take focus.
            Object focusValue = impl.rememberedValue();
            if (focusValue == empty) {
                focusValue = new FocusRequester();
                impl.updateRememberedValue(focusValue);
            }
            FocusRequester focus = (FocusRequester) focusValue;
            boolean vmChanged = impl.changedInstance(vm);
            int onAuthenticatedDirty = defaultsDirty & 0xe;
            // The back callback is rebuilt when the view model instance changes or when
            // onAuthenticated changed (its slot reads 4).
            boolean backInvalid = vmChanged | onAuthenticatedDirty == 4;
            Object backValue = impl.rememberedValue();
            if (backInvalid || backValue == empty) {
                backValue = new Notifier(vm, onAuthenticated, handledState, 10);
                impl.updateRememberedValue(backValue);
            }
            // BackHandler registers the remembered callback with the back dispatcher for as long
            // as this screen stays in composition.
            androidx.activity.compose.BackHandlerKt.BackHandler(false, (Function0) backValue, impl, 0, 1);
            Unit unit = Unit.INSTANCE;
            boolean disposeInvalid = impl.changedInstance(vm);
            Object disposeValue = impl.rememberedValue();
            if (disposeInvalid || disposeValue == empty) {
                disposeValue = new DispatchingLambda(vm, 18);
                impl.updateRememberedValue(disposeValue);
            }
            // Keyed on Unit, so the effect runs once when the screen enters composition, and its
            // dispose callback runs once when the screen leaves. The handler is built from the
            // view model.
            androidx.compose.runtime.EffectsKt.DisposableEffect(unit, (Function1) disposeValue, impl, 0);
            // The refresh effect restarts whenever any of these six values changes: the auth
            // state, connected, the QR code, loading, the error or the handled flag.
            Object[] refreshKeys = new Object[6];
            AuthState keyAuthState = ((AccountUiState) uiState.getValue()).getAuthState();
            Boolean keyConnected = connected;
            String keyQrCode = ((AccountUiState) uiState.getValue()).getQrLoginCode();
            Boolean keyLoading = ((AccountUiState) uiState.getValue()).isLoading();
            String keyError = ((AccountUiState) uiState.getValue()).getError();
            Boolean keyHandled = (Boolean) handledState.getValue();
            refreshKeys[0] = keyAuthState;
            refreshKeys[1] = keyConnected;
            refreshKeys[2] = keyQrCode;
            refreshKeys[3] = keyLoading;
            refreshKeys[4] = keyError;
            refreshKeys[5] = keyHandled;
            // The effect body is rebuilt under a different set of keys than the effect's own. A
            // running effect keeps the body it was launched with until one of its six keys
            // changes.
            boolean refreshInvalid = impl.changed(qrLogin) | impl.changed(uiState) | impl.changed(connected)
                    | impl.changedInstance(vm);
            Object refreshValue = impl.rememberedValue();
            if (refreshInvalid || refreshValue == empty) {
                refreshValue = new AccountRefreshAction(qrLogin, connected, vm, handledState, uiState, 0);
                impl.updateRememberedValue(refreshValue);
            }
            androidx.compose.runtime.EffectsKt.LaunchedEffect(refreshKeys, (Function2) refreshValue, impl, 0);
            Boolean connectedKey = connected;
            boolean connectionInvalid = impl.changed(qrLogin) | impl.changed(connected) | impl.changed(uiState)
                    | impl.changedInstance(vm);
            Object connectionValue = impl.rememberedValue();
            if (connectionInvalid || connectionValue == empty) {
                // The connection effect restarts only when connected flips. Its body also receives
                // qrLogin, the view model and the state.
                ListActionLambda connectionAction = new ListActionLambda(qrLogin, connected, vm, uiState, null, 0);
                impl.updateRememberedValue(connectionAction);
                connectionValue = connectionAction;
            }
            androidx.compose.runtime.EffectsKt.LaunchedEffect(connectedKey, (Function2) connectionValue, impl, 0);
            Boolean loadingKey = ((AccountUiState) uiState.getValue()).isLoading();
            boolean approvalInvalid = impl.changed(qrLogin) | impl.changed(approved) | impl.changed(uiState)
                    | impl.changedInstance(vm);
            Object approvalValue = impl.rememberedValue();
            if (approvalInvalid || approvalValue == empty) {
                // The approval effect restarts when approved or loading changes, and its body
                // receives the approval flag rather than connected.
                approvalValue = new ListActionLambda(qrLogin, approved, vm, uiState, null, 1);
                impl.updateRememberedValue(approvalValue);
            }
            androidx.compose.runtime.EffectsKt.LaunchedEffect(approvedKey, loadingKey, (Function2) approvalValue, impl, 0);
            Boolean finishingKey = false;
            Boolean connectedKey2 = connected;
            boolean finishInvalid = impl.changed(false) | impl.changed(finishingState) | impl.changed(connected)
                    | impl.changedInstance(vm);
            Object finishValue = impl.rememberedValue();
            if (finishInvalid || finishValue == empty) {
                // The finish effect receives the finishing and handled states and restarts when
                // connected changes.
                finishValue = new AccountRefreshAction(false, connected, vm, finishingState, handledState, 1);
                impl.updateRememberedValue(finishValue);
            }
            androidx.compose.runtime.EffectsKt.LaunchedEffect(finishingKey, connectedKey2, (Function2) finishValue, impl, 0);
            // Current time, restarted whenever the QR code changes
            Long now = System.currentTimeMillis();
            String tickerKey = ((AccountUiState) uiState.getValue()).getQrLoginCode();
            Object tickerValue = impl.rememberedValue();
            if (tickerValue == empty) {
                // The producer object is remembered once with no keys.
                tickerValue = new ParsedStream(2, 2, null);
                impl.updateRememberedValue(tickerValue);
            }
            // produceState creates its state from now only once. Later values come from the
            // producer, which is relaunched when the QR code changes, so recomposition alone does
            // not reset the clock to the current time.
            State clock = androidx.compose.runtime.SnapshotStateKt.produceState(now, tickerKey, (Function2) tickerValue, impl, 0);
            Number expiresAt = ((AccountUiState) uiState.getValue()).getQrLoginExpiresAtMillis();
            // Remaining time is the expiry minus the clock, clamped at zero, and it is zero when
            // no expiry is set. For example, an expiry 90,000 ms after the clock gives 90000,
            // which ManualCodeSection shows as 01:30.
            long remainingMillis = expiresAt != null
                    ? RangesKt.coerceAtLeast(expiresAt.longValue() - ((Number) clock.getValue()).longValue(), 0L)
                    : 0L;
            Modifier fillMaxSize = SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
            long black = androidx.compose.ui.graphics.bridge.ColorBridge.getBlack();
            androidx.compose.ui.graphics.Shape rectangle = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
            // The root box fills the screen in black and has a key handler attached before its
            // layout node is built.
            Modifier rootModifier = OffsetModifiers.keyHandling(androidx.compose.foundation.bridge.BackgroundBridge.background(fillMaxSize, black, rectangle),
                    new DispatchFunction(5));
            Alignment topStart = androidx.compose.ui.Alignment.Companion.getTopStart();
            MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, rootModifier);
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, rootPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, localMap, setLocalMap);
            Integer keyHash = hashCode;
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, keyHash, setKeyHash);
            kotlin.jvm.functions.Function1 initNode = androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(impl, initNode);
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, materialized, setModifier);
            // A top-aligned row splits the screen. The details column takes the remaining width by
            // weight 1, and the panel takes a fixed 460 units.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getTop(), impl, 0);
            int rowHashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = impl.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, fillMaxSize);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, rowPolicy, setMeasurePolicy);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, rowLocalMap, setLocalMap);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, rowHashCode, setKeyHash); androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(impl, initNode);
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, rowMaterialized, setModifier);
            if (!(1.0F > 0.0)) {
                androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            Modifier weighted = new androidx.compose.foundation.layout.LayoutWeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true);
            Modifier fillMaxHeight = SizeKt.fillMaxHeight(androidx.compose.ui.Modifier.Companion, 1.0F);
            float horizontalPadding = 56;
            // Details column: weight 1 plus full height, with 56 units of padding at the start and
            // end. The email-login flag goes into AccountDetails' loading slot.
            AccountDetails(androidx.compose.foundation.layout.bridge.PaddingBridge.padding(weighted.then(fillMaxHeight), horizontalPadding, 0.0F,
                    horizontalPadding, 0.0F, 10), connected, account, emailLogin, impl, 0);
            androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
            // The panel's background is the faint overlay over the black root, and the panel fills
            // the full height.
            Modifier panel = androidx.compose.foundation.bridge.BackgroundBridge.background(androidx.compose.foundation.layout.bridge.SizeBridge.width(base, 460).then(fillMaxHeight), faintOverlay,
                    rectangle);
            // The panel's focus handler is remembered with no keys, so it is built once.
            Object panelHandler = impl.rememberedValue();
            if (panelHandler == empty) {
                panelHandler = new DispatchFunction(6);
                impl.updateRememberedValue(panelHandler);
            }
            Modifier panelModifier = OffsetModifiers.focusHandling(panel, (Function1) panelHandler);
            AccountUiState currentState = (AccountUiState) uiState.getValue();
            boolean signInInvalid = impl.changedInstance(vm);
            Object signInValue = impl.rememberedValue();
            if (signInInvalid || signInValue == empty) {
                // A function reference to the view model's signIn(String, String), remembered per
                // view model instance. Its identity stays stable, so AuthForm's identity check on
                // onSubmit does not rebuild the submit callback on each pass.
                SignInReference signIn = new SignInReference(2, vm, AccountViewModel.class, "signIn",
                        "signIn(Ljava/lang/String;Ljava/lang/String;)V", 0, 0);
                impl.updateRememberedValue(signIn);
                signInValue = signIn;
            }
            Function2 onSignIn = (Function2) (KFunction) signInValue;
            boolean primaryInvalid = impl.changed(connected) | impl.changedInstance(vm);
            Object primaryValue = impl.rememberedValue();
            if (primaryInvalid || primaryValue == empty) {
                // The primary action is rebuilt when connected or the view model changes, and it
                // is given the reset-confirmation flag.
                primaryValue = new SettingsSection(connected, vm, showResetConfirmation);
                impl.updateRememberedValue(primaryValue);
            }
            Function0 onPrimary = (Function0) primaryValue;
            boolean secondaryInvalid = impl.changed(false) | impl.changed(connected) | impl.changedInstance(vm)
                    | onAuthenticatedDirty == 4;
            Object secondaryValue = impl.rememberedValue();
            if (secondaryInvalid || secondaryValue == empty) {
                // The cancel action receives onAuthenticated and the handled flag. It is rebuilt
                // when connected, the view model or onAuthenticated changes.
                secondaryValue = new StateResetAction(false, connected, vm, onAuthenticated, handledState);
                impl.updateRememberedValue(secondaryValue);
            }
            resultViewModel = vm;
            // 805306432 sets state's identity bit and marks focus as static. All other slots are
            // compared inside AuthContent.
            AuthContent(panelModifier, currentState, connected, false, emailLogin, remainingMillis, onSignIn, onPrimary,
                    (Function0) secondaryValue, focus, impl, 805306432);
            // Closes the row. The server setup entry that follows is a second child of the root
            // box, so it is drawn over the row.
            impl.endNode();
            impl.startReplaceGroup(1298197643);
            impl.startReplaceableGroup(1890788296);
            // A second view model, ServerSetupViewModel, is resolved the same way from the same
            // owner, and this also throws when no owner exists.
            ViewModelStoreOwner serverOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(impl, 0);
            if (serverOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            androidx.lifecycle.ViewModelProvider.Factory serverFactory = androidx.hilt.navigation.compose.bridge.HiltViewModelBridge.createHiltViewModelFactory(serverOwner, impl, 0);
            impl.startReplaceableGroup(1729797275);
            androidx.lifecycle.viewmodel.CreationExtras serverExtras = serverOwner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) serverOwner).getDefaultViewModelCreationExtras()
                    : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            ViewModel serverViewModel = androidx.lifecycle.viewmodel.compose.bridge.ViewModelBridge.viewModel(ServerSetupViewModel.class, serverOwner, null, serverFactory, serverExtras, impl, 0, 0);
            impl.endReplaceableGroup();
            impl.endReplaceableGroup();
            // The entry is aligned to the box's top-start corner with 28 units of padding.
            ErrorText.ServerSetupEntry((ServerSetupViewModel) serverViewModel,
                    androidx.compose.foundation.layout.bridge.PaddingBridge.padding(BoxScopeInstance.INSTANCE.align(base, topStart), 28), impl, 8);
            impl.endReplaceGroup();
            // Closes the root box.
            impl.endNode();
            // The focus task is remembered once. It captures the focus requester, which is itself
            // remembered once, so the captured object is the one attached in AuthContent.
            Object focusEffect = impl.rememberedValue();
            if (focusEffect == empty) {
                focusEffect = (Function2) (scope, continuation) -> new TimedActionLambda(8, focus).run((kotlin.coroutines.Continuation) continuation);
                impl.updateRememberedValue(focusEffect);
            }
            // Keyed on connected, so the focus request runs after the screen first composes and again when the requester
            // moves between the connected page's button and the email field (a form first composed with the account state
            // still connected, as after a cancelled add, had its one request taken by the button that then went).
            androidx.compose.runtime.EffectsKt.LaunchedEffect(connectedKey, (Function2) focusEffect, impl, 0);
            // The reset dialog shows while its flag is true, and both dialog callbacks receive
            // that same flag state.
            if ((Boolean) showResetConfirmation.getValue()) {
                impl.startReplaceGroup(-958148195);
                // The confirm callback is rebuilt when the view model changes. The dismiss
                // callback below gets only the flag, so it is created once.
                boolean confirmInvalid = impl.changedInstance(resultViewModel);
                Object confirmValue = impl.rememberedValue();
                if (confirmInvalid || confirmValue == empty) {
                    confirmValue = new StateUpdateCallback(resultViewModel, showResetConfirmation, 0);
                    impl.updateRememberedValue(confirmValue);
                }
                Function0 onConfirm = (Function0) confirmValue;
                Object dismissValue = impl.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new AuthLambda(showResetConfirmation, 7);
                    impl.updateRememberedValue(dismissValue);
                }
                ErrorText.ResetConfirmationDialog(onConfirm, (Function0) dismissValue, impl, 48);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-957913711);
                impl.endReplaceGroup();
            }
        } else {
            impl.skipToGroupEnd();
            // When the body is skipped, the caller's view model is handed to the restart object
            // unchanged.
            resultViewModel = viewModel;
        }
        androidx.compose.runtime.ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart object receives the resolved view model, not the raw argument.
            scope.updateScope(new ContentRecomposer(onAuthenticated, resultViewModel, changed, 14));
        }
    }

    /**
     * One-line terms notice: a prefix in the secondary color followed by a clickable semi-bold
     * label in the accent color, centered in a full-width row.
     */
    public static final void TermsText(int changed, Composer composer) {
        Composer impl = composer;
        impl.startRestartGroup(1710171182);
        // With no arguments, changed is 0 from every call in this file, so the body runs only when
        // the composer cannot skip, such as on first composition or when it is forced.
        if (impl.shouldExecute(changed != 0, changed & 1)) {
            // The Android context is read from composition locals and handed to the click action.
            Context context = (Context) impl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(base, 1.0F);
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), androidx.compose.ui.Alignment.Companion.getCenterVertically(),
                    impl, 54);
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, fillWidth);
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, rowPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, hashCode, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(impl, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            String prefix = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.auth_qr_terms_prefix, impl, 0);
            androidx.compose.runtime.ProvidableCompositionLocal typographyLocal = AppTypographyKt.getLocalAppTypography();
            TextStyle prefixBase = ((AppTypography) impl.consume(typographyLocal)).getBodyMedium();
            long prefixSize = androidx.compose.ui.unit.TextUnitKt.getSp(13);
            long prefixLineHeight = androidx.compose.ui.unit.TextUnitKt.getSp(18);
            // The prefix restyles body-medium at 13sp with an 18sp line height in the secondary
            // color.
            androidx.compose.material3.bridge.TextBridge.Text(prefix, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, androidx.compose.ui.text.bridge.TextStyleSizeBridge.copy(prefixBase, highlightColor, prefixSize, null, 0L, prefixLineHeight, 16646140), impl, 0, 0, 65534);
            // A 4-unit gap separates the prefix from the link label.
            androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.bridge.SizeBridge.width(base, 4), impl, 0);
            String link = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.auth_qr_terms_link, impl, 0);
            // The click action is rebuilt only when the context instance changes.
            boolean contextChanged = impl.changedInstance(context);
            Object openLink = impl.rememberedValue();
            if (contextChanged || openLink == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                openLink = new DeferredTask(context, 8);
                impl.updateRememberedValue(openLink);
            }
            // Only the link label is clickable, not the prefix.
            Modifier linkModifier = androidx.compose.foundation.bridge.ClickableBridge.clickable(base, false, null, (Function0) openLink, 15);
            TextStyle linkBase = ((AppTypography) impl.consume(typographyLocal)).getBodyMedium();
            long linkSize = androidx.compose.ui.unit.TextUnitKt.getSp(13);
            long linkLineHeight = androidx.compose.ui.unit.TextUnitKt.getSp(18);
            FontWeight semiBold = FontWeight.Companion.getSemiBold();
            // The link matches the prefix's size and line height but uses semi-bold weight and the
            // accent color.
            androidx.compose.material3.bridge.TextBridge.Text(link, linkModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, androidx.compose.ui.text.bridge.TextStyleSizeBridge.copy(linkBase, accentColor, linkSize, semiBold, 0L, linkLineHeight, 16646136), impl, 0, 0, 65532);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TermsTextLambda(changed, 24));
        }
    }

    /**
     * Bordered full-width box with centered small text, used for error messages and the finishing
     * notice. Only text is compared for change, so the two colors count as static through the
     * caller's bits.
     */
    public static final void HighlightedText(String text, long background, long textColor, Composer composer,
            int changed) {
        Composer impl = composer;
        impl.startRestartGroup(859930109);
        // Only text gets a slot comparison. The two colors rely on the bits the caller passes,
        // which is 432 from every call in this file.
        int dirty = changed | (impl.changed(text) ? 4 : 2);
        // With 432 (0x1b0) from the caller, bits 4 and 7 are already set, so the test reduces to
        // whether the text changed or the call was forced.
        if (impl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(base, 1.0F);
            float borderWidth = AppSpacingBridge.borderWidth();
            // The border is the theme border color at 35% alpha, drawn at the theme border width
            // with the medium corner radius, the same shape as the background behind it.
            long borderColor = androidx.compose.ui.graphics.bridge.ColorBridge.copy(AppColorsBridge.border((AppColors) impl.consume(AppColorsKt.getLocalAppColors())),
                    0.35F);
            float radius = AppRadiusBridge.medium();
            Modifier boxModifier = androidx.compose.foundation.layout.bridge.PaddingBridge.padding(androidx.compose.foundation.bridge.BackgroundBridge.background(
                    androidx.compose.foundation.bridge.BorderBridge.border(fillWidth, borderWidth, borderColor, androidx.compose.foundation.shape.bridge.RoundedCornerShapeBridge.roundedCornerShape(radius)),
                    background, androidx.compose.foundation.shape.bridge.RoundedCornerShapeBridge.roundedCornerShape(radius)), AppSpacingBridge.medium(), 10);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, boxModifier);
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, boxPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, hashCode, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(impl, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(impl, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            TextStyle textStyle = ((AppTypography) impl.consume(AppTypographyKt.getLocalAppTypography())).getBodySmall();
            // The text fills the box width and is centered. 0x1b0 marks the modifier and color as
            // static for Text, while dirty & 0xe forwards the text's own change bits.
            androidx.compose.material3.bridge.TextBridge.Text(text, SizeKt.fillMaxWidth(base, 1.0F), textColor, 0L, null, null, 0L, androidx.compose.material3.bridge.TextBridge.textAlign(3), 0L, 0, false, 0, 0, null, textStyle, impl, dirty & 0xe | 0x1b0, 0, 65016);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart object keeps the text, both colors and changed.
            scope.updateScope(new HighlightedTextLambda(text, background, textColor, changed, 0));
        }
    }
}
