/*
 * Composable content lambda with two bodies, chosen by variant, and each body has its own
 * constructor. Variant 1 derives a SplashBackground appearance from the profile's background
 * selection, the repository catalog, the preview states and the "startup_splash"
 * SharedPreferences. It writes the active profile's colour, background URL and theme there under
 * keys ending in the profile index and reads them back as fallbacks. It then caps the font scale,
 * provides composition locals that include the appearance, and composes a variant-0 instance of
 * this class. Variant 0 draws a full-size rectangular Surface and composes AppContent inside it,
 * and three remembered slots in variant 1 cache density, preferences and appearance across
 * recompositions.
 */
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui.screens

import android.content.Context
import android.content.SharedPreferences
import com.sysalin.tv.MainActivity
import com.sysalin.tv.data.remote.supabase.ProfileBackgroundCatalogItem
import com.sysalin.tv.domain.model.AppTheme
import com.sysalin.tv.domain.model.DiscoverLocation
import com.sysalin.tv.domain.model.ProfileBackgroundSelection
import com.sysalin.tv.domain.model.UserProfile
import com.sysalin.tv.domain.model.resolveProfileBackgroundSelection
import app.ui.session.ProfileSessionState
import app.media.util.MediaUtils
import app.ui2.e3_2
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.fillMaxSize

/**
 * Composable content lambda; [variant] selects which of its two bodies runs.
 */
