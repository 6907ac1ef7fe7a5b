package app.setup;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.foundation.layout.FillElement;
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
import app.home.StateResetAction;
import app.runtime.ComposeEffects;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerCompanion;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerImpl;
import app.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import app.runtime.ProvidableLocal;
import app.runtime.RecomposeScopeImpl;
import app.runtime.RememberHelpers;
import androidx.compose.runtime.State;
import app.sections.CompanySection;
import app.state.saved.DeferredTask;
import app.state.saved.SaveableStateHolder;
import app.stats.AccountStatsLambda;
import app.ui.brand.CompositeIcon;
import app.ui.detail.AccountDetailsLambda;
import androidx.compose.ui.focus.FocusRequester;
import app.ui.focus.FocusRequesterModifier;
import app.ui.foundation.BorderModifiers;
import app.ui.foundation.ClickableKt;
import app.ui.graphics.ColorDefaults;
import app.ui.graphics.ColorScheme;
import app.ui.graphics.ColorUtils;
import app.ui.graphics.DebugInput;
import app.ui.graphics.ShapeValue;
import app.lambdas.MapUtils;
import app.ui.helpers.HashUtils;
import app.ui.input.OffsetModifiers;
import app.ui.internal.Preconditions;
import app.ui.lambda.ComposableLambdaFactory;
import app.ui.layout.Arrangements;
import app.ui.layout.BoxKt;
import app.ui.layout.BoxScopeInstance;
import app.ui.layout.ColumnKt;
import app.ui.layout.ColumnMeasurePolicy;
import app.ui.layout.LayoutWeight;
import app.ui.layout.PaddingFactory;
import app.ui.layout.RowKt;
import app.ui.layout.RowMeasurePolicy;
import app.ui.locals.LocalDefaultFactory;
import app.ui.measure.ContentScales;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import app.ui.modifier.AlignmentCompanion;
import app.ui.modifier.ComposedModifier;
import app.ui.modifier.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import app.ui.modifier.VerticalAlignment;
import app.ui.node.ComposeNodeInit;
import app.ui.node.ComposeNodeSetter;
import app.ui.node.ComposeUiNode;
import app.ui.node.ComposeUiNodeFactory;
import app.account.ScreenLambda;
import app.ui.settings.AuthFormLambda;
import app.ui.settings.DetailsInfo;
import app.setup.ScopeState;
import app.ui.settings.TimedActionLambda;
import app.ui.shape.DialogDefaults;
import app.ui.shape.RoundedShape;
import app.ui.style.SkipIntervalFinder;
import app.ui.text.TermsTextLambda;
import androidx.compose.ui.text.TextStyle;
import app.ui.theme.AlertDialogKt;
import app.ui.theme.AppTypography;
import app.ui.theme.Border;
import app.ui.theme.ButtonColors;
import app.ui.theme.ButtonDefaults;
import app.ui.theme.DispatchFunction;
import app.ui.theme.LocalTypography;
import app.ui.theme.TextKt;
import app.ui.theme.AppColors;
import app.ui.theme.AppColorsKt;
import app.ui.theme.bridge.AppColorsBridge;
import app.ui.theme.bridge.AppRadiusBridge;
import app.ui.theme.bridge.AppSpacingBridge;
import app.coroutines2.ComposableRouteHelper;
import app.ui.util.SkeletonKt;
import app.viewmodel.HiltViewModelFactory;
import app.viewmodel.compose.LocalViewModelStoreOwner;
import app.viewmodel.extras.CreationExtras;
import app.viewmodel.extras.ViewModelCreationExtras;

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

public abstract class AuthComposablesKt {
    public static final int ZeroValue;
    public static final long accentColor;
    public static final long highlightColor;
    public static final long faintOverlay;
    public static final long softOverlay;
    public static final long mediumOverlay;
    public static final long strongOverlay;

    static {
        ZeroValue = 0;
        accentColor = ColorUtils.colorFromArgb(4294309880L);
        highlightColor = ColorUtils.colorFromArgb(4288060579L);
        // Overlay alphas do not follow the name order. mediumOverlay is 0.05, which is below
        // softOverlay at 0.07; faint is 0.022 and strong is 0.09.
        long white = ColorDefaults.White;
        faintOverlay = ColorDefaults.withAlpha(white, 0.022F);
        softOverlay = ColorDefaults.withAlpha(white, 0.07F);
        mediumOverlay = ColorDefaults.withAlpha(white, 0.05F);
        strongOverlay = ColorDefaults.withAlpha(white, 0.09F);
    }

