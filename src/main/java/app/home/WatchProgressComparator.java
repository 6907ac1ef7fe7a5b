/*
 * Supplies orderings, picked by mode, for sorting watch progress records, integer-keyed pairs or
 * content items. compare reads the mode on every call and casts both arguments to the type that
 * mode expects. A list sorted with one instance must therefore hold only that type, or compare
 * throws ClassCastException.
 */
package app.home;

import com.sysalin.tv.domain.model.WatchProgress;

import java.util.Comparator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;


/**
 * The mode selects the behaviour. Modes 0, 1, 2, 4 and 5 compare WatchProgress values by last-watched
 * time, the second's against the first's (newest first). Mode 3 orders Pairs by their Integer first value, ascending. Any
 * other mode orders ContentItems by last-watched time, newest first.
 */
public final class WatchProgressComparator implements Comparator {
   public final int mode;

   public WatchProgressComparator(int mode) {
      this.mode = mode;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch (this.mode) {
      case 0: {
         Long lastWatched = ((WatchProgress) second).getLastWatched();
         // compareValues puts null before any value, and the arguments are swapped here. A record
         // whose first lastWatched is null compared with one that has a time gives a positive
         // result, so entries without a time sort last.
         return ComparisonsKt.compareValues(lastWatched, ((WatchProgress) first).getLastWatched());
      }
      case 1: {
         Long lastWatched = ((WatchProgress) second).getLastWatched();
         return ComparisonsKt.compareValues(lastWatched, ((WatchProgress) first).getLastWatched());
      }
      case 2: {
         Long lastWatched = ((WatchProgress) second).getLastWatched();
         return ComparisonsKt.compareValues(lastWatched, ((WatchProgress) first).getLastWatched());
      }
      case 3:
         // Pair first values must be Integer. A pair keyed 2 sorts before one keyed 5.
         return ComparisonsKt.compareValues((Integer) ((Pair) first).getFirst(), (Integer) ((Pair) second).getFirst());
      case 4: {
         Long lastWatched = ((WatchProgress) second).getLastWatched();
         return ComparisonsKt.compareValues(lastWatched, ((WatchProgress) first).getLastWatched());
      }
      case 5: {
         Long lastWatched = ((WatchProgress) second).getLastWatched();
         return ComparisonsKt.compareValues(lastWatched, ((WatchProgress) first).getLastWatched());
      }
      default: {
         // Newest last-watched time first
         ContentItem secondItem = (ContentItem) second;
         long secondWatched;
         if (secondItem instanceof InProgressItem) {
            secondWatched = ((InProgressItem) secondItem).getProgress().getLastWatched();
         } else {
            if (!(secondItem instanceof NextUp)) {
               // Only InProgressItem and NextUp carry a time here; any other ContentItem throws
               // NoWhenBranchMatchedException.
               throw new NoWhenBranchMatchedException();
            }

            secondWatched = ((NextUp) secondItem).getInfo().getLastWatched();
         }

         Long secondValue = secondWatched;
         ContentItem firstItem = (ContentItem) first;
         long firstWatched;
         if (firstItem instanceof InProgressItem) {
            firstWatched = ((InProgressItem) firstItem).getProgress().getLastWatched();
         } else {
            if (!(firstItem instanceof NextUp)) {
               throw new NoWhenBranchMatchedException();
            }

            firstWatched = ((NextUp) firstItem).getInfo().getLastWatched();
         }

         // With the first item watched at 100 and the second at 200, compareValues(200, 100) is
         // positive, so the first item is placed after the newer one.
         return ComparisonsKt.compareValues(secondValue, firstWatched);
      }
      }
   }
}
