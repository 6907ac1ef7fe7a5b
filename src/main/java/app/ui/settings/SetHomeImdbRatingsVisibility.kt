package app.ui.settings

import com.sysalin.tv.domain.model.HomeImdbRatingsVisibility

/**
 * Action that sets the Home IMDb ratings visibility.
 */
data class SetHomeImdbRatingsVisibility(
    val visibility: HomeImdbRatingsVisibility
) : CardAction()
