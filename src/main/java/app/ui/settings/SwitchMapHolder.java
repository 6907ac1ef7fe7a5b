package app.ui.settings;

import app.ui.settings.AutoplayStreamSelectionMode;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$com$sysalin$tv$data$local$SelectionMode;

    static {
        // Writing index 2 needs at least three AutoplayStreamSelectionMode constants. Only NoSuchFieldError is
        // caught, so a short array makes class initialization fail. Unwritten slots stay 0.
        int[] mapping = new int[AutoplayStreamSelectionMode.values().length];
        try {
            AutoplayStreamSelectionMode mode = AutoplayStreamSelectionMode.MANUAL;
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AutoplayStreamSelectionMode mode = AutoplayStreamSelectionMode.MANUAL;
            mapping[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            AutoplayStreamSelectionMode mode = AutoplayStreamSelectionMode.MANUAL;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$sysalin$tv$data$local$SelectionMode = mapping;
    }
}
