package app.coroutines

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.delay

/**
 * The clock of the account screen's QR code expiry (AuthComposablesKt.AuthScreen's produceState):
 * the current time, once a second, for as long as the producer runs. The constructor takes the
 * arguments its caller passes; they pick nothing.
 */
class ParsedStream(kind: Int, arity: Int, completion: Any?) : suspend (ProduceStateScope<Long>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<Long>) {
        while (true) {
            scope.value = System.currentTimeMillis()
            delay(1000)
        }
    }
}
