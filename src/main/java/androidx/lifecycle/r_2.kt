/*
 * Bundles nineteen small suspend bodies into one two-argument suspend lambda class and picks the
 * body by caseIndex. A caller builds an instance with a caseIndex, a payload and sometimes a fixed
 * state. Each invoke call makes a fresh copy through create and runs it at once through
 * invokeSuspend. None of the bodies suspend, so invoke returns the body's own result. The bodies
 * cover observer registration, preference resets and migrations, player startup and UI-state
 * checks, session-log file reads and writes, and swapping the job of a text cursor's blink.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package androidx.lifecycle

import app.coroutines.SuspendTask
import android.app.Activity
import android.os.SystemClock
import android.util.Log
import androidx.media3.ui.PlayerView
import com.sysalin.tv.data.local.AuthSessionNoticeDataStore
import com.sysalin.tv.data.local.KeyValueStore
import com.sysalin.tv.data.local.LibrarySettings
import com.sysalin.tv.data.local.PlayMode
import com.sysalin.tv.data.local.PlayerSettingsDefaults
import com.sysalin.tv.data.local.SubtitleMode
import app.home.HomeViewModel
import app.home.Record
import app.home.RecordMapper
import app.home.dataSource
import app.home.mappingOptions
import ea.StreamSuspendLambda
import androidx.compose.runtime.MutableState
import app.player.StartupTracker.extractHost
import app.player.ColorTheme
import app.player.DiagnosticsRenderer
import app.player.PlaybackTuning
import app.player.PlayerLogger
import app.player.PlayerSessionUtils
import app.player.StreamPlayerViewModel
import app.player.PlayerSuspendLambda
import app.player.PlayerUiState
import k5.TrackingContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.font.LayoutCallbackFactory
import display.refresh.ExternalPlaybackTracker
import app.autoplay.PlaybackUiState
import app.lambdas.LambdaDispatch1
import of.ApiResultLogger
import display.refresh.DisplayModes
import app.counter.LibraryEntry2
import app.counter.RecentEntry
import diagnostics.ReportStore
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.bridge.CursorAnimationStateBridge
import androidx.datastore.preferences.core.Preferences
import androidx.tv.material3.DrawerValue
import androidx.tv.material3.DrawerState
import java.io.File
import java.lang.ref.WeakReference

/**
 * caseIndex selects the body, and any value above 17 runs the last branch. state is the per-run
 * slot: either the first invoke argument or a value copied from the creating instance. payload is
 * the captured object the body works on. The arity 2 given to SuspendLambda matches the
 * two-argument invoke.
 */
