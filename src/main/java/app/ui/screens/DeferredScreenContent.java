/*
 * Restart lambda shared by three composables. Mode 0 replays CollapsedSidebarPill, mode 1 replays
 * NavRailItem, and any other mode replays ProfileSelector. The fields are typed Object and cast in
 * each branch, so the constructor that filled them decides which casts succeed. Every branch sets
 * bit 0 of the saved change flags, passes them through updateChangedFlags, and gives the Composer
 * to the chosen composable.
 */
package app.ui.screens;

import com.sysalin.tv.domain.model.UserProfile;

import app.profile.ProfileComposables;

import androidx.compose.runtime.Composer;
import dev.chrisbanes.haze.HazeState;

import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
public final class DeferredScreenContent implements Function2 {
    public final int mode;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final boolean enabled;
    public final boolean compact;
    public final Object callback;
    public final Function0 onAction;
    public final Object modifier;
    public final int changedBits;

    /**
     * This overload always fixes mode 2. onSelect is stored in the modifier field and read back as
     * a Function1 in the default branch.
     */
    public DeferredScreenContent(UserProfile userProfile, List profiles, List selectedProfiles, boolean enabled, boolean compact, Function1 callback, Function0 onAction, Function1 onSelect, int changedBits) {
        this.mode = 2;
        this.primary = userProfile;
        this.secondary = profiles;
        this.tertiary = selectedProfiles;
        this.enabled = enabled;
        this.compact = compact;
        this.callback = callback;
        this.onAction = onAction;
        this.modifier = onSelect;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        switch (this.mode) {
            case 0:
                ((Integer)obj2).getClass();
                // Example: saved changedBits 6 is replayed as updateChangedFlags(7).
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                SidebarKtKt.CollapsedSidebarPill((String)this.primary, (Integer)this.secondary, (ImageVector)this.tertiary, this.enabled, this.compact, (HazeState)this.callback, (Modifier)this.modifier, this.onAction, composer, flags);
                break;

            case 1:
                ((Integer)obj2).getClass();
                int flags1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // Mode 1 casts callback to Function1, while mode 0 casts it to HazeState, so the object
                // passed in must match the chosen mode.
                BellebexViewModel.NavRailItem((String)this.primary, (Integer)this.secondary, (ImageVector)this.tertiary, this.enabled, this.compact, (Function1)this.callback, (Modifier)this.modifier, this.onAction, composer, flags1);
                break;

            // Every mode other than 0 or 1 reaches this branch, including the 2 set by the profile
            // constructor.
            default:
                ((Integer)obj2).intValue();
                int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // primary, secondary and tertiary must hold a UserProfile and two Lists here.
                // Values stored by the String-label constructor would throw ClassCastException.
                ProfileComposables.ProfileSelector((UserProfile)this.primary, (List)this.secondary, (List)this.tertiary, this.enabled, this.compact, (Function1)this.callback, this.onAction, (Function1)this.modifier, composer, flags2);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The caller supplies mode here, and only 0 or 1 fits these argument types. A 2 would cast the
     * String label to UserProfile and throw.
     */
    public DeferredScreenContent(String label, Integer count, ImageVector icon, boolean enabled, boolean compact, Object callback, Modifier modifier, Function0 onAction, int changedBits, int mode) {
        this.mode = mode;
        this.primary = label;
        this.secondary = count;
        this.tertiary = icon;
        this.enabled = enabled;
        this.compact = compact;
        this.callback = callback;
        this.modifier = modifier;
        this.onAction = onAction;
        this.changedBits = changedBits;
    }
}
