package com.sysalin.tv

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The search page's list (the first commit's SearchResultsContent): a submitted search is kept among the recent
 * searches, its first letter typed offers it as a chip in the suggestions row (SearchResultsRowContent), whose pick (the
 * first commit's app.ui.SwitchLambda kind 20) searches it again with the field focused (its cursor at the end), and its
 * remove button among the recent searches drops it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SearchSuggestionsFromStartTest : ServedStart() {

    init {
        server.serve("/s/manifest.json", """{"id":"org.s","name":"S","version":"1","resources":["catalog"],
            "catalogs":[{"type":"movie","id":"find","name":"Find","extra":[{"name":"search","isRequired":true}]}]}""")
        server.serve("/s/catalog/movie/find/search=dune.json", """{"metas":[{"id":"tt5","type":"movie","name":"Found dune"}]}""")
    }

    @Test
    fun aRecentSearchIsOfferedAsASuggestionWhoseChipSearchesIt() {
        val activity = startSignedIn().get().also { activity = it }
        runBlocking { activity.addonRepository.install("http://127.0.0.1:${server.address.port}/s/manifest.json") }
        awaitRoute(activity) { it == "home" }
        activity.navController!!.navigate("search")
        awaitRoute(activity) { it == "search" }
        settleDrawn(activity.window.decorView)
        fun found() = shows(activity, "Found dune") ||
            semanticsNodes(activity).any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Found dune") }
        fun field() = semanticsNodes(activity).single { SemanticsActions.SetText in it.config }

        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("dune"))
        awaitUntil { found() }
        field().config[SemanticsActions.OnImeAction].action!!.invoke()
        // Cleared, the field shows the recent searches once the kept one is read back.
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))
        awaitUntil { shows(activity, "dune") }
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("d"))
        awaitUntil { shows(activity, "dune") }
        clickText(activity, "dune")
        awaitUntil { found() }
        assertEquals("dune", field().config[SemanticsProperties.EditableText].text)
        assertEquals(TextRange(4), field().config[SemanticsProperties.TextSelectionRange])
        assertEquals(true, field().config.getOrNull(SemanticsProperties.Focused))
        // Cleared again, the recent search's remove button drops it from the list.
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))
        awaitUntil { shows(activity, "dune") }
        clickText(activity, "\u00d7")
        awaitUntil { !shows(activity, "dune") }
    }
}
