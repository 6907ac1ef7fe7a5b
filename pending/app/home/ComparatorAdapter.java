package app.home;

import app.coroutines.CoroutineComparator;
import app.ui.detail.SaverLambda;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

/**
 * Turns a two-argument function returning a Number into a Comparator. kind only selects which cast
 * is applied to the function.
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
                // A function of the wrong type fails with ClassCastException on the first compare,
                // not at construction.
                return ((Number) ((SaverLambda) comparison).invoke(a, b)).intValue();
            }
            case 1:
            {
                return ((Number) ((SaverLambda) comparison).invoke(a, b)).intValue();
            }
            case 2:
            {
                // Non-int results are narrowed by intValue(). For example, 0.5 becomes 0 and
                // counts as equal.
                return ((Number) comparison.invoke(a, b)).intValue();
            }
            default:
            {
                return ((Number) ((CoroutineComparator) comparison).invoke(a, b)).intValue();
            }
        }
    }
}
