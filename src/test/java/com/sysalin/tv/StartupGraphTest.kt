package com.sysalin.tv

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.richflix.tv.R
import app.nav.DeepLinkUrls
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import com.sysalin.tv.domain.model.DiscoverLocation
import com.sysalin.tv.domain.model.ExperienceMode
import com.sysalin.tv.domain.model.HomeLayout
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A first start asks for the experience mode, then the layout, then shows home; every route of the graph is reachable
 * from there (the see-all page over an installed addon's catalog), the discover route unless discover is off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class StartupGraphTest {

    private var activity: MainActivity? = null

    @After
    fun tearDown() = signOut(activity)

    @Test
    fun aFirstStartChoosesTheExperienceModeThenTheLayoutAndEveryRouteOpensFromHome() {
        val activity = startSignedIn(layoutChosen = false).get().also { activity = it }
        // An installed addon with a catalog, so its see-all page has a row to show.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            serve("/a/manifest.json", """{"id":"org.a","name":"A","version":"1","resources":["catalog"],"catalogs":[{"type":"movie","id":"top","name":"Top"}]}""")
            serve("/a/catalog/movie/top.json", """{"metas":[{"id":"tt1","type":"movie","name":"One"}]}""")
            start()
        }
        runBlocking { activity.addonRepository.install("http://127.0.0.1:${server.address.port}/a/manifest.json") }
        awaitRoute(activity) { it != null }
        val navController = activity.navController!!
        assertEquals("experience_mode_selection", navController.currentBackStackEntry!!.destination.route)
        // The experience mode comes first, then the layout, then home; both choices are stored.
        clickText(activity, activity.getString(R.string.experience_mode_switch_to_advanced))
        awaitRoute(activity) { it == "layout_selection" }
        assertEquals(ExperienceMode.ADVANCED, runBlocking { activity.experienceModeDataStore.experienceMode.first() })
        // The layout choice opens with its first option, Modern, focused.
        settleDrawn(activity.window.decorView, 3)
        assertTrue(semanticsNodes(activity).singleOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }?.shows("Modern") == true)
        clickText(activity, "Grid")
        awaitRoute(activity) { it == "home" }
        assertEquals("home", navController.currentBackStackEntry!!.destination.route)
        // The choice is stored though the screen has gone.
        var waited = 0
        while (!runBlocking { activity.layoutPreferenceDataStore.hasChosenLayout.first() } && waited++ < 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertEquals(HomeLayout.GRID, runBlocking { activity.layoutPreferenceDataStore.homeLayout.first() })
        // Discover is a route of its own unless it is off; then the shell leaves it.
        runBlocking { activity.layoutPreferenceDataStore.setDiscoverLocation(DiscoverLocation.OFF) }
        navController.navigate("discover")
        awaitRoute(activity) { it != "discover" }
        assertEquals("home", navController.currentBackStackEntry!!.destination.route)
        runBlocking { activity.layoutPreferenceDataStore.setDiscoverLocation(DiscoverLocation.IN_SIDEBAR) }
        val routes = mapOf(
            "home" to "home", "search" to "search", "discover" to "discover", "library" to "library",
            "settings" to "settings", "manage_profiles" to "manage_profiles", "trakt" to "trakt",
            "tmdb_settings" to "tmdb_settings", "theme_settings" to "theme_settings",
            "playback_settings" to "playback_settings", "about" to "about",
            "licenses_attributions" to "licenses_attributions", "addon_manager" to "addon_manager",
            "catalog_order" to "catalog_order", "collections" to "collections", "plugins" to "plugins",
            "account" to "account", "auth_sign_in" to "auth_sign_in", "auth_qr_sign_in" to "auth_qr_sign_in",
            "layout_settings" to "layout_settings", "channels" to "channels", "layout_selection" to "layout_selection",
            "detail/tt1/movie" to "detail/{itemId}/{itemType}",
            "cast_detail/7/Someone" to "cast_detail/{personId}/{personName}",
            "more_like_this/movie/Title" to "more_like_this/{type}/{name}",
            "folder_detail/c1/f1" to "folder_detail/{collectionId}/{folderId}",
            "collection_editor" to "collection_editor", "channel_tune/c1" to "channel_tune/{channelId}",
            "tmdb_entity_browse/company/1/Name" to "tmdb_entity_browse/{entityKind}/{entityId}/{entityName}",
            "stream/tt1/movie/Title" to "stream/{videoId}/{contentType}/{title}",
            "player/u1/Title" to "player/{streamUrl}/{title}",
            "catalog_see_all/top/org.a/movie" to "catalog_see_all/{catalogId}/{addonId}/{type}",
        )
        for ((route, pattern) in routes) {
            navController.navigate(route)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            assertTrue(route, navController.currentBackStackEntry!!.destination.route!!.startsWith(pattern))
        }
        // The detail page's company or network click builds its route: kind and TMDB id arrive under their own names.
        navController.navigate(DeepLinkUrls.buildEntityBrowseUrl(7, "company", "A Name", "movie"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val entity = navController.currentBackStackEntry!!.arguments!!
        assertEquals("company", entity.getString("entityKind"))
        assertEquals("7", entity.getString("entityId"))
        assertEquals("A Name", entity.getString("entityName"))
        server.stop(0)
    }
}
