/*
 * Holds twenty-one Compose MutableState references and exposes them as a zero-argument callable.
 * The constructor captures the holders, and each call to invoke passes all of them to
 * dismissAllDialogs in constructor order. Because the class extends FunctionReferenceImpl with
 * arity 0, the name dismissAllDialogs and a JVM signature of twenty-one MutableState parameters
 * returning void, the object also carries metadata describing that target. Every field is a val,
 * so the same instance can be invoked any number of times with the same holders.
 */
package app.ui.settings

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/**
 * The field order must match the parameter order of dismissAllDialogs, because invoke passes them
 * by position. Several fields share the same type, so swapping two of them would still compile.
 */
class DismissAllDialogsAction2(
    val seasonsError: MutableState<String?>,
    val seasonsLoading: MutableState<Boolean>,
    val seasons: MutableState<List<SeasonDisplay>?>,
    val error: MutableState<String?>,
    val resolving: MutableState<ResolvedMagnet?>,
    val loading: MutableState<Boolean>,
    val confirmDelete: MutableState<Boolean>,
    val deleteState: MutableState<Long?>,
    val optionUrl: MutableState<String?>,
    val libraryOption: MutableState<TorrentLibraryEntry?>,
    val confirmDisconnect: MutableState<Boolean>,
    val disconnecting: MutableState<Boolean>,
    val showBrowseServers: MutableState<Boolean>,
    val showCastDevices: MutableState<Boolean>,
    val showServerTypesError: MutableState<Boolean>,
    val beautifulLogs: MutableState<Boolean>,
    val loginError: MutableState<String?>,
    val toApiBaseUrl: MutableState<Boolean>,
    val beautifiedPlexAuthState: MutableState<Boolean>,
    val beautifiedPlexPinState: MutableState<String?>,
    val beautifiedPlexAuthError: MutableState<String?>
) : FunctionReferenceImpl(
    0,
    Intrinsics.Kotlin::class.java,
    "dismissAllDialogs",
    "PlaybackSettingsContent\$dismissAllDialogs(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V",
    0
), () -> Any? {
    override fun invoke() {
        // Passes the holder objects themselves, not their current values, so whatever
        // dismissAllDialogs writes lands in the states this object was built with.
        dismissAllDialogs(
            seasonsError,
            seasonsLoading,
            seasons,
            error,
            resolving,
            loading,
            confirmDelete,
            deleteState,
            optionUrl,
            libraryOption,
            confirmDisconnect,
            disconnecting,
            showBrowseServers,
            showCastDevices,
            showServerTypesError,
            beautifulLogs,
            loginError,
            toApiBaseUrl,
            beautifiedPlexAuthState,
            beautifiedPlexPinState,
            beautifiedPlexAuthError
        )
    }
}
