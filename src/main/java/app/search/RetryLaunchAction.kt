/*
 * When invoked, takes one of two paths. The fallback sets enabled and launches a
 * TaskFlowSuspendLambda job. The reset zeroes the counters for page, makes page the provider
 * value, adds one to sections, and launches a job that scrolls to and focuses that page's row.
 */
package app.search

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.lazy.LazyListState as CarouselController
import androidx.compose.ui.platform.SoftwareKeyboardController as Request2
import app.tasks.TaskFlowSuspendLambda
import app.ui.CatalogPlaceholderJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class RetryLaunchAction(
    private val device: Int,
    private val page: String?,
    private val state: MutableMap<String, Int>,
    private val ids: MutableIntState,
    private val scope: CoroutineScope,
    private val sectionId: MutableState<Boolean>,
    private val provider: MutableState<String?>,
    private val sections: MutableIntState,
    private val suits: Map<String, Any?>,
    private val items: Map<String, Any?>,
    private val enabled: MutableState<Boolean>,
    private val carousel: CarouselController,
    private val request: Request2,
    private val started: MutableState<Any?>,
    private val urlString: FocusRequester,
    private val validationError: FocusRequester
) {
    operator fun invoke() {
        val timedOut = sectionId.value == true
        val prefix = page
        // The fallback runs if any one condition holds. For example, device 0 with a non-null page
        // still takes it, as does sectionId true with device 5.
        if (timedOut || device <= 0 || prefix == null) {
            enabled.value = true
            scope.launch(block = TaskFlowSuspendLambda(carousel, request, started, urlString, validationError, 13))
        } else {
            // Both the count for this page in state and ids go back to 0. sections only grows, for
            // example from 2 to 3 on each reset.
            state[prefix] = 0
            ids.intValue = 0
            provider.value = prefix
            sections.intValue = sections.intValue + 1
            // The map casts are unchecked generic casts, so the value types are checked only when
            // the job reads entries.
            scope.launch { CatalogPlaceholderJob(suits as Map<String, CarouselController>, prefix, items as Map<String, FocusRequester?>).scrollAndFocus() }
        }
    }
}
