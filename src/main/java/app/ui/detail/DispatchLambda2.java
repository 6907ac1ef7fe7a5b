/*
 * Carries two objects, a flags int and a kind, and when invoked with a composer routes the pair to
 * one of ten composable functions chosen by kind. Each branch casts first and second to the types
 * its callee needs, so the kind set at construction must match the classes passed in, or invoke
 * fails with ClassCastException. Branches also differ in how flags is delivered: some pass a fixed
 * changed word and hand flags over as a separate last argument, while others fold flags into the
 * changed word with its lowest bit set.
 */
package app.ui.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda2 implements Function2 {
    /**
     * kind picks the branch in invoke and comes from the last constructor argument, arg.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * flags is used in one of two ways, depending on kind: as a trailing argument after a fixed
     * changed word, or as the base of the changed word itself.
     */
    public final int flags;

    /**
     * The argument order is first, second, flags and then the kind, so kind is the last argument
     * although it is the first field.
     */
    public DispatchLambda2(Object first, Object second, int flags, int arg) {
        this.kind = arg;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.shape.RoundedCornerShape dialogDefaults = (androidx.compose.foundation.shape.RoundedCornerShape) this.first;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.second;
                // Kinds 0, 5 and 6 share this shape: the changed word is always
                // updateChangedFlags(1), and flags follows it unchanged as the fifth argument.
                app.ui.detail.CommentOverlayEvent.CommentOverlay(dialogDefaults, modifier, (androidx.compose.runtime.Composer) composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                return Unit.INSTANCE;
            }
            case 1: {
                String str = (String) this.first;
                androidx.compose.runtime.internal.ComposableLambda composableLambda = (androidx.compose.runtime.internal.ComposableLambda) this.second;
                // Kind 1 gives updateChangedFlags a fixed 49 instead of 1 and, like kind 0, hands
                // flags over unchanged as the last argument.
                app.player.PlayerLabels.TitledContent(str, composableLambda, (androidx.compose.runtime.Composer) composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49), this.flags);
                return Unit.INSTANCE;
            }
            case 2: {
                app.ui.settings.AnimeSkipRepo animeSkipRepo = (app.ui.settings.AnimeSkipRepo) this.first;
                androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) this.second;
                // Kinds 2 and 3 put flags, with its lowest bit set, into the changed word and pass
                // a literal 0 after it; for example, flags of 4 (binary 100) becomes 5 (binary
                // 101).
                app.ui.settings.SettingsScreensKt.AnimeSkipSettings(animeSkipRepo, focusRequester, (androidx.compose.runtime.Composer) composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 0b00000000_00000000_00000000_00000001), 0);
                return Unit.INSTANCE;
            }
            case 3: {
                app.ui.settings.BellebexSettingsViewModel catalogState = (app.ui.settings.BellebexSettingsViewModel) this.first;
                androidx.compose.ui.focus.FocusRequester focusState = (androidx.compose.ui.focus.FocusRequester) this.second;
                app.ui.settings.BellebexSettingsScreensKt.BellebexSettingsScreen(catalogState, focusState,
                        (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 0b00000000_00000000_00000000_00000001), 0);
                return Unit.INSTANCE;
            }
            case 4: {
                String str = (String) this.first;
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.second;
                // Kinds 4, 7 and 8 and the default branch build the changed word the same way as
                // kinds 2 and 3, but pass no argument after it.
                app.ui.settings.SettingsScreensKt.ActionButton(str, function0, (androidx.compose.runtime.Composer) composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 0b00000000_00000000_00000000_00000001));
                return Unit.INSTANCE;
            }
            case 5: {
                String str = (String) this.first;
                String str2 = (String) this.second;
                app.ui.settings.SettingsScreensKt.SectionTitle(str, str2, (androidx.compose.runtime.Composer) composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                return Unit.INSTANCE;
            }
            case 6: {
                app.settings.AttributionInfo attributionItem = (app.settings.AttributionInfo) this.first;
                androidx.compose.ui.Modifier mod = (androidx.compose.ui.Modifier) this.second;
                // AttributionCard is called on the INSTANCE object of SettingsComposables rather
                // than as a static function.
                app.settings.SettingsComposables.INSTANCE.AttributionCard(attributionItem, mod, (androidx.compose.runtime.Composer) composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                return Unit.INSTANCE;
            }
            case 7: {
                app.ui.settings.SettingsHolder settingsHolder = (app.ui.settings.SettingsHolder) this.first;
                androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) this.second;
                app.ui.settings.SettingsRows.SettingsHolderScreen(settingsHolder, focusRequester, (androidx.compose.runtime.Composer) composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 0b00000000_00000000_00000000_00000001));
                return Unit.INSTANCE;
            }
            case 8: {
                app.ui.settings.ExperienceModeViewModel experienceModeVM = (app.ui.settings.ExperienceModeViewModel) this.first;
                androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) this.second;
                app.ui.settings.ExperienceModeScreens.ExperienceModeScreen(experienceModeVM, focusRequester, (androidx.compose.runtime.Composer) composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 0b00000000_00000000_00000000_00000001));
                return Unit.INSTANCE;
            }
            // Any kind outside 0 to 8, negatives included, lands here and must carry a String and
            // an androidx.compose.ui.text.TextStyle.
            default: {
                String str = (String) this.first;
                androidx.compose.ui.text.TextStyle textStyle = (androidx.compose.ui.text.TextStyle) this.second;
                app.media.util.MediaTextUtil.DrawText(str, textStyle, (androidx.compose.runtime.Composer) composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 0b00000000_00000000_00000000_00000001));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * In this overload flags is the fourth argument and kind the fifth, while first and second
     * keep their places at the front.
     */
    public DispatchLambda2(Object first, Object second, int unused, int flags, int arg) {
        this.kind = arg;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }
}
