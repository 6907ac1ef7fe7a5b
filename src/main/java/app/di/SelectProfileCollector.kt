/*
 * Applies each emitted active-profile id to the credential store while holding the store's lock,
 * so the scope, the stored credentials and the published state change together.
 */
package app.di

import app.privavia.AuthState2
import app.privavia.PrivaViaAuthScope
import app.privavia.PrivaViaCredentialStore
import kotlinx.coroutines.flow.FlowCollector

// Switches the stored credentials to the emitted profile and publishes the new auth state.
internal class SelectProfileCollector(private val store: PrivaViaCredentialStore) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        synchronized(store.lock) {
            // A repeated id is ignored, so the generation grows only on a real switch; for
            // example, the ids 1, 1, 2 bump it once.
            if (store.scope.profileId != value) {
                val loaded = store.loadProfile(value)
                store.scope = PrivaViaAuthScope(value, store.scope.generation + 1)
                store.stored = loaded
                store.state.value = AuthState2(store.scope, loaded.tokens != null, loaded.profile, loaded.session)
            }
        }
    }
}
