package callbacks

import com.sysalin.tv.data.local.KeyRollbackBlock
import kotlinx.coroutines.CoroutineScope
import sync.SyncEngine
import sync.SyncTarget

/** Rolls back [keys] through [engine] after the sync work for [target] was cancelled. */
class SyncRollbackOnCancel(
    private val engine: SyncEngine,
    private val target: SyncTarget,
    private val keys: Set<*>,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = engine.execute(target, KeyRollbackBlock(keys))
}
