/*
 * Builds, at class load, one shared untracked composable lambda that wraps the modifier preview
 * lambda.
 */
package app.config;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ConfigDefaults {
    public static final ComposableLambda defaultSettings;

    static {
        defaultSettings = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(697710124, false, ModifierPreviewLambdaKt.getModifierPreviewLambda());
    }
}
