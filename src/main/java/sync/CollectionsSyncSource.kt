package sync

import com.sysalin.tv.data.local.ChangeSource
import com.sysalin.tv.data.local.ProfileDataStoreFactory

/** A sync source read from several per-profile stores (PreferenceFlowLambda kind 10). In no file: written with the members called. */
class CollectionsSyncSource(
    val storeNames: List<String>,
    val dataStoreFactory: ProfileDataStoreFactory,
    /** The profile ids whose stores are combined (SwitchingSuspendLambda's last kind, into PreferenceFlowLambda kind 10). */
    val source: ChangeSource,
)
