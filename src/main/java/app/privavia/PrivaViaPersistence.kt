package app.privavia

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.json.Json

/**
 * Each profile's stored PrivaVia sign-in, kept as JSON in shared preferences under the profile id.
 * Reads and writes are synchronous, so they can run under PrivaViaCredentialStore's lock.
 */
@Singleton
class PrivaViaPersistence @Inject constructor(
    @ApplicationContext context: Context,
) {
    private val prefs = context.getSharedPreferences("privavia_auth", Context.MODE_PRIVATE)
    private val json = Json { ignoreUnknownKeys = true }

    /** The profile's stored sign-in; an empty one when none is stored or it can't be read. */
    fun load(profileId: Int): PrivaViaStoredAuth =
        prefs.getString(key(profileId), null)
            ?.let { runCatching { json.decodeFromString(PrivaViaStoredAuth.serializer(), it) }.getOrNull() }
            ?: PrivaViaStoredAuth()

    fun save(profileId: Int, auth: PrivaViaStoredAuth) {
        prefs.edit().putString(key(profileId), json.encodeToString(PrivaViaStoredAuth.serializer(), auth)).commit()
    }

    fun clear(profileId: Int) {
        prefs.edit().remove(key(profileId)).commit()
    }

    fun clearAll() {
        prefs.edit().clear().commit()
    }

    private fun key(profileId: Int): String = "auth_$profileId"
}
