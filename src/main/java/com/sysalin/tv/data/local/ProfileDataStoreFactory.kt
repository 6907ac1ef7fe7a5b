package com.sysalin.tv.data.local

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import app.coroutines.Function1Dispatcher
import app.coroutines2.ComposeUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking

/**
 * Opens one preferences store per profile and store name, e.g. profile 2's "theme_settings" lives
 * in the file "profile_2_theme_settings". A store is opened once and kept, since DataStore allows
 * only one active instance per file.
 */
@Singleton
class ProfileDataStoreFactory @Inject constructor(
    @ApplicationContext val context: Context,
) {
    /** The open stores, by profile id and then store name. */
    val cache = ProfileStoreCache()

    /** By store name, an edit each profile's store of that name runs when it opens, before its first read. */
    val storeMigrations = ConcurrentHashMap<String, suspend (MutablePreferences) -> Unit>()

    /** Counts [clearLocalState]'s resets: a store's reader moves on to the reopened store after each. */
    private val resets = MutableStateFlow(0)

    /** The profile's store; its reads and writes go to the store open now, reopened after a reset. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun forProfile(profileId: Int, name: String): DataStore<Preferences> = object : DataStore<Preferences> {
        // A removed store's read ends (its scope is cancelled); the reset's count then opens the store anew.
        override val data = resets.flatMapLatest { open(profileId, name).data.catch { if (it !is CancellationException) throw it } }
        override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences) = open(profileId, name).updateData(transform)
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(profileId: Int, name: String): DataStore<Preferences> =
        cache.getOrOpen(profileId, name) { scope ->
            ComposeUtils.createDataStore(
                // The first commit's handler (Function1Dispatcher kind 25): it logs the corruption, then empty preferences.
                corruptionHandler = ReplaceFileCorruptionHandler(Function1Dispatcher(25) as (CorruptionException) -> Preferences),
                migrations = listOf(object : DataMigration<Preferences> {
                    override suspend fun shouldMigrate(currentData: Preferences) = storeMigrations[name] != null
                    override suspend fun migrate(currentData: Preferences): Preferences =
                        currentData.toMutablePreferences().also { storeMigrations.getValue(name)(it) }.toPreferences()
                    override suspend fun cleanUp() {}
                }),
                scope = scope,
                produceFile = { context.preferencesDataStoreFile(fileName(profileId, name)) },
            )
        }

    /**
     * Closes the profile's open stores and deletes their files, so nothing of the profile is left
     * on the device. Blocking file work: call off the main thread.
     */
    fun clearLocalState(profileId: Int) {
        cache.remove(profileId)
        val prefix = fileName(profileId, "")
        context.preferencesDataStoreFile(prefix).parentFile
            ?.listFiles { file -> file.name.startsWith(prefix) }
            ?.forEach { it.delete() }
        resets.value++
    }

    companion object {
        fun fileName(profileId: Int, name: String): String = "profile_${profileId}_$name"
    }
}

/**
 * Each open store runs in its own scope; removing a profile's stores cancels their scopes, so the
 * files can be opened again afterwards.
 */
class ProfileStoreCache {
    private class OpenStore(val store: DataStore<Preferences>, val scope: CoroutineScope)

    private val stores = ConcurrentHashMap<Int, ConcurrentHashMap<String, OpenStore>>()

    internal fun getOrOpen(
        profileId: Int,
        name: String,
        open: (CoroutineScope) -> DataStore<Preferences>,
    ): DataStore<Preferences> = synchronized(this) {
        val byName = stores.getOrPut(profileId) { ConcurrentHashMap() }
        byName.getOrPut(name) {
            val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            OpenStore(open(scope), scope)
        }.store
    }

    /** Blocks until the removed stores have ended, so a reader that opens the file again finds it free. */
    fun remove(profileId: Int) {
        synchronized(this) { stores.remove(profileId) }?.values?.forEach { it.scope.cancel(); runBlocking { it.scope.coroutineContext.job.join() } }
    }
}
