package app.ui.settings;

import com.sysalin.tv.data.local.SelectionMode;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$com$sysalin$tv$data$local$SelectionMode;

    static {
        // Writing index 2 needs at least three SelectionMode constants. Only NoSuchFieldError is
        // caught, so a short array makes class initialization fail. Unwritten slots stay 0.
        int[] mapping = new int[SelectionMode.values().length];
        try {
            SelectionMode mode = SelectionMode.MANUAL;
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SelectionMode mode = SelectionMode.MANUAL;
            mapping[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SelectionMode mode = SelectionMode.MANUAL;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$sysalin$tv$data$local$SelectionMode = mapping;
    }
}
