package app.ui.settings

import androidx.compose.runtime.MutableState

/** Closes every dialog whose visibility flag is passed, by setting each flag to false. */
fun dismissAllDialogs(vararg dialogs: MutableState<Boolean>) {
    dialogs.forEach { it.value = false }
}

/**
 * The playback settings' dismissAllDialogs (DismissAllDialogsAction2 hands it these 21 states in
 * this order): every flag goes back to false and every held value (messages, lists, the item or
 * url an option was opened for) to null.
 */
fun dismissAllDialogs(
    seasonsError: MutableState<String?>,
    seasonsLoading: MutableState<Boolean>,
    seasons: MutableState<List<SeasonDisplay>?>,
    error: MutableState<String?>,
    resolving: MutableState<ResolvedMagnet?>,
    loading: MutableState<Boolean>,
    confirmDelete: MutableState<Boolean>,
    deleteState: MutableState<Long?>,
    optionUrl: MutableState<String?>,
    libraryOption: MutableState<TorrentLibraryEntry?>,
    confirmDisconnect: MutableState<Boolean>,
    disconnecting: MutableState<Boolean>,
    showBrowseServers: MutableState<Boolean>,
    showCastDevices: MutableState<Boolean>,
    showServerTypesError: MutableState<Boolean>,
    beautifulLogs: MutableState<Boolean>,
    loginError: MutableState<String?>,
    toApiBaseUrl: MutableState<Boolean>,
    beautifiedPlexAuthState: MutableState<Boolean>,
    beautifiedPlexPinState: MutableState<String?>,
    beautifiedPlexAuthError: MutableState<String?>,
) {
    dismissAllDialogs(
        seasonsLoading, loading, confirmDelete, confirmDisconnect, disconnecting, showBrowseServers,
        showCastDevices, showServerTypesError, beautifulLogs, toApiBaseUrl, beautifiedPlexAuthState,
    )
    seasonsError.value = null
    seasons.value = null
    error.value = null
    resolving.value = null
    deleteState.value = null
    optionUrl.value = null
    libraryOption.value = null
    loginError.value = null
    beautifiedPlexPinState.value = null
    beautifiedPlexAuthError.value = null
}
