package app.ui.screens;

import app.sync.SyncProvider;
import g1.k1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback whose effect is picked by kind. The same three state holders serve both the sidebar
 * toggles and the provider switches.
 */
public final class ProviderResetAction implements Function0 {
    public final int kind;
    public final k1_2 tokenState;
    public final k1_2 userState;
    public final k1_2 providerState;

    public ProviderResetAction(k1_2 tokenState, k1_2 userState, k1_2 providerState, int kind) {
        this.kind = kind;
        this.tokenState = tokenState;
        this.userState = userState;
        this.providerState = providerState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        k1_2 providerState = this.providerState;
        k1_2 userState = this.userState;
        k1_2 tokenState = this.tokenState;
        // Kinds 0 and 1 make the same three sidebar writes. Kinds 2, 3 and any other value clear
        // token and user before setting a provider, so the new provider starts without the
        // previous token or user.
        switch (this.kind) {
            case 0:
                SidebarKt.setSearchActive(tokenState, true);
                SidebarKt.setTransitioning(userState, false);
                SidebarKt.setSubmenuOpen(providerState, true);
                return unit;
            case 1:
                SidebarKt.setSearchActive(tokenState, true);
                SidebarKt.setTransitioning(userState, false);
                SidebarKt.setSubmenuOpen(providerState, true);
                return unit;
            case 2:
                tokenState.setValue(null);
                userState.setValue(null);
                providerState.setValue(SyncProvider.TRAKT);
                return unit;
            case 3:
                tokenState.setValue(null);
                userState.setValue(null);
                providerState.setValue(SyncProvider.SIMKL);
                return unit;
            default:
                tokenState.setValue(null);
                userState.setValue(null);
                providerState.setValue(SyncProvider.PRIVAVIA);
                return unit;
        }
    }
}
