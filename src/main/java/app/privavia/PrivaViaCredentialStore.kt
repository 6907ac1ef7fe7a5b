package app.privavia

import app.profile2.SessionCallbacks
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The PrivaVia sign-in of the selected profile. [scope], [stored] and [state] change together
 * under [lock]: ServiceModule's SelectProfileCollector switches them when another profile is
 * selected, and every switch or drop of the sign-in starts a new scope generation. Profile 1 is
 * loaded at construction, as ProfileRepository reads profile 1 until its store first emits.
 */
class PrivaViaCredentialStore(
    private val persistence: PrivaViaPersistence,
) : SessionCallbacks {
    val lock = Any()

    @Volatile
    var scope = PrivaViaAuthScope(1, 0L)

    @Volatile
    var stored: PrivaViaStoredAuth = loadProfile(1)

    val state = MutableStateFlow(AuthState2(scope, stored.tokens != null, stored.profile, stored.session))

    val publicState: StateFlow<AuthState2> = state.asStateFlow()

    fun loadProfile(profileId: Int): PrivaViaStoredAuth = persistence.load(profileId)

    fun currentScope(): PrivaViaAuthScope = synchronized(lock) { scope }

    /** The tokens stored for [scope]; throws when the sign-in has changed since or holds none. */
    fun tokensFor(scope: PrivaViaAuthScope): PrivaViaTokens = synchronized(lock) {
        if (this.scope != scope) throw PrivaViaRequestException(code = "scope_changed")
        stored.tokens ?: throw PrivaViaRequestException(code = "not_connected")
    }

    /** Stores refreshed [tokens] for [scope]; nothing changes when the sign-in has changed since. */
    fun replaceTokens(scope: PrivaViaAuthScope, tokens: PrivaViaTokens) {
        synchronized(lock) {
            if (this.scope != scope) return
            stored = stored.copy(tokens = tokens)
            persistence.save(scope.profileId, stored)
        }
    }

    /** Stores the [tokens] a new sign-in of [scope] got and publishes it as connected; nothing changes when the sign-in has changed since. */
    fun connect(scope: PrivaViaAuthScope, tokens: PrivaViaTokens) {
        synchronized(lock) {
            if (this.scope != scope) return
            stored = PrivaViaStoredAuth(tokens)
            persistence.save(scope.profileId, stored)
            state.value = AuthState2(scope, true, null, null)
        }
    }

    override fun clearProfile(profileId: Int) {
        synchronized(lock) {
            persistence.clear(profileId)
            if (scope.profileId == profileId) dropCurrent()
        }
    }

    override fun clearAll() {
        synchronized(lock) {
            persistence.clearAll()
            dropCurrent()
        }
    }

    // Called under lock: the selected profile keeps its id, signed out, in a new generation.
    private fun dropCurrent() {
        scope = PrivaViaAuthScope(scope.profileId, scope.generation + 1)
        stored = PrivaViaStoredAuth()
        state.value = AuthState2(scope, false, null, null)
    }
}
