package common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A callback that captures nothing and does nothing: the graph hands it where a destination's
 * screen asks for a callback the route has no use for (the profile management screen's first
 * one). kind only tells the uses apart.
 */
public final class ConstantAction implements Function0 {
    public final int kind;

    public ConstantAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
