// Hands on to the private kotlinx.datetime.internal.format.parser.NumberSpanParserOperation.whatThisExpects
// (kotlinx-datetime 0.6.2), read by reflection, for a caller that builds the operation's parse error message.
package kotlinx.datetime.internal.format.parser.bridge;

import bridge.BridgeFailures;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlinx.datetime.internal.format.parser.NumberSpanParserOperation;

public final class NumberSpanParserOperationBridge {
    private static final Method WHAT_THIS_EXPECTS;

    static {
        try {
            // Resolved at class load, so a missing getter fails the first use with
            // ExceptionInInitializerError.
            WHAT_THIS_EXPECTS = NumberSpanParserOperation.class.getDeclaredMethod("getWhatThisExpects");
            WHAT_THIS_EXPECTS.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private NumberSpanParserOperationBridge() {
    }

    public static String whatThisExpects(NumberSpanParserOperation<?> operation) {
        try {
            return (String) WHAT_THIS_EXPECTS.invoke(operation);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        }
    }
}
