package app.home;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

/**
 * Turns a two-argument function returning a Number into a Comparator. Every kind calls the function
 * alike (the lambda classes R8 cast it to are named nowhere).
 */
public final class ComparatorAdapter implements Comparator {
    public final int kind;
    public final Function2 comparison;

    public ComparatorAdapter(int kind, Function2 comparison) {
        this.kind = kind;
        this.comparison = comparison;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 0:
            {
                return ((Number) comparison.invoke(a, b)).intValue();
            }
            case 1:
            {
                return ((Number) comparison.invoke(a, b)).intValue();
            }
            case 2:
            {
                // Non-int results are narrowed by intValue(). For example, 0.5 becomes 0 and
                // counts as equal.
                return ((Number) comparison.invoke(a, b)).intValue();
            }
            default:
            {
                return ((Number) comparison.invoke(a, b)).intValue();
            }
        }
    }
}
