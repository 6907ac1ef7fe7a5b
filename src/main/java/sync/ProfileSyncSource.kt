package sync

import kotlinx.coroutines.flow.Flow

/** A sync source whose key, settings and visibility flows are combined per profile (PreferenceFlowLambda's last kind). In no file: written with the members called. */
class ProfileSyncSource(
    val apiKeyStore: ApiKeyStore,
    val settingsStore: SettingsStore,
    val visibilityStore: VisibilityStore,
) {
    class ApiKeyStore(val apiKeyFlow: Flow<String?>)
    class SettingsStore(val settingsFlow: Flow<Any?>)
    class VisibilityStore(val visibilityFlow: Flow<Any?>)
}
