package app.sync

import io.github.jan.supabase.postgrest.Postgrest
import javax.inject.Inject
import javax.inject.Singleton

/** Pushes the installed add-ons to the backend's sync_push_addons function (settings SyncAction calls it through [postgrest]). */
@Singleton
class AddonSyncService @Inject constructor(
    val postgrest: Postgrest,
)
