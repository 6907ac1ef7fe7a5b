package app.ui

import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import app.home.HomeViewModel
import app.nav.SettingsClickAction
import com.sun.net.httpserver.HttpServer
import com.sysalin.tv.MainActivity
import com.sysalin.tv.awaitRoute
import com.sysalin.tv.awaitShown
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.clickInDialog
import com.sysalin.tv.clickText
import com.sysalin.tv.data.local.CollectionStore
import com.sysalin.tv.data.local.ProfileDataStoreFactory
import com.sysalin.tv.data.local.SettingsDataStore
import com.sysalin.tv.domain.model.Collection
import com.sysalin.tv.focusedShows
import com.sysalin.tv.pressBack
import com.sysalin.tv.pressKey
import com.sysalin.tv.semanticsNodes
import com.sysalin.tv.serve
import com.sysalin.tv.settleDrawn
import com.sysalin.tv.shows
import com.sysalin.tv.signOut
import com.sysalin.tv.startNextProcess
import com.sysalin.tv.startSignedIn
import com.sysalin.tv.useCustomServer
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/**
 * A collection made in the editor (a title and a folder holding an addon's catalog, picked from its card and added
 * through the add-source body) is listed on the collections page and shows its folder on home (not while collections
 * are disabled); the folder lists the catalog's titles and one opens its detail from that addon; the collection's row
 * on the collections page deletes it. The editor's save pushes the stored collections to the backend's
 * sync_push_collections (here the same server); the app's next process lists the saved collection, and the page opened
 * again after the delete no more (the delete is pushed too). A collection saved in a next process before its store's
 * list came keeps the stored ones.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class CollectionsFromStartTest {

    private val pushes = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/rest/v1/rpc/sync_push_collections") { exchange ->
            pushes += exchange.requestBody.readBytes().decodeToString()
            exchange.sendResponseHeaders(200, 4)
            exchange.responseBody.use { it.write("null".toByteArray()) }
        }
        serve("/a/manifest.json", """{"id":"org.a","name":"A","version":"1","types":["movie"],"resources":["catalog"],
            "catalogs":[{"type":"movie","id":"top","name":"Top"}]}""")
        serve("/a/catalog/movie/top.json", """{"metas":[{"id":"tt1","type":"movie","name":"One"}]}""")
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}/a"
    private var activity: MainActivity? = null

    @After
    fun tearDown() {
        signOut(activity)
        server.stop(0)
    }

    @Test
    fun aCollectionMadeInTheEditorIsListedAndItsFolderOpensATitle() {
        useCustomServer("http://127.0.0.1:${server.address.port}")
        val controller = startSignedIn()
        var activity = controller.get().also { activity = it }
        runBlocking { activity.addonRepository.install("$base/manifest.json") }
        awaitRoute(activity) { it == "home" }
        // The collections page, as the add-ons page's collections entry opens it.
        SettingsClickAction(activity.navController!!, 11).invoke()
        awaitShown(activity, "New collection")
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitRoute(activity) { it?.startsWith("collection_editor") == true }
        awaitShown(activity, "Collection")
        semanticsNodes(activity).first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Weekend"))
        // From the last setting (the title field keeps the test's D-pad keys) DOWN passes Add folder to the catalog's
        // card, which picks it (the add-source body then names it too); DOWN reaches Add source, which adds it to a first
        // folder, and DOWN Save.
        semanticsNodes(activity).first { it.shows("Show the All tab") }.config[SemanticsActions.RequestFocus].action!!.invoke()
        repeat(5) { if (!focusedShows(activity, "Top")) pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN) }
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitUntil { semanticsNodes(activity).count { it.shows("Top") } == 2 }
        pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitShown(activity, "Folder 1")
        pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitRoute(activity) { it == "collections" }
        awaitShown(activity, "Weekend")
        awaitUntil { pushes.isNotEmpty() }
        assertTrue(pushes.toString(), pushes.last().contains("\"p_collections\":[{\"id\":") && pushes.last().contains("\"title\":\"Weekend\""))
        // The app's next process (a restart) lists it from the profile's store.
        controller.pause().stop().destroy()
        startNextProcess()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { this.activity = it }
        awaitRoute(activity) { it == "home" }
        SettingsClickAction(activity.navController!!, 11).invoke()
        awaitShown(activity, "Weekend")
        assertTrue(shows(activity, "Weekend"))

        // Home shows the collection's folder tile under its title; the tile opens the folder page.
        pressBack(activity)
        awaitRoute(activity) { it == "home" }
        awaitShown(activity, "Folder 1")
        // The profile's "disable collections" setting (written by no settings row) takes the section off home.
        val settings = ViewModelProvider(activity.navController!!.getBackStackEntry("home"))[HomeViewModel::class.java].settingsDataStore
        val store = settings.dataStoreFactory.forProfile(activity.profileManager.activeProfileId.value, SettingsDataStore.STORE_NAME)
        runBlocking { store.edit { it[settings.disableCollectionsKey] = true } }
        awaitUntil { !shows(activity, "Folder 1") }
        assertFalse(shows(activity, "Weekend") || shows(activity, "Folder 1"))
        runBlocking { store.edit { it[settings.disableCollectionsKey] = false } }
        awaitShown(activity, "Folder 1")
        clickText(activity, "Folder 1")
        awaitRoute(activity) { it?.startsWith("folder_detail") == true }
        awaitShown(activity, "One")
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitRoute(activity) { it?.startsWith("detail") == true }
        val arguments = activity.navController!!.currentBackStackEntry!!.arguments!!
        assertEquals("tt1" to base, arguments.getString("itemId") to arguments.getString("addonBaseUrl"))

        // The collection's row on the collections page deletes it once the question is answered OK.
        SettingsClickAction(activity.navController!!, 11).invoke()
        awaitShown(activity, "Weekend")
        semanticsNodes(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Delete") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settleDrawn(activity.window.decorView)
        clickInDialog(activity, "OK")
        awaitUntil { !shows(activity, "Weekend") }
        awaitUntil { !pushes.last().contains("Weekend") }
        pressBack(activity)
        awaitRoute(activity) { it == "home" }
        SettingsClickAction(activity.navController!!, 11).invoke()
        awaitShown(activity, "New collection")
        assertFalse(shows(activity, "Weekend"))
    }

    @Test
    fun aCollectionSavedBeforeTheListCameKeepsTheStoredOnes() {
        runBlocking { appSingleton<CollectionStore>("collectionStore").save(Collection("a", "A")) }
        startNextProcess()
        // The next process's store saves B while the test holds its store cache (which opens the profile's stores): its
        // list can't have come from the stored A yet.
        val store = synchronized(appSingleton<ProfileDataStoreFactory>("profileDataStoreFactory").cache) {
            appSingleton<CollectionStore>("collectionStore").also { runBlocking { it.save(Collection("b", "B")) } }
        }
        val stored = runBlocking { store.dataStoreFactory.forProfile(1, "collections").data.first()[store.collectionsKey] }
        assertEquals(listOf("a", "b"), store.parseCollections(stored).map { it.id })
    }

    /** The running app's singleton [name], as its Hilt component builds it (once, on the first ask). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> appSingleton(name: String): T = ReflectionHelpers.getField<Provider<*>>(
        (RuntimeEnvironment.getApplication() as GeneratedComponentManagerHolder).componentManager().generatedComponent(),
        "${name}Provider",
    ).get() as T
}
