/*
 * Card action carrying the chosen IMDb ratings visibility for detail screens.
 */
package app.ui.settings

import com.sysalin.tv.domain.model.DetailImdbRatingsVisibility

data class SetDetailImdbRatingsVisibility(
    val visibility: DetailImdbRatingsVisibility
) : CardAction()
