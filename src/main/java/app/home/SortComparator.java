/*
 * Provides four orderings, selected by sortKind. Keys recognised by RichRecsRows come first, keys
 * starting with tt come first, content items sort newest first, and WatchProgress entries sort
 * newest first. The first two orderings map each element to 0 or 1 and compare those numbers, so a
 * stable sort keeps the original order within each group.
 */
package app.home;

import com.sysalin.tv.domain.model.WatchProgress;

import java.util.Comparator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

public final class SortComparator implements Comparator {
    public final int sortKind;

    public SortComparator(int sortKind) {
        this.sortKind = sortKind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (sortKind) {
            case 0: {
                // For example, a plain key compared with a rich recs key compares 1 with 0 and
                // gives a positive result, so the rich recs key sorts ahead.
                return ComparisonsKt.compareValues(!RichRecsRows.isRichRecsKey((String) a) ? 1 : 0, !RichRecsRows.isRichRecsKey((String) b) ? 1 : 0);
            }
            case 1: {
                // Strings that start with "tt" map to 0 and come first.
                return ComparisonsKt.compareValues(!((String) a).startsWith("tt") ? 1 : 0, !((String) b).startsWith("tt") ? 1 : 0);
            }
            case 2: {
                // Release alerts sort by their own timestamp, everything else by last watched time.
                ContentItem contentItem = (ContentItem) b;
                long lastWatchedB;
                if (contentItem instanceof InProgressItem) {
                    lastWatchedB = ((InProgressItem) contentItem).getProgress().getLastWatched();
                } else {
                    if (!(contentItem instanceof NextUp)) {
                        // Any ContentItem that is neither an InProgressItem nor a NextUp stops the
                        // sort with NoWhenBranchMatchedException.
                        throw new NoWhenBranchMatchedException();
                    }
                    NextUpInfo nextUpInfo = ((NextUp) contentItem).getInfo();
                    lastWatchedB = nextUpInfo.isReleaseAlert() ? nextUpInfo.getSortTimestamp() : nextUpInfo.getLastWatched();
                }
                Long boxedB = lastWatchedB;
                ContentItem contentItem2 = (ContentItem) a;
                long lastWatchedA;
                if (contentItem2 instanceof InProgressItem) {
                    lastWatchedA = ((InProgressItem) contentItem2).getProgress().getLastWatched();
                } else {
                    if (!(contentItem2 instanceof NextUp)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    NextUpInfo nextUpInfo2 = ((NextUp) contentItem2).getInfo();
                    lastWatchedA = nextUpInfo2.isReleaseAlert() ? nextUpInfo2.getSortTimestamp() : nextUpInfo2.getLastWatched();
                }
                return ComparisonsKt.compareValues(boxedB, lastWatchedA);
            }
            default: {
                // The arguments are swapped here too, so later lastWatched values come first.
                Long lastWatched = ((WatchProgress) b).getLastWatched();
                return ComparisonsKt.compareValues(lastWatched, ((WatchProgress) a).getLastWatched());
            }
        }
    }
}
