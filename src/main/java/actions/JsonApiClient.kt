package actions

import kotlinx.coroutines.CoroutineScope

/**
 * Written from app.coroutines.SuspendTask kind 21 (a name of the project's own, in no file): the client whose
 * [scope] a sync client's refresh is launched in. Nothing builds one yet.
 */
class JsonApiClient(val scope: CoroutineScope)
