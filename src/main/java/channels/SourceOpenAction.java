package channels;

import android.os.Bundle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Back from the stream (source selection) destination: with returnToHomeOnBack it returns to the
 * home entry (a new home when none is on the stack), otherwise it pops once. arguments and scope
 * are the destination's own, captured with it.
 */
public final class SourceOpenAction implements Function0 {
    public final Bundle arguments;
    public final androidx.compose.animation.AnimatedContentScope scope;
    public final androidx.navigation.NavHostController navigator;
    public final boolean returnToHomeOnBack;

    public SourceOpenAction(Bundle arguments, androidx.compose.animation.AnimatedContentScope scope,
            androidx.navigation.NavHostController navigator, boolean returnToHomeOnBack) {
        this.arguments = arguments;
        this.scope = scope;
        this.navigator = navigator;
        this.returnToHomeOnBack = returnToHomeOnBack;
    }

    @Override
    public final Object invoke() {
        if (returnToHomeOnBack) {
            if (!navigator.popBackStack("home", false)) {
                navigator.navigate("home", new app.nav.NavArgumentLambda(8));
            }
        } else {
            navigator.popBackStack();
        }
        return Unit.INSTANCE;
    }
}
