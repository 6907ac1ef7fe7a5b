/*
 * Splits a character sequence eagerly into a list, cutting at each character the strategy's
 * matcher accepts, by draining a fresh SplitIterator.
 */
package app.text;

import app.coroutines.SplitStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Uses trimmer CharMatcher.none() and a limit of Integer.MAX_VALUE, so in practice the piece
 * count is unlimited.
 */
public final class Splitter {
    public final SplitStrategy strategy;
    public final com.google.common.base.CharMatcher trimmer = com.google.common.base.CharMatcher.none();
    public final int limit = Integer.MAX_VALUE;

    public Splitter(SplitStrategy splitStrategy) {
        this.strategy = splitStrategy;
    }

    /**
     * Throws NullPointerException on null input. Empty pieces are kept, and the returned list is
     * unmodifiable, so adding or removing throws UnsupportedOperationException.
     */
    public final List<String> splitToList(CharSequence charSequence) {
        charSequence.getClass();
        SplitIterator splitIterator = new SplitIterator(this.strategy, this, charSequence);
        ArrayList arrayList = new ArrayList();
        while (splitIterator.hasNext()) {
            arrayList.add((String) splitIterator.next());
        }
        return Collections.unmodifiableList(arrayList);
    }
}
