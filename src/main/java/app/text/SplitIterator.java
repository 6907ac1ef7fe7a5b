/*
 * Produces the pieces of a character sequence lazily, cutting at each character the strategy's
 * matcher accepts and trimming each piece with the splitter's trimmer. hasNext computes and holds
 * the next piece. next hands that piece out and resets the state so the following hasNext computes
 * again. A limit counter makes the last allowed piece run to the end of the input.
 */
package app.text;

import app.coroutines.SplitStrategy;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SplitIterator implements Iterator {
    public String pending;
    public final SplitStrategy strategy;
    // 1 = ready, 2 = not ready, 3 = done, 4 = failed
    public int state = 2;
    public int offset = 0;
    public final com.google.common.base.CharMatcher trimmer;
    /**
     * Number of pieces still allowed, decremented for each piece returned; copied from the
     * splitter so that this iterator can count it down.
     */
    public int limit;
    public final CharSequence input;

    public SplitIterator(SplitStrategy splitStrategy, Splitter splitter, CharSequence charSequence) {
        this.strategy = splitStrategy;
        this.trimmer = splitter.trimmer;
        this.limit = splitter.limit;
        this.input = charSequence;
    }

    private String computeNext() {
        CharSequence charSequence = this.input;
        int start = this.offset;
        while (this.offset != -1) {
            com.google.common.base.CharMatcher matcher = (com.google.common.base.CharMatcher) this.strategy.matcher;
            int end = this.offset;
            int length = charSequence.length();
            com.google.common.base.Preconditions.checkPositionIndex(end, length);
            while (end < length && !matcher.matches(charSequence.charAt(end))) {
                end++;
            }
            // With no separator left, the piece runs to the end and offset -1 marks the input
            // exhausted; otherwise scanning resumes just past the separator. With a comma matcher,
            // a,,b yields a, an empty piece, then b, and input ending in a separator yields a
            // trailing empty piece.
            if (end >= length) {
                end = charSequence.length();
                this.offset = -1;
            } else {
                this.offset = end + 1;
            }
            if (this.offset == start) {
                // Separator right at the start: skip past it and search again.
                this.offset++;
                if (this.offset > charSequence.length()) {
                    this.offset = -1;
                }
                continue;
            }
            while (start < end && this.trimmer.matches(charSequence.charAt(start))) {
                start++;
            }
            while (end > start && this.trimmer.matches(charSequence.charAt(end - 1))) {
                end--;
            }
            int remaining = this.limit;
            if (remaining == 1) {
                // Last allowed piece takes the rest of the input.
                end = charSequence.length();
                this.offset = -1;
                while (end > start && this.trimmer.matches(charSequence.charAt(end - 1))) {
                    end--;
                }
            } else {
                this.limit = remaining - 1;
            }
            return charSequence.subSequence(start, end).toString();
        }
        // Reached only after offset became -1, so an empty input still returns one empty piece
        // before this point.
        this.state = 3;
        return null;
    }

    public final boolean hasNext() {
        if (this.state == 4) {
            throw new IllegalStateException();
        }
        int ordinal = this.state - 1;
        if (ordinal == 0) return true;
        if (ordinal == 2) {
            return false;
        }
        // State 4 holds while computing. If computeNext throws, the state stays 4 and every later
        // hasNext throws IllegalStateException.
        this.state = 4;
        this.pending = computeNext();
        if (this.state == 3) {
            return false;
        }
        this.state = 1;
        return true;
    }

    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = 2;
        String str = this.pending;
        this.pending = null;
        return str;
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
