/*
 * Checks that a member with cosmetic entitlements can open the custom theme dialog from the theme
 * page and save a custom theme. The test starts signed in, then sets the member access flow by
 * reflection because nothing in the app grants entitlements. It goes to settings, then appearance,
 * and clicks the Custom card. It asserts the dialog's title in the dialog's own compose roots,
 * clicks Save, and waits for the theme store to report CUSTOM.
 */
package com.sysalin.tv

import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.catalog.MemberAccessRepository
import com.richflix.tv.R
import com.sysalin.tv.domain.model.AppTheme
import com.sysalin.tv.domain.model.CosmeticEntitlement
import com.sysalin.tv.domain.model.CosmeticEntitlements
import com.sysalin.tv.domain.model.MemberAccess
import com.sysalin.tv.domain.model.MemberTier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The theme page's custom card, which a member with cosmetic entitlements has (set here, as nothing in the app grants
 * them), opens the first commit's custom theme dialog (app.profile.ComposeLambda case 2 over app.player.ComposeLambda
 * case 1, the editor) in gradient mode; its save stores the custom theme.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class CustomThemeFromStartTest {

    /**
     * Held so tearDown can sign out whichever activity the test started.
     */
    private var activity: MainActivity? = null

    @After
    fun tearDown() = signOut(activity)

    @Test
    fun theCustomCardOpensTheCustomThemeDialogWhoseSaveStoresTheCustomTheme() {
        val app = startSignedIn().get().also { activity = it }
        awaitRoute(app) { it == "home" }
        // The private state flow behind the repository is reached by reflection so its value can
        // be replaced; the cast is unchecked.
        @Suppress("UNCHECKED_CAST")
        val access = MemberAccessRepository::class.java.getDeclaredField("_memberAccess").apply { isAccessible = true }
            .get(app.memberAccessRepository) as MutableStateFlow<MemberAccess>
        // Access is set before navigating to settings, so the theme page reads the supporter tier
        // with one entitlement.
        access.value = MemberAccess(MemberTier.SUPPORTER, CosmeticEntitlements(setOf(CosmeticEntitlement.PROFILE_AVATARS)))
        app.navController!!.navigate("settings")
        awaitRoute(app) { it == "settings" }
        settleDrawn(app.window.decorView)
        clickText(app, app.getString(R.string.settings_appearance))
        awaitRoute(app) { it == "theme_settings" }
        // The test waits until the "Custom" card shows before clicking it.
        awaitUntil { shows(app, "Custom") }
        clickText(app, "Custom")
        settleDrawn(app.window.decorView)
        // The dialog has its own window, so its semantics are read from that window's decor view
        // rather than the activity's.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        settleDrawn(dialog)
        val title = app.getString(R.string.custom_theme_title)
        assertTrue(composeRoots(dialog).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }.any { it.shows(title) })

        clickInDialog(app, app.getString(R.string.btn_save))
        // Saving writes to the theme store asynchronously, so the test polls until the stored
        // theme is CUSTOM.
        awaitUntil { runBlocking { app.themeDataStore.appTheme.first().theme == AppTheme.CUSTOM } }
        assertEquals(AppTheme.CUSTOM, runBlocking { app.themeDataStore.appTheme.first().theme })
    }
}
