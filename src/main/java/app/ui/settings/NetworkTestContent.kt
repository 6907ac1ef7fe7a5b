/*
 * Shows the results of a network test: latency and download-speed cards, an error line and an
 * attribution line. All values are read from MutableState holders that the caller owns and
 * updates. Reading .value during composition subscribes this UI, so it recomposes as the test
 * writes new values. The status state decides which card shows a loading indicator and whether the
 * error appears. Index 0 builds the group container and fills it by invoking a second instance at
 * index 1, which draws the contents.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Speed
import app.ui.icons.TrailingArrowIcon
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import com.richflix.tv.R

class NetworkTestContent(
    private val latencyState: MutableState<Long?>,
    private val testStatusState: MutableState<SyncState>,
    private val downloadState: MutableState<Double?>,
    private val errorState: MutableState<String?>,
    private val index: Int
) {
    // index 0 is the list item wrapping the card, any other index is the card's content
    @Composable
    operator fun invoke(scope: Any) {
        when (index) {
            0 -> {
                // The inner instance shares the same four state objects, so both levels observe
                // the same test; this is the group's content receiver, passed on as scope.
                SettingsGroup(
                    modifier = Modifier.fillMaxWidth(),
                    content = { NetworkTestContent(latencyState, testStatusState, downloadState, errorState, 1)(this) },
                )
            }
            else -> {
                // Shown as whole milliseconds, so 42 becomes "42 ms"; a null value passes null to
                // the card.
                val latency = latencyState.value
                Column(
                    modifier = Modifier.padding(AppSpacing.contentPadding),
                    verticalArrangement = Arrangement.spacedBy(AppSpacing.sectionGap)
                ) {
                    Text(
                        text = stringResource(R.string.network_results_title),
                        style = MaterialTheme.typography.titleSmall,
                        color = LocalAppColors.current.textPrimary
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(AppSpacing.itemGap)
                    ) {
                        // Loading shows only while the status equals TestingLatency, so the
                        // latency card stops loading once the status moves on, even if no value
                        // arrived.
                        ValueCard(
                            modifier = Modifier.weight(1f),
                            icon = TrailingArrowIcon,
                            title = stringResource(R.string.network_latency_label),
                            value = latency?.let { "$it ms" },
                            loading = testStatusState.value == SyncState.TestingLatency
                        )

                        // Download Speed Card
                        val downloadMbps = downloadState.value
                        // Formatted to one decimal, so 12.345 becomes "12.3 Mbps"; String.format
                        // uses the default locale, so the decimal separator can be a comma.
                        ValueCard(
                            modifier = Modifier.weight(1f),
                            icon = Icons.Filled.Speed,
                            title = stringResource(R.string.network_download_label),
                            value = downloadMbps?.let { "%.1f Mbps".format(it) },
                            loading = testStatusState.value == SyncState.TestingDownload
                        )
                    }
                    // Needs both the Error status and a message. An Error with a null message
                    // shows nothing, and a message left over while the status is not Error stays
                    // hidden.
                    if (testStatusState.value == SyncState.Error && errorState.value != null) {
                        // The non-null assertion leans on the null check in the condition above.
                        Text(
                            text = stringResource(R.string.network_error_prefix, errorState.value!!),
                            style = MaterialTheme.typography.bodySmall,
                            color = LocalAppColors.current.error
                        )
                    }
                    val poweredByText = stringResource(R.string.network_powered_by_fast)
                    // Drawn at 45% of the primary text colour's opacity so it reads as secondary
                    // to the results.
                    Text(
                        text = poweredByText,
                        style = MaterialTheme.typography.labelSmall,
                        color = LocalAppColors.current.textPrimary.copy(alpha = 0.45f)
                    )
                }
            }
        }
    }
}
