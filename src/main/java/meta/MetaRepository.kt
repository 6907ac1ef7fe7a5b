package meta

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Each account's load state, by its token and id: the [AccountMeta.callbackFlags] that its loads and refreshes
 * have set. Written from display.refresh.ChannelLoader's uses, which wait on these flags; no line tells what each of
 * the three low bits stands for, so a load sets them together.
 */
@Singleton
class MetaRepository @Inject constructor() {
    private val states = ConcurrentHashMap<Pair<String?, String>, MutableStateFlow<AccountMeta>>()

    private fun state(token: String?, accountId: String) =
        states.getOrPut(token to accountId) { MutableStateFlow(AccountMeta(0)) }

    /** Sets [flags] in the account's callback flags. */
    fun mark(token: String?, accountId: String, flags: Int) =
        state(token, accountId).update { AccountMeta(it.callbackFlags or flags) }

    companion object {
        /** The account was loaded. */
        const val LOADED = 0b000111

        /** The account was refreshed. */
        const val REFRESHED = 0b010000

        fun flowOf(repository: MetaRepository, token: String?, accountId: String): StateFlow<AccountMeta> =
            repository.state(token, accountId)
    }
}

/** What [MetaRepository.flowOf] emits. */
class AccountMeta(val callbackFlags: Int)
