/*
 * Action whose kind chooses one of two groups of steps. Kinds 0 and 1 call three SidebarKtKt
 * setters with true, false and true on the three states. Kinds 2, 3 and any other clear tokenState
 * and userState and store TRAKT, SIMKL or PRIVAVIA in providerState.
 */
package app.ui.screens;

import tracking.TrackingService;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderResetAction implements Function0 {
    public final int kind;
    public final MutableState tokenState;
    public final MutableState userState;
    public final MutableState providerState;

    public ProviderResetAction(MutableState tokenState, MutableState userState, MutableState providerState, int kind) {
        this.kind = kind;
        this.tokenState = tokenState;
        this.userState = userState;
        this.providerState = providerState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState providerState = this.providerState;
        MutableState userState = this.userState;
        MutableState tokenState = this.tokenState;
        switch (this.kind) {
            // Kinds 0 and 1 run identical steps.
            case 0:
                SidebarKtKt.setSearchActive(tokenState, true);
                SidebarKtKt.setTransitioning(userState, false);
                SidebarKtKt.setSubmenuOpen(providerState, true);
                return unit;
            case 1:
                SidebarKtKt.setSearchActive(tokenState, true);
                SidebarKtKt.setTransitioning(userState, false);
                SidebarKtKt.setSubmenuOpen(providerState, true);
                return unit;
            // Example: kind 2 leaves tokenState and userState holding null and providerState
            // holding TRAKT.
            case 2:
                tokenState.setValue(null);
                userState.setValue(null);
                providerState.setValue(TrackingService.TRAKT);
                return unit;
            case 3:
                tokenState.setValue(null);
                userState.setValue(null);
                providerState.setValue(TrackingService.SIMKL);
                return unit;
            // Every kind above 3, and every negative kind, ends here and selects PRIVAVIA.
            default:
                tokenState.setValue(null);
                userState.setValue(null);
                providerState.setValue(TrackingService.PRIVAVIA);
                return unit;
        }
    }
}
