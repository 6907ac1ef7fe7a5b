package com.sysalin.tv.data.local

import javax.inject.Inject
import javax.inject.Singleton

/** A profile's Trakt sign-in, in its "trakt_auth_store" store. */
@Singleton
class TraktAuthDataStore @Inject constructor(
    val dataStoreFactory: ProfileDataStoreFactory,
) {
    companion object {
        const val STORE_NAME = "trakt_auth_store"
    }
}
