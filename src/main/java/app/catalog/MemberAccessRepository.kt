package app.catalog

import com.sysalin.tv.domain.model.MemberAccess
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The member's verified tier and cosmetic entitlements; none until verified. */
@Singleton
class MemberAccessRepository @Inject constructor() {
    private val _memberAccess = MutableStateFlow(MemberAccess.None)
    val memberAccess: StateFlow<MemberAccess> = _memberAccess.asStateFlow()

    /** MainActivity calls this on every resume. */
    fun refresh() {
        // The membership source can't be told from the callers, so nothing is verified and access stays None.
    }
}
