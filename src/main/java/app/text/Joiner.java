/*
 * Joins values into text with a fixed separator placed only between elements, appending each
 * CharSequence as is and every other value through toString.
 */
package app.text;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class Joiner {
    public final String separator;

    public Joiner(String str) {
        // A null separator throws NullPointerException at construction.
        str.getClass();
        this.separator = str;
    }

    public static Joiner onCommaSpace() {
        return new Joiner(", ");
    }

    public static Joiner onComma() {
        return new Joiner(String.valueOf(','));
    }

    public final void appendTo(StringBuilder sb, Iterable<?> iterable) {
        appendIterator(sb, iterable.iterator());
    }

    /**
     * Appends nothing for an empty iterator. With onCommaSpace, elements a, b and c become "a, b,
     * c". A null element throws NullPointerException after the earlier elements are already
     * appended.
     */
    public final void appendIterator(StringBuilder sb, Iterator<?> it) {
        try {
            if (it.hasNext()) {
                Object next = it.next();
                Objects.requireNonNull(next);
                ((Appendable) sb).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                while (it.hasNext()) {
                    ((Appendable) sb).append(this.separator);
                    Object next2 = it.next();
                    Objects.requireNonNull(next2);
                    ((Appendable) sb).append(next2 instanceof CharSequence ? (CharSequence) next2 : next2.toString());
                }
            }
        } catch (IOException e) {
            // Appendable's append declares IOException, but StringBuilder never throws it, so this
            // branch is not reached.
            throw new AssertionError(e);
        }
    }

    public final String join(List<?> list) {
        StringBuilder sb = new StringBuilder();
        appendIterator(sb, list.iterator());
        return sb.toString();
    }
}
