/*
 * Runs as a suspend block on a CoroutineScope. It looks up a ThemeDataStore for the owner's
 * modeTransform and applies a CacheFlagSetter to that store through ComposeUtils.runInTransaction.
 */
package app.ui.settings

import app.coroutines2.ComposeUtils
import com.sysalin.tv.data.local.CacheFlagSetter
import com.sysalin.tv.data.local.ThemeDataStore
import kotlinx.coroutines.CoroutineScope

// Writes [enabled] through the owner's store; [variant] is handed on to the transform.
class SetCacheEnabledSuspendLambda(
    val owner: ThemeViewModel,
    val enabled: Boolean,
    val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val modeTransform = owner.modeTransform
        val transformResult = ThemeDataStore.getDataStore(modeTransform)
        // variant is reduced to 0 or 1: 0 stays 0, and any other value, such as 7 or -1, becomes
        // 1.
        ComposeUtils.runInTransaction(
            transformResult,
            CacheFlagSetter(modeTransform, enabled, if (variant == 0) 0 else 1)
        )
    }
}
