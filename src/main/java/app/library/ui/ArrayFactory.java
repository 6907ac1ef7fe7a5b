/*
 * Returns a new, empty array each time it is invoked, sized to the number of captured flows:
 * variant 1 gives a Pair array and every other variant an Object array. For example, three flows
 * with variant 1 give Pair[3].
 */
package app.library.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

/**
 * Creates an array sized to the number of flows.
 */
public final class ArrayFactory implements Function0 {
    public final int variant;
    public final Flow[] flows;

    public ArrayFactory(Flow[] flows, int variant) {
        this.variant = variant;
        this.flows = flows;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return new Object[this.flows.length];
            case 1:
                return new Pair[this.flows.length];
            default:
                return new Object[this.flows.length];
        }
    }
}
