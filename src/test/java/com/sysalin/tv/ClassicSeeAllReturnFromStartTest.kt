package com.sysalin.tv

import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.platform.app.InstrumentationRegistry
import com.sysalin.tv.domain.model.HomeLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Classic home: BACK from a row's see-all page gives its see-all tile the focus again, so CENTER opens that page again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ClassicSeeAllReturnFromStartTest : ServedStart() {

    init {
        server.serve("/a/manifest.json", """{"id":"org.a","name":"A","version":"1","types":["movie"],"resources":["catalog"],
            "catalogs":[{"type":"movie","id":"top","name":"Top"}]}""")
        server.serve("/a/catalog/movie/top.json", """{"metas":[{"id":"tt1","type":"movie","name":"One"},{"id":"tt2","type":"movie","name":"Two"}]}""")
    }

    @Test
    fun backFromTheSeeAllPageFocusesTheSeeAllTile() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = startSignedIn().windowFocusChanged(true).get().also { activity = it }
        val root = activity.window.decorView
        fun press(code: Int) = pressDrawn(root, code, 8)
        runBlocking {
            activity.layoutPreferenceDataStore.setLayout(HomeLayout.CLASSIC)
            activity.addonRepository.install("http://127.0.0.1:${server.address.port}/a/manifest.json")
        }
        awaitRoute(activity) { it == "home" }
        awaitShown(activity, "Top")
        // The row's last poster, then RIGHT onto the see-all tile, CENTER: the catalog's page; BACK: home.
        poster(activity, "Two").config[SemanticsActions.RequestFocus].action!!.invoke()
        settleDrawn(root, 3)
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        awaitRoute(activity) { it?.startsWith("catalog_see_all") == true }
        settleDrawn(root, 10)
        press(KeyEvent.KEYCODE_BACK)
        awaitRoute(activity) { it == "home" }
        settleDrawn(root, 20)
        // The see-all tile has the focus again: CENTER opens the catalog's page, not Two's detail.
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        awaitUntil { activity.navController!!.currentBackStackEntry!!.destination.route != "home" }
        assertEquals("catalog_see_all", activity.navController!!.currentBackStackEntry!!.destination.route?.substringBefore('/'))
    }
}
