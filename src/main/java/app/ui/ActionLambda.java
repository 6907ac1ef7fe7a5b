/*
 * Bundles the arguments of one of several Compose UI calls into a two-argument function object, so
 * the call can be replayed later with a Composer and an Integer. $kind picks the target in invoke.
 * Each constructor stores its inputs in the shared slots $root, $name, $enabled, $subject,
 * $favorite and $label. The slot a value lands in depends on the kind, because invoke casts each
 * slot to the type the chosen composable expects. Most kinds call their composable directly; kind
 * 7 instead provides a layout direction and hands the remaining values to a remembered
 * ComposeLambda.
 */
package app.ui;

import java.util.List;

import app.autoplay.ExtensionIcons;
import app.player.CastMemberCard;
import app.player.ContentHelpers;
import app.player.ControlsKt;
import app.player.LanguageOption;
import app.player.PlayerUiState2;
import app.profile.ComposeLambda;
import app.profile.ProfileCopyDialogs;
import app.ui.detail.CastMoreLikeTab;
import app.ui.detail.DetailScreenKt;
import app.ui2.AlertDialogKt;

import com.sysalin.tv.domain.model.UserProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    // Selects which composable this lambda calls.
    public final int $kind;
    /**
     * The Object slots carry a different type per kind. $root, for example, is a String for kinds
     * 0, 3, 6, 7 and default, a CastMoreLikeTab for 1, a PlayerUiState2 for 2, a FocusRequester
     * for 4 and a LanguageOption for 5.
     */
    public final Object $root;
    public final Object $name;
    /**
     * $enabled is the only slot with a fixed type, and every branch of invoke passes it on as a
     * plain boolean.
     */
    public final boolean $enabled;
    public final Object $subject;
    public final Object $favorite;
    public final Object $label;

    /**
     * Fixes kind 1 and fills the slots in the order case 1 reads them, so SectionTabRow receives
     * its arguments in constructor order.
     */
    public ActionLambda(CastMoreLikeTab root, List name, boolean enabled, androidx.compose.ui.focus.FocusRequester subject, androidx.compose.ui.focus.FocusRequester favorite, Function1 label, int i) {
        this.$kind = 1;
        this.$root = root;
        this.$name = name;
        this.$enabled = enabled;
        this.$subject = subject;
        this.$favorite = favorite;
        this.$label = label;
    }

    /**
     * obj is the Composer and obj2 must be an Integer, and invoke returns Unit.INSTANCE. Any kind
     * with no matching case, including any value above 7, falls to the AlertDialog branch.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            // Each direct-call case first runs getClass on obj2 cast to Integer. A non-Integer
            // throws ClassCastException and null throws NullPointerException before the composable
            // runs. The changed mask then comes from a constant given to updateChangedFlags, not
            // from obj2.
            case 0:
                ((Integer) obj2).getClass();
                // Matches the slot layout of the String, String constructor: $root and $subject
                // are the two strings, $name the list, $label the Function1 and $favorite the
                // Function0.
                LoginFormKt.LoginForm((String) this.$root, (String) this.$subject, (List) this.$name, this.$enabled, (Function1) this.$label, (Function0) this.$favorite, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                DetailScreenKt.SectionTabRow((CastMoreLikeTab) this.$root, (List) this.$name, this.$enabled, (androidx.compose.ui.focus.FocusRequester) this.$subject, (androidx.compose.ui.focus.FocusRequester) this.$favorite, (Function1) this.$label, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24577));
                return Unit.INSTANCE;
            // $favorite and $subject are both cast to Function0 here, so swapping them at
            // construction still compiles and runs without a cast error, but invokes the wrong
            // handler.
            case 2:
                ((Integer) obj2).getClass();
                CastMemberCard.CastMemberCardContent((PlayerUiState2) this.$root, this.$enabled, (Function0) this.$favorite, (Function0) this.$subject, (androidx.compose.ui.focus.FocusRequester) this.$name, (androidx.compose.ui.focus.FocusRequester) this.$label, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Here $subject, not $root, supplies the first argument, and $label is cast to
            // Modifier.
            case 3:
                ((Integer) obj2).getClass();
                ContentHelpers.AddonSourceRow((androidx.compose.ui.graphics.vector.ImageVector) this.$subject, (String) this.$root, this.$enabled, (androidx.compose.ui.focus.FocusRequester) this.$name, (Function0) this.$favorite, (androidx.compose.ui.Modifier) this.$label, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).getClass();
                ContentHelpers.ContentSection(this.$enabled, (Function0) this.$favorite, (androidx.compose.ui.focus.FocusRequester) this.$root, (Function1) this.$label, (Function0) this.$subject, (androidx.compose.ui.Modifier) this.$name, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            // $name and $label are both Function0 here, while $subject is the FocusRequester. The
            // generic Object constructor places its three trailing Objects in $subject, $name and
            // $label, in that order.
            case 5:
                ((Integer) obj2).getClass();
                ControlsKt.LanguageSelector((LanguageOption) this.$root, this.$enabled, (Function0) this.$favorite, (androidx.compose.ui.focus.FocusRequester) this.$subject, (Function0) this.$name, (Function0) this.$label, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Reads the slots filled by the List, UserProfile constructor, and $label is cast to
            // Function2 here.
            case 6:
                ((Integer) obj2).getClass();
                ProfileCopyDialogs.showCopySettingsDialog((List) this.$name, (UserProfile) this.$subject, this.$enabled, (String) this.$root, (Function0) this.$favorite, (Function2) this.$label, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24577));
                return Unit.INSTANCE;
            case 7: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Unboxing obj2 throws NullPointerException when it is null, so kind 7 needs a
                // real Integer like the other kinds.
                int intValue = (Integer) obj2;
                // changed is false only when the two low bits of obj2 equal 2. For example, 6 & 3
                // = 2 gives false, while 1 & 3 = 1 and 3 & 3 = 3 give true.
                boolean changed = (intValue & 3) != 2;
                // flags keeps only the lowest bit, so 6 gives 0 and 7 gives 1.
                int flags = intValue & 1;
                androidx.compose.runtime.Composer composerImpl = composer;
                // When shouldExecute returns false, only skipToGroupEnd runs and none of the captured fields are read.
                if (composerImpl.shouldExecute(changed, flags)) {
                    // LocalLayoutDirection takes its value from $subject for the content composed
                    // inside. The remembered ComposeLambda receives $name, $root, $favorite,
                    // $label and $enabled in that order.
                    androidx.compose.runtime.bridge.CompositionLocalProviderBridge.CompositionLocalProvider(androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection().provides((androidx.compose.ui.unit.LayoutDirection) this.$subject), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(759977485, true, new ComposeLambda((androidx.compose.ui.focus.FocusRequester) this.$name, (String) this.$root, (Function0) this.$favorite, (Function0) this.$label, this.$enabled), composer, 54), composer, 56);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Also reached by any unlisted kind. $name is a third String, $label an Integer and
            // $favorite a Modifier, which matches the slots of the String, String constructor.
            default:
                ((Integer) obj2).getClass();
                AlertDialogKt.AlertDialog((String) this.$root, (String) this.$subject, (String) this.$name, this.$enabled, (Integer) this.$label, (androidx.compose.ui.Modifier) this.$favorite, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Always kind 3; $subject holds the ImageVector that case 3 passes first.
     */
    public ActionLambda(androidx.compose.ui.graphics.vector.ImageVector subject, String root, boolean enabled, androidx.compose.ui.focus.FocusRequester name, Function0 favorite, androidx.compose.ui.Modifier label, int i) {
        this.$kind = 3;
        this.$subject = subject;
        this.$root = root;
        this.$enabled = enabled;
        this.$name = name;
        this.$favorite = favorite;
        this.$label = label;
    }

    /**
     * Stores its three trailing Objects in $subject, $name and $label, in that order. This layout
     * fits the casts in cases 2 and 5, and any kind given here must use the same slots, or invoke
     * throws ClassCastException.
     */
    public ActionLambda(Object obj, boolean z, Function0 function0, Object obj2, Object obj3, Object obj4, int i, int kind) {
        this.$kind = kind;
        this.$root = obj;
        this.$enabled = z;
        this.$favorite = function0;
        this.$subject = obj2;
        this.$name = obj3;
        this.$label = obj4;
    }

    /**
     * Stores the two Strings in $root and $subject, the next Object in $name, then $label, and
     * $favorite last. This layout fits case 0 and the default branch.
     */
    public ActionLambda(String str, String str2, Object obj, boolean z, Object obj2, Object obj3, int i, int kind) {
        this.$kind = kind;
        this.$root = str;
        this.$subject = str2;
        this.$name = obj;
        this.$enabled = z;
        this.$label = obj2;
        this.$favorite = obj3;
    }

    /**
     * Fixes kind 6. The String goes to $root and the UserProfile to $subject, as case 6 reads
     * them.
     */
    public ActionLambda(List list, UserProfile userProfile, boolean z, String str, Function0 function0, Function2 function2, int i) {
        this.$kind = 6;
        this.$name = list;
        this.$subject = userProfile;
        this.$enabled = z;
        this.$root = str;
        this.$favorite = function0;
        this.$label = function2;
    }

    /**
     * Fixes kind 7, so invoke takes the shouldExecute path with no updateChangedFlags call.
     * $subject must be the LayoutDirection that path provides.
     */
    public ActionLambda(androidx.compose.ui.unit.LayoutDirection subject, boolean z, String str, androidx.compose.ui.focus.FocusRequester name, Function0 function0, Function0 label) {
        this.$kind = 7;
        this.$subject = subject;
        this.$enabled = z;
        this.$root = str;
        this.$name = name;
        this.$favorite = function0;
        this.$label = label;
    }

    /**
     * Always kind 4; $root holds the androidx.compose.ui.focus.FocusRequester and $name the androidx.compose.ui.Modifier that case 4 reads.
     */
    public ActionLambda(boolean z, Function0 function0, androidx.compose.ui.focus.FocusRequester root, Function1 function1, Function0 function02, androidx.compose.ui.Modifier name, int i) {
        this.$kind = 4;
        this.$enabled = z;
        this.$favorite = function0;
        this.$root = root;
        this.$label = function1;
        this.$subject = function02;
        this.$name = name;
    }
}
