package app.sync

import io.github.jan.supabase.postgrest.Postgrest
import javax.inject.Inject
import javax.inject.Singleton

/** Pushes the plugins to the backend's sync_push_plugins function (settings SyncAction calls it through [postgrest]). */
@Singleton
class PluginSyncService @Inject constructor(
    val postgrest: Postgrest,
)
