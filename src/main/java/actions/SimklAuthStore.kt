/*
 * Keeps a per-profile access token and cached library content in shared preferences, encrypting
 * the token with an AES-GCM key held in the Android keystore, and exposes the active profile's
 * data as a StateFlow. Construction loads profile 1 and then reloads whenever the active profile
 * id emits. Every change to the in-memory session happens under one lock, and each change ends by
 * publishing a fresh AuthState, so isAuthenticated matches the session token at publish time.
 * Mutators that take a scope act only when it equals the current session's scope, and a generation
 * counter rises whenever the token is dropped or the profile changes.
 */
package actions

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import app.profile2.SessionCallbacks
import com.sysalin.tv.data.local.ProfileDataStore
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.coroutines.SuspendTask
import kotlinx.serialization.json.Json

class SimklAuthStore(
    context: Context,
    profileDataStore: ProfileDataStore
) : SessionCallbacks {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * SupervisorJob stops one failed child from cancelling the others; nothing here cancels this
     * scope, so the profile collector runs for the store's lifetime.
     */
    private val scope = CoroutineScope(SupervisorJob())

    private val mutableState = MutableStateFlow(AuthState())
    val state: StateFlow<AuthState> = mutableState.asStateFlow()

    private val lock = Any()
    /**
     * Writes happen only inside synchronized(lock); Volatile lets publish and other readers see
     * the latest value.
     */
    @Volatile private var session = SessionState(profileId = 1, token = null, generation = 0L)

    init {
        // Loading profile 1 synchronously populates state before the first activeProfileId
        // emission arrives.
        loadProfile(1)
        scope.launch(block = SuspendTask(20, profileDataStore, this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Reads the last published AuthState rather than storage, so callers get the in-memory
     * content.
     */
    fun snapshot(): ContentState {
        val current = mutableState.value
        return ContentState(
            userSettings = current.userSettings,
            isEpisodeWatermarkEnabled = current.isEpisodeWatermarkEnabled,
            shows = current.shows,
            movies = current.movies,
            anime = current.anime
        )
    }

    /**
     * Republishes the current content with the given error, where null clears it; a scope mismatch
     * returns false and leaves state untouched.
     */
    fun setErrorIfScope(error: AuthError?, scope: SimklAuthScope): Boolean {
        return withSessionIfScope(scope) {
            publish(snapshot(), error)
        }
    }

    /**
     * Persisting before publishing means a later loadProfile of the same profile reads the new
     * watermark back; the null error clears any shown error.
     */
    fun updateWatermark(watermark: String, scope: SimklAuthScope): Boolean {
        return withSessionIfScope(scope) { current ->
            val nextContent = snapshot().copy(watermark = watermark)
            saveMetadata(nextContent, current.profileId)
            publish(nextContent, null)
        }
    }

    /**
     * Drops the stored token and metadata when [scope] is still current and, if [token] is given,
     * the session still holds that token.
     */
    fun replaceTokenIfScope(
        error: AuthError?,
        scope: SimklAuthScope,
        token: String?
    ): Boolean {
        synchronized(lock) {
            val current = session
            if (current.scope != scope) return false
            // When a token is given, a caller holding an already-replaced token cannot clear a
            // newer one.
            if (token != null && current.token != token) return false
            // Bumping the generation records the token drop even though the profile id stays the
            // same.
            val nextGeneration = current.generation + 1
            session = current.copy(token = null, generation = nextGeneration)
            saveAccessToken(current.profileId, null)
            val nextContent = ContentState()
            saveMetadata(nextContent, current.profileId)
            publish(nextContent, error)
            return true
        }
    }

    /**
     * Storage is cleared whether or not the profile is active; memory is reset only when it is the
     * current session's profile.
     */
    override fun clearProfile(profileId: Int) {
        prefs.edit()
            .remove(profileKey(profileId, "metadata"))
            .remove(profileKey(profileId, "access_token"))
            .apply()
        synchronized(lock) {
            if (session.profileId == profileId) {
                session = session.copy(token = null, generation = session.generation + 1)
                publish(ContentState(), null)
            }
        }
    }

    override fun clearAll() {
        // Wipes every profile's entries, then resets the session in memory while keeping its
        // profile id.
        prefs.edit().clear().apply()
        synchronized(lock) {
            session = session.copy(token = null, generation = session.generation + 1)
            publish(ContentState(), null)
        }
    }

    /**
     * Storage is read outside the lock; missing or undecodable metadata falls back to an empty
     * ContentState.
     */
    fun loadProfile(profileId: Int) {
        val content = prefs.getString(profileKey(profileId, "metadata"), null)
            ?.let { runCatching { json.decodeFromString(ContentState.serializer(), it) }.getOrNull() }
            ?: ContentState()
        val key = profileKey(profileId, "access_token")
        val encrypted = prefs.getString(key, null)
        // A token that can no longer be decrypted is removed from storage.
        val token = encrypted?.let { raw ->
            runCatching { decrypt(raw) }.getOrElse {
                prefs.edit().remove(key).apply()
                null
            }
        }
        synchronized(lock) {
            val current = session
            // Reloading the same profile keeps the generation, while switching adds one:
            // generation 3 on profile 1 becomes 4 when profile 2 loads.
            session = SessionState(
                profileId = profileId,
                token = token,
                generation = if (profileId == current.profileId) current.generation else current.generation + 1
            )
            publish(content, null)
        }
    }

    /**
     * Block runs under the lock, so the session it receives cannot change before it returns.
     */
    private fun withSessionIfScope(
        scope: SimklAuthScope,
        block: (SessionState) -> Unit
    ): Boolean = synchronized(lock) {
        val current = session
        if (current.scope != scope) return@synchronized false
        block(current)
        true
    }

    /**
     * Callers update session first, because isAuthenticated is computed from session.token here,
     * and a blank token counts as signed out.
     */
    private fun publish(content: ContentState, error: AuthError?) {
        mutableState.value = AuthState(
            isAuthenticated = !session.token.isNullOrBlank(),
            userSettings = content.userSettings,
            isEpisodeWatermarkEnabled = content.isEpisodeWatermarkEnabled,
            shows = content.shows,
            movies = content.movies,
            anime = content.anime,
            error = error
        )
    }

    // Stored as "<base64 iv>.<base64 ciphertext>".
    private fun saveAccessToken(profileId: Int, token: String?) {
        val key = profileKey(profileId, "access_token")
        prefs.edit().apply {
            // A null or blank token removes the entry instead of storing an encrypted empty value.
            if (token.isNullOrBlank()) {
                remove(key)
            } else {
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                // Without explicit parameters the cipher creates a fresh random IV, which is read
                // back from cipher.iv and stored with the ciphertext.
                cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())
                val iv = Base64.encodeToString(cipher.iv, Base64.NO_WRAP)
                val encrypted = Base64.encodeToString(
                    cipher.doFinal(token.toByteArray(Charsets.UTF_8)),
                    Base64.NO_WRAP
                )
                putString(key, "$iv.$encrypted")
            }
        }.apply()
    }

    /**
     * Replaces the profile's whole metadata entry; apply writes asynchronously.
     */
    private fun saveMetadata(value: ContentState, profileId: Int) {
        prefs.edit()
            .putString(profileKey(profileId, "metadata"), json.encodeToString(ContentState.serializer(), value))
            .apply()
    }

    /**
     * Profile 3 gives "metadata.p3" and "access_token.p3".
     */
    private fun profileKey(profileId: Int, name: String) = "$name.p$profileId"

    private companion object {
        const val PREFS_NAME = "sysalin_simkl_auth"
        const val TOKEN_ALIAS = "com.sysalin.tv.simkl.credentials.v1"

        fun decrypt(stored: String): String {
            val separator = stored.indexOf('.')
            // The separator must leave a non-empty IV before it and ciphertext after it; otherwise
            // require throws, which loadProfile handles like any other decryption failure.
            require(separator > 0 && separator < stored.lastIndex)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // The 128-bit tag length applies here; doFinal throws if the ciphertext or tag fails
            // verification.
            cipher.init(
                Cipher.DECRYPT_MODE,
                getOrCreateKey(),
                GCMParameterSpec(128, Base64.decode(stored.substring(0, separator), Base64.NO_WRAP))
            )
            return cipher.doFinal(Base64.decode(stored.substring(separator + 1), Base64.NO_WRAP))
                .toString(Charsets.UTF_8)
        }

        /**
         * Returns the key already stored under TOKEN_ALIAS, or generates one that can only be used
         * for GCM with no padding.
         */
        fun getOrCreateKey(): SecretKey {
            val store = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            (store.getKey(TOKEN_ALIAS, null) as? SecretKey)?.let { return it }
            return KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
                .apply {
                    init(
                        KeyGenParameterSpec.Builder(
                            TOKEN_ALIAS,
                            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                        ).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                            .build()
                    )
                }.generateKey()
        }
    }
}