class ProfileBackgroundContent : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * Set to 0 or 1 by the constructor; invoke runs the variant-1 body for any value other than 0.
     */
    val variant: Int
    val activity: MainActivity
    val context: Context
    /**
     * Neither body reads the start values or discoverLocation; both only pass them on to the next
     * composable.
     */
    val startRoute: String?
    val userId: String?
    val startItemId: String?
    val startItemType: String?
    val startTitle: String?
    val startAddonId: String?
    val startVideoId: String?
    val startStreamUrl: String?
    val startSeason: Int?
    val startEpisode: Int?
    val startSource: String?
    val discoverLocation: DiscoverLocation?
    val hostState: ProfileSessionState
    /**
     * Holds the SplashBackground for variant 0 and the pending state for variant 1. invoke casts
     * by variant, so the constructor used must match the body that runs.
     */
    val payload: Any?
    val uiState: androidx.compose.runtime.State<Any?>
    /**
     * State fields are read through value and cast where used: profileIndexState must hold a
     * Number, hostFlagState an Int, and uiState a MainUiPrefs in variant 1, or ClassCastException
     * follows.
     */
    val profileIndexState: androidx.compose.runtime.State<Any?>
    val hostFlagState: androidx.compose.runtime.State<Any?>
    val previewColorState: androidx.compose.runtime.State<Any?>
    val previewBackgroundUrlState: androidx.compose.runtime.State<Any?>
    val previewBackgroundKeyState: androidx.compose.runtime.State<Any?>
    val previewThemeState: androidx.compose.runtime.State<Any?>
    val catalogItemsState: androidx.compose.runtime.State<Any?>
    val catalogSelectionState: androidx.compose.runtime.State<Any?>
    val hiddenCatalogsState: androidx.compose.runtime.State<Any?>
    val catalogOptionsState: androidx.compose.runtime.State<Any?>
    /**
     * The only mutable state among the fields; neither body writes it, and both only pass it on.
     */
    val selectedTabState: androidx.compose.runtime.MutableIntState
    val selectedCatalogState: androidx.compose.runtime.State<Any?>
    /**
     * May be null; then the profile supplies no colour, and the stored bg_url entry is never
     * removed.
     */
    val profile: UserProfile?
    val startQuery: String?
    val startFlag: Boolean
    val dialogVisibleState: androidx.compose.runtime.State<Any?>
    val readyState: androidx.compose.runtime.State<Any?>

    /**
     * Builds the variant-0 body: the appearance becomes payload, and invoke draws the Surface with
     * AppContent from it.
     */
    constructor(
        activity: MainActivity,
        context: Context,
        startRoute: String?,
        userId: String?,
        startItemId: String?,
        startItemType: String?,
        startTitle: String?,
        startAddonId: String?,
        startVideoId: String?,
        startStreamUrl: String?,
        startSeason: Int?,
        startEpisode: Int?,
        startSource: String?,
        discoverLocation: DiscoverLocation?,
        hostState: ProfileSessionState,
        appearance: SplashBackground,
        uiState: androidx.compose.runtime.State<Any?>,
        profileIndexState: androidx.compose.runtime.State<Any?>,
        hostFlagState: androidx.compose.runtime.State<Any?>,
        previewColorState: androidx.compose.runtime.State<Any?>,
        previewBackgroundUrlState: androidx.compose.runtime.State<Any?>,
        previewBackgroundKeyState: androidx.compose.runtime.State<Any?>,
        previewThemeState: androidx.compose.runtime.State<Any?>,
        catalogItemsState: androidx.compose.runtime.State<Any?>,
        catalogSelectionState: androidx.compose.runtime.State<Any?>,
        hiddenCatalogsState: androidx.compose.runtime.State<Any?>,
        catalogOptionsState: androidx.compose.runtime.State<Any?>,
        selectedTabState: androidx.compose.runtime.MutableIntState,
        selectedCatalogState: androidx.compose.runtime.State<Any?>,
        profile: UserProfile?,
        startQuery: String?,
        startFlag: Boolean,
        dialogVisibleState: androidx.compose.runtime.State<Any?>,
        readyState: androidx.compose.runtime.State<Any?>
    ) {
        this.variant = 0
        this.activity = activity
        this.context = context
        this.startRoute = startRoute
        this.userId = userId
        this.startItemId = startItemId
        this.startItemType = startItemType
        this.startTitle = startTitle
        this.startAddonId = startAddonId
        this.startVideoId = startVideoId
        this.startStreamUrl = startStreamUrl
        this.startSeason = startSeason
        this.startEpisode = startEpisode
        this.startSource = startSource
        this.discoverLocation = discoverLocation
        this.hostState = hostState
        this.payload = appearance
        this.uiState = uiState
        this.profileIndexState = profileIndexState
        this.hostFlagState = hostFlagState
        this.previewColorState = previewColorState
        this.previewBackgroundUrlState = previewBackgroundUrlState
        this.previewBackgroundKeyState = previewBackgroundKeyState
        this.previewThemeState = previewThemeState
        this.catalogItemsState = catalogItemsState
        this.catalogSelectionState = catalogSelectionState
        this.hiddenCatalogsState = hiddenCatalogsState
        this.catalogOptionsState = catalogOptionsState
        this.selectedTabState = selectedTabState
        this.selectedCatalogState = selectedCatalogState
        this.profile = profile
        this.startQuery = startQuery
        this.startFlag = startFlag
        this.dialogVisibleState = dialogVisibleState
        this.readyState = readyState
    }

    /**
     * Builds the variant-1 body with pendingState as payload. Its parameter order differs from the
     * first constructor's, and most parameters share the type State<Any?>, so arguments passed by
     * position are matched only by their position.
     */
    constructor(
        profile: UserProfile?,
        activity: MainActivity,
        hostState: ProfileSessionState,
        uiState: androidx.compose.runtime.State<Any?>,
        context: Context,
        profileIndexState: androidx.compose.runtime.State<Any?>,
        previewColorState: androidx.compose.runtime.State<Any?>,
        previewBackgroundUrlState: androidx.compose.runtime.State<Any?>,
        previewBackgroundKeyState: androidx.compose.runtime.State<Any?>,
        previewThemeState: androidx.compose.runtime.State<Any?>,
        hostFlagState: androidx.compose.runtime.State<Any?>,
        startRoute: String?,
        userId: String?,
        startItemId: String?,
        startItemType: String?,
        startTitle: String?,
        startAddonId: String?,
        startVideoId: String?,
        startStreamUrl: String?,
        startSeason: Int?,
        startEpisode: Int?,
        startSource: String?,
        discoverLocation: DiscoverLocation?,
        catalogItemsState: androidx.compose.runtime.State<Any?>,
        catalogSelectionState: androidx.compose.runtime.State<Any?>,
        catalogOptionsState: androidx.compose.runtime.State<Any?>,
        hiddenCatalogsState: androidx.compose.runtime.State<Any?>,
        selectedCatalogState: androidx.compose.runtime.State<Any?>,
        readyState: androidx.compose.runtime.State<Any?>,
        selectedTabState: androidx.compose.runtime.MutableIntState,
        dialogVisibleState: androidx.compose.runtime.State<Any?>,
        startQuery: String?,
        startFlag: Boolean,
        pendingState: androidx.compose.runtime.State<Any?>
    ) {
        this.variant = 1
        this.profile = profile
        this.activity = activity
        this.hostState = hostState
        this.uiState = uiState
        this.context = context
        this.profileIndexState = profileIndexState
        this.previewColorState = previewColorState
        this.previewBackgroundUrlState = previewBackgroundUrlState
        this.previewBackgroundKeyState = previewBackgroundKeyState
        this.previewThemeState = previewThemeState
        this.hostFlagState = hostFlagState
        this.startRoute = startRoute
        this.userId = userId
        this.startItemId = startItemId
        this.startItemType = startItemType
        this.startTitle = startTitle
        this.startAddonId = startAddonId
        this.startVideoId = startVideoId
        this.startStreamUrl = startStreamUrl
        this.startSeason = startSeason
        this.startEpisode = startEpisode
        this.startSource = startSource
        this.discoverLocation = discoverLocation
        this.catalogItemsState = catalogItemsState
        this.catalogSelectionState = catalogSelectionState
        this.catalogOptionsState = catalogOptionsState
        this.hiddenCatalogsState = hiddenCatalogsState
        this.selectedCatalogState = selectedCatalogState
        this.readyState = readyState
        this.selectedTabState = selectedTabState
        this.dialogVisibleState = dialogVisibleState
        this.startQuery = startQuery
        this.startFlag = startFlag
        this.payload = pendingState
    }

    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        val payload = this.payload
        when (variant) {
            0 -> {
                // The cast holds only for instances built by the first constructor; any other
                // payload type throws ClassCastException.
                val appearance = payload as SplashBackground
                val composerImpl = composer as androidx.compose.runtime.Composer
                // When shouldExecute returns false the body is skipped through skipToGroupEnd() and nothing below runs.
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 3) != 2, changed and 1)) {
                    // A result of q9.j1_2.a.h() above zero selects a transparent container; zero
                    // or less selects the AppColors background read from LocalAppColors.
                    val hasEntries = q9.j1_2.a.h() > 0
                    val fill = androidx.compose.ui.Modifier.fillMaxSize()
                    val containerColor: Long
                    // Each branch calls startReplaceGroup with its own key and endReplaceGroup() exactly once; keep them
                    // paired when editing either branch.
                    if (hasEntries) {
                        composerImpl.startReplaceGroup(-1947424008)
                        composerImpl.endReplaceGroup()
                        containerColor = androidx.compose.ui.graphics.bridge.Transparent
                    } else {
                        composerImpl.startReplaceGroup(-1947345299)
                        // Color.value is the packed ULong form of the colour, and toLong() passes
                        // those same bits on as a Long.
                        containerColor = (androidx.compose.runtime.bridge.consume(composerImpl, app.ui.theme.LocalAppColors) as app.ui.theme.AppColors).background.value.toLong()
                        composerImpl.endReplaceGroup()
                    }
                    // The content colour is always derived from the AppColors background, even
                    // when the container itself is transparent.
                    val colors = androidx.tv.material3.bridge.SurfaceBridge.surfaceColors(
                        containerColor,
                        androidx.compose.material3.bridge.ColorSchemeBridge.contentColorFor((androidx.compose.runtime.bridge.consume(composerImpl, app.ui.theme.LocalAppColors) as app.ui.theme.AppColors).background.value.toLong(), composer),
                        composer,
                        0,
                        0
                    )
                    // The lambda wraps an AppContent built from this instance's fields and its
                    // payload, and that AppContent is constructed again on each pass through this
                    // body.
                    val content = androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(
                        2096173094,
                        true,
                        AppContent(
                            activity, context, startRoute, userId, startItemId, startItemType, startTitle,
                            startAddonId, startVideoId, startStreamUrl, startSeason, startEpisode, startSource,
                            discoverLocation, hostState, appearance, uiState, profileIndexState, hostFlagState,
                            previewColorState, previewBackgroundUrlState, previewBackgroundKeyState,
                            previewThemeState, catalogItemsState, catalogSelectionState, hiddenCatalogsState,
                            catalogOptionsState, selectedTabState, selectedCatalogState, profile, startQuery,
                            startFlag, dialogVisibleState, readyState
                        ),
                        composer
                    ,
                        54)
                    androidx.tv.material3.bridge.SurfaceBridge.Surface(fill, androidx.compose.ui.graphics.RectangleShape, colors, null, content, composer, 50)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                // pendingState is only passed on to the variant-0 instance built at the end; this
                // body never reads its value.
                val pendingState = payload as androidx.compose.runtime.State<Any?>
                val composerImpl = composer as androidx.compose.runtime.Composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 3) != 2, changed and 1)) {
                    var indication = androidx.compose.runtime.bridge.consume(composerImpl, androidx.compose.foundation.gestures.LocalBringIntoViewSpec) as androidx.compose.foundation.gestures.BringIntoViewSpec
                    // When overrideIndication is set, sa.b2_2.a replaces the indication read from
                    // LocalBringIntoViewSpec.
                    if ((uiState.value as MainUiPrefs).overrideIndication) {
                        indication = sa.b2_2.a
                    }
                    // Font scale is capped at 1.15.
                    val density = androidx.compose.runtime.bridge.consume(composerImpl, androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
                    val densityChanged = composerImpl.changed(density)
                    // This body reads three remembered slots in a fixed order: density, then
                    // preferences, then appearance. Each rememberedValue call takes the next slot,
                    // so adding, removing or reordering these reads changes which cached object
                    // each one gets.
                    var cachedDensity = composerImpl.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (densityChanged || cachedDensity === empty) {
                        // Only the font scale is limited: a fontScale of 1.3 becomes 1.15, while
                        // 0.9 and 1.0 pass unchanged, and the pixel density is copied as it is.
                        cachedDensity = androidx.compose.ui.unit.Density(density.density, density.fontScale.coerceAtMost(1.15f))
                        composerImpl.updateRememberedValue(cachedDensity)
                    }
                    val cappedDensity = cachedDensity as androidx.compose.ui.unit.Density
                    val entitlements = (uiState.value as MainUiPrefs).memberAccess.entitlements
                    val profile = this.profile
                    // The selection comes from the profile and the member entitlements, and it
                    // drives both the background URL and the cache key below.
                    val selection = resolveProfileBackgroundSelection(profile, entitlements)
                    val activity = this.activity
                    val repository = activity.profileBackgroundRepository
                    // Collecting the catalog flow recomposes this body when the repository emits,
                    // and the new list then counts as a changed key.
                    val catalogState = androidx.compose.runtime.bridge.SnapshotStateBridge.collectAsState(repository.catalog, null, composer, 0, 1)
                    var cachedPreferences = composerImpl.rememberedValue()
                    val context = this.context
                    if (cachedPreferences === empty) {
                        // Mode 0 is Context.MODE_PRIVATE. The lookup happens once, because this
                        // slot has no key and is filled only while it still holds Empty.
                        cachedPreferences = context.getSharedPreferences("startup_splash", 0)
                        composerImpl.updateRememberedValue(cachedPreferences)
                    }
                    val preferences = cachedPreferences as SharedPreferences
                    // Every preferences write below needs an active, ready profile; without one
                    // the block only reads stored values.
                    val profileActive = (uiState.value as MainUiPrefs).activeProfile != null &&
                        (uiState.value as MainUiPrefs).profileReady
                    val catalog = catalogState.value as List<*>
                    val profileIndex = (profileIndexState.value as Number).toInt()
                    val previewColor = previewColorState.value as String?
                    val previewBackgroundUrl = previewBackgroundUrlState.value as String?
                    val previewBackgroundKey = previewBackgroundKeyState.value as String?
                    val previewTheme = previewThemeState.value as AppTheme?
                    val theme = (uiState.value as MainUiPrefs).theme
                    // Uses or instead of || so every changed call runs on each pass. Any value read
                    // by the block below must be keyed here, or the cached appearance goes stale.
                    // A null previewTheme is keyed as -1.
                    val inputsChanged = composerImpl.changed(selection) or composerImpl.changed(catalog) or
                        composerImpl.changed(profile) or composerImpl.changed(profileIndex) or composerImpl.changed(previewColor) or
                        composerImpl.changed(previewBackgroundUrl) or composerImpl.changed(previewBackgroundKey) or
                        composerImpl.changed(previewTheme?.ordinal ?: -1) or composerImpl.changed(profileActive)
                    // theme is keyed by its ordinal, so the cached appearance is rebuilt when the
                    // MainUiPrefs theme changes even if no other input does.
                    val anyChanged = composerImpl.changed(theme.ordinal) or inputsChanged
                    var cachedAppearance = composerImpl.rememberedValue()
                    // Recomputes on any keyed change, or on the first pass while the slot still
                    // holds Empty; otherwise the previous SplashBackground is reused and no
                    // preferences are read or written.
                    if (anyChanged || cachedAppearance === empty) {
                        val isCustom = selection is ProfileBackgroundSelection.Custom
                        var url: String?
                        if (isCustom) {
                            url = (selection as ProfileBackgroundSelection.Custom).url
                        } else if (selection is ProfileBackgroundSelection.Catalog) {
                            val item = (catalogState.value as List<*>).firstOrNull {
                                (it as ProfileBackgroundCatalogItem).id == selection.id
                            } as ProfileBackgroundCatalogItem?
                            url = item?.imageFile?.toURI()?.toString()
                        } else {
                            url = null
                        }
                        // avatarColorHex starts from the profile and is later replaced by a
                        // preview or stored colour, so the write just below stores only the
                        // profile's own colour.
                        var avatarColorHex = profile?.avatarColorHex
                        // Persist the active profile's appearance in the startup splash preferences.
                        if (profileActive && avatarColorHex != null) {
                            preferences.edit()
                                .putString("color_" + (profileIndexState.value as Number).toInt(), avatarColorHex)
                                .apply()
                        }
                        // A known URL is stored, and the stored entry is removed only when an
                        // active profile has no selection at all. A Catalog selection whose item
                        // is not yet in the catalog keeps the old entry, so it can serve as the
                        // fallback below.
                        if (profileActive && url != null) {
                            preferences.edit()
                                .putString("bg_url_" + (profileIndexState.value as Number).toInt(), url)
                                .apply()
                        } else if (profileActive && selection == null && profile != null) {
                            preferences.edit().remove("bg_url_" + (profileIndexState.value as Number).toInt()).apply()
                        }
                        var activeTheme: AppTheme? = (uiState.value as MainUiPrefs).theme
                        // WHITE is never stored: choosing it removes theme_<index>, and an absent
                        // entry later resolves to WHITE, so both cases show the same theme.
                        if (profileActive && activeTheme != AppTheme.WHITE) {
                            preferences.edit()
                                .putString("theme_" + (profileIndexState.value as Number).toInt(), activeTheme!!.name)
                                .apply()
                        } else if (profileActive) {
                            preferences.edit().remove("theme_" + (profileIndexState.value as Number).toInt()).apply()
                        }
                        // Preview mode depends only on previewColorState being non-null. In that
                        // mode the preview URL, key and colour replace the profile's values even
                        // when they are null, and no stored colour or URL is read.
                        val previewing = previewColorState.value as String? != null
                        val cachedColor = if (avatarColorHex == null && !previewing) {
                            preferences.getString("color_" + (profileIndexState.value as Number).toInt(), null)
                        } else {
                            null
                        }
                        // The stored URL serves as a fallback only when no profile is active or a
                        // selection exists; an active profile with no selection gets no background
                        // rather than a stale stored one.
                        val cachedUrl = if (url == null && !previewing && (!profileActive || selection != null)) {
                            preferences.getString("bg_url_" + (profileIndexState.value as Number).toInt(), null)
                        } else {
                            null
                        }
                        if (previewing) {
                            url = previewBackgroundUrlState.value as String?
                        } else if (url == null) {
                            url = cachedUrl
                        }
                        // True only for a Catalog selection that still has no URL after the stored
                        // fallback, so a stored URL clears it.
                        val waitingForCatalog = !previewing && url == null &&
                            selection is ProfileBackgroundSelection.Catalog
                        // Theme priority is the preview theme, then the active profile's
                        // MainUiPrefs theme, then the stored theme_<index> name, then WHITE; a
                        // stored name that matches no AppTheme entry also yields WHITE.
                        var resolvedTheme = previewThemeState.value as AppTheme?
                        if (resolvedTheme == null) {
                            if (!profileActive) {
                                // Without an active profile the MainUiPrefs theme is ignored, so
                                // the stored per-index theme applies.
                                activeTheme = null
                            }
                            if (activeTheme == null) {
                                val storedTheme = preferences.getString(
                                    "theme_" + (profileIndexState.value as Number).toInt(),
                                    null
                                )
                                resolvedTheme = if (storedTheme != null) {
                                    AppTheme.entries.firstOrNull { it.name == storedTheme }
                                } else {
                                    null
                                }
                                if (resolvedTheme == null) {
                                    resolvedTheme = AppTheme.WHITE
                                }
                            } else {
                                resolvedTheme = activeTheme
                            }
                        }
                        // Colour priority is the preview colour while previewing, else the
                        // profile's avatarColorHex, else the stored color_<index>.
                        if (previewing) {
                            avatarColorHex = previewColorState.value as String?
                        } else if (avatarColorHex == null) {
                            avatarColorHex = cachedColor
                        }
                        val backgroundKey: String?
                        if (previewing) {
                            backgroundKey = previewBackgroundKeyState.value as String?
                        } else if (selection is ProfileBackgroundSelection.Catalog) {
                            val item = (catalogState.value as List<*>).firstOrNull {
                                (it as ProfileBackgroundCatalogItem).id == selection.id
                            } as ProfileBackgroundCatalogItem?
                            if (item != null) {
                                val id = item.id
                                // The asset version is part of the key, so an item with id forest
                                // and assetVersion 3 gives profile-background-forest-v3, and a new
                                // version gives a new key. A found item yields a key even when its
                                // imageFile produced no URL above.
                                backgroundKey = "profile-background-" + id + "-v" + item.assetVersion
                            } else {
                                backgroundKey = null
                            }
                        } else if (isCustom) {
                            // Custom keys embed the full URL, so each distinct URL gets its own
                            // key.
                            backgroundKey = "custom-profile-background-" +
                                (selection as ProfileBackgroundSelection.Custom).url
                        } else {
                            if (selection != null) {
                                // A null selection gives no key; any selection type other than
                                // Catalog or Custom throws NoWhenBranchMatchedException.
                                throw NoWhenBranchMatchedException()
                            }
                            backgroundKey = null
                        }
                        // getThemeLogoRes receives the resolved theme, so preview and stored
                        // themes change this value as well.
                        val themeColor = MediaUtils.getThemeLogoRes(resolvedTheme)
                        cachedAppearance = SplashBackground(avatarColorHex, url, backgroundKey, waitingForCatalog, themeColor)
                        // Kept in the appearance slot, so later passes reuse this object until one
                        // of the keyed inputs changes.
                        composerImpl.updateRememberedValue(cachedAppearance)
                    }
                    val appearance = cachedAppearance as SplashBackground
                    // cappedDensity replaces LocalDensity for the whole subtree, so all content
                    // below sees the capped font scale.
                    val densityValue = androidx.compose.ui.platform.LocalDensity.provides(cappedDensity)
                    val indicationValue = androidx.compose.foundation.gestures.LocalBringIntoViewSpec.provides(indication)
                    // uiSettings, layoutSettings and memberAccess come from the current
                    // MainUiPrefs on each pass, not from the remembered appearance.
                    val uiSettingsValue = ob.h_2.a.provides((uiState.value as MainUiPrefs).uiSettings)
                    val disabledValue = ob.m_2.a.provides(false)
                    val layoutSettingsValue = sa.g_2.a.provides((uiState.value as MainUiPrefs).layoutSettings)
                    val cosmeticsValue = ua.a_2.a.provides((uiState.value as MainUiPrefs).memberAccess)
                    val trailerPlayerPoolLocal = q9.b1.a
                    val trailerPlayerPool = activity.trailerPlayerPool
                    val providedValues = arrayOf<androidx.compose.runtime.ProvidedValue<*>>(
                        densityValue,
                        indicationValue,
                        uiSettingsValue,
                        disabledValue,
                        layoutSettingsValue,
                        cosmeticsValue,
                        trailerPlayerPoolLocal.provides(trailerPlayerPool),
                        AppearanceLocals.LocalProfileAppearance.provides(appearance),
                        e3_2.a.provides(hostState),
                        e3_2.b.provides(hostFlagState.value as Int)
                    )
                    // The child is a variant-0 instance built by the first constructor with the
                    // freshly derived appearance as payload, so its Surface and AppContent run
                    // inside all the locals above.
                    androidx.compose.runtime.bridge.CompositionLocalProviderBridge.CompositionLocalProvider(
                        providedValues,
                        androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(
                            1353402209,
                            true,
                            ProfileBackgroundContent(
                                activity, context, startRoute, userId, startItemId, startItemType, startTitle,
                                startAddonId, startVideoId, startStreamUrl, startSeason, startEpisode, startSource,
                                discoverLocation, hostState, appearance, catalogItemsState, catalogSelectionState,
                                catalogOptionsState, hiddenCatalogsState, selectedCatalogState, previewColorState,
                                previewBackgroundUrlState, previewBackgroundKeyState, previewThemeState, uiState,
                                readyState, selectedTabState, dialogVisibleState, profile, startQuery, startFlag,
                                pendingState, hostFlagState
                            ),
                            composer
                        ,
                            54),
                        composer,
                        56
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
