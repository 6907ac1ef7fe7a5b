package app.profile

import app.auth.AccountState
import com.sysalin.tv.domain.model.AuthState

/** Keeps the accounts that aren't the signed-in full account and have at least one profile. */
internal class OtherProfilesFilter {
    fun filter(profiles: List<AccountState>, authState: AuthState): List<AccountState> {
        // Any other auth state gives null, so an account is excluded as current only if its id is
        // also null.
        val currentAccountId = (authState as? AuthState.FullAccount)?.userId
        return profiles.filter { account ->
            account.userId != currentAccountId && account.profiles.isNotEmpty()
        }
    }
}
