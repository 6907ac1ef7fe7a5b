package account

import com.sysalin.tv.domain.model.AuthState

/** The account screen's state (ComposeLambda kind 17): the sign-in state. */
data class AccountScreenState(val authState: AuthState)
