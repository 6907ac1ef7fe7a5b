package callbacks

import androidx.compose.runtime.MutableState
import app.profile.ProfileViewModel
import com.sysalin.tv.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The home content's activity action (app.ui.screens.ComposeLambda kind 0, kind 9 here) over [activity] and [state]:
 * no line shows its work, so it does nothing.
 */
@Suppress("UNUSED_PARAMETER")
class ActivityCallback(activity: MainActivity, state: MutableState<Any?>, kind: Int) : () -> Unit {
    override fun invoke() {}
}

/** The home content's three-value callback over four states (app.ui.screens.ComposeLambda kind 0): no line shows its work, so it does nothing. */
@Suppress("UNUSED_PARAMETER")
class StatesCallback(
    main: MutableState<Any?>, first: MutableState<Any?>, second: MutableState<Any?>, third: MutableState<Any?>,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {}
}

/**
 * The manage-profiles page's settings copy (app.ui.screens.ComposeLambda kind 3): copies profile [fromId]'s settings
 * to [toId] while [viewModel] is busy, then hands the result (a kotlin.Result) to [onComplete]. [flag], the copy
 * dialog's toggle, is handed in only, as the copy takes none. [continuation] is the compiled form's and is unused.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun ProfileSwitchTask(
    viewModel: ProfileViewModel, fromId: Int, toId: Int, flag: Boolean, onComplete: (Any?) -> Any?, continuation: Any?,
): suspend CoroutineScope.() -> Unit = {
    viewModel.isBusy.value = true
    val result = runCatching { viewModel.repository.copySettings(fromId, toId) }
    viewModel.isBusy.value = false
    onComplete(result)
}
