package actions

import com.sysalin.tv.data.local.ChangeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.emptyFlow

/**
 * Written from app.coroutines.SuspendTask kind 21 (a name of the project's own, in no file): the client whose
 * [scope] a sync client's refresh is launched in. Nothing builds one yet.
 */
class JsonApiClient(val scope: CoroutineScope) {
    /** The changes a sync collector follows (SwitchingSuspendLambda kind 12); no line shows any, so there are none. */
    val source: ChangeSource = ChangeSource(emptyFlow())
}
