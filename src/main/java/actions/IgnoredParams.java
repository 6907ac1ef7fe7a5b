/*
 * Holds a fixed set of three parameter names, built once when the class loads.
 */
package actions;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class IgnoredParams {
    public static final Set names;

    public IgnoredParams() {
    }

    static {
        names = SetsKt.setOf(new String[]{"client_id", "app-name", "app-version"});
    }
}
