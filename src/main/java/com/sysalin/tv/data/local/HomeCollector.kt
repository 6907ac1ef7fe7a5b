package com.sysalin.tv.data.local

import app.home.HomeViewModel
import kotlin.coroutines.Continuation

/**
 * Written from app.coroutines.SuspendTask kind 9 (a name of the project's own, in no file): the collector of home's
 * catalogs and watched ids, with the rows map it is given. No line shows its work, so it does none. [completion] is
 * the continuation slot of the caller's constructor call and is not used.
 */
class HomeCollector(
    val kind: Int,
    val vm: HomeViewModel,
    val rows: Map<*, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {}
}
