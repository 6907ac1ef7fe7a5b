/*
 * Holds an immutable snapshot for a screen that shows supporters, sponsors and contributors
 * alongside a membership overview and the selected tab.
 */
package app.ui.settings

import app.autoplay.AddonIcons
import app.catalog.ContributorItem
import app.catalog.Supporter
import com.sysalin.tv.domain.model.MembershipOverviewState

/**
 * Each of the three groups has its own loading flag, loaded flag, list, error message and
 * selection, so one group can load or fail without touching the others. As a data class, it is
 * updated with copy, and equality compares every field.
 */
data class SupportersContributorsUiState(
    val membership: MembershipOverviewState,
    val selectedTab: SupportersTab,
    val isSupportersLoading: Boolean,
    val hasLoadedSupporters: Boolean,
    val supporters: List<Supporter>,
    val supportersErrorMessage: String?,
    val selectedSupporter: Supporter?,
    val isSponsorsLoading: Boolean,
    val hasLoadedSponsors: Boolean,
    val sponsors: List<Supporter>,
    val sponsorsErrorMessage: String?,
    val selectedSponsor: AddonIcons?,
    val isContributorsLoading: Boolean,
    val hasLoadedContributors: Boolean,
    val contributors: List<ContributorItem>,
    val contributorsErrorMessage: String?,
    val selectedContributor: ContributorItem?,
)
