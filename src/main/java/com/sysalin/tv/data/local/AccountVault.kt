package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson

/**
 * The account vault's two stored maps (MultiStateSuspendLambda kinds 0 and 1 write them as JSON): one
 * keyed, one that keeps its order; keys are stored normalized. No file names the keys; they are named
 * after the members.
 */
class AccountVault {
    val mapKey = stringPreferencesKey("account_map")
    val orderedMapKey = stringPreferencesKey("account_ordered_map")
    val gson = Gson()

    /** A key without surrounding blanks, in lower case. */
    fun normalizeKey(key: String): String = key.trim().lowercase()
}
