/*
 * A Comparator whose kind chooses among six orderings, with first and second holding whatever that
 * ordering needs. Kind 0 ranks (Addon, CatalogDescriptor) pairs by whether their legacy catalog
 * row key is in a set. Kinds 1 to 3 apply a primary comparator and break ties on LibraryEntry
 * labels with a second comparator. Kind 4 orders streams by the result of isCollectionStream$tv
 * against a single ChannelItem. Any other kind breaks ties of a primary comparator by language
 * rank. The casts are unchecked, so wrong objects for a kind fail only when compare runs.
 */
package app.home;

import com.sysalin.tv.data.remote.api.TmdbVideoResult;
import com.sysalin.tv.domain.model.Addon;
import com.sysalin.tv.domain.model.CatalogDescriptor;
import com.sysalin.tv.domain.model.ChannelItem;
import com.sysalin.tv.domain.model.LibraryEntry;
import com.sysalin.tv.domain.model.Stream;

import java.util.Comparator;
import java.util.Set;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

import channel.tuner.ChannelStreamResolver;
import language.LanguageOrder;

public final class SortComparators implements Comparator {
    public final int kind;
    /**
     * A Set in kind 0 and the primary Comparator in kinds 1 to 3 and the default; kind 4 reads
     * only second.
     */
    public final Object first;
    /**
     * The tie-break Comparator in kinds 1 to 3, a ChannelItem in kind 4 and a language String in
     * the default kind; kind 0 reads only first.
     */
    public final Object second;

    public SortComparators(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final int compare(Object value, Object value2) {
        switch (this.kind) {
            case 0:
                Pair<? extends Addon, CatalogDescriptor> pair = (Pair) value;
                Addon addon = (Addon) pair.component1();
                CatalogDescriptor descriptor = (CatalogDescriptor) pair.component2();
                Set catalogKeys = (Set) this.first;
                String key = com.sysalin.tv.domain.model.CatalogKeysKt.catalogRowLegacyKey(addon.getId(), descriptor.getApiType(), descriptor.getId());
                Pair<? extends Addon, CatalogDescriptor> pair2 = (Pair) value2;
                Addon addon2 = (Addon) pair2.component1();
                CatalogDescriptor descriptor2 = (CatalogDescriptor) pair2.component2();
                // Catalogs whose key is in the set sort first.
                int compareValues = ComparisonsKt.compareValues(!catalogKeys.contains(key) ? 1 : 0, !catalogKeys.contains(com.sysalin.tv.domain.model.CatalogKeysKt.catalogRowLegacyKey(addon2.getId(), descriptor2.getApiType(), descriptor2.getId())) ? 1 : 0);
                return compareValues;
            case 1:
                // The label tie-break runs only when the primary comparator returns 0.
                int result = ((java.util.Comparator) this.first).compare(value, value2);
                int activeComparator;
                if (result == 0) {
                    LibraryEntry watchedEntry = (LibraryEntry) value;
                    LibraryEntry libraryEntry = (LibraryEntry) value2;
                    Comparator comparator = (Comparator) this.second;
                    String name = watchedEntry.getName();
                    // The label is the name unless it is empty or whitespace, in which case the id
                    // is used. For example, name "  " with id "x1" compares as "x1".
                    String watchedLabel = StringsKt.isBlank(name) ? watchedEntry.getId() : name;
                    String name2 = libraryEntry.getName();
                    activeComparator = comparator.compare(watchedLabel, StringsKt.isBlank(name2) ? libraryEntry.getId() : name2);
                } else {
                    activeComparator = result;
                }
                return activeComparator;
            case 2:
                // Same tie-break on name-or-id labels as kind 1, with its own primary and
                // secondary comparators.
                int result2 = ((java.util.Comparator) this.first).compare(value, value2);
                int activeComparator2;
                if (result2 == 0) {
                    LibraryEntry currentEntry = (LibraryEntry) value;
                    LibraryEntry currentEntry2 = (LibraryEntry) value2;
                    Comparator comparator2 = (Comparator) this.second;
                    String name3 = currentEntry.getName();
                    String currentLabel = StringsKt.isBlank(name3) ? currentEntry.getId() : name3;
                    String name4 = currentEntry2.getName();
                    activeComparator2 = comparator2.compare(currentLabel, StringsKt.isBlank(name4) ? currentEntry2.getId() : name4);
                } else {
                    activeComparator2 = result2;
                }
                return activeComparator2;
            case 3:
                // Same tie-break on name-or-id labels as kind 1.
                int result3 = ((java.util.Comparator) this.first).compare(value, value2);
                int airingComparator;
                if (result3 == 0) {
                    LibraryEntry currentEntry3 = (LibraryEntry) value;
                    LibraryEntry releasedEntry = (LibraryEntry) value2;
                    Comparator comparator3 = (Comparator) this.second;
                    String name5 = currentEntry3.getName();
                    String airingLabel = StringsKt.isBlank(name5) ? currentEntry3.getId() : name5;
                    String name6 = releasedEntry.getName();
                    airingComparator = comparator3.compare(airingLabel, StringsKt.isBlank(name6) ? releasedEntry.getId() : name6);
                } else {
                    airingComparator = result3;
                }
                return airingComparator;
            case 4:
                // Both streams are checked against the same ChannelItem, and the order follows the
                // natural order of the results through compareValues.
                return ComparisonsKt.compareValues(ChannelStreamResolver.Companion.isCollectionStream$tv((Stream) value, (ChannelItem) this.second), ChannelStreamResolver.Companion.isCollectionStream$tv((Stream) value2, (ChannelItem) this.second));
            default:
                int result4 = ((java.util.Comparator) this.first).compare(value, value2);
                if (result4 == 0) {
                    TmdbVideoResult tmdbVideoResult = (TmdbVideoResult) value;
                    TmdbVideoResult tmdbVideoResult2 = (TmdbVideoResult) value2;
                    String language = (String) this.second;
                    // A lower LanguageOrder.rank for the requested language sorts first; for
                    // example, ranks 0 and 2 put the first video ahead. This runs only when the
                    // primary comparator ties.
                    result4 = ComparisonsKt.compareValues(Integer.valueOf(LanguageOrder.rank(language, tmdbVideoResult.getIso6391())), Integer.valueOf(LanguageOrder.rank(language, tmdbVideoResult2.getIso6391())));
                }
                return result4;
        }
    }
}
