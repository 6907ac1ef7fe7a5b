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
     * All captured fields are final, so every invoke hands LibraryContent the same arguments that
     * were given to the constructor.
     */
    public final List collections;
    public final String emptyMessage;
    public final List filters;
    public final List folders;
    public final List hiddenCollections;
    public final LibraryWatchedFilter layout;
    public final FocusRequester leftPadding;
    public final Function1 onFilterChange;
    public final Function1 onOpen;
    public final Function1 onRefresh;
    public final Function1 onRemove;
    public final Function2 onSelect;
    public final Function1 onSortChange;
    public final Function1 onToggleWatched;
    public final String query;
    public final FocusRequester rightPadding;
    public final LibrarySourceMode sourceMode;
    public final List sortOptions;
    public final TypeTab sortState;
    public final SortOption subtitle;
    public final String title;
    public final String viewState;

    /**
     * Parameter order differs from field order, and several neighbouring parameters share a type
     * (List, String, Function1), so a positional swap by a caller still compiles.
     */
    public ScreenContentInvoker(LibrarySourceMode sourceMode, List collections, List hiddenCollections, List folders, List filters, List sortOptions, String query, TypeTab sortState, SortOption subtitle, String title, String viewState, LibraryWatchedFilter layout, FocusRequester leftPadding, FocusRequester rightPadding, String emptyMessage, Function2 onSelect, Function1 onOpen, Function1 onRemove, Function1 onToggleWatched, Function1 onSortChange, Function1 onFilterChange, Function1 onRefresh, int flags) {
        this.sourceMode = sourceMode;
        this.collections = collections;
        this.hiddenCollections = hiddenCollections;
        this.folders = folders;
        this.filters = filters;
        this.sortOptions = sortOptions;
        this.query = query;
        this.sortState = sortState;
        this.subtitle = subtitle;
        this.title = title;
        this.viewState = viewState;
        this.layout = layout;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
        this.emptyMessage = emptyMessage;
        this.onSelect = onSelect;
        this.onOpen = onOpen;
        this.onRemove = onRemove;
        this.onToggleWatched = onToggleWatched;
        this.onSortChange = onSortChange;
        this.onFilterChange = onFilterChange;
        this.onRefresh = onRefresh;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changedArg is only cast and null-checked. The flags handed on are always androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1),
        // whatever the caller passed.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        LibrarySourceMode sourceMode = this.sourceMode;
        List collections = this.collections;
        List hiddenCollections = this.hiddenCollections;
        List folders = this.folders;
        List filters = this.filters;
        List sortOptions = this.sortOptions;
        String query = this.query;
        TypeTab sortState = this.sortState;
        SortOption subtitle = this.subtitle;
        String title = this.title;
        String viewState = this.viewState;
        LibraryWatchedFilter layout = this.layout;
        FocusRequester leftPadding = this.leftPadding;
        FocusRequester rightPadding = this.rightPadding;
        String emptyMessage = this.emptyMessage;
        Function2 onSelect = this.onSelect;
        Function1 onOpen = this.onOpen;
        Function1 onRemove = this.onRemove;
        Function1 onToggleWatched = this.onToggleWatched;
        Function1 onSortChange = this.onSortChange;
        Function1 onFilterChange = this.onFilterChange;
        Function1 onRefresh = this.onRefresh;
        // Arguments follow constructor order, then the composer and the flags. This order must
        // match LibraryContent's parameter list, since a swap between same-typed neighbours would
        // not be caught.
        ContentKt.LibraryContent(sourceMode, collections, hiddenCollections, folders, filters, sortOptions, query, sortState, subtitle, title, viewState, layout, leftPadding, rightPadding, emptyMessage, onSelect, onOpen, onRemove, onToggleWatched, onSortChange, onFilterChange, onRefresh, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
