package app.coroutines2

import app.network.ApiResponse
import com.sysalin.tv.data.remote.api.TraktApi

/**
 * One Trakt library request, picked by [kind], run with the API and the user's authorization (settings SyncAction):
 * 4 deletes the list [arg], 5 puts the lists in the order of the ids [arg]. [target] (the library repository) and
 * [extra] (null at every call) are not read by these kinds.
 */
class SuspendTaskLambda(
    private val kind: Int,
    private val target: Any?,
    private val arg: Any?,
    private val extra: Any?,
) : suspend (TraktApi, String) -> Any? {
    override suspend fun invoke(api: TraktApi, authorization: String): Any? = when (kind) {
        4 -> ApiResponse(api.deleteList(authorization, arg as String))
        else -> ApiResponse(api.reorderLists(authorization, mapOf("rank" to (arg as List<*>))))
    }
}
