package com.sysalin.tv

import account.AuthRepository
import app.auth.AccountSwitcher2
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.widget.Toast
import app.coroutines.SuspendTask
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.metrics.performance.JankStats
import androidx.navigation.NavHostController
import app.auth.AuthManager
import app.ui.screens.CatalogSection
import app.catalog.AddonRepository
import catalog.LibraryDetailRepository
import app.catalog.LibraryRepository
import com.lagradost.cloudstream3.AcraApplication
import com.sysalin.tv.data.local.AppSettings
import com.sysalin.tv.data.local.AuthSessionNoticeDataStore
import com.sysalin.tv.data.local.ExperienceModeDataStore
import com.sysalin.tv.data.local.LayoutPreferenceDataStore
import com.sysalin.tv.data.local.OnboardingDataStore
import com.sysalin.tv.data.local.ThemeDataStore
import com.sysalin.tv.data.remote.supabase.AvatarCatalogItem
import com.sysalin.tv.data.remote.supabase.AvatarRepository
import com.sysalin.tv.domain.model.AuthState
import com.sysalin.tv.domain.model.UserProfile
import com.richflix.tv.R
import com.sysalin.tv.data.remote.supabase.ProfileBackgroundRepository
import dagger.hilt.android.AndroidEntryPoint
import display.FrameRateMonitor
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.locale.AppLocale
import app.catalog.MemberAccessRepository
import playback.ContinueWatchingSection
import display.refresh.ExternalPlaybackTracker
import display.refresh.TrailerPlayerPool
import profile.ProfileManager
import app.sync.ProfileSyncManager
import app.sync.StartupSyncService
import tvchannel.AndroidTvChannelSyncService

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    /**
     * A StateFlow drops a value equal to the current one, so opening the same link twice in a row
     * emits only once.
     */
    val deepLinkFlow = MutableStateFlow<String?>(null)
    /**
     * Only onNewIntent sets this, and only for intents with a contentId and launchMode "stream".
     * The first launch's extras go to CatalogSection instead.
     */
    val streamIntentFlow = MutableStateFlow<Intent?>(null)
    /**
     * registerForActivityResult must run before the activity is STARTED, and a property
     * initializer meets that. onCreate hands this launcher to the tracker.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        externalPlaybackTracker.handleActivityResult(result.resultCode, result.data)
    }
    /**
     * While true, the next BACK press is swallowed, both down and up. The up event disarms it, so
     * only one press is eaten.
     */
    val backPressArmed = mutableStateOf(false)
    var activityReady = false
    /** The startup screen's navigation controller, handed over once it is created. */
    var navController: NavHostController? = null
    var jankStats: JankStats? = null
    /**
     * Set to make the next tracking refresh run as INVALIDATED instead of AUTOMATIC; that run
     * clears it again.
     */
    var forceInvalidate = false

    /** What the tracking refresh (SuspendTask kind 8) runs on; no line shows one, so it is unset. */
    var trackingProgressRefreshCoordinator: Any? = null

    @Inject
    lateinit var profileManager: ProfileManager

    @Inject
    lateinit var startupSyncService: StartupSyncService

    @Inject
    lateinit var androidTvChannelSyncService: AndroidTvChannelSyncService

    @Inject
    lateinit var externalPlaybackTracker: ExternalPlaybackTracker

    @Inject
    lateinit var frameRateMonitor: FrameRateMonitor

    @Inject
    lateinit var addonRepository: AddonRepository

    @Inject
    lateinit var libraryRepository: LibraryRepository

    @Inject
    lateinit var libraryDetailRepository: LibraryDetailRepository

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var authSessionNoticeDataStore: AuthSessionNoticeDataStore

    @Inject
    lateinit var memberAccessRepository: MemberAccessRepository

    @Inject
    lateinit var continueWatchingSection: ContinueWatchingSection

    @Inject
    lateinit var onboardingDataStore: OnboardingDataStore

    @Inject
    lateinit var profileSyncManager: ProfileSyncManager

    @Inject
    lateinit var accountSwitcher: AccountSwitcher2

    @Inject
    lateinit var themeDataStore: ThemeDataStore

    @Inject
    lateinit var layoutPreferenceDataStore: LayoutPreferenceDataStore

    @Inject
    lateinit var experienceModeDataStore: ExperienceModeDataStore

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var avatarRepository: AvatarRepository

    @Inject
    lateinit var profileBackgroundRepository: ProfileBackgroundRepository

    /** The trailers' shared player, provided to the screens under the start's profile background. */
    @Inject
    lateinit var trailerPlayerPool: TrailerPlayerPool

    /** The app-wide settings; the shell's exit request reads backPressBehavior. */
    @Inject
    lateinit var appSettings: AppSettings

    /**
     * This runs before onCreate and injection, so it reads the static tag that
     * SysalinApplication.onCreate loaded. An empty tag keeps the system locale. A tag such as
     * "de-AT" also becomes the JVM default locale.
     */
    override fun attachBaseContext(newBase: Context) {
        // "__UNSET__" marks that no app locale has been loaded yet
        val locale = AppLocale.localeTag.takeIf { it != "__UNSET__" }?.takeIf { it.isNotEmpty() }
        if (locale != null) {
            val localeObj = Locale.forLanguageTag(locale)
            Locale.setDefault(localeObj)
            val config = Configuration(newBase.resources.configuration)
            config.setLocale(localeObj)
            super.attachBaseContext(newBase.createConfigurationContext(config))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * The armed check comes first. An armed BACK is consumed even when the auto-next overlay is
     * showing.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        io.sentry.config.playNavigationSound(event)
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (backPressArmed.value) {
                if (event.action == KeyEvent.ACTION_UP) {
                    backPressArmed.value = false
                }
                return true
            }
        }
        // While the auto-next loader is showing, BACK only dismisses it and is consumed.
        if (event.keyCode == KeyEvent.KEYCODE_BACK &&
            externalPlaybackTracker.autoNextOverlay.value != null
        ) {
            // Acting on ACTION_UP while consuming ACTION_DOWN too keeps any other handler from
            // seeing half a BACK press.
            if (event.action == KeyEvent.ACTION_UP) {
                Log.d("ExtAutoNext", "dispatchKeyEvent BACK -> dismissAutoNextOverlay (loader showing)")
                val tracker = externalPlaybackTracker
                val overlayState = tracker.autoNextOverlayState
                Log.d("ExtAutoNext", "dismissAutoNextOverlay (user back) overlayWasShowing=" + (overlayState.value != null))
                tracker.overlayDismissedByUser = true
                tracker.suppressLateResume = true
                tracker.loaderShowing = false
                // Cancelling and nulling the job means a later onStop or dismissal finds nothing
                // left to cancel.
                tracker.overlayJob?.cancel()
                tracker.overlayJob = null
                overlayState.value = null
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to be called before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        io.sentry.config.initNavigationSounds(applicationContext)
        activityReady = true
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The tracker starts the external player through this launcher, so its result comes back
        // to this activity.
        externalPlaybackTracker.resultLauncher = activityResultLauncher
        AcraApplication.setActivity(this)
        // Posting defers the frame-rate report until after the current message, once the window is
        // attached.
        window?.decorView?.post {
            frameRateMonitor.reportCurrentFrameRate()
        }

        val contentId = intent?.getStringExtra("contentId")
        val contentType = intent?.getStringExtra("contentType")
        val launchMode = intent?.getStringExtra("launchMode")
        val videoId = intent?.getStringExtra("videoId")
        val appName = intent?.getStringExtra("name")
        val appPoster = intent?.getStringExtra("poster")
        val appBackdrop = intent?.getStringExtra("backdrop")
        val appLogo = intent?.getStringExtra("logo")
        // A missing season or episode reads as -1 and becomes null. A value of 0 is kept.
        val appSeason = intent?.getIntExtra("season", -1)?.takeIf { it >= 0 }
        val appEpisode = intent?.getIntExtra("episode", -1)?.takeIf { it >= 0 }
        val appEpisodeTitle = intent?.getStringExtra("episodeTitle")
        // The deep link is published before setContent, so the first composition already sees it.
        handleIntent(intent)

        setAppComposeContent(contentId, contentType, launchMode, videoId, appName, appPoster, appBackdrop, appLogo, appSeason, appEpisode, appEpisodeTitle)
    }

    private fun setAppComposeContent(
        contentId: String?, contentType: String?, launchMode: String?, videoId: String?,
        appName: String?, appPoster: String?, appBackdrop: String?, appLogo: String?,
        appSeason: Int?, appEpisode: Int?, appEpisodeTitle: String?,
    ) {
        setContent {
            CatalogSection(
                this@MainActivity, contentId, contentType, launchMode, videoId, appName, appPoster, appBackdrop,
                appLogo, appSeason, appEpisode, appEpisodeTitle,
            )
        }

        // Only janky frames are logged. onPause and onResume switch tracking off and on.
        jankStats = JankStats.createAndTrack(window) { frameData ->
            if (frameData.isJank) {
                Log.v("JankStats", frameData.toString())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static reference so a destroyed activity is not held.
        AcraApplication.setActivity(null)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later getIntent calls then return this intent and not the launch intent.
        setIntent(intent)
        handleIntent(intent)
        if (intent.getStringExtra("contentId") != null) {
            val launchMode = intent.getStringExtra("launchMode")
            if (launchMode == "stream") {
                streamIntentFlow.value = intent
            }
        }
    }

    /**
     * Data is trimmed, so " abc " becomes "abc". Null or blank data leaves the previous link in
     * place.
     */
    fun handleIntent(intent: Intent?) {
        val data = intent?.dataString
        val normalized = data?.trim()?.takeIf { it.isNotBlank() }
        if (normalized != null) {
            deepLinkFlow.value = normalized
        }
    }

    fun attachNavController(navController: NavHostController) {
        this.navController = navController
    }

    /**
     * Shows the session-expiry notice as a toast each time the store raises it, then clears it, so
     * it is shown once. The secondary notice is left for the screen that dismisses it.
     */
    suspend fun showAuthSessionNotices(context: Context) {
        (SuspendTask(7, this, context, null) as suspend (Any?) -> Any?).invoke(null)
    }

    /** What each notice pair does (the collector SuspendTask kind 7 runs, FlowSource kind 17). */
    suspend fun showAuthSessionNotice(context: Context, notices: Pair<Boolean, Boolean>) {
        if (notices.first) {
            Toast.makeText(context, R.string.auth_session_expired_notice, Toast.LENGTH_LONG).show()
            authSessionNoticeDataStore.dismissPrimaryNotice()
        }
    }

    /**
     * Once the onboarding flag has loaded and auth has left Loading, the notice dialog is asked for
     * while onboarding is still pending and nobody is signed in.
     */
    fun resolveStartupGate(
        shouldShowOnboarding: State<Boolean?>,
        authState: State<AuthState>,
        showNoticeDialog: MutableState<Boolean>,
    ) {
        val onboarding = shouldShowOnboarding.value ?: return
        if (authState.value is AuthState.Loading) return
        showNoticeDialog.value = onboarding && authState.value is AuthState.SignedOut
    }

    /**
     * Nothing in the app stores a per-profile override of the selection prompt, so the map is
     * reset to empty whenever auth or the profiles change.
     */
    fun refreshProfileSelectionOverrides(
        authState: State<AuthState>,
        overrides: MutableState<Map<Int, Boolean>>,
    ) {
        overrides.value = emptyMap()
    }

    /**
     * Waits for the first loaded profiles. One profile needs no choice, so the startup selection is
     * skipped; with several, the selection is shown once, unless it was handled already.
     */
    suspend fun awaitInitialProfileSelection(
        showProfileSelection: MutableState<Boolean>,
        startupSelectionSkipped: MutableState<Boolean>,
        profileSelectionHandled: MutableState<Boolean>,
    ) {
        val profiles = profileManager.allProfiles.first { it.isNotEmpty() }
        if (profileSelectionHandled.value) return
        if (profiles.size > 1) {
            showProfileSelection.value = true
            profileSelectionHandled.value = true
        } else {
            startupSelectionSkipped.value = true
        }
    }

    /** Logs each start and end of the profile selection prompt with the active profile. */
    fun onProfileSelectionPrompt(profile: UserProfile?, prompting: Boolean) {
        Log.d("MainActivity", "profile selection prompt=$prompting profile=${profile?.id}")
    }

    /** The avatar catalog while profile avatars are enabled; empty otherwise. */
    suspend fun loadAvatarCatalog(enabled: Boolean, avatarCatalog: MutableState<List<AvatarCatalogItem>>) {
        avatarCatalog.value = if (enabled) avatarRepository.getAvatarCatalog() else emptyList()
    }

    override fun onPause() {
        super.onPause()
        jankStats?.isTrackingEnabled = false
    }

    override fun onResume() {
        super.onResume()
        jankStats?.isTrackingEnabled = true
        // These run on every resume, not only the first.
        memberAccessRepository.refresh()

        lifecycleScope.launch {
            profileSyncManager.syncFromRemoteOnStartup()
        }
        lifecycleScope.launch {
            authSessionNoticeDataStore.evaluatePendingSessionExpiryNotice()
        }
    }

    override fun onStart() {
        // Restore a pending external-playback session that is not held in memory anymore
        val tracker = externalPlaybackTracker
        // A null in-memory session means any session found was read back from storage. Only then
        // are launch info, the auto-next flag and the cloud token reloaded from prefs.
        val pending = tracker.pendingSession
        val restored = pending == null
        val session = pending ?: tracker.restorePendingSession()
        if (session != null) {
            if (restored) {
                tracker.launchInfo = tracker.readLaunchInfo()
                val prefs = tracker.prefs()
                // "autoNextEnabledPresent" tells a stored false apart from a value never written,
                // which stays null.
                tracker.autoNextEnabled = if (!prefs.getBoolean("autoNextEnabledPresent", false)) {
                    null
                } else {
                    prefs.getBoolean("autoNextEnabled", false)
                }
                tracker.cloudSessionToken = tracker.prefs().getString("cloudSessionToken", null)
            }
            tracker.resumeSession(session)
            if (restored) {
                // The previous watcher is cancelled, so at most one restore job runs.
                tracker.restoreJob?.cancel()
                tracker.restoreJob = tracker.scope.launch {
                    tracker.watchRestoredSession()
                }
            }
        }
        super.onStart()
        val syncService = startupSyncService
        val syncJob = syncService.syncJob
        // onStop cancels the job, so each return to the foreground starts a fresh startup sync. An
        // active one is never started twice.
        if (syncJob == null || !syncJob.isActive) {
            syncService.syncJob = syncService.scope.launch {
                syncService.runStartupSync()
            }
        }
        // Marking the foreground here lets the next onStop trigger a channel sync.
        androidTvChannelSyncService.appInForeground = true
    }

    override fun onStop() {
        // Only a pending external-playback session clears the transition loader here
        val tracker = externalPlaybackTracker
        // A pending session means the external player now covers the app.
        if (tracker.pendingSession != null) {
            Log.d("ExtAutoNext", "external player covered app -> clearing transition loader")
            tracker.overlayJob?.cancel()
            tracker.overlayJob = null
            tracker.loaderShowing = false
            tracker.autoNextOverlayState.value = null
        }
        super.onStop()
        val syncService = startupSyncService
        syncService.syncJob?.cancel()
        syncService.syncJob = null
        // Sync the TV channels once when the app leaves the foreground
        val channelSync = androidTvChannelSyncService
        val wasInForeground = channelSync.appInForeground
        channelSync.appInForeground = false
        // A second onStop without an onStart in between does not sync again.
        if (wasInForeground) {
            channelSync.scope.launch {
                channelSync.syncChannels()
            }
        }
    }
}
