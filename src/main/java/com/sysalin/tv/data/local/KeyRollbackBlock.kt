package com.sysalin.tv.data.local

import sync.SyncTarget

/** The sync block that rolls back [keys] on the target it is run with. */
class KeyRollbackBlock(private val keys: Set<*>) : suspend (Any?) -> Any? {
    override suspend fun invoke(target: Any?): Any? {
        (target as SyncTarget).rollback(keys)
        return null
    }
}
