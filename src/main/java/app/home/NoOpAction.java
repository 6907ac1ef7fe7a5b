/*
 * A shared no-argument action that does nothing and returns Unit.INSTANCE.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
   public static final NoOpAction INSTANCE = new NoOpAction();

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
