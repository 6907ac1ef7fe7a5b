package app.auth

import com.sysalin.tv.domain.model.UserProfile

/** A signed-in account the device holds, with the profiles it owns. */
data class AccountState(
    val userId: String,
    val email: String?,
    val profiles: List<UserProfile>,
) {
    /** What the account is shown as: its e-mail, or its id when it has none. */
    fun label(): String = email ?: userId
}
