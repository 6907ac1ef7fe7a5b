/*
 * Wraps a call to one of several view models and state holders as a zero-argument function that
 * screens can hold and invoke later. The integer selector picks the branch that invoke() runs, and
 * the receiver must be the type that branch casts to. The secondary constructors fill in the
 * receiver and the reference metadata for each receiver type. Most branches forward to a single
 * receiver method and return Unit. The home-settings branches start or stop a local configuration
 * server and publish its URL and QR bitmap through compare-and-set loops. Selector 17 builds a
 * second instance with selector 18, which clears stored server configuration and returns a
 * Boolean.
 */
package app.player

import app.addons.ui.AddonInstallViewModel
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.sysalin.tv.core.server.CustomPosterConfigServer
import com.sysalin.tv.core.server.DeviceIpAddress
import com.sysalin.tv.core.server.StreamBadgeConfigServer
import com.sysalin.tv.data.local.ConfigurationStore
import com.richflix.tv.R
import effects.EffectController
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import ui.poster.LibraryViewModel
import qr.QrCodeGenerator
import settings.HomeSettingsHandler
import app.ui.settings.SettingsSelectionAction
import app.ui.settings.HomeSettingsViewModel
import app.ui.settings.PrivaviaViewModel
import app.ui.settings.PollingViewModel
import settings.ServerUiStateHolder
import app.setup.ActionCallback
import app.setup.ServerSetupViewModel
import app.sync.SyncTrigger

