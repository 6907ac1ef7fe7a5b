package com.sysalin.tv

import androidx.compose.ui.semantics.SemanticsActions
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The search header (the first commit's SearchScreenContent): the keypad button beside the query field swaps the field for the T9 keypad beside the results preview; a key typed there becomes the query, and the
 * preview says no row matches yet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SearchKeypadFromStartTest {

    private var activity: MainActivity? = null

    @After
    fun tearDown() = signOut(activity)

    @Test
    fun theKeypadButtonShowsTheT9KeypadWhoseKeysTypeTheQuery() {
        val activity = startSignedIn().get().also { activity = it }
        awaitRoute(activity) { it == "home" }
        activity.navController!!.navigate("search")
        awaitRoute(activity) { it == "search" }
        settleDrawn(activity.window.decorView)

        // The keypad button is the clickable beside the query field.
        val field = semanticsNodes(activity).single { SemanticsActions.SetText in it.config }.boundsInRoot
        semanticsNodes(activity).single {
            SemanticsActions.OnClick in it.config && it.boundsInRoot.left >= field.right && it.boundsInRoot.center.y in field.top..field.bottom
        }.config[SemanticsActions.OnClick].action!!.invoke()
        awaitShown(activity, "WXYZ")
        clickText(activity, "2")
        awaitShown(activity, "No matches yet. Keep typing.")
        assertTrue(shows(activity, "No matches yet. Keep typing."))
    }
}
