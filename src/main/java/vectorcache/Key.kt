package vectorcache

import android.content.res.Resources

/**
 * Equality compares both theme and id, so one id gives one key per theme.
 */
data class Key(val theme: Resources.Theme, val id: Int)
