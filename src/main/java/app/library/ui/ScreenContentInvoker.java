/*
 * Captures the twenty-two inputs of the library screen and, each time it is invoked with a
 * Composer, calls ContentKt.LibraryContent with them in one fixed order, then returns Unit. The
 * fields are set once in the constructor and only read afterwards, so every invocation of one
 * instance renders from the same values; a changed selection needs a new instance.
 */
package app.library.ui;

import androidx.compose.ui.focus.FocusRequester;

import com.sysalin.tv.domain.model.LibrarySourceMode;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes {@link ContentKt#LibraryContent} with the captured arguments.
 */
public final class ScreenContentInvoker implements Function2 {
    /**
     * The fields are public and final, and only invoke reads them.
     */
    public final List listTabs;
    public final String message;
    public final List genres;
    public final List sortOptions;
    public final List typeTabs;
    /**
     * The selected watched filter, type tab and sort option keep their own types, while the
     * selected list key, genre and year are plain Strings.
     */
    public final LibraryWatchedFilter selectedWatchedFilter;
    public final FocusRequester listFocusRequester;
    public final Function1 onYearSelected;
    public final Function1 onListSelected;
    public final Function1 onWatchedFilterSelected;
    public final Function1 onTypeTabSelected;
    /**
     * A Function2 handed through to LibraryContent as is; it is not invoked here.
     */
    public final Function2 content;
    public final Function1 onGenreSelected;
    public final Function1 onSortSelected;
    public final String selectedListKey;
    public final FocusRequester contentFocusRequester;
    public final LibrarySourceMode sourceMode;
    public final List years;
    public final TypeTab selectedTypeTab;
    public final SortOption selectedSortOption;
    public final String selectedGenre;
    public final String selectedYear;

    /**
     * Stores each argument in the field of the same name without checks, so null values reach
     * LibraryContent as given.
     */
    public ScreenContentInvoker(LibrarySourceMode sourceMode, List listTabs, List typeTabs, List sortOptions, List genres, List years, String selectedListKey, TypeTab selectedTypeTab, SortOption selectedSortOption, String selectedGenre, String selectedYear, LibraryWatchedFilter selectedWatchedFilter, FocusRequester listFocusRequester, FocusRequester contentFocusRequester, String message, Function2 content, Function1 onListSelected, Function1 onTypeTabSelected, Function1 onSortSelected, Function1 onGenreSelected, Function1 onYearSelected, Function1 onWatchedFilterSelected, int flags) {
        this.sourceMode = sourceMode;
        this.listTabs = listTabs;
        this.typeTabs = typeTabs;
        this.sortOptions = sortOptions;
        this.genres = genres;
        this.years = years;
        this.selectedListKey = selectedListKey;
        this.selectedTypeTab = selectedTypeTab;
        this.selectedSortOption = selectedSortOption;
        this.selectedGenre = selectedGenre;
        this.selectedYear = selectedYear;
        this.selectedWatchedFilter = selectedWatchedFilter;
        this.listFocusRequester = listFocusRequester;
        this.contentFocusRequester = contentFocusRequester;
        this.message = message;
        this.content = content;
        this.onListSelected = onListSelected;
        this.onTypeTabSelected = onTypeTabSelected;
        this.onSortSelected = onSortSelected;
        this.onGenreSelected = onGenreSelected;
        this.onYearSelected = onYearSelected;
        this.onWatchedFilterSelected = onWatchedFilterSelected;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changedArg is only cast and null-checked. The flags handed on are always androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1),
        // whatever the caller passed.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // The locals are read in constructor order and passed in the same order. Five parameters
        // are Lists, four are Strings and six are Function1, so swapping two of the same type
        // would still compile but send values to the wrong places.
        LibrarySourceMode sourceMode = this.sourceMode;
        List listTabs = this.listTabs;
        List typeTabs = this.typeTabs;
        List sortOptions = this.sortOptions;
        List genres = this.genres;
        List years = this.years;
        String selectedListKey = this.selectedListKey;
        TypeTab selectedTypeTab = this.selectedTypeTab;
        SortOption selectedSortOption = this.selectedSortOption;
        String selectedGenre = this.selectedGenre;
        String selectedYear = this.selectedYear;
        LibraryWatchedFilter selectedWatchedFilter = this.selectedWatchedFilter;
        // The two FocusRequesters travel separately, listFocusRequester before
        // contentFocusRequester, and must keep that order in the call.
        FocusRequester listFocusRequester = this.listFocusRequester;
        FocusRequester contentFocusRequester = this.contentFocusRequester;
        String message = this.message;
        Function2 content = this.content;
        Function1 onListSelected = this.onListSelected;
        Function1 onTypeTabSelected = this.onTypeTabSelected;
        Function1 onSortSelected = this.onSortSelected;
        Function1 onGenreSelected = this.onGenreSelected;
        Function1 onYearSelected = this.onYearSelected;
        Function1 onWatchedFilterSelected = this.onWatchedFilterSelected;
        // The composer from composerArg is passed straight through along with the recomputed
        // flags; this class remembers nothing and makes no skip check of its own.
        ContentKt.LibraryContent(sourceMode, listTabs, typeTabs, sortOptions, genres, years, selectedListKey, selectedTypeTab, selectedSortOption, selectedGenre, selectedYear, selectedWatchedFilter, listFocusRequester, contentFocusRequester, message, content, onListSelected, onTypeTabSelected, onSortSelected, onGenreSelected, onYearSelected, onWatchedFilterSelected, composer, changedFlags);
        // Unit is returned to satisfy Function2, and the result carries no information.
        return Unit.INSTANCE;
    }
}
