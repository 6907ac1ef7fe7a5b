// Hands on to app.library.ui.ContentKt.LibraryFilterContent (project composable): the composer and the one
// flags value of the decompiled-style caller app.library.ui.ContentKt.LibraryContent go unchanged into the
// first flags word; the second and third words (parameters 11 to 22) are 0 (nothing known).
package app.library.ui.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import app.library.ui.ContentKt;
import app.library.ui.LibraryWatchedFilter;
import app.library.ui.SortOption;
import app.library.ui.TypeTab;
import com.sysalin.tv.domain.model.LibrarySourceMode;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Has only static members and cannot be instantiated, so it serves purely as a call-through point
 * for Java-side callers.
 */
public final class LibraryContentBridge {
    private LibraryContentBridge() {
    }

    /**
     * The parameters follow the target's order one for one. The lists and function types are raw,
     * so element and lambda types are not checked here but passed as they come.
     */
    public static void LibraryFilterContent(LibrarySourceMode sourceMode, List listTabs, List typeTabs, List sortOptions, List genres,
            List years, String selectedListKey, TypeTab selectedTypeTab, SortOption selectedSortOption, String selectedGenre,
            String selectedYear, LibraryWatchedFilter selectedWatchedFilter, FocusRequester listFocusRequester,
            FocusRequester contentFocusRequester, String message, Function2 content, Function1 onListSelected,
            Function1 onTypeTabSelected, Function1 onSortSelected, Function1 onGenreSelected, Function1 onYearSelected,
            Function1 onWatchedFilterSelected, Composer composer, int changed) {
        // The composer goes on as given, so the callee composes within the caller's current group.
        // The caller's flags word lands in the target's first flags slot unaltered.
        ContentKt.LibraryFilterContent(sourceMode, listTabs, typeTabs, sortOptions, genres, years, selectedListKey, selectedTypeTab,
                selectedSortOption, selectedGenre, selectedYear, selectedWatchedFilter, listFocusRequester, contentFocusRequester,
                message, content, onListSelected, onTypeTabSelected, onSortSelected, onGenreSelected, onYearSelected,
                onWatchedFilterSelected, composer, changed, 0, 0);
    }
}
