package app.ui.settings

import com.sysalin.tv.domain.model.MembershipOverviewState
import kotlinx.coroutines.flow.MutableStateFlow

/** The membership page's state (IndexedLambda kind 13 sets its overview). In no file: written with the members called. */
class MembershipViewModel {
    val uiState = MutableStateFlow(MembershipUiState())
}

data class MembershipUiState(val membershipOverview: MembershipOverviewState? = null)
