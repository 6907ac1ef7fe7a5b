/*
 * Supplies many unrelated sort orders through one Comparator class, chosen by an integer given at
 * construction. Each kind casts both arguments to its own element type and compares one key,
 * through Kotlin's compareValues or through FloatHasher.compareLastWatched for watch-progress
 * orders. compareValues ranks null below any value. Several kinds sort descending by swapping the
 * operands. A kind used on elements of the wrong type fails with ClassCastException during the
 * sort.
 */
package app.data;

import app.compare.FloatHasher;
import app.tmdb.TmdbMetadataService;

import com.sysalin.tv.data.remote.api.TmdbVideoResult;
import com.sysalin.tv.data.remote.supabase.SupabaseAddon;
import com.sysalin.tv.data.remote.supabase.SupabasePlugin;
import com.sysalin.tv.domain.model.LibraryEntry;
import com.sysalin.tv.domain.model.Video;
import com.sysalin.tv.domain.model.WatchProgress;
import com.sysalin.tv.domain.model.WatchedItem;

import app.sources.DescribedSource;
import app.sources.LibrarySource;
import app.sources.SettingsHolder;

import app.sync.SyncItem;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Comparator;
import java.util.Map;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {
    /**
     * Selects the branch of compare and is fixed at construction, so one instance always applies
     * the same order. Values outside 0 to 28 fall to the default branch.
     */
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                SyncStateMachine first = (SyncStateMachine) obj;
                SyncStateMachine second = (SyncStateMachine) obj2;
                // The operands are swapped, so higher sortKey values come first: keys 5 and 3 give
                // a negative result for the element holding 5.
                return ComparisonsKt.compareValues(second.sortKey, first.sortKey);
            case 1:
                TmdbVideoResult videoDto = (TmdbVideoResult) obj;
                TmdbVideoResult videoDto2 = (TmdbVideoResult) obj2;
                // Ascending by the rank that typePriority gives each video's type, so a lower rank
                // sorts earlier.
                return ComparisonsKt.compareValues(TmdbMetadataService.typePriority(videoDto.getType()), TmdbMetadataService.typePriority(videoDto2.getType()));
            case 2:
                Video video = (Video) obj;
                Video video2 = (Video) obj2;
                // If getEpisode returns null, that video sorts before numbered ones, because
                // compareValues ranks null lowest.
                return ComparisonsKt.compareValues(video.getEpisode(), video2.getEpisode());
            case 3:
                SyncItem syncItem = (SyncItem) obj;
                SyncItem syncItem2 = (SyncItem) obj2;
                return ComparisonsKt.compareValues(syncItem.order, syncItem2.order);
            case 4:
                Map.Entry entry = (Map.Entry) obj;
                Map.Entry entry2 = (Map.Entry) obj2;
                // Compares the whole progress stored in the first entry's value against only the
                // lastWatched of the second entry's value; map keys play no part.
                return FloatHasher.compareLastWatched((WatchProgress) entry.getValue(), ((WatchProgress) entry2.getValue()).getLastWatched());
            case 5:
                LibrarySource source1 = (LibrarySource) obj;
                LibrarySource source2 = (LibrarySource) obj2;
                // Orders by the declaration position of each source's kind enum constant, so
                // earlier constants come first; the settings-holder and described-source kinds
                // below use the same rule.
                return ComparisonsKt.compareValues(Integer.valueOf(source1.kind().ordinal()), Integer.valueOf(source2.kind().ordinal()));
            case 6:
                WatchProgress watchProgress = (WatchProgress) obj;
                return FloatHasher.compareLastWatched(watchProgress, ((WatchProgress) obj2).getLastWatched());
            case 7:
                SettingsHolder holder1 = (SettingsHolder) obj;
                SettingsHolder holder2 = (SettingsHolder) obj2;
                return ComparisonsKt.compareValues(holder1.kind().ordinal(), holder2.kind().ordinal());
            case 8:
                DescribedSource imageUrlUtils = (DescribedSource) obj;
                DescribedSource imageUrlUtils2 = (DescribedSource) obj2;
                return ComparisonsKt.compareValues(imageUrlUtils.getDescriptor().kind.ordinal(), imageUrlUtils2.getDescriptor().kind.ordinal());
            case 9:
                Pair pair = (Pair) obj;
                Pair pair2 = (Pair) obj2;
                // Lexicographic on the pair's first component cast to String, with a null
                // component first. Kind 25 repeats this exactly, and kind 26 applies it to map
                // keys.
                return ComparisonsKt.compareValues((String) pair.getFirst(), (String) pair2.getFirst());
            case 10:
                Video video3 = (Video) obj;
                Video video4 = (Video) obj2;
                // A missing season becomes Integer.MAX_VALUE so it sorts last: seasons 2 and null
                // compare as 2 against MAX_VALUE, which puts season 2 first.
                Integer num = Integer.MAX_VALUE;
                Integer season = video3.getSeason();
                if (season == null) {
                    season = num;
                }
                Integer season2 = video4.getSeason();
                if (season2 != null) {
                    num = season2;
                }
                return ComparisonsKt.compareValues(season, num);
            case 11:
                Integer ranking = 2;
                Integer ranking2 = 2;
                // Both keys are the same constant, so every pair compares equal, and a stable sort
                // such as List.sort keeps the input order; kind 12 behaves the same way.
                return ComparisonsKt.compareValues(ranking, ranking2);
            case 12:
                Integer indexOfFirst2 = 0;
                Integer indexOfFirst3 = 0;
                return ComparisonsKt.compareValues(indexOfFirst2, indexOfFirst3);
            case 13:
                // Natural ordering; an argument that does not implement Comparable throws
                // ClassCastException.
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 14:
                // Kinds 14, 15, 16 and 20 repeat kind 6 exactly and give the same order on watch
                // progress.
                WatchProgress watchProgress2 = (WatchProgress) obj;
                return FloatHasher.compareLastWatched(watchProgress2, ((WatchProgress) obj2).getLastWatched());
            case 15:
                WatchProgress watchProgress3 = (WatchProgress) obj;
                return FloatHasher.compareLastWatched(watchProgress3, ((WatchProgress) obj2).getLastWatched());
            case 16:
                WatchProgress watchProgress4 = (WatchProgress) obj;
                return FloatHasher.compareLastWatched(watchProgress4, ((WatchProgress) obj2).getLastWatched());
            case 17:
                WatchedItem watchedItem = (WatchedItem) obj;
                WatchedItem watchedItem2 = (WatchedItem) obj2;
                // Unlike the video season order, a missing season counts as 0 here, so unseasoned
                // items sort before season 1: null against 1 compares as 0 against 1.
                Integer num2 = 0;
                Integer season3 = watchedItem.getSeason();
                if (season3 == null) {
                    season3 = num2;
                }
                Integer season4 = watchedItem2.getSeason();
                if (season4 != null) {
                    num2 = season4;
                }
                return ComparisonsKt.compareValues(season3, num2);
            case 18:
                LibraryEntry libraryEntry = (LibraryEntry) obj2;
                // Newest listing first, because obj2's listedAt is the left operand; kind 19 is
                // identical.
                return ComparisonsKt.compareValues(libraryEntry.getListedAt(), ((LibraryEntry) obj).getListedAt());
            case 19:
                LibraryEntry libraryEntry2 = (LibraryEntry) obj2;
                return ComparisonsKt.compareValues(libraryEntry2.getListedAt(), ((LibraryEntry) obj).getListedAt());
            case 20:
                WatchProgress watchProgress5 = (WatchProgress) obj;
                return FloatHasher.compareLastWatched(watchProgress5, ((WatchProgress) obj2).getLastWatched());
            case 21:
                WatchedItem watchedItem3 = (WatchedItem) obj;
                WatchedItem watchedItem4 = (WatchedItem) obj2;
                // Most recently watched first, again by swapping the operands.
                return ComparisonsKt.compareValues(watchedItem4.getWatchedAt(), watchedItem3.getWatchedAt());
            case 22:
                InetAddress inetAddress = (InetAddress) obj;
                InetAddress inetAddress2 = (InetAddress) obj2;
                // IPv4 addresses map to 0 and every other value, including IPv6 addresses and
                // null, maps to 1, so IPv4 comes first. Order within each group is left to the
                // sort's stability.
                return ComparisonsKt.compareValues(!(inetAddress instanceof Inet4Address) ? 1 : 0, !(inetAddress2 instanceof Inet4Address) ? 1 : 0);
            case 23:
                SupabaseAddon addon = (SupabaseAddon) obj;
                SupabaseAddon addon2 = (SupabaseAddon) obj2;
                // Ascending by the stored sort order of each addon; the plugin kind below uses the
                // same rule.
                return ComparisonsKt.compareValues(addon.getSortOrder(), addon2.getSortOrder());
            case 24:
                SupabasePlugin plugin = (SupabasePlugin) obj;
                SupabasePlugin plugin2 = (SupabasePlugin) obj2;
                return ComparisonsKt.compareValues(plugin.getSortOrder(), plugin2.getSortOrder());
            case 25:
                Pair displayConfig = (Pair) obj;
                Pair displayConfig2 = (Pair) obj2;
                return ComparisonsKt.compareValues((String) displayConfig.getFirst(), (String) displayConfig2.getFirst());
            case 26:
                Map.Entry entry3 = (Map.Entry) obj;
                Map.Entry entry4 = (Map.Entry) obj2;
                return ComparisonsKt.compareValues((String) entry3.getKey(), (String) entry4.getKey());
            case 27:
                Pair pair3 = (Pair) obj;
                Pair pair4 = (Pair) obj2;
                // Like the map-entry form, but takes each WatchProgress from the pair's second
                // component; kind 28 repeats the map-entry form.
                return FloatHasher.compareLastWatched((WatchProgress) pair3.getSecond(), ((WatchProgress) pair4.getSecond()).getLastWatched());
            case 28:
                Map.Entry entry5 = (Map.Entry) obj;
                Map.Entry entry6 = (Map.Entry) obj2;
                return FloatHasher.compareLastWatched((WatchProgress) entry5.getValue(), ((WatchProgress) entry6.getValue()).getLastWatched());

            default:
                WatchProgress watchProgress6 = (WatchProgress) obj2;
                // Gives the arguments the opposite roles from kind 6: the second argument's full
                // progress is compared against the first argument's lastWatched.
                return FloatHasher.compareLastWatched(watchProgress6, ((WatchProgress) obj).getLastWatched());
        }
    }
}
