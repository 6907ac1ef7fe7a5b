/*
 * One Predicate covers three tests chosen by kind: 0 delegates to a boolean function, 1 checks a
 * node against a class, and any other kind records an element in a set.
 */
package actions;

import java.util.HashSet;
import java.util.function.Predicate;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

/** Shared Predicate lambda: {@code kind} selects how {@code target} tests the value. */
public final class PredicateAdapter implements Predicate {
    public final int kind;
    public final Object target;

    public PredicateAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return (Boolean) ((kotlin.jvm.functions.Function1) this.target).invoke(obj);
            case 1:
                return ((Class) this.target).isInstance((Node) obj);
            default:
                // True only the first time an element is added, so it drops duplicates while
                // filling the set as a side effect.
                return ((HashSet) this.target).add((Element) obj);
        }
    }
}
