/*
 * When invoked, finds the position of the session's current addon filter in the track list. It
 * hands that position, with the items, the coroutine scope and two stored states, to
 * EpisodeScreenKt.focusFilterChip. kind picks the source: 0 reads episodeSelectedAddonFilter
 * and any other value reads sourceSelectedAddonFilter.
 */
package app.player;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class TrackIndexAction implements Function0 {
    public final int kind;

    public final PlayerUiState session;

    public final List tracks;

    public final List items;

    public final CoroutineScope scope;

    public final androidx.compose.runtime.MutableState firstState;

    public final androidx.compose.runtime.MutableState secondState;

    public TrackIndexAction(PlayerUiState session, List tracks, List items, CoroutineScope scope, androidx.compose.runtime.MutableState firstState, androidx.compose.runtime.MutableState secondState, int i) {
        this.kind = i;
        this.session = session;
        this.tracks = tracks;
        this.items = items;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String str = this.session.getEpisodeSelectedAddonFilter();
                // A null filter maps to 1 and a listed one to its index plus 2. With tracks
                // ["a","b"], filter "b" gives 3. A filter missing from the list gets indexOf -1
                // and so also gives 1, the same as null.
                int index = str == null ? 1 : this.tracks.indexOf(str) + 2;
                androidx.compose.runtime.MutableState mutableState = this.firstState;
                androidx.compose.runtime.MutableState mutableState2 = this.secondState;
                EpisodeScreenKt.focusFilterChip(this.items, this.scope, mutableState, mutableState2, index);
                return Unit.INSTANCE;
            }
            default: {
                String str = this.session.getSourceSelectedAddonFilter();
                int index = str == null ? 1 : this.tracks.indexOf(str) + 2;
                androidx.compose.runtime.MutableState mutableState = this.firstState;
                androidx.compose.runtime.MutableState mutableState2 = this.secondState;
                EpisodeScreenKt.focusFilterChip(this.items, this.scope, mutableState, mutableState2, index);
                return Unit.INSTANCE;
            }
        }
    }
}
