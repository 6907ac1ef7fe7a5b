package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.stringPreferencesKey

/** The account's typed text, stored trimmed (PreferenceWriteBlock kind 2). */
class AccountPrefs {
    val accountTextKey = stringPreferencesKey("account_text")
}
