/*
 * A no-argument click callback over a navigator. The kind passed at construction picks one fixed
 * action: either going back one screen or opening one named route. The switch maps ranges of kinds
 * to these actions, so each caller depends on the exact number it was built with.
 */
package app.nav;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class SettingsClickAction implements Function0 {
    /**
     * Any int is accepted, and a number with no named route falls through to popBackStack(), so a
     * wrong kind goes back instead of failing.
     */
    public final int kind;
    public final androidx.navigation.NavHostController navigator;

    public SettingsClickAction(androidx.navigation.NavHostController navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Kinds 0–9, 15–18 and 26–28 all call popBackStack() on the navigator. Through default, so does any
        // kind above 28 or below 0.
        switch (kind) {
            case 0:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 1:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 2:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 3:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 4:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 5:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 6:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 7:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 8:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 9:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 10:
                // Kinds 10–14 and 19–25 open a route by name through navigate(route), with no
                // options or extras.
                androidx.navigation.NavHostController catalogOrderNav = navigator;
                // navigate(String) pushes the route with default options, so repeated clicks push
                // repeated back-stack entries.
                catalogOrderNav.navigate("catalog_order");
                return Unit.INSTANCE;
            case 11:
                androidx.navigation.NavHostController collectionsNav = navigator;
                collectionsNav.navigate("collections");
                return Unit.INSTANCE;
            case 12:
                // Calls the field directly; the local variables in other cases only alias the same
                // navigator.
                navigator.navigate("discover");
                return Unit.INSTANCE;
            case 13:
                androidx.navigation.NavHostController supportersNav = navigator;
                // Kinds 13 and 24 both open "supporters_contributors", and 14 and 25 both open
                // "licenses_attributions"; editing one case leaves its twin unchanged.
                supportersNav.navigate("supporters_contributors");
                return Unit.INSTANCE;
            case 14:
                androidx.navigation.NavHostController licensesNav = navigator;
                licensesNav.navigate("licenses_attributions");
                return Unit.INSTANCE;
            case 15:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 16:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 17:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 18:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 19:
                navigator.navigate("trakt");
                return Unit.INSTANCE;
            case 20:
                androidx.navigation.NavHostController addonManagerNav = navigator;
                addonManagerNav.navigate("addon_manager");
                return Unit.INSTANCE;
            case 21:
                androidx.navigation.NavHostController pluginsNav = navigator;
                pluginsNav.navigate("plugins");
                return Unit.INSTANCE;
            case 22:
                navigator.navigate("auth_qr_sign_in");
                return Unit.INSTANCE;
            case 23:
                androidx.navigation.NavHostController manageProfilesNav = navigator;
                manageProfilesNav.navigate("manage_profiles");
                return Unit.INSTANCE;
            case 24:
                androidx.navigation.NavHostController aboutSupportersNav = navigator;
                aboutSupportersNav.navigate("supporters_contributors");
                return Unit.INSTANCE;
            case 25:
                androidx.navigation.NavHostController aboutLicensesNav = navigator;
                aboutLicensesNav.navigate("licenses_attributions");
                return Unit.INSTANCE;
            case 26:
                // Kinds 26 to 28 do what default already does, so removing these cases would not
                // change behaviour.
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 27:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 28:
                navigator.popBackStack();
                return Unit.INSTANCE;
            default:
                // popBackStack() returns false when nothing can be popped; the result is ignored
                // and invoke returns Unit either way.
                navigator.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
