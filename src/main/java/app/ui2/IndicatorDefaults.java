package app.ui2;

import app.ui.theme.bridge.AppSpacingBridge;

/**
 * The size (dp) of the indicator LoadingLabelContent draws before its label: the theme's medium spacing, as no
 * source names another.
 */
public final class IndicatorDefaults {
    public static final float size = AppSpacingBridge.medium();

    private IndicatorDefaults() {
    }
}
