package app.nav;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/**
 * Builds one click handler per kind, with some kinds sharing behaviour. Every call returns Unit.
 */
public final class SettingsClickAction implements Function0 {
    public final int kind;
    public final l5.n0_2 navigator;

    public SettingsClickAction(l5.n0_2 navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Kinds 0–9, 15–18 and 26–28 all call q() on the navigator. Through default, so does any
        // kind above 28 or below 0.
        switch (kind) {
            case 0:
                navigator.q();
                return Unit.INSTANCE;
            case 1:
                navigator.q();
                return Unit.INSTANCE;
            case 2:
                navigator.q();
                return Unit.INSTANCE;
            case 3:
                navigator.q();
                return Unit.INSTANCE;
            case 4:
                navigator.q();
                return Unit.INSTANCE;
            case 5:
                navigator.q();
                return Unit.INSTANCE;
            case 6:
                navigator.q();
                return Unit.INSTANCE;
            case 7:
                navigator.q();
                return Unit.INSTANCE;
            case 8:
                navigator.q();
                return Unit.INSTANCE;
            case 9:
                navigator.q();
                return Unit.INSTANCE;
            case 10:
                // Kinds 10–14 and 19–25 open a route by name through l5.y_2.p, always passing null
                // and 6 as the last two arguments.
                l5.n0_2 catalogOrderNav = navigator;
                l5.y_2.p(catalogOrderNav, "catalog_order", null, 6);
                return Unit.INSTANCE;
            case 11:
                l5.n0_2 collectionsNav = navigator;
                l5.y_2.p(collectionsNav, "collections", null, 6);
                return Unit.INSTANCE;
            case 12:
                l5.y_2.p(navigator, "discover", null, 6);
                return Unit.INSTANCE;
            case 13:
                // Kinds 13 and 24 open the same route, and so do 14 and 25. Renaming either route
                // means editing both cases.
                l5.n0_2 supportersNav = navigator;
                l5.y_2.p(supportersNav, "supporters_contributors", null, 6);
                return Unit.INSTANCE;
            case 14:
                l5.n0_2 licensesNav = navigator;
                l5.y_2.p(licensesNav, "licenses_attributions", null, 6);
                return Unit.INSTANCE;
            case 15:
                navigator.q();
                return Unit.INSTANCE;
            case 16:
                navigator.q();
                return Unit.INSTANCE;
            case 17:
                navigator.q();
                return Unit.INSTANCE;
            case 18:
                navigator.q();
                return Unit.INSTANCE;
            case 19:
                l5.y_2.p(navigator, "trakt", null, 6);
                return Unit.INSTANCE;
            case 20:
                l5.n0_2 addonManagerNav = navigator;
                l5.y_2.p(addonManagerNav, "addon_manager", null, 6);
                return Unit.INSTANCE;
            case 21:
                l5.n0_2 pluginsNav = navigator;
                l5.y_2.p(pluginsNav, "plugins", null, 6);
                return Unit.INSTANCE;
            case 22:
                l5.y_2.p(navigator, "auth_qr_sign_in", null, 6);
                return Unit.INSTANCE;
            case 23:
                l5.n0_2 manageProfilesNav = navigator;
                l5.y_2.p(manageProfilesNav, "manage_profiles", null, 6);
                return Unit.INSTANCE;
            case 24:
                l5.n0_2 aboutSupportersNav = navigator;
                l5.y_2.p(aboutSupportersNav, "supporters_contributors", null, 6);
                return Unit.INSTANCE;
            case 25:
                l5.n0_2 aboutLicensesNav = navigator;
                l5.y_2.p(aboutLicensesNav, "licenses_attributions", null, 6);
                return Unit.INSTANCE;
            case 26:
                navigator.q();
                return Unit.INSTANCE;
            case 27:
                navigator.q();
                return Unit.INSTANCE;
            case 28:
                navigator.q();
                return Unit.INSTANCE;
            default:
                navigator.q();
                return Unit.INSTANCE;
        }
    }
}
