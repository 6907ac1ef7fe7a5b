/*
 * Wraps a navigator, a title and an enabled flag as a composable body that its caller invokes with
 * a Composer and a changed-bits Integer. The constructor used fixes the branch. The three-argument
 * one renders ComposeUtils.AppNavHost unless the composer allows a skip. The four-argument one
 * renders ComposeUtils.AppThemedContainer on every call.
 */
package app.nav;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import app.coroutines2.ComposeUtils;

public final class ContentWrapper implements Function2 {
    /**
     * Only 0 or 1, set by the constructor; invoke sends every value other than 0 to the container
     * branch.
     */
    public final int kind;
    public final androidx.navigation.NavHostController navigator;
    public final String title;
    public final boolean isEnabled;

    public ContentWrapper(androidx.navigation.NavHostController navigator, String title, boolean isEnabled) {
        this.kind = 0;
        this.navigator = navigator;
        this.title = title;
        this.isEnabled = isEnabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // A null changed argument passes the cast but throws at intValue() below.
        Integer changed = (Integer) changedArg;

        switch (kind) {
            case 0:
                int changedInt = changed.intValue();

                // The lowest bit marks a forced pass, and low bits other than 2 mean the content
                // should be composed. Both results go to shouldExecute().
                boolean shouldCompose = (changedInt & 3) != 2;
                boolean forced = (changedInt & 1) != 0;

                androidx.compose.runtime.Composer composerImpl = composer;
                // When shouldExecute returns false, skipToGroupEnd keeps this group's previously
                // composed content instead of running AppNavHost.
                if (composerImpl.shouldExecute(shouldCompose, forced ? 1 : 0)) {
                    ComposeUtils.AppNavHost(
                            navigator,
                            title,
                            isEnabled,
                            composer,
                            0
                    );
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            default:
                // The value is unboxed only for its null check; this branch never skips.
                changed.intValue();

                ComposeUtils.AppThemedContainer(
                        navigator,
                        title,
                        isEnabled,
                        composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1)
                );

                return Unit.INSTANCE;
        }
    }

    /**
     * The int argument is never read; it only selects this overload, which sets kind 1.
     */
    public ContentWrapper(androidx.navigation.NavHostController navigator, String title, boolean isEnabled, int unused) {
        this.kind = 1;
        this.navigator = navigator;
        this.title = title;
        this.isEnabled = isEnabled;
    }
}
