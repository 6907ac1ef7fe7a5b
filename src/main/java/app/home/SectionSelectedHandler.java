/*
 * Handles an index reported by one of two home sections: kind 0 reads it as a position in the
 * upcoming list, and any other kind as a position in the continue-watching list. Each call
 * rewrites the shared SectionSelection, publishes its key, stores the index in pagerState and
 * calls onSelected with null. When the UI state tracks the focused item, the call also publishes
 * the matching item through itemsState.
 */
package app.home;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class SectionSelectedHandler implements Function1 {
    public final int kind;
    public final SectionSelection selection;
    public final androidx.compose.runtime.MutableState selectedKey;
    public final androidx.compose.runtime.MutableIntState pagerState;
    public final Function1 onSelected;
    public final HomeUiState state;
    public final androidx.compose.runtime.MutableState itemsState;

    public SectionSelectedHandler(SectionSelection selection, androidx.compose.runtime.MutableState selectedKey, androidx.compose.runtime.MutableIntState pagerState, Function1 onSelected, HomeUiState state, androidx.compose.runtime.MutableState itemsState, int kind) {
        this.kind = kind;
        this.selection = selection;
        this.selectedKey = selectedKey;
        this.pagerState = pagerState;
        this.onSelected = onSelected;
        this.state = state;
        this.itemsState = itemsState;
    }

    @Override
    public final Object invoke(Object value) {
        Function1 onSelected;
        HomeUiState state;
        androidx.compose.runtime.MutableState itemsState;
        BackdropArtwork selected;
        ContentItem item;
        int index;
        switch (this.kind) {
            case 0:
                index = ((Number) value).intValue();
                SectionSelection upcomingSelection = this.selection;
                // index is reset to -1 on every call and position takes the reported value. The
                // same SectionSelection object is mutated in place, so every holder of it sees the
                // change at once.
                upcomingSelection.index = -1;
                upcomingSelection.position = index;
                upcomingSelection.sectionKey = "upcoming_section";
                // selectedKey receives the string just stored, so it and sectionKey always agree
                // after a call.
                this.selectedKey.setValue(upcomingSelection.sectionKey);

                selected = null;
                onSelected = this.onSelected;
                // pagerState is set before onSelected runs, so the callback can already read the
                // new index there.
                this.pagerState.setIntValue(index);
                onSelected.invoke(selected);
                state = this.state;
                // Without focus tracking, itemsState keeps whatever value it had before.
                if (state.getTrackFocusedItem()) {
                    itemsState = this.itemsState;
                    // getOrNull yields null for an index outside the list, for example index 5 on
                    // a three-item list, and itemsState then receives null; a found item is
                    // converted using the state's item options.
                    item = (ContentItem) CollectionsKt.getOrNull(state.getUpcomingItems(), index);
                    if (item != null) {
                        selected = HomeSectionsLayout.toContinueWatchingItem(item, state.getItemOptions());
                    }
                    itemsState.setValue(selected);
                }
                return Unit.INSTANCE;
            // The same steps as the upcoming branch, with the continue-watching key and list.
            default:
                index = ((Number) value).intValue();
                SectionSelection selection = this.selection;
                selection.index = -1;
                selection.position = index;
                selection.sectionKey = "continue_watching";
                this.selectedKey.setValue(selection.sectionKey);

                selected = null;
                onSelected = this.onSelected;
                this.pagerState.setIntValue(index);
                onSelected.invoke(selected);
                state = this.state;
                if (state.getTrackFocusedItem()) {
                    itemsState = this.itemsState;
                    item = (ContentItem) CollectionsKt.getOrNull(state.getContinueWatchingItems(), index);
                    if (item != null) {
                        selected = HomeSectionsLayout.toContinueWatchingItem(item, state.getItemOptions());
                    }
                    itemsState.setValue(selected);
                }
                return Unit.INSTANCE;
        }
    }
}
