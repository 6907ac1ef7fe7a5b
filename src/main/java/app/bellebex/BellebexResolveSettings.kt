package app.bellebex

import com.sysalin.tv.data.local.BellebexSettingsStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** Whether playable links may be resolved, and the credential they are resolved with. */
data class BellebexResolveSettings(
    val activeResolverCredential: ActivityNavigator?,
    val canResolvePlayableLinks: Boolean,
)

/**
 * The resolve settings of [BellebexSettingsStore]'s profile. No store keeps a provider credential
 * (BellebexSettingsViewModel holds them in memory), so none is active and no link is resolved.
 */
val BellebexSettingsStore.settings: Flow<BellebexResolveSettings>
    get() = flowOf(BellebexResolveSettings(activeResolverCredential = null, canResolvePlayableLinks = false))
