/*
 * Covers the addon repository of a started MainActivity and the screens that read it, against
 * addons served by an HttpServer on a free port of 127.0.0.1. The manifests at /r and /q are built
 * on each request from the volatile fields, so a test can change them after install. The other
 * answers are fixed. Each test installs what it needs and then waits on a view model's uiState or
 * reads installedAddons. The server is stopped after each test.
 */
package app.catalog

import com.sun.net.httpserver.HttpServer
import androidx.lifecycle.ViewModelProvider
import android.content.Intent
import app.autoplay.StreamsViewModel
import app.ui.detail.DetailViewModel
import app.home.HomeViewModel
import app.search.SearchViewModel
import app.library.ui.LibraryViewModel
import com.sysalin.tv.MainActivity
import com.sysalin.tv.serve
import java.net.InetSocketAddress
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.sysalin.tv.awaitUntil

/** Installed addons and what the home, search and stream screens read through them, as the started program holds them. */
@RunWith(RobolectricTestRunner::class)
class AddonInstallTest {

    /**
     * The fields are volatile because the test thread writes them and the server's handler thread
     * reads them.
     */
    @Volatile private var rVersion = "1"
    @Volatile private var qDown = false
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The meta resource uses the object form, and "find" requires a search extra, so it is a
        // search catalog and not a home row.
        serve("/a/manifest.json", """{"id":"org.a","name":"A","version":"1","types":["series"],"resources":["catalog",{"name":"meta"}],
            "catalogs":[{"type":"movie","id":"top","name":"Top"},{"type":"movie","id":"find","name":"Find","extraRequired":["search"]}]}""")
        // tt2 has no type and an empty name; the home row test expects only tt1 from this catalog.
        serve("/a/catalog/movie/top.json", """{"metas":[{"id":"tt1","type":"movie","name":"One"},{"id":"tt2","name":""}]}""")
        // The videos are unordered and include a season 0; the detail test expects seasons 0, 1,
        // 2, season 1 selected and its episodes sorted.
        serve("/a/meta/series/tt7.json", """{"meta":{"id":"tt7","type":"series","name":"Seven","runtime":"45 min","videos":[
            {"id":"tt7:2:1","title":"Two-one","season":2,"episode":1},{"id":"tt7:0:1","title":"Extra","season":0,"episode":1},
            {"id":"tt7:1:2","title":"One-two","season":1,"episode":2},{"id":"tt7:1:1","title":"One-one","season":1,"episode":1}]}}""")
        // The item's name echoes the query text taken from the path after "search=". getPath
        // returns it decoded, so a query with a space comes back as typed.
        createContext("/a/catalog/movie/find/") { exchange ->
            val query = exchange.requestURI.path.substringAfter("search=").removeSuffix(".json")
            val body = """{"metas":[{"id":"tt12","type":"movie","name":"$query"}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // Addon B declares no types and serves only streams, for tt1 with one URL stream and one
        // torrent.
        serve("/b/manifest.json", """{"id":"org.b","name":"B","version":"2","resources":["stream"],"catalogs":[]}""")
        serve("/b/stream/movie/tt1.json", """{"streams":[{"name":"B 1080p","url":"http://127.0.0.1/one.mkv"},{"name":"B torrent","infoHash":"abc"}]}""")
        // The four catalogs have no names. Each is answered by the prefix context below with one
        // item, whatever the catalog id.
        serve("/h/manifest.json", """{"id":"org.h","name":"H","version":"1","resources":["catalog"],"catalogs":[
            {"type":"movie","id":"top"},{"type":"movie","id":"new"},{"type":"movie","id":"old"},{"type":"movie","id":"more"}]}""")
        createContext("/h/catalog/movie/") { exchange ->
            val body = """{"metas":[{"id":"${exchange.requestURI.path.substringAfterLast('/')}","type":"movie","name":"X"}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // This manifest has only an id, which is too little to install.
        serve("/broken/manifest.json", """{"id":"org.c"}""")
        // Manifests that change after the install: /r's version, and /q's answer (an error once [qDown]).
        for (name in listOf("r", "q")) createContext("/$name/manifest.json") { exchange ->
            val body = """{"id":"org.$name","name":"${name.uppercase()}","version":"$rVersion","resources":["catalog"],"catalogs":[]}""".toByteArray()
            // Once qDown is set, q's manifest returns 503, with the same body as before.
            exchange.sendResponseHeaders(if (name == "q" && qDown) 503 else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun stop() = server.stop(0)

    @Test
    fun addonsInstallInOrderAndAReinstallKeepsItsPlace() = runBlocking {
        val addons = Robolectric.buildActivity(MainActivity::class.java).setup().get().addonRepository
        assertTrue(addons.install("$base/a/manifest.json").isSuccess)
        // A base URL with a trailing slash installs like a manifest URL. The broken manifest and
        // the 404 path both fail.
        assertTrue(addons.install("$base/b/").isSuccess)
        assertTrue(addons.install("$base/broken").isFailure)
        assertTrue(addons.install("$base/missing").isFailure)
        // Reinstalling a, given here without the trailing slash, neither adds a second copy nor
        // moves it: the list stays org.a, org.b.
        addons.install("$base/a")

        val installed = addons.installedAddons.first()
        assertEquals(listOf("org.a", "org.b"), installed.map { it.id })
        // The required search extra becomes the catalog's single extra, named "search", with
        // apiType "movie".
        val search = installed[0].catalogs.single { it.id == "find" }
        assertEquals("movie" to "search", search.apiType to search.extra.single().name)

        // Ordering by a list that names only b moves b to the front, and a follows.
        addons.setAddonOrder(listOf("$base/b/"))
        assertEquals(listOf("org.b", "org.a"), addons.installedAddons.first().map { it.id })
        // The upper-case "B" in the URL still removes org.b.
        addons.remove("$base/B/")
        assertEquals(listOf("org.a"), addons.installedAddons.first().map { it.id })
    }

    /** Addons are stored per profile: another profile starts with none and keeps its own, unless it uses the primary's. */
    @Test
    fun eachProfileKeepsItsOwnAddonsUnlessItUsesThePrimarysOnes() = runBlocking {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val addons = activity.addonRepository
        val profiles = ViewModelProvider(activity)[LibraryViewModel::class.java].profileRepository
        addons.install("$base/a/manifest.json")
        val other = profiles.addProfile("Other", "#FF0000", null)!!
        try {
            profiles.setActiveProfile(other.id)
            // The switch is awaited because the active profile id reaches the flow after
            // setActiveProfile returns.
            withTimeout(5_000) { profiles.activeProfileId.first { it == other.id } }
            assertEquals(emptyList<String>(), addons.installedAddons.first().map { it.id })
            addons.install("$base/b/")
            assertEquals(listOf("org.b"), addons.installedAddons.first().map { it.id })

            profiles.updateProfile(other.copy(usesPrimaryAddons = true))
            // The wait is for a list without org.b, as the switch to the primary's addons shows up
            // in the flow after updateProfile.
            assertEquals(listOf("org.a"), withTimeout(5_000) { addons.installedAddons.first { it.none { a -> a.id == "org.b" } } }.map { it.id })
        } finally {
            // This restores profile 1 and deletes Other even when an assertion fails, so no later
            // step runs with Other active.
            profiles.setActiveProfile(1)
            profiles.deleteProfile(other.id)
        }
    }

    /** A refresh loads each installed manifest again; an addon whose manifest fails to load stays as it was. */
    @Test
    fun aRefreshReloadsTheManifestsAndKeepsOneThatFailsAsItWas() = runBlocking {
        val addons = Robolectric.buildActivity(MainActivity::class.java).setup().get().addonRepository
        addons.install("$base/r/manifest.json")
        addons.install("$base/q/manifest.json")
        // Both changes are made after install: r now reports version 2 and q answers 503. The
        // refresh takes r's new version and keeps q's old one.
        rVersion = "2"
        qDown = true
        addons.refresh()
        assertEquals(listOf("org.r" to "2", "org.q" to "1"), addons.installedAddons.first().map { it.id to it.version })
    }

    @Test
    fun theHomeScreenShowsARowForEachBrowsableCatalogOfTheInstalledAddons() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runBlocking { activity.addonRepository.install("$base/a/manifest.json") }
        val home = ViewModelProvider(activity)[HomeViewModel::class.java]
        awaitUntil { home.uiState.value.catalogRows.isNotEmpty() }
        // A single row is expected: "find" needs a search, so it is not browsable, and the row
        // holds tt1 only.
        val row = home.uiState.value.catalogRows.single()
        assertEquals("top" to listOf("tt1"), row.catalogId to row.items.map { it.id })
    }

    /** The catalog order and turned-off catalogs stored by home settings decide the rows: ordered first, the rest in addon order. */
    @Test
    fun theHomeRowsFollowTheStoredCatalogOrderAndLeaveOutTurnedOffCatalogs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val layout = activity.layoutPreferenceDataStore
        runBlocking {
            // Catalog keys take the form addon id, type and catalog id, joined by underscores. The
            // order names three catalogs and turns off "new".
            layout.saveCatalogOrder(listOf("org.h_movie_old", "org.h_movie_new", "org.h_movie_top"))
            layout.dataStore.edit { it[layout.disabledCatalogKeysKey] = setOf("org.h_movie_new") }
            activity.addonRepository.install("$base/h/manifest.json")
        }
        val home = ViewModelProvider(activity)[HomeViewModel::class.java]
        // "old" and "top" come in the stored order with "new" left out, and "more", which the
        // order doesn't name, follows in addon order.
        val expected = listOf("old", "top", "more")
        awaitUntil { home.uiState.value.catalogRows.map { it.catalogId } == expected }
        assertEquals(expected, home.uiState.value.catalogRows.map { it.catalogId })
    }

    /** A query asks each search catalog for its trimmed text; the results come as a row of that catalog. */
    @Test
    fun aSearchAsksTheSearchCatalogsAndListsTheirResults() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runBlocking { activity.addonRepository.install("$base/a/manifest.json") }
        val search = ViewModelProvider(activity)[SearchViewModel::class.java]
        // The spaces around the query are trimmed before it reaches the addon, so the echoed name
        // is "one two".
        search.updateQuery(" one two ")
        awaitUntil { search.uiState.value.catalogRows.any { row -> row.items.any { it.id == "tt12" } } }
        val row = search.uiState.value.catalogRows.single()
        assertEquals("find" to listOf("one two"), row.catalogId to row.items.map { it.name })
    }

    @Test
    fun theStreamScreenListsTheStreamsOfAddonsThatServeThem() {
        val launch = Intent().putExtra("videoId", "tt1").putExtra("contentType", "movie")
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        runBlocking {
            activity.addonRepository.install("$base/a/manifest.json")
            activity.addonRepository.install("$base/b/manifest.json")
        }
        val streams = ViewModelProvider(activity)[StreamsViewModel::class.java]
        awaitUntil { !streams.uiState.value.isLoading }
        // Only B is asked, since A has no stream resource. Both of B's streams are listed, the
        // torrent included, in B's order.
        assertEquals(listOf("B 1080p", "B torrent"), streams.uiState.value.streams.map { it.name })
    }

    @Test
    fun theDetailScreenLoadsTheTitleFromTheAddonThatServesItsMeta() {
        val launch = Intent().putExtra("itemId", "tt7").putExtra("itemType", "series")
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        runBlocking { activity.addonRepository.install("$base/a/manifest.json") }
        val detail = ViewModelProvider(activity)[DetailViewModel::class.java]
        awaitUntil { !detail.uiState.value.isLoading }
        val state = detail.uiState.value
        // Season 0 is listed, but season 1 is selected, and its episodes come sorted even though
        // the server sends episode 2 first.
        assertEquals("Seven" to listOf(0, 1, 2), state.meta?.name to state.seasons)
        assertEquals("45 min", state.meta?.runtime)
        assertEquals(1 to listOf("One-one", "One-two"), state.selectedSeason to state.episodesForSeason.map { it.title })
    }
}