    public static final void AccountStatsRow(AspectRatioMode stats, boolean hidden, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(959578153);
        // 4 or 2 in the first slot and 32 or 16 in the second record whether stats and hidden
        // changed. The body is skipped only when both report unchanged and bit 0 is clear.
        int dirty = changed | (impl.changed(stats) ? 4 : 2) | (impl.changed(hidden) ? 32 : 16);
        if (impl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            List values;
            // While stats load, all four cells show "..."; a null stats object shows "0" in every
            // cell. The value order must match the label order below, because cells pair them by
            // index.
            if (hidden) {
                values = CollectionsKt.listOf(new String[]{"...", "...", "...", "..."});
            } else {
                values = CollectionsKt.listOf(new String[]{String.valueOf(stats != null ? stats.addonCount : 0),
                        String.valueOf(stats != null ? stats.pluginCount : 0),
                        String.valueOf(stats != null ? stats.libraryCount : 0),
                        String.valueOf(stats != null ? stats.progressCount : 0)});
            }
            List labels = CollectionsKt.listOf(new String[]{
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.account_stat_addons, impl, 0),
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.account_stat_plugins, impl, 0),
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.account_stat_library, impl, 0),
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.account_stat_progress, impl, 0)});
            androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(base, 1.0F);
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(AppSpacingBridge.small()),
                    AlignmentCompanion.Start, impl, 0);
            int hashCode = Long.hashCode(impl.compoundKeyHash);
            CompositionLocalMap localMap = impl.currentCompositionLocalMap();
            Modifier materialized = ComposedModifier.materialize(impl, fillWidth);
            ComposeUiNodeFactory constructor = ComposeUiNode.Constructor;
            // After startReusableNode, exactly one of createNode or useNode must run, followed by
            // the setters in this order. The matching end(true) is at the end of the column.
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposeNodeSetter setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
            ComposerKt.set(impl, columnPolicy, setMeasurePolicy);
            ComposeNodeSetter setLocalMap = ComposeUiNode.SetCompositionLocalMap;
            ComposerKt.set(impl, localMap, setLocalMap);
            Integer keyHash = hashCode;
            ComposeNodeSetter setKeyHash = ComposeUiNode.SetCompositeKeyHash;
            ComposerKt.set(impl, keyHash, setKeyHash);
            ComposeNodeInit initNode = ComposeUiNode.InitNode;
            ComposerKt.runNodeInit(impl, initNode);
            ComposeNodeSetter setModifier = ComposeUiNode.SetModifier;
            ComposerKt.set(impl, materialized, setModifier);
            Modifier topDivider = SizeKt.height(SizeKt.fillMaxWidth(base, 1.0F), AppSpacingBridge.borderWidth());
            long dividerColor = ColorDefaults.withAlpha(AppColorsBridge.border((AppColors) impl.consume(AppColorsKt.getLocalAppColors())),
                    0.8F);
            ShapeValue rectangle = ColorUtils.RectangleShape;
            BoxKt.Box(BorderModifiers.background(topDivider, dividerColor, rectangle), impl, 0);
            Modifier rowModifier = SizeKt.fillMaxWidth(base, 1.0F);
            VerticalAlignment centerVertically = AlignmentCompanion.CenterVertically;
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.Start, centerVertically, impl, 48);
            int rowHashCode = Long.hashCode(impl.compoundKeyHash);
            CompositionLocalMap rowLocalMap = impl.currentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifier.materialize(impl, rowModifier);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposerKt.set(impl, rowPolicy, setMeasurePolicy);
            ComposerKt.set(impl, rowLocalMap, setLocalMap);
            HashUtils.setCompositeKeyHash(rowHashCode, impl, setKeyHash, impl, initNode);
            ComposerKt.set(impl, rowMaterialized, setModifier);
            impl.startReplaceGroup(504419158);
            int size = values.size();
            // Four cells get three dividers, one after every cell except the last. The empty
            // replace group keeps the group count the same for the last cell.
            for (int index = 0; index < size; index++) {
                String value = (String) values.get(index);
                String label = (String) labels.get(index);
                // The weight is the constant 1.0, so this check always passes. Every cell gets an
                // equal quarter of the row.
                if (!(1.0F > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                LabeledValue(value, label, new LayoutWeight(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true), impl, 0);
                if (index != CollectionsKt.getLastIndex(values)) {
                    impl.startReplaceGroup(-1664091596);
                    // Inner dividers are 44 high at outline alpha 0.75. The top and bottom rules
                    // use alpha 0.8.
                    BoxKt.Box(BorderModifiers.background(SizeKt.width(SizeKt.height(base, 44), AppSpacingBridge.borderWidth()),
                            ColorDefaults.withAlpha(AppColorsBridge.border((AppColors) impl.consume(AppColorsKt.getLocalAppColors())), 0.75F),
                            rectangle), impl, 0);
                    impl.end(false);
                } else {
                    impl.startReplaceGroup(-1663800413);
                    impl.end(false);
                }
            }
            // This closes the loop's replace group, then the row node; the bottom rule below
            // belongs to the outer column.
            impl.end(false);
            impl.end(true);
            BoxKt.Box(BorderModifiers.background(SizeKt.height(SizeKt.fillMaxWidth(base, 1.0F), AppSpacingBridge.borderWidth()),
                    ColorDefaults.withAlpha(AppColorsBridge.border((AppColors) impl.consume(AppColorsKt.getLocalAppColors())), 0.8F),
                    rectangle), impl, 0);
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new AccountStatsLambda(stats, hidden, changed);
        }
    }

    public static final void LabeledValue(String value, String label, Modifier modifier, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1768196968);
        // Three parameters take slots 4/2, 32/16 and 256/128. 0x93 with 146 skips only when all
        // three report unchanged and the force bit is clear.
        int dirty = changed | (impl.changed(value) ? 4 : 2) | (impl.changed(label) ? 32 : 16)
                | (impl.changed(modifier) ? 256 : 128);
        if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Modifier padded = PaddingFactory.paddingSymmetricWithDefaults(modifier, 0.0F, 6, 1);
            HorizontalAlignment centerHorizontally = AlignmentCompanion.CenterHorizontally;
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.Top, centerHorizontally, impl, 48);
            int hashCode = Long.hashCode(impl.compoundKeyHash);
            CompositionLocalMap localMap = impl.currentCompositionLocalMap();
            Modifier materialized = ComposedModifier.materialize(impl, padded);
            ComposeUiNodeFactory constructor = ComposeUiNode.Constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposerKt.set(impl, columnPolicy, ComposeUiNode.SetMeasurePolicy);
            ComposerKt.set(impl, localMap, ComposeUiNode.SetCompositionLocalMap);
            ComposerKt.set(impl, hashCode, ComposeUiNode.SetCompositeKeyHash);
            ComposerKt.runNodeInit(impl, ComposeUiNode.InitNode);
            ComposerKt.set(impl, materialized, ComposeUiNode.SetModifier);
            ProvidableLocal typographyLocal = LocalTypography.local;
            TextStyle valueStyle = ((AppTypography) impl.consume(typographyLocal)).titleMedium;
            TextKt.Text(value, null, AppColorsBridge.textPrimary((AppColors) impl.consume(AppColorsKt.getLocalAppColors())), 0L, null, null, 0L,
                    new SkipIntervalFinder(3), 0L, 0, false, 0, 0, null, valueStyle, impl, dirty & 0xe, 0, 65018);
            float gap = AppSpacingBridge.extraSmall();
            PaddingFactory.Spacer(impl, SizeKt.height(androidx.compose.ui.Modifier.Companion, gap));
            TextStyle labelStyle = ((AppTypography) impl.consume(typographyLocal)).bodySmall;
            TextKt.Text(label, null, AppColorsBridge.textSecondary((AppColors) impl.consume(AppColorsKt.getLocalAppColors())), 0L, null, null, 0L,
                    new SkipIntervalFinder(3), 0L, 0, false, 0, 0, null, labelStyle, impl, dirty >> 3 & 0xe, 0, 65018);
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new DetailsInfo(value, label, modifier, changed, 1);
        }
    }

    public static final void AuthForm(AccountUiState state, Function2 onSubmit, FocusRequester focus, Composer composer,
            int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1569887520);
        int dirty;
        // Bit 8 in the incoming changed selects instance comparison for state. Any bits already in
        // 0x6 mean the caller has settled state's change and it is not compared here.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? impl.changed(state) : impl.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changedInstance(onSubmit) ? 32 : 16;
        }
        // Callers that set both bits of 0x180 make focus skip comparison and count as unchanged in
        // the check below.
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(focus) ? 256 : 128;
        }
        if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // No inputs are given, so only the saved-state mechanism resets this value, never a
            // key change. The default factory is remembered so it is not reallocated on each
            // recomposition.
            Object[] emailInputs = new Object[0];
            Object emailInit = impl.rememberedValue();
            ComposerEmpty empty = ComposerCompanion.Empty;
            if (emailInit == empty) {
                emailInit = new LocalDefaultFactory(28);
                impl.updateRememberedValue(emailInit);
            }
            MutableState emailState = (MutableState) SaveableStateHolder.rememberSaveable(emailInputs,
                    (Function0) emailInit, impl, 48);
            Object[] passwordInputs = new Object[0];
            Object passwordInit = impl.rememberedValue();
            if (passwordInit == empty) {
                passwordInit = new LocalDefaultFactory(29);
                impl.updateRememberedValue(passwordInit);
            }
            MutableState passwordState = (MutableState) SaveableStateHolder.rememberSaveable(passwordInputs,
                    (Function0) passwordInit, impl, 48);
            boolean canSubmit;
            // Submission needs both fields to be non-blank and no request in flight. A password of
            // only spaces therefore keeps the button disabled.
            if (!StringsKt.isBlank((String) emailState.getValue()) && !StringsKt.isBlank((String) passwordState.getValue())
                    && !state.isLoading) {
                canSubmit = true;
            } else {
                canSubmit = false;
            }
            // (dirty & 0x70) == 32 means onSubmit was reported changed. The submit action is
            // rebuilt whenever onSubmit, canSubmit or either field state changes, so it never
            // keeps an old canSubmit.
            boolean submitInvalid = (dirty & 0x70) == 32 | impl.changed(canSubmit) | impl.changed(emailState)
                    | impl.changed(passwordState);
            Object submitValue = impl.rememberedValue();
            if (submitInvalid || submitValue == empty) {
                AuthFormLambda submitAction = new AuthFormLambda(canSubmit, onSubmit, emailState, passwordState, 1);
                impl.updateRememberedValue(submitAction);
                submitValue = submitAction;
            }
            Function0 onClick = (Function0) submitValue;
            androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(base, 1.0F);
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(
                    Arrangements.spacedBy(AppSpacingBridge.medium()), AlignmentCompanion.Start, impl, 0);
            int hashCode = Long.hashCode(impl.compoundKeyHash);
            CompositionLocalMap localMap = impl.currentCompositionLocalMap();
            Modifier materialized = ComposedModifier.materialize(impl, fillWidth);
            ComposeUiNodeFactory constructor = ComposeUiNode.Constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposerKt.set(impl, columnPolicy, ComposeUiNode.SetMeasurePolicy);
            ComposerKt.set(impl, localMap, ComposeUiNode.SetCompositionLocalMap);
            ComposerKt.set(impl, hashCode, ComposeUiNode.SetCompositeKeyHash);
            ComposerKt.runNodeInit(impl, ComposeUiNode.InitNode);
            ComposerKt.set(impl, materialized, ComposeUiNode.SetModifier);
            String email = (String) emailState.getValue();
            boolean emailChanged = impl.changed(emailState);
            Object emailSetter = impl.rememberedValue();
            if (emailChanged || emailSetter == empty) {
                emailSetter = new ScopeState(emailState, 23);
                impl.updateRememberedValue(emailSetter);
            }
            ErrorText.AuthTextField(email, (Function1) emailSetter,
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.auth_email_placeholder, impl, 0), 6, false, 6, null,
                    FocusRequesterModifier.focusRequester(base, focus), impl, 199680, 80);
            String password = (String) passwordState.getValue();
            boolean passwordChanged = impl.changed(passwordState);
            Object passwordSetter = impl.rememberedValue();
            if (passwordChanged || passwordSetter == empty) {
                passwordSetter = new ScopeState(passwordState, 24);
                impl.updateRememberedValue(passwordSetter);
            }
            // The password field receives the same onClick as the button, so both paths share one
            // remembered action.
            ErrorText.AuthTextField(password, (Function1) passwordSetter,
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.auth_password_placeholder, impl, 0), 7, true, 7, onClick, null,
                    impl, 224256, 128);
            Modifier buttonModifier = SizeKt.fillMaxWidth(base, 1.0F);
            long white = ColorDefaults.White;
            long black = ColorDefaults.Black;
            ButtonColors colors = ButtonDefaults.colors(white, black, white, black, ColorDefaults.withAlpha(white, 0.12F),
                    ColorDefaults.withAlpha(accentColor, 0.58F), impl, 48);
            AlertDialogKt.Button(onClick, buttonModifier, canSubmit, null,
                    ButtonDefaults.shape(DialogDefaults.roundedCorner(16), 30), colors, null, null,
                    ComposableLambdaFactory.rememberComposableLambda(451815546, new ScreenLambda(state, 27), impl), impl,
                    48, 384, 3892);
            TermsText(0, impl);
            // A whitespace-only error is treated as no error and shows nothing.
            String error = state.error;
            if (error == null || StringsKt.isBlank(error)) {
                error = null;
            }
            if (error == null) {
                impl.startReplaceGroup(-894197034);
                impl.end(false);
            } else {
                impl.startReplaceGroup(-894197033);
                HighlightedText(error, ColorUtils.colorFromInt(868624424), ColorUtils.colorFromArgb(4294930030L), impl,
                        432);
                impl.end(false);
            }
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new CompanySection(changed, 20, state, onSubmit, focus);
        }
    }

    public static final void AccountDetails(Modifier modifier, boolean connected, AuthState.FullAccount account,
            boolean loading, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(970079300);
        int dirty = changed | (impl.changed(modifier) ? 4 : 2) | (impl.changed(connected) ? 32 : 16)
                | (impl.changed(account) ? 256 : 128) | (impl.changed(loading) ? 2048 : 1024);
        // Four parameters: modifier, connected, account and loading. The body is skipped only when
        // all four report unchanged.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.Center, AlignmentCompanion.Start,
                    impl, 54);
            int hashCode = Long.hashCode(impl.compoundKeyHash);
            CompositionLocalMap localMap = impl.currentCompositionLocalMap();
            Modifier materialized = ComposedModifier.materialize(impl, modifier);
            ComposeUiNodeFactory constructor = ComposeUiNode.Constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposerKt.set(impl, columnPolicy, ComposeUiNode.SetMeasurePolicy);
            ComposerKt.set(impl, localMap, ComposeUiNode.SetCompositionLocalMap);
            ComposerKt.set(impl, hashCode, ComposeUiNode.SetCompositeKeyHash);
            ComposerKt.runNodeInit(impl, ComposeUiNode.InitNode);
            ComposerKt.set(impl, materialized, ComposeUiNode.SetModifier);
            String logoDescription = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.cd_sysalin, impl, 0);
            androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
            CompositeIcon.Logo(SizeKt.height(base, 60), logoDescription, ContentScales.Fit, 0.0F, null, impl, 390, 24);
            String tagline = HashUtils.spacedString(base, 32, impl, R.string.auth_qr_tagline, impl);
            Modifier taglineModifier = SizeKt.widthIn(base, 0.0F, 440, 1);
            ProvidableLocal typographyLocal = LocalTypography.local;
            TextStyle displayStyle = ((AppTypography) impl.consume(typographyLocal)).displayLarge;
            long taglineSize = ComposableRouteHelper.sp(40);
            long taglineLineHeight = ComposableRouteHelper.sp(45);
            FontWeight semiBold = FontWeight.SemiBold;
            TextKt.Text(tagline, taglineModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    TextStyle.copy(displayStyle, accentColor, taglineSize, semiBold, null, 0L, 0L, null, 0, 0,
                            taglineLineHeight, null, null, 16646136), impl, 48, 0, 65532);
            // The hint appears when connected or loading. When connected, the connected text wins
            // over the email hint.
            if (!connected && !loading) {
                impl.startReplaceGroup(-561117656);
                impl.end(false);
            } else {
                impl.startReplaceGroup(-561717320);
                PaddingFactory.Spacer(impl, SizeKt.height(base, 18));
                String hint = connected
                        ? MapUtils.stringInGroup(impl, -561622026, R.string.auth_qr_connected, impl, false)
                        : MapUtils.stringInGroup(impl, -561534792, R.string.auth_email_hint, impl, false);
                Modifier hintModifier = SizeKt.widthIn(base, 0.0F, 400, 1);
                TextStyle bodyStyle = ((AppTypography) impl.consume(typographyLocal)).bodyLarge;
                long hintSize = ComposableRouteHelper.sp(17);
                long hintLineHeight = ComposableRouteHelper.sp(26);
                FontWeight normal = FontWeight.Normal;
                TextKt.Text(hint, hintModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        TextStyle.copy(bodyStyle, highlightColor, hintSize, normal, null, 0L, 0L, null, 0, 0,
                                hintLineHeight, null, null, 16646136), impl, 48, 0, 65532);
                impl.end(false);
            }
            // Email and user id are shown only when connected and an account exists. A connected
            // state without an account shows nothing here.
            if (connected && account != null) {
                impl.startReplaceGroup(-561055377);
                PaddingFactory.Spacer(impl, SizeKt.height(base, 24));
                String email = account.getEmail();
                TextStyle emailStyle = ((AppTypography) impl.consume(typographyLocal)).titleMedium;
                TextKt.Text(email, null, ColorUtils.colorFromArgb(4286381979L), 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, emailStyle, impl, 384, 0, 65530);
                PaddingFactory.Spacer(impl, SizeKt.height(base, 6));
                String userId = account.getUserId();
                TextStyle userIdStyle = ((AppTypography) impl.consume(typographyLocal)).bodySmall;
                TextKt.Text(userId, null, highlightColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        userIdStyle, impl, 384, 0, 65530);
                impl.end(false);
            } else {
                impl.startReplaceGroup(-560600824);
                impl.end(false);
            }
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new AccountDetailsLambda(modifier, connected, account, loading, changed);
        }
    }

    public static final void QrCodeSection(AccountUiState state, long remainingMillis, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(441835432);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? impl.changed(state) : impl.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(remainingMillis) ? 32 : 16;
        }
        if (impl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Bitmap qrBitmap = state.qrBitmap;
            String error = state.error;
            androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
            int emptyStatus;
            // A present bitmap is drawn on a white rounded 206-size box with 8 inner padding.
            // Without one, a bordered placeholder of the same size shows either a generating or an
            // unavailable message, depending on isLoading.
            if (qrBitmap != null) {
                impl.startReplaceGroup(-1355250697);
                ColorScheme qrImage = new ColorScheme(qrBitmap);
                String description = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.cd_qr_login, impl, 0);
                Modifier qrSize = SizeKt.size(base, 206);
                long white = ColorDefaults.White;
                float corner = 8;
                BorderModifiers.Image(qrImage, description,
                        PaddingFactory.padding(BorderModifiers.background(qrSize, white, DialogDefaults.roundedCorner(corner)),
                                corner), impl, 24576, 232);
                impl.end(false);
                emptyStatus = 1;
            } else {
                impl.startReplaceGroup(-1354885548);
                Modifier qrSize = SizeKt.size(base, 206);
                float corner = 8;
                RoundedShape shape = DialogDefaults.roundedCorner(corner);
                Modifier placeholder = BorderModifiers.border(BorderModifiers.background(qrSize, mediumOverlay, shape), 1,
                        strongOverlay, DialogDefaults.roundedCorner(corner));
                MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(AlignmentCompanion.Center, false);
                int hashCode = Long.hashCode(impl.compoundKeyHash);
                CompositionLocalMap localMap = impl.currentCompositionLocalMap();
                Modifier materialized = ComposedModifier.materialize(impl, placeholder);
                ComposeUiNodeFactory constructor = ComposeUiNode.Constructor;
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(constructor);
                } else {
                    impl.useNode();
                }
                ComposerKt.set(impl, boxPolicy, ComposeUiNode.SetMeasurePolicy);
                ComposerKt.set(impl, localMap, ComposeUiNode.SetCompositionLocalMap);
                ComposerKt.set(impl, hashCode, ComposeUiNode.SetCompositeKeyHash);
                ComposerKt.runNodeInit(impl, ComposeUiNode.InitNode);
                ComposerKt.set(impl, materialized, ComposeUiNode.SetModifier);
                int groupKey;
                int messageRes;
                if (state.isLoading) {
                    groupKey = -66466115;
                    messageRes = R.string.auth_qr_generating;
                } else {
                    groupKey = -66464546;
                    messageRes = R.string.auth_qr_unavailable;
                }
                String message = MapUtils.stringInGroup(impl, groupKey, messageRes, impl, false);
                SkipIntervalFinder centered = new SkipIntervalFinder(3);
                TextKt.Text(message, null, highlightColor, 0L, null, null, 0L, centered, 0L, 0, false, 0, 0, null, null,
                        impl, 384, 0, 130554);
                emptyStatus = 1;
                // end(true) closes the placeholder box node, then end(false) closes the replace
                // group; swapping them would unbalance the groups.
                impl.end(true);
                impl.end(false);
            }
            String loginUrl = state.loginUrl;
            String displayCode = state.displayCode;
            // The QR code stands in for displayCode only when displayCode is null. A blank
            // displayCode is passed through and then hidden by ManualCodeSection.
            ManualCodeSection(loginUrl, displayCode == null ? state.qrCode : displayCode, state.expiresAtMillis,
                    remainingMillis, state.isLoading, impl, dirty << 6 & 0x1c00);
            PaddingFactory.Spacer(impl, SizeKt.height(base, 12));
            TermsText(0, impl);
            String status;
            // An error takes precedence over the status message. A non-null but blank error hides
            // the status line entirely, because status then becomes blank.
            if (error == null) {
                status = state.statusMessage;
            } else {
                status = error;
            }
            // Both QR branches set emptyStatus to 1, so this block runs exactly when status is
            // non-null and not blank.
            if ((status != null && !StringsKt.isBlank(status) ? 0 : emptyStatus) == 0) {
                impl.startReplaceGroup(-1353832664);
                PaddingFactory.Spacer(impl, SizeKt.height(base, 14));
                // Branching on error rather than status keeps the highlighted error style apart
                // from the plain centred status text.
                if (error != null) {
                    impl.startReplaceGroup(-1353758047);
                    HighlightedText(status, ColorUtils.colorFromInt(868624424), ColorUtils.colorFromArgb(4294930030L),
                            impl, 432);
                    impl.end(false);
                } else {
                    impl.startReplaceGroup(-1353552548);
                    TextStyle statusStyle = ((AppTypography) impl.consume(LocalTypography.local)).bodySmall;
                    Modifier fillWidth = SizeKt.fillMaxWidth(base, 1.0F);
                    SkipIntervalFinder centered = new SkipIntervalFinder(3);
                    TextKt.Text(status, fillWidth, highlightColor, 0L, null, null, 0L, centered, 0L, 0, false, 0, 0, null,
                            statusStyle, impl, 432, 0, 65016);
                    impl.end(false);
                }
                impl.end(false);
            } else {
                impl.startReplaceGroup(-1353292582);
                impl.end(false);
            }
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new QrCodeLambda(state, remainingMillis, changed);
        }
    }

    public static final void AuthContent(Modifier modifier, AccountUiState state, boolean connected, boolean finishing,
            boolean isEmailMode, long remainingMillis, Function2 onSignIn, Function0 onSubmit, Function0 onCancel,
            FocusRequester focus, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1616163740);
        int dirty = changed | (impl.changed(modifier) ? 4 : 2) | (impl.changedInstance(state) ? 32 : 16)
                | (impl.changed(connected) ? 256 : 128) | (impl.changed(finishing) ? 2048 : 1024)
                | (impl.changed(isEmailMode) ? 16384 : 8192) | (impl.changed(remainingMillis) ? 131072 : 65536)
                | (impl.changedInstance(onSignIn) ? 1048576 : 524288)
                | (impl.changedInstance(onSubmit) ? 8388608 : 4194304)
                | (impl.changedInstance(onCancel) ? 67108864 : 33554432);
        // The body is skipped only when all nine compared parameters report unchanged and the
        // force bit is clear. focus takes no part in this check.
        if (impl.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            // Exactly one element carries the focus requester in each state. The email field gets
            // it when the form shows; otherwise the primary button gets it when not loading, and
            // the secondary button gets it while loading.
            boolean showEmailForm = isEmailMode && !connected;
            boolean focusPrimary = !showEmailForm && !state.isLoading;
            Modifier padded = PaddingFactory.paddingSymmetricWithDefaults(modifier, 48, 0.0F, 2);
            HorizontalAlignment centerHorizontally = AlignmentCompanion.CenterHorizontally;
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.Center, centerHorizontally, impl,
                    54);
            int hashCode = Long.hashCode(impl.compoundKeyHash);
            CompositionLocalMap localMap = impl.currentCompositionLocalMap();
            Modifier materialized = ComposedModifier.materialize(impl, padded);
            ComposeUiNodeFactory constructor = ComposeUiNode.Constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposeNodeSetter setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
            ComposerKt.set(impl, columnPolicy, setMeasurePolicy);
            ComposeNodeSetter setLocalMap = ComposeUiNode.SetCompositionLocalMap;
            ComposerKt.set(impl, localMap, setLocalMap);
            Integer keyHash = hashCode;
            ComposeNodeSetter setKeyHash = ComposeUiNode.SetCompositeKeyHash;
            ComposerKt.set(impl, keyHash, setKeyHash);
            ComposeNodeInit initNode = ComposeUiNode.InitNode;
            ComposerKt.runNodeInit(impl, initNode);
            ComposeNodeSetter setModifier = ComposeUiNode.SetModifier;
            ComposerKt.set(impl, materialized, setModifier);
            String instruction;
            if (connected) {
                instruction = MapUtils.stringInGroup(impl, -1768380284, R.string.auth_qr_synced_data, impl, false);
            } else {
                instruction = isEmailMode
                        ? MapUtils.stringInGroup(impl, -1768279999, R.string.auth_email_instruction, impl, false)
                        : MapUtils.stringInGroup(impl, -1768195617, R.string.auth_qr_scan_instruction, impl, false);
            }
            TextStyle bodyStyle = ((AppTypography) impl.consume(LocalTypography.local)).bodyLarge;
            long instructionSize = ComposableRouteHelper.sp(15);
            long instructionLineHeight = ComposableRouteHelper.sp(21);
            long secondary = highlightColor;
            TextStyle instructionStyle = TextStyle.copy(bodyStyle, secondary, instructionSize, null, null, 0L, 0L, null,
                    0, 0, instructionLineHeight, null, null, 16646140);
            TextKt.Text(instruction, null, 0L, 0L, null, null, 0L, new SkipIntervalFinder(3), 0L, 0, false, 0, 0, null,
                    instructionStyle, impl, 0, 0, 65022);
            float sectionGap = 28;
            androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
            PaddingFactory.Spacer(impl, SizeKt.height(base, sectionGap));
            Modifier rowBase;
            // The middle area shows one of four things. When connected it shows stats, or the
            // finishing message while finishing. When not connected it shows the email form or the
            // QR section, depending on the mode.
            if (connected && !finishing) {
                impl.startReplaceGroup(-1767778388);
                AccountStatsRow(state.stats, state.isStatsLoading, impl, 0);
                impl.end(false);
                rowBase = base;
            } else if (connected && finishing) {
                impl.startReplaceGroup(-1767572021);
                String message = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.auth_qr_finishing, impl, 0);
                long background = mediumOverlay;
                rowBase = base;
                HighlightedText(message, background, secondary, impl, 432);
                impl.end(false);
            } else {
                rowBase = base;
                if (isEmailMode) {
                    impl.startReplaceGroup(-1767321231);
                    // The 8 bit makes AuthForm compare state by instance. Shifting right by 3
                    // moves the state bits (0x70) into slot one, and shifting right by 15 moves
                    // the onSignIn bits (0x380000) into slot two. 0x180 marks focus so AuthForm
                    // neither compares it nor lets it force a re-run.
                    AuthForm(state, onSignIn, focus, impl, 8 | dirty >> 3 & 0xe | dirty >> 15 & 0x70 | 0x180);
                    impl.end(false);
                } else {
                    impl.startReplaceGroup(-1767128845);
                    // Shifting right by 12 moves the remainingMillis bits (0x70000) into
                    // QrCodeSection's second slot (0x70).
                    QrCodeSection(state, remainingMillis, impl, 8 | dirty >> 3 & 0xe | dirty >> 12 & 0x70);
                    impl.end(false);
                }
            }
            PaddingFactory.Spacer(impl, SizeKt.height(rowBase, sectionGap));
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(AppSpacingBridge.medium()),
                    AlignmentCompanion.CenterVertically, impl, 48);
            int rowHashCode = Long.hashCode(impl.compoundKeyHash);
            CompositionLocalMap rowLocalMap = impl.currentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifier.materialize(impl, rowBase);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposerKt.set(impl, rowPolicy, setMeasurePolicy);
            ComposerKt.set(impl, rowLocalMap, setLocalMap);
            HashUtils.setCompositeKeyHash(rowHashCode, impl, setKeyHash, impl, initNode);
            ComposerKt.set(impl, rowMaterialized, setModifier);
            long borderColor = strongOverlay;
            // The primary button is left out exactly when the email form is visible. That is why
            // focusPrimary already excludes showEmailForm.
            if (!connected && isEmailMode) {
                impl.startReplaceGroup(-996609396);
                impl.end(false);
            } else {
                impl.startReplaceGroup(-997947542);
                boolean enabled = !state.isLoading;
                Modifier primaryModifier = focusPrimary ? FocusRequesterModifier.focusRequester(rowBase, focus) : rowBase;
                long white = ColorDefaults.White;
                long black = ColorDefaults.Black;
                long background = mediumOverlay;
                long disabledBackground = ColorDefaults.withAlpha(background, 0.45F);
                AlertDialogKt.Button(onSubmit, primaryModifier, enabled, null, null,
                        ButtonDefaults.colors(background, accentColor, white, black, disabledBackground, 0L, impl, 176),
                        ButtonDefaults.border(new Border(BorderModifiers.borderStroke(borderColor, 1),
                                DialogDefaults.roundedCorner(16)), null, impl, 30), null,
                        ComposableLambdaFactory.rememberComposableLambda(-1939745407,
                                new AuthContentLambda(connected, state), impl), impl, dirty >> 21 & 0xe, 384, 3444);
                impl.end(false);
            }
            // This is the complement of the email-field and primary-button cases. It covers the
            // loading case, where the primary button is disabled.
            Modifier secondaryModifier = !showEmailForm && !focusPrimary
                    ? FocusRequesterModifier.focusRequester(rowBase, focus) : rowBase;
            long white = ColorDefaults.White;
            long black = ColorDefaults.Black;
            AlertDialogKt.Button(onCancel, secondaryModifier, false, null, null,
                    ButtonDefaults.colors(mediumOverlay, accentColor, white, black, 0L, 0L, impl, 240),
                    ButtonDefaults.border(new Border(BorderModifiers.borderStroke(borderColor, 1),
                            DialogDefaults.roundedCorner(16)), null, impl, 30), null,
                    ComposableLambdaFactory.rememberComposableLambda(555855206, new ChannelLoader(finishing, connected),
                            impl), impl, dirty >> 24 & 0xe, 384, 3452);
            impl.end(true);
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new RouteBuilder(modifier, state, connected, finishing, isEmailMode, remainingMillis, onSignIn,
                    onSubmit, onCancel, focus, changed);
        }
    }

    public static final void ManualCodeSection(String loginUrl, String code, Long expiresAt, long remainingMillis,
            boolean loading, Composer composer, int changed) {
        // Blank values are cleared on these local copies only. The restart lambda at the end must
        // still get the caller's original loginUrl and code.
        String url = loginUrl;
        String rawCode = code;
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-2147057113);
        int dirty;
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
        if (impl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            String displayCode = null;
            // A blank URL counts as missing, and so does a blank code. Manual instructions need
            // both; otherwise the section falls back to the skeleton while loading, or to nothing.
            if (loginUrl == null || StringsKt.isBlank(loginUrl)) {
                url = null;
            }
            if (code != null && !StringsKt.isBlank(code)) {
                displayCode = rawCode;
            }
            androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(base, 1.0F);
            HorizontalAlignment centerHorizontally = AlignmentCompanion.CenterHorizontally;
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.Top, centerHorizontally, impl, 48);
            int hashCode = Long.hashCode(impl.compoundKeyHash);
            CompositionLocalMap localMap = impl.currentCompositionLocalMap();
            Modifier materialized = ComposedModifier.materialize(impl, fillWidth);
            ComposeUiNodeFactory constructor = ComposeUiNode.Constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposeNodeSetter setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
            ComposerKt.set(impl, columnPolicy, setMeasurePolicy);
            ComposeNodeSetter setLocalMap = ComposeUiNode.SetCompositionLocalMap;
            ComposerKt.set(impl, localMap, setLocalMap);
            Integer keyHash = hashCode;
            ComposeNodeSetter setKeyHash = ComposeUiNode.SetCompositeKeyHash;
            ComposerKt.set(impl, keyHash, setKeyHash);
            ComposeNodeInit initNode = ComposeUiNode.InitNode;
            ComposerKt.runNodeInit(impl, initNode);
            ComposeNodeSetter setModifier = ComposeUiNode.SetModifier;
            ComposerKt.set(impl, materialized, setModifier);
            if (url != null && displayCode != null) {
                impl.startReplaceGroup(-1356038110);
                PaddingFactory.Spacer(impl, SizeKt.height(base, 18));
                // Shown without scheme and trailing slash
                String instruction = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.auth_qr_manual_instruction, new Object[]{StringsKt.trimEnd(StringsKt.P(StringsKt.P(url, "https://"), "http://"),
                                new char[]{'/'})}, impl, 0);
                ProvidableLocal typographyLocal = LocalTypography.local;
                TextStyle instructionStyle = ((AppTypography) impl.consume(typographyLocal)).bodyMedium;
                SkipIntervalFinder centered = new SkipIntervalFinder(3);
                long secondary = highlightColor;
                TextKt.Text(instruction, null, secondary, 0L, null, null, 0L, centered, 0L, 0, false, 0, 0, null,
                        instructionStyle, impl, 384, 0, 65018);
                PaddingFactory.Spacer(impl, SizeKt.height(base, 10));
                // Six-character codes are split as XXX-XXX
                String formattedCode = displayCode.length() == 6
                        ? HashUtils.concat(StringsKt.take(displayCode, 3), "-", StringsKt.drop(displayCode, 3))
                        : displayCode;
                // Size and letter spacing follow the raw code length before the hyphen is added.
                // Six characters get 24 sp with 3 sp spacing; any other length gets 14 sp with no
                // spacing.
                TextStyle codeStyle = TextStyle.copy(((AppTypography) impl.consume(typographyLocal)).headlineSmall, 0L,
                        ComposableRouteHelper.sp(displayCode.length() == 6 ? 24 : 14), null, null,
                        displayCode.length() == 6 ? ComposableRouteHelper.sp(3) : ComposableRouteHelper.sp(0), 0L, null,
                        0, 0, 0L, null, null, 16777085);
                FontWeight semiBold = FontWeight.SemiBold;
                SkipIntervalFinder codeAlign = new SkipIntervalFinder(3);
                TextKt.Text(formattedCode, null, accentColor, 0L, semiBold, null, 0L, codeAlign, 0L, 0, false, 0, 0, null,
                        codeStyle, impl, 196992, 0, 64986);
                if (expiresAt != null) {
                    impl.startReplaceGroup(-1355157183);
                    PaddingFactory.Spacer(impl, SizeKt.height(base, 6));
                    Object[] formatArgs = new Object[1];
                    Object[] timeParts = new Object[2];
                    // Integer division drops the partial second, and negative input is clamped to
                    // 0. For example, 90,500 ms becomes 90 s, which is 1 minute and 30 seconds.
                    // Anything at or below 999 ms becomes 0.
                    long totalSeconds = RangesKt.coerceAtLeast(remainingMillis / 1000, 0L);
                    long secondsPerMinute = 60;
                    long minutes = totalSeconds / secondsPerMinute;
                    long seconds = totalSeconds % secondsPerMinute;
                    timeParts[0] = minutes;
                    timeParts[1] = seconds;
                    // The format pads each part to two digits, so 90 s prints "01:30" and 0 prints
                    // "00:00". Minutes are not capped, so 6,000 s prints "100:00".
                    formatArgs[0] = String.format("%02d:%02d", java.util.Arrays.copyOf(timeParts, 2));
                    TextKt.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.auth_qr_expires, formatArgs, impl, 0), null,
                            secondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            ((AppTypography) impl.consume(typographyLocal)).bodySmall, impl, 384, 0, 65530);
                    impl.end(false);
                } else {
                    impl.startReplaceGroup(-1354845819);
                    impl.end(false);
                }
                impl.end(false);
            } else if (loading) {
                impl.startReplaceGroup(-1354778673);
                // One shimmer brush drives all three skeleton blocks, so they animate in step. The
                // three lines stand in for the instruction, the code and the expiry text.
                DebugInput shimmer = SkeletonKt.rememberShimmerBrush(true, impl, 0);
                PaddingFactory.Spacer(impl, SizeKt.height(base, 18));
                Modifier firstLine = SizeKt.height(SizeKt.fillMaxWidth(base, 1.0F), 20);
                Alignment center = AlignmentCompanion.Center;
                MeasurePolicy firstPolicy = BoxKt.boxMeasurePolicy(center, false);
                int firstHashCode = Long.hashCode(impl.compoundKeyHash);
                CompositionLocalMap firstLocalMap = impl.currentCompositionLocalMap();
                Modifier firstMaterialized = ComposedModifier.materialize(impl, firstLine);
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(constructor);
                } else {
                    impl.useNode();
                }
                ComposerKt.set(impl, firstPolicy, setMeasurePolicy);
                ComposerKt.set(impl, firstLocalMap, setLocalMap);
                HashUtils.setCompositeKeyHash(firstHashCode, impl, setKeyHash, impl, initNode);
                ComposerKt.set(impl, firstMaterialized, setModifier);
                float smallRadius = 6;
                SkeletonKt.SkeletonBlock(238, 12, shimmer, smallRadius, impl, 3126);
                impl.end(true);
                PaddingFactory.Spacer(impl, SizeKt.height(base, 10));
                Modifier secondLine = SizeKt.height(SizeKt.fillMaxWidth(base, 1.0F), 32);
                MeasurePolicy secondPolicy = BoxKt.boxMeasurePolicy(center, false);
                int secondHashCode = Long.hashCode(impl.compoundKeyHash);
                CompositionLocalMap secondLocalMap = impl.currentCompositionLocalMap();
                Modifier secondMaterialized = ComposedModifier.materialize(impl, secondLine);
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(constructor);
                } else {
                    impl.useNode();
                }
                ComposerKt.set(impl, secondPolicy, setMeasurePolicy);
                ComposerKt.set(impl, secondLocalMap, setLocalMap);
                HashUtils.setCompositeKeyHash(secondHashCode, impl, setKeyHash, impl, initNode);
                ComposerKt.set(impl, secondMaterialized, setModifier);
                float mediumRadius = 8;
                SkeletonKt.SkeletonBlock(116, 22, shimmer, mediumRadius, impl, 3126);
                impl.end(true);
                // This spacer reuses smallRadius, so it is 6 high, matching the gap before the
                // expiry line.
                PaddingFactory.Spacer(impl, SizeKt.height(base, smallRadius));
                Modifier thirdLine = SizeKt.height(SizeKt.fillMaxWidth(base, 1.0F), 16);
                MeasurePolicy thirdPolicy = BoxKt.boxMeasurePolicy(center, false);
                int thirdHashCode = Long.hashCode(impl.compoundKeyHash);
                CompositionLocalMap thirdLocalMap = impl.currentCompositionLocalMap();
                Modifier thirdMaterialized = ComposedModifier.materialize(impl, thirdLine);
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(constructor);
                } else {
                    impl.useNode();
                }
                ComposerKt.set(impl, thirdPolicy, setMeasurePolicy);
                ComposerKt.set(impl, thirdLocalMap, setLocalMap);
                HashUtils.setCompositeKeyHash(thirdHashCode, impl, setKeyHash, impl, initNode);
                ComposerKt.set(impl, thirdMaterialized, setModifier);
                SkeletonKt.SkeletonBlock(84, mediumRadius, shimmer, 4, impl, 3126);
                impl.end(true);
                impl.end(false);
            } else {
                impl.startReplaceGroup(-1353650459);
                impl.end(false);
            }
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new ManualCodeLambda(loginUrl, code, expiresAt, remainingMillis, loading, changed);
        }
    }

    public static final void AuthScreen(Function0 onAuthenticated, AccountViewModel viewModel, Composer composer,
            int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1042092815);
        int dirty = changed | (impl.changedInstance(onAuthenticated) ? 4 : 2) | 0xb0;
        AccountViewModel resultViewModel;
        if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            impl.startDefaults();
            int defaultsDirty;
            AccountViewModel vm;
            // On a restart with valid defaults, the viewModel passed in is kept. Otherwise one is
            // always resolved from the current ViewModelStoreOwner, and a missing owner throws
            // IllegalStateException.
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                defaultsDirty = dirty & ~0x380;
                vm = viewModel;
            } else {
                impl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(impl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                androidx.lifecycle.ViewModelProvider.Factory factory = androidx.hilt.navigation.compose.bridge.HiltViewModelBridge.createHiltViewModelFactory(owner, impl, 0);
                impl.startReplaceableGroup(1729797275);
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : ViewModelCreationExtras.Empty;
                ViewModel created = androidx.lifecycle.viewmodel.compose.bridge.ViewModelBridge.viewModel(AccountViewModel.class, owner, null, factory, extras, impl, 0, 0);
                impl.end(false);
                impl.end(false);
                vm = (AccountViewModel) created;
                defaultsDirty = dirty & ~0x380;
            }
            impl.endDefaults();
            MutableState uiState = ComposerKt.collectAsState(vm.uiState, impl);
            AuthState authState = ((AccountUiState) uiState.getValue()).authState;
            AuthState.FullAccount account;
            // Only a FullAccount counts as connected. Any other AuthState leaves account null and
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
            boolean emailLogin = vm.isEmailLogin();
            boolean qrLogin = !emailLogin;
            boolean statusChanged = impl.changed(((AccountUiState) uiState.getValue()).statusMessage);
            Object approvedValue = impl.rememberedValue();
            ComposerEmpty empty = ComposerCompanion.Empty;
            // approved is recomputed only when statusMessage changes, and a null status always
            // yields false.
            if (statusChanged || approvedValue == empty) {
                String status = ((AccountUiState) uiState.getValue()).statusMessage;
                approvedValue = status != null && StringsKt.q(status, "approved", true);
                impl.updateRememberedValue(approvedValue);
            }
            Boolean approvedKey = (Boolean) approvedValue;
            boolean approved = approvedKey;
            // false never changes, so finishingState is created once and then kept across
            // recompositions.
            boolean falseChanged = impl.changed(false);
            Object finishingValue = impl.rememberedValue();
            if (falseChanged || finishingValue == empty) {
                finishingValue = ComposerKt.mutableStateOf(Boolean.FALSE);
                impl.updateRememberedValue(finishingValue);
            }
            MutableState finishingState = (MutableState) finishingValue;
            Object handledValue = impl.rememberedValue();
            // handledState has no keys and is created once. It is shared by the back handler, the
            // refresh effects and the secondary action.
            if (handledValue == empty) {
                handledValue = ComposerKt.mutableStateOf(Boolean.FALSE);
                impl.updateRememberedValue(handledValue);
            }
            MutableState handledState = (MutableState) handledValue;
            Object resetValue = impl.rememberedValue();
            if (resetValue == empty) {
                resetValue = ComposerKt.mutableStateOf(Boolean.FALSE);
                impl.updateRememberedValue(resetValue);
            }
            MutableState showResetConfirmation = (MutableState) resetValue;
            Object focusValue = impl.rememberedValue();
            FocusRequester focus = (FocusRequester) (focusValue == empty ? RememberHelpers.createFocusRequester(impl)
                    : focusValue);
            boolean vmChanged = impl.changedInstance(vm);
            int onAuthenticatedDirty = defaultsDirty & 0xe;
            // The back action is rebuilt when the view model instance changes. It is also rebuilt
            // when onAuthenticated is reported changed, which is slot value 4.
            boolean backInvalid = vmChanged | onAuthenticatedDirty == 4;
            Object backValue = impl.rememberedValue();
            if (backInvalid || backValue == empty) {
                backValue = new Notifier(vm, onAuthenticated, handledState, 10);
                impl.updateRememberedValue(backValue);
            }
            androidx.activity.compose.BackHandlerKt.BackHandler(false, (Function0) backValue, impl, 0, 1);
            Unit unit = Unit.INSTANCE;
            boolean disposeInvalid = impl.changedInstance(vm);
            Object disposeValue = impl.rememberedValue();
            if (disposeInvalid || disposeValue == empty) {
                disposeValue = new DispatchingLambda(vm, 18);
                impl.updateRememberedValue(disposeValue);
            }
            // Keyed on Unit, so this is set up once when the screen enters. Rebuilding the
            // callback after a view model change does not restart the effect.
            ComposeEffects.disposableEffect(unit, (Function1) disposeValue, impl);
            // The refresh effect relaunches when any of these six values changes. Its captured
            // lambda is only rebuilt on the separate qrLogin, uiState, connected and view model
            // checks below.
            Object[] refreshKeys = new Object[6];
            AuthState keyAuthState = ((AccountUiState) uiState.getValue()).authState;
            Boolean keyConnected = connected;
            String keyQrCode = ((AccountUiState) uiState.getValue()).qrCode;
            Boolean keyLoading = ((AccountUiState) uiState.getValue()).isLoading;
            String keyError = ((AccountUiState) uiState.getValue()).error;
            Boolean keyHandled = (Boolean) handledState.getValue();
            refreshKeys[0] = keyAuthState;
            refreshKeys[1] = keyConnected;
            refreshKeys[2] = keyQrCode;
            refreshKeys[3] = keyLoading;
            refreshKeys[4] = keyError;
            refreshKeys[5] = keyHandled;
            boolean refreshInvalid = impl.changed(qrLogin) | impl.changed(uiState) | impl.changed(connected)
                    | impl.changedInstance(vm);
            Object refreshValue = impl.rememberedValue();
            if (refreshInvalid || refreshValue == empty) {
                refreshValue = new AccountRefreshAction(qrLogin, connected, vm, handledState, uiState, null, 0);
                impl.updateRememberedValue(refreshValue);
            }
            ComposeEffects.launchedEffectForKeys(refreshKeys, (Function2) refreshValue, impl);
            Boolean connectedKey = connected;
            boolean connectionInvalid = impl.changed(qrLogin) | impl.changed(connected) | impl.changed(uiState)
                    | impl.changedInstance(vm);
            Object connectionValue = impl.rememberedValue();
            if (connectionInvalid || connectionValue == empty) {
                ListActionLambda connectionAction = new ListActionLambda(qrLogin, connected, vm, uiState, null, 0);
                impl.updateRememberedValue(connectionAction);
                connectionValue = connectionAction;
            }
            // Keyed only on connected, so this effect relaunches only when the connection flips.
            ComposeEffects.launchedEffect(impl, connectedKey, (Function2) connectionValue);
            Boolean loadingKey = ((AccountUiState) uiState.getValue()).isLoading;
            boolean approvalInvalid = impl.changed(qrLogin) | impl.changed(approved) | impl.changed(uiState)
                    | impl.changedInstance(vm);
            Object approvalValue = impl.rememberedValue();
            if (approvalInvalid || approvalValue == empty) {
                approvalValue = new ListActionLambda(qrLogin, approved, vm, uiState, null, 1);
                impl.updateRememberedValue(approvalValue);
            }
            // Keyed on approved and isLoading, so a new approval or the end of loading relaunches
            // it.
            ComposeEffects.launchedEffectForPair(approvedKey, loadingKey, (Function2) approvalValue, impl);
            Boolean finishingKey = false;
            Boolean connectedKey2 = connected;
            boolean finishInvalid = impl.changed(false) | impl.changed(finishingState) | impl.changed(connected)
                    | impl.changedInstance(vm);
            Object finishValue = impl.rememberedValue();
            if (finishInvalid || finishValue == empty) {
                finishValue = new AccountRefreshAction(false, connected, vm, finishingState, handledState, null, 1);
                impl.updateRememberedValue(finishValue);
            }
            // The first key is constant false, so only a change in connected relaunches this
            // effect.
            ComposeEffects.launchedEffectForPair(finishingKey, connectedKey2, (Function2) finishValue, impl);
            // Current time, restarted whenever the QR code changes
            Long now = System.currentTimeMillis();
            String tickerKey = ((AccountUiState) uiState.getValue()).qrCode;
            Object tickerValue = impl.rememberedValue();
            if (tickerValue == empty) {
                tickerValue = new ParsedStream(2, 2, null);
                impl.updateRememberedValue(tickerValue);
            }
            // The clock's initial value is the time at this composition. Its producer is
            // remembered once, and the restart on a QR code change comes from tickerKey.
            State clock = ComposerKt.produceState(now, tickerKey, (Function2) tickerValue, impl, 0);
            Number expiresAt = ((AccountUiState) uiState.getValue()).expiresAtMillis;
            // Remaining time is the expiry minus the ticking clock, clamped at zero. For example,
            // an expiry of 1,000,090,000 against a clock of 1,000,000,000 gives 90,000 ms. A clock
            // already past the expiry gives 0, and with no expiry the value is always 0.
            long remainingMillis = expiresAt != null
                    ? RangesKt.coerceAtLeast(expiresAt.longValue() - ((Number) clock.getValue()).longValue(), 0L)
                    : 0L;
            FillElement fillMaxSize = SizeKt.FillWholeMaxSize;
            long black = ColorDefaults.Black;
            ShapeValue rectangle = ColorUtils.RectangleShape;
            Modifier rootModifier = OffsetModifiers.keyHandling(BorderModifiers.background(fillMaxSize, black, rectangle),
                    new DispatchFunction(5));
            Alignment topStart = AlignmentCompanion.TopStart;
            MeasurePolicy rootPolicy = BoxKt.boxMeasurePolicy(topStart, false);
            int hashCode = Long.hashCode(impl.compoundKeyHash);
            CompositionLocalMap localMap = impl.currentCompositionLocalMap();
            Modifier materialized = ComposedModifier.materialize(impl, rootModifier);
            ComposeUiNodeFactory constructor = ComposeUiNode.Constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposeNodeSetter setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
            ComposerKt.set(impl, rootPolicy, setMeasurePolicy);
            ComposeNodeSetter setLocalMap = ComposeUiNode.SetCompositionLocalMap;
            ComposerKt.set(impl, localMap, setLocalMap);
            Integer keyHash = hashCode;
            ComposeNodeSetter setKeyHash = ComposeUiNode.SetCompositeKeyHash;
            ComposerKt.set(impl, keyHash, setKeyHash);
            ComposeNodeInit initNode = ComposeUiNode.InitNode;
            ComposerKt.runNodeInit(impl, initNode);
            ComposeNodeSetter setModifier = ComposeUiNode.SetModifier;
            ComposerKt.set(impl, materialized, setModifier);
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.Start, AlignmentCompanion.Top, impl, 0);
            int rowHashCode = Long.hashCode(impl.compoundKeyHash);
            CompositionLocalMap rowLocalMap = impl.currentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifier.materialize(impl, fillMaxSize);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposerKt.set(impl, rowPolicy, setMeasurePolicy);
            ComposerKt.set(impl, rowLocalMap, setLocalMap);
            HashUtils.setCompositeKeyHash(rowHashCode, impl, setKeyHash, impl, initNode);
            ComposerKt.set(impl, rowMaterialized, setModifier);
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            Modifier weighted = new LayoutWeight(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true);
            FillElement fillMaxHeight = SizeKt.FillWholeMaxHeight;
            float horizontalPadding = 56;
            // The fourth argument is the email-login flag. AccountDetails therefore shows the
            // email hint in email mode before a connection exists, and the connected hint
            // afterwards.
            AccountDetails(PaddingFactory.paddingEdgesWithDefaults(weighted.then(fillMaxHeight), horizontalPadding, 0.0F,
                    horizontalPadding, 0.0F, 10), connected, account, emailLogin, impl, 0);
            androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
            // The right panel has a fixed width of 460. The weight-1 details column to its left
            // takes all remaining width.
            Modifier panel = BorderModifiers.background(SizeKt.width(base, 460).then(fillMaxHeight), faintOverlay,
                    rectangle);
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
                // The signIn reference is rebuilt only for a new view model instance, so
                // AuthForm's remembered submit action stays stable between them.
                SignInReference signIn = new SignInReference(2, vm, AccountViewModel.class, "signIn",
                        "signIn(Ljava/lang/String;Ljava/lang/String;)V", 0, 0);
                impl.updateRememberedValue(signIn);
                signInValue = signIn;
            }
            Function2 onSignIn = (Function2) (KFunction) signInValue;
            boolean primaryInvalid = impl.changed(connected) | impl.changedInstance(vm);
            Object primaryValue = impl.rememberedValue();
            if (primaryInvalid || primaryValue == empty) {
                // The primary action captures showResetConfirmation, so it can open the reset
                // dialog below.
                primaryValue = new SettingsSection(connected, vm, showResetConfirmation);
                impl.updateRememberedValue(primaryValue);
            }
            Function0 onPrimary = (Function0) primaryValue;
            boolean secondaryInvalid = impl.changed(false) | impl.changed(connected) | impl.changedInstance(vm)
                    | onAuthenticatedDirty == 4;
            Object secondaryValue = impl.rememberedValue();
            if (secondaryInvalid || secondaryValue == empty) {
                secondaryValue = new StateResetAction(false, connected, vm, onAuthenticated, handledState);
                impl.updateRememberedValue(secondaryValue);
            }
            resultViewModel = vm;
            // finishing is always false from this screen, so AuthContent never shows the finishing
            // branch here.
            AuthContent(panelModifier, currentState, connected, false, emailLogin, remainingMillis, onSignIn, onPrimary,
                    (Function0) secondaryValue, focus, impl, 805306432);
            // This closes the row node; the root box stays open until after the server setup
            // entry.
            impl.end(true);
            // The server setup entry is emitted after the row inside the same root box. It is
            // aligned top-start with padding 28, so it draws over the row's top-left corner.
            impl.startReplaceGroup(1298197643);
            impl.startReplaceableGroup(1890788296);
            ViewModelStoreOwner serverOwner = LocalViewModelStoreOwner.getCurrent(impl);
            if (serverOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            androidx.lifecycle.ViewModelProvider.Factory serverFactory = androidx.hilt.navigation.compose.bridge.HiltViewModelBridge.createHiltViewModelFactory(serverOwner, impl, 0);
            impl.startReplaceableGroup(1729797275);
            CreationExtras serverExtras = serverOwner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) serverOwner).getDefaultViewModelCreationExtras()
                    : ViewModelCreationExtras.Empty;
            ViewModel serverViewModel = androidx.lifecycle.viewmodel.compose.bridge.ViewModelBridge.viewModel(ServerSetupViewModel.class, serverOwner, null, serverFactory, serverExtras, impl, 0, 0);
            impl.end(false);
            impl.end(false);
            ErrorText.ServerSetupEntry((ServerSetupViewModel) serverViewModel,
                    PaddingFactory.padding(BoxScopeInstance.INSTANCE.align(base, topStart), 28), impl, 8);
            impl.end(false);
            impl.end(true);
            Object focusEffect = impl.rememberedValue();
            if (focusEffect == empty) {
                focusEffect = new TimedActionLambda(8, focus, null);
                impl.updateRememberedValue(focusEffect);
            }
            // Keyed on Unit, so the focus request runs once after the screen first composes.
            ComposeEffects.launchedEffect(impl, unit, (Function2) focusEffect);
            // The dialog exists only while showResetConfirmation is true. Confirm is rebuilt per
            // view model instance, while dismiss is created once.
            if ((Boolean) showResetConfirmation.getValue()) {
                impl.startReplaceGroup(-958148195);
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
                impl.end(false);
            } else {
                impl.startReplaceGroup(-957913711);
                impl.end(false);
            }
        } else {
            impl.skipToGroupEnd();
            // When skipping, the caller's viewModel is carried into the restart lambda unchanged.
            resultViewModel = viewModel;
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentRecomposer(onAuthenticated, resultViewModel, changed, 14);
        }
    }

    public static final void TermsText(int changed, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1710171182);
        // There are no parameters, so only the caller's changed bits decide whether to skip. Every
        // call in this file passes 0.
        if (impl.shouldExecute(changed & 1, changed != 0)) {
            Context context = (Context) impl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(base, 1.0F);
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.Center, AlignmentCompanion.CenterVertically,
                    impl, 54);
            int hashCode = Long.hashCode(impl.compoundKeyHash);
            CompositionLocalMap localMap = impl.currentCompositionLocalMap();
            Modifier materialized = ComposedModifier.materialize(impl, fillWidth);
            ComposeUiNodeFactory constructor = ComposeUiNode.Constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposerKt.set(impl, rowPolicy, ComposeUiNode.SetMeasurePolicy);
            ComposerKt.set(impl, localMap, ComposeUiNode.SetCompositionLocalMap);
            ComposerKt.set(impl, hashCode, ComposeUiNode.SetCompositeKeyHash);
            ComposerKt.runNodeInit(impl, ComposeUiNode.InitNode);
            ComposerKt.set(impl, materialized, ComposeUiNode.SetModifier);
            String prefix = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.auth_qr_terms_prefix, impl, 0);
            ProvidableLocal typographyLocal = LocalTypography.local;
            TextStyle prefixBase = ((AppTypography) impl.consume(typographyLocal)).bodyMedium;
            long prefixSize = ComposableRouteHelper.sp(13);
            long prefixLineHeight = ComposableRouteHelper.sp(18);
            TextKt.Text(prefix, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    TextStyle.copy(prefixBase, highlightColor, prefixSize, null, null, 0L, 0L, null, 0, 0,
                            prefixLineHeight, null, null, 16646140), impl, 0, 0, 65534);
            PaddingFactory.Spacer(impl, SizeKt.width(base, 4));
            String link = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.auth_qr_terms_link, impl, 0);
            // The link action is rebuilt when the Context instance changes, so it never holds a
            // stale Context.
            boolean contextChanged = impl.changedInstance(context);
            Object openLink = impl.rememberedValue();
            if (contextChanged || openLink == ComposerCompanion.Empty) {
                openLink = new DeferredTask(context, 8);
                impl.updateRememberedValue(openLink);
            }
            Modifier linkModifier = ClickableKt.clickable(base, false, null, (Function0) openLink, 15);
            TextStyle linkBase = ((AppTypography) impl.consume(typographyLocal)).bodyMedium;
            long linkSize = ComposableRouteHelper.sp(13);
            long linkLineHeight = ComposableRouteHelper.sp(18);
            FontWeight semiBold = FontWeight.SemiBold;
            TextKt.Text(link, linkModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    TextStyle.copy(linkBase, accentColor, linkSize, semiBold, null, 0L, 0L, null, 0, 0, linkLineHeight,
                            null, null, 16646136), impl, 0, 0, 65532);
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new TermsTextLambda(changed, 24);
        }
    }

    public static final void HighlightedText(String text, long background, long textColor, Composer composer,
            int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(859930109);
        // Only text is compared here. Both colors rely on the caller's bits, and every call in
        // this file passes 432, which fills both color slots.
        int dirty = changed | (impl.changed(text) ? 4 : 2);
        if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(base, 1.0F);
            float borderWidth = AppSpacingBridge.borderWidth();
            long borderColor = ColorDefaults.withAlpha(AppColorsBridge.border((AppColors) impl.consume(AppColorsKt.getLocalAppColors())),
                    0.35F);
            float radius = AppRadiusBridge.medium();
            Modifier boxModifier = PaddingFactory.paddingSymmetric(BorderModifiers.background(
                    BorderModifiers.border(fillWidth, borderWidth, borderColor, DialogDefaults.roundedCorner(radius)),
                    background, DialogDefaults.roundedCorner(radius)), AppSpacingBridge.medium(), 10);
            MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(AlignmentCompanion.Center, false);
            int hashCode = Long.hashCode(impl.compoundKeyHash);
            CompositionLocalMap localMap = impl.currentCompositionLocalMap();
            Modifier materialized = ComposedModifier.materialize(impl, boxModifier);
            ComposeUiNodeFactory constructor = ComposeUiNode.Constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposerKt.set(impl, boxPolicy, ComposeUiNode.SetMeasurePolicy);
            ComposerKt.set(impl, localMap, ComposeUiNode.SetCompositionLocalMap);
            ComposerKt.set(impl, hashCode, ComposeUiNode.SetCompositeKeyHash);
            ComposerKt.runNodeInit(impl, ComposeUiNode.InitNode);
            ComposerKt.set(impl, materialized, ComposeUiNode.SetModifier);
            TextStyle textStyle = ((AppTypography) impl.consume(LocalTypography.local)).bodySmall;
            TextKt.Text(text, SizeKt.r(base), textColor, 0L, null, null, 0L, new SkipIntervalFinder(3), 0L, 0, false, 0,
                    0, null, textStyle, impl, dirty & 0xe | 0x1b0, 0, 65016);
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new HighlightedTextLambda(text, background, textColor, changed, 0);
        }
    }
}