@Suppress("UNCHECKED_CAST")
class r_2(
    val caseIndex: Int,
    var state: Any?,
    val payload: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Leaves state null. Cases that use this constructor fill state afterwards in create from the
     * value argument.
     */
    constructor(caseIndex: Int, payload: Any?, completion: Continuation<Any?>?) :
        this(caseIndex, null, payload, completion)

    /**
     * Cases 0, 2, 3, 13, 14, 16 and the last case store the first invoke argument as state. All
     * other cases copy this instance's state and ignore value. The casts throw ClassCastException
     * if a payload or state has a different type than its case expects.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (caseIndex) {
        0 -> r_2(0, payload as LifecycleCoroutineScopeImpl, completion as Continuation<Any?>).also { it.state = value }
        1 -> r_2(1, state as MutableMap<*, *>, payload as Set<*>, completion as Continuation<Any?>)
        2 -> r_2(2, payload as AuthSessionNoticeDataStore, completion as Continuation<Any?>).also { it.state = value }
        3 -> r_2(3, payload as LibrarySettings, completion as Continuation<Any?>).also { it.state = value }
        4 -> r_2(4, state as KeyValueStore, payload as Preferences, completion as Continuation<Any?>)
        5 -> r_2(5, state as androidx.compose.runtime.MutableState<*>, payload as DrawerState, completion as Continuation<Any?>)
        6 -> r_2(6, state as Record, payload as HomeViewModel, completion as Continuation<Any?>)
        7 -> r_2(7, state as TrackingContext, payload as String?, completion as Continuation<Any?>)
        8 -> r_2(8, state as androidx.compose.runtime.MutableState<*>, payload as androidx.compose.runtime.MutableState<*>, completion as Continuation<Any?>)
        9 -> r_2(9, state as PlayerView, payload as ColorTheme, completion as Continuation<Any?>)
        10 -> r_2(10, state as StreamPlayerViewModel, payload as Activity?, completion as Continuation<Any?>)
        11 -> r_2(11, state as Activity?, payload as androidx.compose.runtime.MutableState<*>, completion as Continuation<Any?>)
        12 -> r_2(12, state as (() -> Unit), payload as androidx.compose.runtime.MutableState<*>, completion as Continuation<Any?>)
        13 -> r_2(13, payload as ExternalPlaybackTracker, completion as Continuation<Any?>).also { it.state = value }
        14 -> r_2(14, payload as ReportStore, completion as Continuation<Any?>).also { it.state = value }
        15 -> r_2(15, state as List<*>, payload as ReportStore, completion as Continuation<Any?>)
        16 -> r_2(16, payload as LibraryEntry2, completion as Continuation<Any?>).also { it.state = value }
        17 -> r_2(17, state as ApiResultLogger, payload as String, completion as Continuation<Any?>)
        else -> r_2(18, payload as CursorAnimationState, completion as Continuation<Any?>).also { it.state = value }
    }

    /**
     * p2 must be the Continuation. A new instance is created on every call, so concurrent calls
     * never share state. It starts with a successful Unit result, and because no branch suspends,
     * the branch's return value comes straight back to the caller.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as r_2).invokeSuspend(Result.success(Unit))

    /**
     * Every branch calls result.getOrThrow(), so a failed Result is rethrown before any work is
     * done. Branches 2, 3, 13 and 14 cast state first, so there a wrong state type fails before
     * the result is checked.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                result.getOrThrow()
                val coroutineScope = state as CoroutineScope
                val observer = payload as LifecycleCoroutineScopeImpl
                // The lifecycle's current state is compared with INITIALIZED. At or above it, the
                // observer is added. Below it, the whole context of the scope passed as the first
                // invoke argument is cancelled, including its Job.
                val lifecycle = observer.lifecycle
                if (lifecycle.currentState.compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    lifecycle.addObserver(observer)
                } else {
                    coroutineScope.coroutineContext.cancel()
                }
                return Unit
            }
            1 -> {
                result.getOrThrow()
                (state as MutableMap<Any?, Any?>).keys.retainAll(payload as Set<Any?>)
                return Unit
            }
            2 -> {
                val editor = state as androidx.datastore.preferences.core.MutablePreferences
                result.getOrThrow()
                val dataStore = payload as AuthSessionNoticeDataStore
                // The three writes go through the one editor passed as the first invoke argument.
                // The notice ends up pending, not shown and not dismissed, whatever the earlier
                // values were.
                editor.set(dataStore.noticePendingKey, true)
                editor.set(dataStore.noticeShownKey, false)
                editor.set(dataStore.noticeDismissedKey, false)
                return Unit
            }
            3 -> {
                // One-time migrations of stored player settings, each guarded by its own flag.
                val editor = state as androidx.datastore.preferences.core.MutablePreferences
                result.getOrThrow()
                val settings = payload as LibrarySettings
                // Keys are read into locals once. The flagged blocks below run in this order, and
                // later blocks read values that earlier blocks wrote in the same run.
                val aggressiveEnableKey = settings.aggressiveEnableKey
                val stabilityKey = settings.stabilityKey
                val liveBehaviorKey = settings.liveBehaviorKey
                val seekOptimizationKey = settings.seekOptimizationKey
                val memoryFeatureKey = settings.memoryFeatureKey
                val startupOptimizationKey = settings.startupOptimizationKey
                val allocatorRefactorKey = settings.allocatorRefactorKey
                val hwTuneKey = settings.hwTuneKey
                val loadSmoothingKey = settings.loadSmoothingKey
                val renderSeekKey = settings.renderSeekKey
                val bufferMigrationKey = settings.bufferMigrationKey
                val subtitleLanguageKey = settings.subtitleLanguageKey
                val decoderPriorityKey = settings.decoderPriorityKey
                val passthroughKey = settings.passthroughKey

                val maxBufferForPlaybackAfterRebufferKey = settings.maxBufferForPlaybackAfterRebufferKey
                val secondarySubtitleLanguageKey = settings.secondarySubtitleLanguageKey

                val backBufferKey = settings.backBufferKey

                val targetBufferSizeKey = settings.targetBufferSizeKey
                val minBufferKey = settings.minBufferKey
                val maxBufferKey = settings.maxBufferKey
                val floorOverrideKey = settings.floorOverrideKey
                val warnOnLowBufferKey = settings.warnOnLowBufferKey

                // If min and floor are both unset, or exactly 15000 and 25000, floor becomes 45000
                // and min stays 15000. The flag is set either way, so later runs skip this block.
                if (editor.get(warnOnLowBufferKey) != true) {
                    val minNow = editor.get(minBufferKey)
                    val floorNow = editor.get(floorOverrideKey)
                    val oldClampDetected = (minNow == null && floorNow == null) ||
                        (minNow == 15000 && floorNow == 25000)
                    if (oldClampDetected) {
                        editor.set(minBufferKey, 15000)
                        editor.set(floorOverrideKey, 45000)
                    }
                    editor.set(warnOnLowBufferKey, true)
                }

                // Rewrites five values only on an exact match of one of two stored sets. On a
                // first run, a 15000/25000 pair was already moved to floor 45000 by the block
                // above. So matchesOldClamp fires only when the earlier flag was set on a previous
                // run.
                if (editor.get(bufferMigrationKey) != true) {
                    val minNow = editor.get(minBufferKey)
                    val floorNow = editor.get(floorOverrideKey)
                    val playbackAfterNow = editor.get(maxBufferForPlaybackAfterRebufferKey)
                    val backBufferNow = editor.get(backBufferKey)
                    val targetNow = editor.get(maxBufferKey)

                    val matchesOldRollout = minNow == 50000 && floorNow == 50000 &&
                        playbackAfterNow == 2500 && backBufferNow == 5000 && targetNow == 0
                    val matchesOldClamp = minNow == 15000 && floorNow == 25000

                    if (matchesOldRollout || matchesOldClamp) {
                        editor.set(minBufferKey, 15000)
                        editor.set(floorOverrideKey, 45000)
                        editor.set(maxBufferForPlaybackAfterRebufferKey, 5000)
                        editor.set(backBufferKey, 3000)
                        editor.set(maxBufferKey, 50)
                    }
                    editor.set(bufferMigrationKey, true)
                }

                // Only the full combination matches: 50000/50000/5000/3000/50, with size unset or
                // 0 and the buffer flag unset or false. Even then only min drops to 15000, and
                // floor stays at 50000.
                if (editor.get(renderSeekKey) != true) {
                    val minNow = editor.get(minBufferKey)
                    val floorNow = editor.get(floorOverrideKey)
                    val playbackAfterNow = editor.get(maxBufferForPlaybackAfterRebufferKey)
                    val backBufferNow = editor.get(backBufferKey)
                    val targetNow = editor.get(maxBufferKey)
                    val sizeNow = editor.get(targetBufferSizeKey)
                    val bufferFlagNow = editor.get(settings.bufferFlagKey)

                    val matchesBroadenedRollout = minNow == 50000 && floorNow == 50000 &&
                        playbackAfterNow == 5000 && backBufferNow == 3000 && targetNow == 50 &&
                        (sizeNow == null || sizeNow == 0) && (bufferFlagNow == null || !bufferFlagNow)
                    if (matchesBroadenedRollout) {
                        editor.set(minBufferKey, 15000)
                    }
                    editor.set(renderSeekKey, true)
                }

                if (editor.get(loadSmoothingKey) != true) {
                    // Fills a missing passthrough value with false. An existing true or false is
                    // kept.
                    if (editor.get(passthroughKey) == null) {
                        editor.set(passthroughKey, false)
                    }
                    editor.set(loadSmoothingKey, true)
                }

                if (editor.get(hwTuneKey) != true) {
                    val currentSize = editor.get(targetBufferSizeKey)
                    // For example, a stored 10000 or a missing value becomes 0, while 20000 is
                    // left alone.
                    if (currentSize == null || currentSize == 10000) {
                        editor.set(targetBufferSizeKey, 0)
                    }
                    editor.set(hwTuneKey, true)
                }

                if (editor.get(allocatorRefactorKey) != true) {
                    val floorNow = editor.get(floorOverrideKey)
                    // Unlike the first block, a missing floor alone is enough here to write 45000.
                    if (floorNow == null || floorNow == 30000) {
                        editor.set(floorOverrideKey, 45000)
                    }
                    editor.set(allocatorRefactorKey, true)
                }

                if (editor.get(startupOptimizationKey) != true) {
                    val targetBufferNow = editor.get(maxBufferKey)
                    // A missing value or exactly 100 becomes 50. Other values, such as 75, are
                    // kept.
                    if (targetBufferNow == null || targetBufferNow == 100) {
                        editor.set(maxBufferKey, 50)
                    }
                    editor.set(startupOptimizationKey, true)
                }

                if (editor.get(memoryFeatureKey) != true) {
                    val backBufferNow = editor.get(backBufferKey)
                    // A missing value or exactly 5000 becomes 3000.
                    if (backBufferNow == null || backBufferNow == 5000) {
                        editor.set(backBufferKey, 3000)
                    }
                    editor.set(memoryFeatureKey, true)
                }

                if (editor.get(seekOptimizationKey) != true) {
                    val sizeNow = editor.get(targetBufferSizeKey)
                    // Same shape as the hardware block, but here the value 30000 (or a missing
                    // value) becomes 0.
                    if (sizeNow == null || sizeNow == 30000) {
                        editor.set(targetBufferSizeKey, 0)
                    }
                    editor.set(seekOptimizationKey, true)
                }

                if (editor.get(liveBehaviorKey) != true) {
                    val targetBufferNow = editor.get(maxBufferKey)
                    // Only an exact 125 becomes 50. A missing value is left unset, unlike the
                    // startup block above.
                    if (targetBufferNow != null && targetBufferNow == 125) {
                        editor.set(maxBufferKey, 50)
                    }
                    editor.set(liveBehaviorKey, true)
                }

                if (editor.get(stabilityKey) != true) {
                    if (editor.get(aggressiveEnableKey) == true) {
                        // If aggressive mode is on and the max buffer is unset or not above
                        // PlaybackTuning.computeBufferTargetMb for the context, aggressive mode is
                        // turned off. For example, a stored 50 against a larger threshold turns it
                        // off.
                        val minTarget = PlaybackTuning.computeBufferTargetMb(settings.context)
                        val currentTarget = editor.get(maxBufferKey)
                        if (currentTarget == null || currentTarget <= minTarget) {
                            editor.set(aggressiveEnableKey, false)
                        }
                    }
                    editor.set(stabilityKey, true)
                }

                if (editor.get(settings.defaultEnableMigrationKey) != true) {
                    // default-enabled is forced to true only when hasStoredChoice reports no
                    // stored choice for this editor and the value is not already true.
                    if (!settings.hasStoredChoice(editor) && editor.get(settings.defaultEnabledKey) != true) {
                        editor.set(settings.defaultEnabledKey, true)
                    }
                    editor.set(settings.defaultEnableMigrationKey, true)
                }

                if (editor.get(settings.passthroughMigrationKey) != true) {
                    // When passthrough is true, the target buffer size is forced to 0 once, even
                    // if a size was set later.
                    if (editor.get(passthroughKey) == true) {
                        editor.set(targetBufferSizeKey, 0)
                    }
                    editor.set(settings.passthroughMigrationKey, true)
                }

                // This block and everything after it runs on every call, not once. For example,
                // min 15000 with floor 10000 raises floor to 15000. If either value is unset,
                // nothing changes.
                val minBufferNow = editor.get(minBufferKey)
                val floorBufferNow = editor.get(floorOverrideKey)
                if (minBufferNow != null && floorBufferNow != null && floorBufferNow < minBufferNow) {
                    editor.set(floorOverrideKey, minBufferNow)
                }

                val savedBackBuffer = editor.get(settings.backBufferSizeKey)
                if (savedBackBuffer != null) {
                    // For example, 70000 is stored as 65536 and 50 as 100. In-range values cause
                    // no write.
                    val normalizedBackBuffer = savedBackBuffer.coerceIn(100, 65536)
                    if (normalizedBackBuffer != savedBackBuffer) {
                        editor.set(settings.backBufferSizeKey, normalizedBackBuffer)
                    }
                }

                val savedEnter = editor.get(settings.playModeKey)
                if (savedEnter != null) {
                    // valueOf throws for unknown or differently cased names, and runCatching turns
                    // that into null. The default play mode's name is then stored in place of the
                    // bad value.
                    val normalizedEnter = (runCatching {
                        PlayMode.valueOf(savedEnter)
                    }.getOrNull() ?: PlayerSettingsDefaults.defaultPlayMode).name
                    if (normalizedEnter != savedEnter) {
                        editor.set(settings.playModeKey, normalizedEnter)
                    }
                }

                val savedAudioLangs = editor.get(settings.audioLanguagesKey)
                if (savedAudioLangs != null) {
                    // The normalized list is written back only when normalizeLanguage changed it.
                    val normalizedAudioLangs = LibrarySettings.normalizeLanguage(savedAudioLangs)
                    if (normalizedAudioLangs != savedAudioLangs) {
                        editor.set(settings.audioLanguagesKey, normalizedAudioLangs)
                    }
                }

                val savedDecoderPriority = editor.get(decoderPriorityKey)
                if (savedDecoderPriority != null) {
                    // A null result from normalizeDecoderPriority removes the key instead of
                    // storing null.
                    val normalizedDecoderPriority = settings.normalizeDecoderPriority(savedDecoderPriority)
                    if (normalizedDecoderPriority != savedDecoderPriority) {
                        if (normalizedDecoderPriority != null) {
                            editor.set(decoderPriorityKey, normalizedDecoderPriority)
                        } else {
                            editor.remove(decoderPriorityKey)
                        }
                    }
                }

                val rawSubtitleLang = editor.get(subtitleLanguageKey)
                if (rawSubtitleLang != null) {
                    val normalized = LibrarySettings.normalizeLanguage(rawSubtitleLang)
                    if (normalized != rawSubtitleLang) {
                        editor.set(subtitleLanguageKey, normalized)
                    }
                }
                val rawSecondarySubtitleLang = editor.get(secondarySubtitleLanguageKey)
                if (rawSecondarySubtitleLang != null) {
                    val normalized = LibrarySettings.normalizeLanguage(rawSecondarySubtitleLang)
                    if (normalized != rawSecondarySubtitleLang) {
                        editor.set(secondarySubtitleLanguageKey, normalized)
                    }
                }

                // These are recomputed from the raw values read before the write-backs above. They
                // equal what was just stored, so the forced check sees normalized text.
                val normalizedSubtitleLang = rawSubtitleLang?.let { LibrarySettings.normalizeLanguage(it) }
                val normalizedSecondarySubtitleLang =
                    rawSecondarySubtitleLang?.let { LibrarySettings.normalizeLanguage(it) }
                when {
                    // Primary "forced" turns on the forced-subtitles flag. The secondary language
                    // moves into the primary slot unless it is null, "forced" or "none", in which
                    // case "device" is used. The secondary is then removed. For example, primary
                    // forced with secondary "de" yields primary "de".
                    normalizedSubtitleLang == "forced" -> {
                        editor.set(settings.forcedSubtitlesKey, true)
                        val migratedSecondary = normalizedSecondarySubtitleLang?.takeUnless { lang ->
                            lang == "forced" || lang == "none"
                        }
                        editor.set(subtitleLanguageKey, migratedSecondary ?: "device")
                        editor.remove(secondarySubtitleLanguageKey)
                    }
                    // Only the secondary was "forced": the flag is turned on and the secondary
                    // removed. The primary language is kept.
                    normalizedSecondarySubtitleLang == "forced" -> {
                        editor.set(settings.forcedSubtitlesKey, true)
                        editor.remove(secondarySubtitleLanguageKey)
                    }
                }

                return Unit
            }
            4 -> {
                result.getOrThrow()
                try {
                    val store = state as KeyValueStore
                    // The payload is written through the store's writer to its target. saved
                    // becomes true only if write returns normally. Any Exception leaves saved as
                    // it was, and Unit is returned either way.
                    store.writer.write(store.target, payload as Preferences)
                    (state as KeyValueStore).saved = true
                } catch (_: Exception) {
                }
                return Unit
            }
            5 -> {
                result.getOrThrow()
                (state as androidx.compose.runtime.MutableState<Boolean>).value = false
                (payload as DrawerState).setValue(DrawerValue.Closed)
                return Unit
            }
            6 -> {
                result.getOrThrow()
                val record = state as Record
                val viewModel = payload as HomeViewModel
                // The mapped value is this run's result, with null passed as the fourth argument.
                return RecordMapper.map(record, viewModel.mappingOptions, viewModel.dataSource, null)
            }
            7 -> {
                result.getOrThrow()
                val tracker = (state as TrackingContext).tracker
                // The attribute is "true" for any non-null payload, even an empty string, and
                // "false" for null. With no tracker, nothing is recorded.
                tracker?.setAttribute(
                    "HeroEnriching",
                    ((payload as String?) != null).toString()
                )
                return Unit
            }
            8 -> {
                result.getOrThrow()
                val gate = state as androidx.compose.runtime.MutableState<Boolean>
                // Acts only while the first flag is true. Both flags are then lowered. If the
                // first is already false, the second is not touched.
                if (!gate.value) return Unit
                gate.value = false
                (payload as androidx.compose.runtime.MutableState<Boolean>).value = false
                return Unit
            }
            9 -> {
                result.getOrThrow()
                DiagnosticsRenderer.applyTheme(state as PlayerView, payload as ColorTheme)
                return Unit
            }
            10 -> {
                result.getOrThrow()
                val holder = state as StreamPlayerViewModel
                val hostActivity = payload as Activity?
                val viewModel = holder.playerSession
                // Refreshed on every run, even after playback has started. A WeakReference lets
                // the activity be collected. A null activity clears the reference.
                viewModel.activityRef = hostActivity?.let(::WeakReference)
                val alreadyStarted = viewModel.playbackStarted
                val scope = viewModel.coroutineScope
                val streamUrl = viewModel.streamUrl
                val contentId = viewModel.contentId
                val args = viewModel.navigationArgs
                // playbackStarted is set before any startup work, so the rest of this branch runs
                // once per view model. Later runs only refresh the activity reference.
                if (!alreadyStarted) {
                    viewModel.playbackStarted = true
                    val contentType = args.contentType
                    val startFromBeginning = args.startFromBeginning
                    if (contentId != null) {
                        // Launching with NonCancellable as context detaches this job from the
                        // scope's Job, so cancelling the scope does not stop it. It is skipped
                        // when contentId is null.
                        scope.launch(
                            NonCancellable,
                            block = PlayerSuspendLambda(viewModel, contentId, contentType, null, 2)
                                as suspend CoroutineScope.() -> Unit
                        )
                    }
                    val infoHash = args.infoHash
                    val clickStartedAtElapsed = viewModel.clickElapsedRealtime
                    // Time since the recorded click, clamped at zero. For example, a click at 1000
                    // with now at 1350 gives 350. With no click time the value is -1.
                    val clickElapsedMs = clickStartedAtElapsed
                        ?.let { (SystemClock.elapsedRealtime() - it).coerceAtLeast(0L) }
                        ?: -1L
                    val safeUrlHost = streamUrl.extractHost()
                    PlayerLogger.logInfo(
                        viewModel,
                        "PLAYER_START_REQUEST: clickElapsedMs=$clickElapsedMs host=$safeUrlHost contentId=${contentId ?: "n/a"} videoId=${viewModel.videoId ?: "n/a"} S${viewModel.season ?: "-"}E${viewModel.episode ?: "-"} infoHash=${infoHash != null} startFromBeginning=$startFromBeginning streamName=${viewModel.streamName ?: "n/a"}"
                    )
                    val urlHost = viewModel.currentStreamUrl.extractHost()
                    // hashCode shown as unsigned hex, so a hash of -1 prints as ffffffff.
                    val urlHash = viewModel.currentStreamUrl.hashCode().toUInt().toString(16)
                    Log.i(
                        "PlayerStartup",
                        "startInitialPlayback: infoHash=$infoHash host=$urlHost urlHash=$urlHash"
                    )
                    // The check uses streamUrl, so "https" addresses also count as http. A torrent
                    // start happens only with an info hash and a non-http URL, and its job is kept
                    // in torrentJob. Otherwise the player is prepared right away from
                    // currentStreamUrl and currentHeaders, with !startFromBeginning as the last
                    // argument.
                    if (infoHash != null && !streamUrl.startsWith("http")) {
                        viewModel.torrentJob = scope.launch(
                            block = StreamSuspendLambda(7, infoHash, viewModel, null)
                                as suspend CoroutineScope.() -> Unit
                        )
                    } else {
                        PlayerSessionUtils.preparePlayer(
                            viewModel,
                            viewModel.currentStreamUrl,
                            viewModel.currentHeaders,
                            !startFromBeginning
                        )
                    }
                }
                return Unit
            }
            11 -> {
                result.getOrThrow()
                val activity = state as Activity?
                if (activity != null &&
                    (payload as androidx.compose.runtime.MutableState<PlayerUiState>).value.subtitleMode == SubtitleMode.OFF
                ) {
                    // The reset happens only when there is an activity and the subtitle mode in
                    // the UI state is OFF.
                    DisplayModes.resetDisplayMode(activity)
                }
                return Unit
            }
            12 -> {
                result.getOrThrow()
                val uiState: androidx.compose.runtime.State<PlaybackUiState> = payload as androidx.compose.runtime.MutableState<PlaybackUiState>
                // The callback in state runs only when loading has finished, content is present
                // and no items are pending. Otherwise the branch does nothing.
                if (!uiState.value.isLoading &&
                    uiState.value.loadedContent != null &&
                    uiState.value.pendingItems.isEmpty()
                ) {
                    (state as (() -> Unit))()
                }
                return Unit
            }
            13 -> {
                val params = state as Pair<*, *>
                result.getOrThrow()
                // state holds the Pair given as the first invoke argument. A null or blank status
                // keeps the current message. The progress is always replaced by the second
                // element, even when it is null.
                val statusOverride = params.first as String?
                val progressOverride = params.second as Float?
                val flow = (payload as ExternalPlaybackTracker).autoNextOverlayState
                val current = flow.value
                if (current != null) {
                    val resolvedDetail = statusOverride
                        ?.takeIf(String::isNotBlank)
                        ?: current.message
                    val updated = current.copy(
                        message = resolvedDetail,
                        progress = progressOverride
                    )
                    // The value is written and logged only when the copy differs. For example,
                    // ("", 0.5f) over message "x" with null progress gives message "x" and
                    // progress 0.5. A null current value skips everything.
                    if (updated != current) {
                        flow.value = updated
                        Log.d("ExtAutoNext", "loader status message=${updated.message} progress=${updated.progress}")
                    }
                }
                return Unit
            }
            14 -> {
                val coroutineScope = state as CoroutineScope
                result.getOrThrow()
                val store = payload as ReportStore
                val sessionFile = store.file as File
                // A missing file yields an empty list. Otherwise lines are trimmed, blank lines
                // dropped, and each line mapped through LambdaDispatch1, with null results
                // removed.
                if (!sessionFile.exists()) {
                    return emptyList<Any?>()
                }
                return sessionFile.readLines()
                    .asSequence()
                    .map(String::trim)
                    .filter(String::isNotEmpty)
                    .mapNotNull(LambdaDispatch1(coroutineScope, store, 5))
                    .toList()
            }
            15 -> {
                result.getOrThrow()
                val logs = state as List<*>
                val store = payload as ReportStore
                val sessionFile = store.file as File
                // Keeps only the newest 50 entries. For example, 80 entries write entries 31 to
                // 80. An empty list deletes the file instead of writing it.
                val retainedLogs = logs.takeLast(50)
                if (retainedLogs.isEmpty()) {
                    if (sessionFile.exists()) {
                        sessionFile.delete()
                    }
                    return Unit
                }
                sessionFile.parentFile?.mkdirs()
                // Parent directories are created first. The file is then overwritten with one
                // transformed entry per line, ending in a newline.
                sessionFile.writeText(
                    retainedLogs.joinToString(
                        separator = "\n",
                        transform = LayoutCallbackFactory(store, 7) as (Any?) -> CharSequence
                    ) + "\n"
                )
                return Unit
            }
            16 -> {
                result.getOrThrow()
                val entry = state as LibraryEntry2
                // True only for a RecentEntry whose version is not newer than the payload's. For
                // example, versions 3 against 3 give true, and 4 against 3 give false.
                return entry is RecentEntry && entry.version <= (payload as LibraryEntry2).version
            }
            17 -> {
                result.getOrThrow()
                // Returns whatever fetch on the logger's source gives for the payload string.
                return (state as ApiResultLogger).source.fetch(payload as String)
            }
            else -> {
                result.getOrThrow()
                val coroutineScope = state as CoroutineScope
                val holder = payload as CursorAnimationState
                // The previous job is taken out of the state's animation job, leaving null there,
                // and handed to SuspendTask. The newly launched job is set there only if it is
                // still null, and whether it was is returned.
                val jobRef = CursorAnimationStateBridge.animationJob(holder)
                val previousJob: Job? = jobRef.getAndSet(null)
                return jobRef.compareAndSet(
                    null,
                    coroutineScope.launch(
                        block = SuspendTask(28, previousJob, holder, null) as suspend CoroutineScope.() -> Unit
                    )
                )
            }
        }
    }
}
