package app.ui.settings;

import androidx.compose.runtime.Composer;
import com.sysalin.tv.domain.model.BellebexStreamSortCriterion;
import java.util.List;

/**
 * The bellebex settings labels for callers that hold an explicit composer: each hands on to the
 * label of the same meaning in BellebexSettingsScreens.kt (changed mask 0).
 */
public final class BellebexLabels {
    private BellebexLabels() {
    }

    public static String maxResultsLabel(int count, Composer composer) {
        return BellebexSettingsScreensKt.maxResultsLabel(count, composer, 0);
    }

    public static String prepareCountLabel(int count, Composer composer) {
        return BellebexSettingsScreensKt.prepareCountLabel(count, composer, 0);
    }

    public static String sortModeLabel(SortMode mode, Composer composer) {
        return BellebexSettingsScreensKt.sortModeLabel(mode, composer, 0);
    }

    public static SortMode sortModeFromCriteria(List<BellebexStreamSortCriterion> sortCriteria) {
        return BellebexSettingsScreensKt.sortModeFor(sortCriteria);
    }
}
