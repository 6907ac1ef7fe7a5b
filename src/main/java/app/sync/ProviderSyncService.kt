package app.sync

import io.github.jan.supabase.postgrest.Postgrest
import javax.inject.Inject
import javax.inject.Singleton

/** Pushes the provider credentials to the backend's sync_push_provider_credentials function (settings SyncAction calls it through [postgrest]). */
@Singleton
class ProviderSyncService @Inject constructor(
    val postgrest: Postgrest,
)
