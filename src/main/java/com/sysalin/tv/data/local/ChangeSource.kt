package com.sysalin.tv.data.local

import kotlinx.coroutines.flow.Flow

/**
 * A name in no file, written from SwitchingSuspendLambda's uses (kinds 0, 12 and its last kind collect a holder's
 * `source.changes`): the [changes] a sync collector follows.
 */
class ChangeSource(val changes: Flow<Any?>)
