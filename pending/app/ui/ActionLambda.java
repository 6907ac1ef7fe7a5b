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
import app.ui.detail.ChannelItem2;
import app.ui.detail.DetailScreenKt;
import app.ui2.AlertDialogKt;

import com.sysalin.tv.domain.model.UserProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The five Object fields carry different types for each kind, and each case casts them its own
 * way. A constructor must fill them as its kind's case reads them, or the call throws
 * ClassCastException.
 */
public final class ActionLambda implements Function2 {
    // Selects which composable this lambda calls.
    public final int $kind;
    public final Object $root;
    public final Object $name;
    public final boolean $enabled;
    public final Object $subject;
    public final Object $favorite;
    public final Object $label;

    /**
     * Always kind 1; the trailing int is not stored, as in every constructor of this class.
     */
    public ActionLambda(ChannelItem2 root, List name, boolean enabled, b2.a0_2 subject, b2.a0_2 favorite, Function1 label, int i) {
        this.$kind = 1;
        this.$root = root;
        this.$name = name;
        this.$enabled = enabled;
        this.$subject = subject;
        this.$favorite = favorite;
        this.$label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                ((Integer) obj2).getClass();
                LoginFormKt.LoginForm((String) this.$root, (String) this.$subject, (List) this.$name, this.$enabled, (Function1) this.$label, (Function0) this.$favorite, (g1.o_2) obj, g1.i_2.I(1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                // Cases 1, 3, 4 and 6 pass fixed constants to I, not the int given to the
                // constructor.
                DetailScreenKt.SectionTabRow((ChannelItem2) this.$root, (List) this.$name, this.$enabled, (b2.a0_2) this.$subject, (b2.a0_2) this.$favorite, (Function1) this.$label, (g1.o_2) obj, g1.i_2.I(24577));
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).getClass();
                CastMemberCard.CastMemberCardContent((PlayerUiState2) this.$root, this.$enabled, (Function0) this.$favorite, (Function0) this.$subject, (b2.a0_2) this.$name, (b2.a0_2) this.$label, (g1.o_2) obj, g1.i_2.I(1));
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).getClass();
                ContentHelpers.AddonSourceRow((j2.e_2) this.$subject, (String) this.$root, this.$enabled, (b2.a0_2) this.$name, (Function0) this.$favorite, (w1.q_2) this.$label, (g1.o_2) obj, g1.i_2.I(3073));
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).getClass();
                ContentHelpers.ContentSection(this.$enabled, (Function0) this.$favorite, (b2.a0_2) this.$root, (Function1) this.$label, (Function0) this.$subject, (w1.q_2) this.$name, (g1.o_2) obj, g1.i_2.I(385));
                return Unit.INSTANCE;
            case 5:
                ((Integer) obj2).getClass();
                ControlsKt.LanguageSelector((LanguageOption) this.$root, this.$enabled, (Function0) this.$favorite, (b2.a0_2) this.$subject, (Function0) this.$name, (Function0) this.$label, (g1.o_2) obj, g1.i_2.I(1));
                return Unit.INSTANCE;
            case 6:
                ((Integer) obj2).getClass();
                ProfileCopyDialogs.showCopySettingsDialog((List) this.$name, (UserProfile) this.$subject, this.$enabled, (String) this.$root, (Function0) this.$favorite, (Function2) this.$label, (g1.o_2) obj, g1.i_2.I(24577));
                return Unit.INSTANCE;
            case 7: {
                g1.o_2 composer = (g1.o_2) obj;
                int intValue = (Integer) obj2;
                // changed is false only when the two low bits equal 2: 2 or 6 give false, while 0,
                // 1 or 3 give true.
                boolean changed = (intValue & 3) != 2;
                // Keeps only the lowest bit: 3 gives 1 and 2 gives 0.
                int flags = intValue & 1;
                g1.l0_2 composerImpl = (g1.l0_2) composer;
                // When U returns false, only X runs and none of the captured fields are read.
                if (composerImpl.U(flags, changed)) {
                    // Each pass through this branch creates a new ComposeLambda from the captured
                    // fields.
                    g1.i_2.a(x2.l1_2.n.a((t3.n_2) this.$subject), q1.x_2.d(759977485, new ComposeLambda((b2.a0_2) this.$name, (String) this.$root, (Function0) this.$favorite, (Function0) this.$label, this.$enabled), composer), composer, 56);
                } else {
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
            default:
                ((Integer) obj2).getClass();
                AlertDialogKt.AlertDialog((String) this.$root, (String) this.$subject, (String) this.$name, this.$enabled, (Integer) this.$label, (w1.q_2) this.$favorite, (g1.o_2) obj, g1.i_2.I(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Always kind 3; $subject holds the j2.e_2 that case 3 passes first.
     */
    public ActionLambda(j2.e_2 subject, String root, boolean enabled, b2.a0_2 name, Function0 favorite, w1.q_2 label, int i) {
        this.$kind = 3;
        this.$subject = subject;
        this.$root = root;
        this.$enabled = enabled;
        this.$name = name;
        this.$favorite = favorite;
        this.$label = label;
    }

    /**
     * Used with a caller-given kind. $favorite is always a Function0 here, which is how cases 2
     * and 5 read it.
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
     * Used with a caller-given kind. $root and $subject are Strings, which is how case 0 and the
     * default branch read them.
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
     * Always kind 6; the list goes in $name, which case 6 passes first.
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
     * Always kind 7, and unlike the other constructors it takes no trailing int.
     */
    public ActionLambda(t3.n_2 subject, boolean z, String str, b2.a0_2 name, Function0 function0, Function0 label) {
        this.$kind = 7;
        this.$subject = subject;
        this.$enabled = z;
        this.$root = str;
        this.$name = name;
        this.$favorite = function0;
        this.$label = label;
    }

    /**
     * Always kind 4; $root holds the b2.a0_2 and $name the w1.q_2 that case 4 reads.
     */
    public ActionLambda(boolean z, Function0 function0, b2.a0_2 root, Function1 function1, Function0 function02, w1.q_2 name, int i) {
        this.$kind = 4;
        this.$enabled = z;
        this.$favorite = function0;
        this.$root = root;
        this.$label = function1;
        this.$subject = function02;
        this.$name = name;
    }
}
