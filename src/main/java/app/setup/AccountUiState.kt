/*
 * Immutable snapshot of the account screen: auth state, loading flags, sync and linked-device
 * data, and every field of a QR login in progress. Only the sync-code and claim-success fields
 * have defaults, so all other properties must be supplied.
 */
package app.setup

import android.graphics.Bitmap
import com.sysalin.tv.domain.model.AuthState

data class AccountUiState(
    val authState: AuthState,
    val isLoading: Boolean,
    val isStatsLoading: Boolean,
    val error: String?,
    val generatedSyncCode: String? = null,
    val syncClaimSuccess: Boolean = false,
    val linkedDevices: List<LinkedDevice>,
    val effectiveOwnerId: String?,
    val connectedStats: AccountStats?,
    val syncOverview: SyncOverview?,
    val isSyncOverviewLoading: Boolean,
    val qrLoginCode: String?,
    val qrLoginUserCode: String?,
    val qrLoginUrl: String?,
    val qrLoginVerificationUri: String?,
    val qrLoginNonce: String?,
    val qrLoginBitmap: Bitmap?,
    val qrLoginStatus: String?,
    val qrLoginExpiresAtMillis: Long?,
    val qrLoginPollIntervalSeconds: Int,
)
