/*
 * Flow collector whose kind decides what happens to each emission. Both kinds write into the
 * SearchViewModel and return Unit without suspending.
 */
package app.search;

import com.sysalin.tv.domain.model.WatchProgress;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.FlowCollector;

// kind 0 collects distinct non-blank names from watch progress, otherwise stores the emitted set.
public final class WatchProgressCollector implements FlowCollector {

    public final int kind;
    public final SearchViewModel viewModel;

    public WatchProgressCollector(SearchViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object item, Continuation continuation) {
        switch (kind) {
            case 0: {
                List progress = (List) item;
                // The capacity is the progress list's size, because a List is a Collection and the
                // fallback of 10 applies only to other iterables.
                Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(progress, 10));
                Iterator iterator = progress.iterator();
                while (iterator.hasNext())
                    destination.add(((WatchProgress) iterator.next()).getName());
                Collection filtered = new ArrayList();
                Iterator rIterator = ((Iterable) destination).iterator();
                while (rIterator.hasNext()) {
                    Object element = rIterator.next();
                    // Blank means empty or whitespace only, so "" and "  " are dropped.
                    if (!StringsKt.isBlank((String) element))
                        filtered.add(element);
                }
                // distinct keeps first-occurrence order, so ["A","  ","A","B"] becomes ["A","B"].
                // The result is assigned directly to a field, unlike the default branch, which
                // sets a state value.
                List distinct = CollectionsKt.distinct(filtered);
                viewModel.extraSuggestions = distinct;
                return Unit.INSTANCE;
            }
            default: {
                Set expanded = (Set) item;
                // The emitted set replaces the state value as a whole, and the item must be a Set
                // or the cast throws.
                viewModel.mutableExpandedIds.setValue(expanded);
                return Unit.INSTANCE;
            }
        }
    }
}
