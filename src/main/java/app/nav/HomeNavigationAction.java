/*
 * A no-argument navigation callback whose kind, fixed at construction, decides between going back
 * one screen and opening the "home" route, so callers choose the behaviour by the number they
 * pass.
 */
package app.nav;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class HomeNavigationAction implements Function0 {
    public final int kind;
    /**
     * Captured once; every invoke acts on this same controller.
     */
    public final androidx.navigation.NavHostController navigator;

    public HomeNavigationAction(androidx.navigation.NavHostController navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Kinds 0–6 call popBackStack() on the navigator. Any other kind, including negatives, navigates to
        // "home" with NavArgumentLambda(8) as options.
        int kind = this.kind;
        switch (kind) {
            case 0:
                // The Boolean result of popBackStack() is dropped, so an empty back stack is not
                // reported to the caller.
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
            default:
                androidx.navigation.NavHostController homeNav = navigator;
                // A new options object is built on each invoke rather than shared between calls.
                NavArgumentLambda options = new NavArgumentLambda(8);
                homeNav.navigate("home", options);
                return Unit.INSTANCE;
        }
    }
}
