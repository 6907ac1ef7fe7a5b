/*
 * Click handler that launches runStartupSync in the given scope, passing the context, the label
 * and the five mutable states that function updates.
 */
package app.ui.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StartupSyncAction(private val busy: Boolean, private val scope: CoroutineScope, private val context: Context, private val label: String, private val firstState: MutableState<Boolean>, private val secondState: MutableState<Int>, private val thirdState: MutableState<Int>, private val fourthState: MutableState<Boolean>, private val fifthState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Busy is fixed when the handler is built, so a handler created while busy never launches,
        // and a new instance is needed.
        if (!busy) {
            scope.launch {
                runStartupSync(context, label, firstState, secondState, thirdState, fourthState, fifthState)
            }
        }
    }
}
