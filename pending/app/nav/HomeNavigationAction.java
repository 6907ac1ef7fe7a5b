package app.nav;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/**
 * Kind is fixed at construction, so each instance always takes the same branch.
 */
public final class HomeNavigationAction implements Function0 {
    public final int kind;
    public final l5.n0_2 navigator;

    public HomeNavigationAction(l5.n0_2 navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Kinds 0–6 call q() on the navigator. Any other kind, including negatives, navigates to
        // "home" with NavArgumentLambda(8) as options.
        int kind = this.kind;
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
            default:
                l5.n0_2 homeNav = navigator;
                NavArgumentLambda options = new NavArgumentLambda(8);
                homeNav.n("home", options);
                return Unit.INSTANCE;
        }
    }
}
