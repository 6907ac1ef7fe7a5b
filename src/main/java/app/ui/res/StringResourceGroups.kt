package app.ui.res

import androidx.compose.runtime.Composer

/** String lookups wrapped in their own replace group, for callers that hold an explicit composer. */
object StringResourceGroups {
    /** The string [resId], read inside a replace group under [key]; [flag] changes nothing. */
    fun string(group: Composer, key: Int, resId: Int, composer: Composer, flag: Boolean): String {
        group.startReplaceGroup(key)
        val text = androidx.compose.ui.res.bridge.stringResource(resId, composer, 0)
        group.endReplaceGroup()
        return text
    }
}
