/*
 * Fills the tracking settings lazy list with keyed items, each wrapping a composable lambda object
 * built from the constructor's section states, focus requesters and click handlers. The accounts
 * and sources items are always added, in that order. The Trakt and Simkl items follow when their
 * conditions hold. The string keys let the list keep each item's state when the conditional items
 * come and go.
 */
package app.ui.settings

import actions.ConnectionStatus
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.lazy.LazyListScope
import app.util.castTo

/**
 * LazyListScope.item expects this content type, so castTo converts each composable lambda instance
 * before it is passed.
 */
private typealias ItemContent = @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit

// Adds the tracking tab items; the Trakt and Simkl feature items only appear when those services are active.
class TrackingSectionsBuilder(val traktEnabled: Boolean, val simklAccount: ConnectionHolder, val accountsInfo: SettingsSectionState, val accountsTitle: FocusRequester, val accountsOnClick: Function0<Unit>, val sourcesInfo: SettingsSectionState, val sourcesTitle: FocusRequester, val sourcesOnClick: Function0<Unit>, val sourcesState: SettingsSectionState, val sourcesSubtitle: FocusRequester, val sourcesAction: Function0<Unit>, val accountStore: TrackingSettingsUiState, val sourcesLabel: FocusRequester, val sourcesSubtitleAction: Function0<Unit>, val sourcesTarget: FocusRequester, val sourcesExtra: Function0<Unit>, val traktFeatures: ConnectionInfo, val sourcesFlag: FocusRequester, val traktAction: Function0<Unit>, val traktOption: Boolean, val traktTitle: FocusRequester, val traktOnChange: Function0<Unit>, val traktHandler: Function1<Any?, Unit>, val simklAction: Function0<Unit>) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        val sourceSettingsLambda = TrackingAccountsLambda(this.accountsInfo, this.accountsTitle, this.accountsOnClick, this.sourcesInfo, this.sourcesTitle, this.sourcesOnClick, this.sourcesState, this.sourcesSubtitle, this.sourcesAction, 0)
        p1.item("tracking_accounts", null, androidx.compose.runtime.internal.composableLambdaInstance(-1751892655, true, sourceSettingsLambda).castTo<ItemContent>())
        val simklFeaturesLambda = SourceSettingsLambda(this.accountStore, this.sourcesLabel, this.sourcesSubtitleAction, this.sourcesTarget, this.sourcesExtra, this.traktEnabled, this.simklAccount, this.traktFeatures, this.sourcesFlag, this.traktAction, 0)
        // Besides its own section inputs, the sources item receives the Trakt flag, the Simkl
        // connection holder and the Trakt features, whether or not their own items are added
        // below.
        p1.item("tracking_sources", null, androidx.compose.runtime.internal.composableLambdaInstance(902977914, true, simklFeaturesLambda).castTo<ItemContent>())
        if (this.traktEnabled) {
            p1.item("tracking_trakt_features", null, androidx.compose.runtime.internal.composableLambdaInstance(-1993231914, true, CatalogTab(this.traktOption, this.traktFeatures, this.traktTitle, this.traktOnChange, this.traktHandler, 0)).castTo<ItemContent>())
        }
        // Only the CONNECTED status adds the Simkl item; any other status of the holder leaves it
        // out.
        if (this.simklAccount.status == ConnectionStatus.CONNECTED) {
            p1.item("tracking_simkl_features", null, androidx.compose.runtime.internal.composableLambdaInstance(904183999, true, SimklFeaturesLambda(this.accountStore, this.simklAction, 0)).castTo<ItemContent>())
        }
    }
}
