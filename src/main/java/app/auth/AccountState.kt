package app.auth

import com.sysalin.tv.domain.model.UserProfile

/** A signed-in account the device holds (AccountVault keeps them), with its session and the profiles it owns. */
data class AccountState(
    val userId: String,
    val email: String,
    val refreshToken: String,
    val profiles: List<UserProfile>,
) {
    /** What the account is shown as: its e-mail. */
    fun label(): String = email
}
