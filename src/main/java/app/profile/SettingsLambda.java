/*
 * Holds the arguments of one of three settings or profile composables and re-invokes it from
 * invoke, with the case chosen by the constructor. The slots first through eighth, flag and
 * intParam are shared across cases. A constructor may store parameters out of order, as long as
 * invoke reads them back in the order the callee expects. intParam means something different in
 * each case.
 */
package app.profile;

import com.sysalin.tv.domain.model.AppTheme;
import com.sysalin.tv.domain.model.UserProfile;

import java.util.List;

import app.ui.settings.CardAction;
import app.ui.settings.SectionTab;
import app.ui.settings.SettingsSections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsLambda implements Function2 {
    /**
     * 0 runs profileCard, 1 runs OptionPickerRow, and 2 or any other value runs SectionContent
     * through the default branch.
     */
    public final int caseIndex;

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final boolean flag;
    public final Object seventh;
    public final Object eighth;
    /**
     * Holds the default-argument mask for case 0, the selected option index for case 1, and the
     * caller's changed flags for case 2.
     */
    public final int intParam;

    /**
     * Branch 2 constructor. focusRequester2 goes into fifth and focusRequester3 into fourth. The
     * default branch reads third, fifth, fourth in that order, so SectionContent gets the
     * requesters back in their original order.
     */
    public SettingsLambda(SectionTab sectionTab, Function1 callback, androidx.compose.ui.focus.FocusRequester focusRequester, androidx.compose.ui.focus.FocusRequester focusRequester2, androidx.compose.ui.focus.FocusRequester focusRequester3, androidx.compose.ui.focus.FocusRequester focusRequester4, androidx.compose.ui.focus.FocusRequester focusRequester5, androidx.compose.ui.focus.FocusRequester focusRequester6, boolean flag, int changedFlags) {
        this.caseIndex = 2;
        this.first = sectionTab;
        this.second = callback;
        this.third = focusRequester;
        this.fifth = focusRequester2;
        this.fourth = focusRequester3;
        this.sixth = focusRequester4;
        this.seventh = focusRequester5;
        this.eighth = focusRequester6;
        this.flag = flag;
        this.intParam = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (caseIndex) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // profileCard receives intParam, which holds the default mask, as its last
                // argument after the recomputed changed mask.
                ProfileComposables.profileCard((UserProfile) this.first, (String) this.second, (androidx.compose.ui.focus.FocusRequester) this.third, this.flag, (AppTheme) this.fourth, (String) this.fifth, (Function0) this.sixth, (Function0) this.seventh, (Function0) this.eighth, composer, changedFlags, this.intParam);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // fifth, the second text, is passed before fourth, the callback, and seventh
                // before sixth, restoring the constructor's parameter order. intParam here is the
                // selected index.
                CardAction.OptionPickerRow((androidx.compose.ui.graphics.vector.ImageVector) this.first, (String) this.second, (List) this.third, this.intParam, (String) this.fifth, (Function1) this.fourth, (String) this.seventh, (Function0) this.sixth, this.flag, (androidx.compose.ui.Modifier) this.eighth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                ((Number) changedArg).intValue();
                // The stored flags are ORed with 1 before recomputation, so a stored 6 becomes 7.
                // composerArg is cast inline in the call instead of into a local first.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.intParam | 1);
                SettingsSections.SectionContent((SectionTab) this.first, (Function1) this.second, (androidx.compose.ui.focus.FocusRequester) this.third, (androidx.compose.ui.focus.FocusRequester) this.fifth, (androidx.compose.ui.focus.FocusRequester) this.fourth, (androidx.compose.ui.focus.FocusRequester) this.sixth, (androidx.compose.ui.focus.FocusRequester) this.seventh, (androidx.compose.ui.focus.FocusRequester) this.eighth, this.flag, (androidx.compose.runtime.Composer) composerArg, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixed to branch 0. intParam keeps defaultMask, which profileCard receives as its final
     * argument.
     */
    public SettingsLambda(UserProfile userProfile, String text, androidx.compose.ui.focus.FocusRequester focusRequester, boolean flag, AppTheme appTheme, String secondText, Function0 action, Function0 secondAction, Function0 thirdAction, int changedFlags, int defaultMask) {
        this.caseIndex = 0;
        this.first = userProfile;
        this.second = text;
        this.third = focusRequester;
        this.flag = flag;
        this.fourth = appTheme;
        this.fifth = secondText;
        this.sixth = action;
        this.seventh = secondAction;
        this.eighth = thirdAction;
        this.intParam = defaultMask;
    }

    /**
     * Fixed to branch 1. selectedIndex goes into intParam, and the callback and action are stored
     * in fourth and sixth, ahead of the texts placed in fifth and seventh.
     */
    public SettingsLambda(androidx.compose.ui.graphics.vector.ImageVector icon, String text, List list, int selectedIndex, String secondText, Function1 callback, String thirdText, Function0 action, boolean flag, androidx.compose.ui.Modifier modifier, int changedFlags) {
        this.caseIndex = 1;
        this.first = icon;
        this.second = text;
        this.third = list;
        this.intParam = selectedIndex;
        this.fifth = secondText;
        this.fourth = callback;
        this.seventh = thirdText;
        this.sixth = action;
        this.flag = flag;
        this.eighth = modifier;
    }
}