// Bound function reference shared by several screens; [selector] picks the target that invoke() runs.
class ServerActionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val selector: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    /**
     * Always uses selector 0, which invoke() runs as playerController.showNextRecommendation(-1).
     */
    constructor(holder: StreamPlayerViewModel) : this(
        0,
        holder,
        StreamPlayerViewModel::class.java,
        "showPreviousPostPlayRecommendation",
        "showPreviousPostPlayRecommendation()V",
        0,
        0,
    )

    /**
     * invoke reads only selector and receiver, so the owner, name and signature chosen here are
     * metadata kept by FunctionReferenceImpl. Selector 3 names the poster QR start, 19 to 24 name
     * AddonInstallViewModel methods, and any other value gets HomeSettingsViewModel with
     * startStreamBadgeQrMode.
     */
    constructor(receiver: Any, selector: Int) : this(
        0,
        receiver,
        when (selector) {
            3 -> HomeSettingsViewModel::class.java
            19, 20, 21, 22, 23, 24 -> AddonInstallViewModel::class.java
            else -> HomeSettingsViewModel::class.java
        },
        when (selector) {
            3 -> "startCustomPosterQrMode"
            19, 22 -> "stopQrMode"
            20, 23 -> "confirmPendingChange"
            21, 24 -> "rejectPendingChange"
            else -> "startStreamBadgeQrMode"
        },
        when (selector) {
            3 -> "startCustomPosterQrMode()V"
            19, 22 -> "stopQrMode()V"
            20, 23 -> "confirmPendingChange()V"
            21, 24 -> "rejectPendingChange()V"
            else -> "startStreamBadgeQrMode()V"
        },
        0,
        selector,
    )

    /**
     * In invoke, PrivaviaViewModel selectors 11 and 12 both run startSync, and 13 dispatches a
     * sync trigger.
     */
    internal constructor(vm: PrivaviaViewModel, selector: Int) : this(
        0,
        vm,
        PrivaviaViewModel::class.java,
        when (selector) {
            12 -> "onRetryPolling"
            13 -> "onSyncNow"
            else -> "onConnect"
        },
        when (selector) {
            12 -> "onRetryPolling()V"
            13 -> "onSyncNow()V"
            else -> "onConnect()V"
        },
        0,
        selector,
    )

    /**
     * In invoke, PollingViewModel selector 8 calls connect, 9 calls startPolling(true) and 10
     * launches syncNow.
     */
    constructor(vm: PollingViewModel, selector: Int) : this(
        0,
        vm,
        PollingViewModel::class.java,
        when (selector) {
            9 -> "onRetryPolling"
            10 -> "onSyncNow"
            else -> "onConnect"
        },
        when (selector) {
            9 -> "onRetryPolling()V"
            10 -> "onSyncNow()V"
            else -> "onConnect()V"
        },
        0,
        selector,
    )

    /**
     * In invoke, selector 6 calls onConnectClick and 7 calls startPolling(true) on the holder.
     */
    constructor(holder: ServerUiStateHolder, selector: Int) : this(
        0,
        holder,
        ServerUiStateHolder::class.java,
        when (selector) {
            7 -> "onRetryPolling"
            else -> "onConnectClick"
        },
        when (selector) {
            7 -> "onRetryPolling()V"
            else -> "onConnectClick()V"
        },
        0,
        selector,
    )

    /**
     * In invoke, selector 14 confirms the pending removal and 15 cancels it.
     */
    constructor(vm: LibraryViewModel, selector: Int) : this(
        0,
        vm,
        LibraryViewModel::class.java,
        when (selector) {
            15 -> "cancelDestructiveRemoval"
            else -> "confirmDestructiveRemoval"
        },
        when (selector) {
            15 -> "cancelDestructiveRemoval()V"
            else -> "confirmDestructiveRemoval()V"
        },
        0,
        selector,
    )

    /**
     * A receiver that does not match the type its selector expects throws ClassCastException at
     * the cast. Every branch returns Unit except 18, which returns the Boolean from commit().
     */
    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                val holder = receiver as StreamPlayerViewModel
                holder.playerController.showNextRecommendation(-1)
                return Unit
            }
            1 -> {
                val scope = receiver as EffectController
                scope.refresh()
                return Unit
            }
            2 -> {
                val vm = receiver as HomeSettingsViewModel
                val current = vm.serverState
                // A null address is reported only through errorMessage; no server is stopped or
                // started, so a badge server that is already running keeps running.
                val ip = DeviceIpAddress.get(vm.context)
                if (ip == null) {
                    while (true) {
                        val old = current.value
                        // Each pass rebuilds the copy from the latest value and retries
                        // compareAndSet until no other write came in between, so concurrent
                        // changes to other fields are kept.
                        if (current.compareAndSet(old, old.copy(errorMessage = vm.context.getString(R.string.error_network_required)))) break
                    }
                } else {
                    // The old server is stopped and the field nulled before a new one starts, so a
                    // repeated call never leaves two badge servers; if startOnAvailablePort
                    // returns null, the field stays null.
                    vm.streamBadgeServer?.stop()
                    vm.streamBadgeServer = null
                    vm.streamBadgeServer = StreamBadgeConfigServer.startOnAvailablePort(
                        SettingsSelectionAction(vm, 11),
                        HomeSettingsHandler(vm, 14),
                        vm.context,
                        SettingsSelectionAction(vm, 12),
                    )
                    val srv = vm.streamBadgeServer
                    // A null server is reported as error_server_ports_unavailable, and isActive,
                    // serverUrl and the QR bitmap keep their previous values.
                    if (srv == null) {
                        while (true) {
                            val old = current.value
                            if (current.compareAndSet(old, old.copy(errorMessage = vm.context.getString(R.string.error_server_ports_unavailable)))) break
                        }
                    } else {
                        // The URL uses the device IP and the port the server actually bound, so
                        // port 8080 gives a URL ending in ":8080". The QR bitmap encodes this same
                        // string.
                        val url = "http://${ip}:${srv.listeningPort}"
                        while (true) {
                            val old = current.value
                            // Clearing errorMessage keeps an earlier failure message from showing
                            // next to a running server.
                            if (current.compareAndSet(old, old.copy(isActive = true, serverUrl = url, qrCodeBitmap = QrCodeGenerator.generate(512, 4, url), errorMessage = null))) break
                        }
                    }
                }
                return Unit
            }
            3 -> {
                val vm = receiver as HomeSettingsViewModel
                val current = vm.customPosterState
                // This follows the same steps as selector 2, but it uses customPosterServer and
                // customPosterState, whose error field is serverError. The server is started with
                // three arguments, not four.
                val ip = DeviceIpAddress.get(vm.context)
                if (ip == null) {
                    while (true) {
                        val old = current.value
                        if (current.compareAndSet(old, old.copy(serverError = vm.context.getString(R.string.error_network_required)))) break
                    }
                } else {
                    vm.customPosterServer?.stop()
                    vm.customPosterServer = null
                    vm.customPosterServer = CustomPosterConfigServer.startOnAvailablePort(
                        SettingsSelectionAction(vm, 10),
                        HomeSettingsHandler(vm, 13),
                        vm.context,
                    )
                    val srv = vm.customPosterServer
                    if (srv == null) {
                        while (true) {
                            val old = current.value
                            if (current.compareAndSet(old, old.copy(serverError = vm.context.getString(R.string.error_server_ports_unavailable)))) break
                        }
                    } else {
                        val url = "http://${ip}:${srv.listeningPort}"
                        while (true) {
                            val old = current.value
                            // serverError is cleared for the same reason errorMessage is cleared
                            // in selector 2.
                            if (current.compareAndSet(old, old.copy(isActive = true, qrCodeBitmap = QrCodeGenerator.generate(512, 4, url), serverUrl = url, serverError = null))) break
                        }
                    }
                }
                return Unit
            }
            4 -> {
                val vm = receiver as HomeSettingsViewModel
                // The server is stopped and forgotten before the state changes. Only isActive, the
                // QR bitmap and the URL are cleared, and errorMessage keeps its value.
                vm.streamBadgeServer?.stop(); vm.streamBadgeServer = null
                while (true) {
                    val old = vm.serverState.value
                    if (vm.serverState.compareAndSet(old, old.copy(isActive = false, qrCodeBitmap = null, serverUrl = null))) break
                }
                return Unit
            }
            5 -> {
                val vm = receiver as HomeSettingsViewModel
                // This mirrors selector 4 for the custom poster server, and serverError keeps its
                // value.
                vm.customPosterServer?.stop(); vm.customPosterServer = null
                while (true) {
                    val old = vm.customPosterState.value
                    if (vm.customPosterState.compareAndSet(old, old.copy(isActive = false, qrCodeBitmap = null, serverUrl = null))) break
                }
                return Unit
            }
            6 -> {
                val scope = receiver as ServerUiStateHolder
                scope.onConnectClick()
                return Unit
            }
            7 -> {
                val scope = receiver as ServerUiStateHolder
                scope.startPolling(true)
                return Unit
            }
            8 -> {
                val vm = receiver as PollingViewModel
                vm.connect()
                return Unit
            }
            9 -> {
                val vm = receiver as PollingViewModel
                vm.startPolling(true)
                return Unit
            }
            10 -> {
                val vm = receiver as PollingViewModel
                // syncNow runs in a coroutine on viewModelScope, so invoke returns before the sync
                // finishes, and the work is cancelled along with that scope.
                vm.viewModelScope.launch {
                    vm.syncNow()
                }
                return Unit
            }
            11 -> {
                val vm = receiver as PrivaviaViewModel
                // Selectors 11 and 12 run the same call.
                vm.startSync()
                return Unit
            }
            12 -> {
                val vm = receiver as PrivaviaViewModel
                vm.startSync()
                return Unit
            }
            13 -> {
                val vm = receiver as PrivaviaViewModel
                // Instead of calling a sync method directly, this hands a USER_INITIATED trigger
                // to the view model's sync object.
                vm.sync.dispatchIntent(SyncTrigger.USER_INITIATED)
                return Unit
            }
            14 -> {
                val vm = receiver as LibraryViewModel
                val state = vm.uiState
                val input = vm.pendingRemovalInput
                // Input, changes and coroutineScope must all be non-null. If any is null, nothing
                // happens and listPickerPending is not set.
                if (input != null) {
                    val changes = vm.pendingRemovalChanges
                    if (changes != null) {
                        // The rows are read before listPickerPending is set, so the removal gets the
                        // list as it was when confirmed.
                        val rows = state.value.removalConfirmations
                        val scope = vm.coroutineScope
                        if (scope != null) {
                            while (true) {
                                val old = state.value
                                // listPickerPending is set before the launch, so the UI is busy
                                // before applyDestructiveRemoval starts.
                                if (state.compareAndSet(old, old.copy(listPickerPending = true))) break
                            }
                            // The launch returns at once. This branch never resets
                            // listPickerPending.
                            scope.launch { vm.applyDestructiveRemoval(input, changes, rows) }
                        }
                    }
                }
                return Unit
            }
            15 -> {
                val vm = receiver as LibraryViewModel
                // Drops the pending changes and empties removalConfirmations. pendingRemovalInput is
                // left as it was.
                vm.pendingRemovalChanges = null
                while (true) {
                    val old = vm.uiState.value
                    // The same retry loop keeps concurrent uiState changes while
                    // removalConfirmations is emptied.
                    if (vm.uiState.compareAndSet(old, old.copy(removalConfirmations = emptyList()))) break
                }
                return Unit
            }
            16 -> {
                val vm = receiver as ServerSetupViewModel
                // Without a discovered server, runAction is not called at all.
                val server = vm.state.value.discoveredServer ?: return Unit
                vm.runAction(ActionCallback(vm, server, 2))
                return Unit
            }
            17 -> {
                val vm = receiver as ServerSetupViewModel
                // Only a custom active server is reset. When the official server is active,
                // runAction is not called.
                if (vm.state.value.activeServer.isCustom) {
                    vm.runAction(
                        ServerActionRef(0, vm.configurationStore, ConfigurationStore::class.java, "useOfficial", "useOfficial()Z", 0, 18)
                    )
                }
                return Unit
            }
            18 -> {
                val store = receiver as ConfigurationStore
                // Every key in the "server_configuration" preferences file is removed and written
                // synchronously with commit(). The branch returns commit()'s Boolean, which is
                // true when the write succeeded.
                return store.context.getSharedPreferences("server_configuration", Context.MODE_PRIVATE).edit().clear().commit()
            }
            19 -> {
                val vm = receiver as AddonInstallViewModel
                // Selectors 19 to 21 and 22 to 24 make the same three calls on
                // AddonInstallViewModel and differ only in the selector value.
                vm.stopQrMode()
                return Unit
            }
            20 -> {
                val vm = receiver as AddonInstallViewModel
                vm.confirmPendingChange()
                return Unit
            }
            21 -> {
                val vm = receiver as AddonInstallViewModel
                vm.rejectPendingChange()
                return Unit
            }
            22 -> {
                val vm = receiver as AddonInstallViewModel
                vm.stopQrMode()
                return Unit
            }
            23 -> {
                val vm = receiver as AddonInstallViewModel
                vm.confirmPendingChange()
                return Unit
            }
            else -> {
                // Selector 24 lands here, and so does any selector not matched above, so such a
                // selector needs an AddonInstallViewModel receiver.
                val vm = receiver as AddonInstallViewModel
                vm.rejectPendingChange()
                return Unit
            }
        }
    }
}
