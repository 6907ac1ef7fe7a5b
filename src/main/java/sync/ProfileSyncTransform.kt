package sync

import kotlin.coroutines.Continuation

/** Combines a profile's sync key, settings and visibility (PreferenceFlowLambda's last kind). In no file: written from that call, the three values as they come. */
class ProfileSyncTransform(
    val profileId: Int,
    val completion: Continuation<Any?>?,
) : suspend (String?, Any?, Any?) -> Any? {
    override suspend fun invoke(apiKey: String?, settings: Any?, visibility: Any?): Any? = Triple(apiKey, settings, visibility)
}
