/*
 * Stores a trivia id in DataStore preferences under one of two keys, and fetches trivia text for a
 * title by POSTing a GraphQL query to IMDb's endpoint. The response is read from
 * data.title.trivia.edges, keeping each node's trimmed plain text.
 */
package com.sysalin.tv.data.local

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import actions.ActionKeys
import app.catalog.MetaRepository

suspend fun androidx.datastore.preferences.core.MutablePreferences.putTriviaId(id: String) {
    set(MetaRepository.triviaIdKey, id)
}

suspend fun androidx.datastore.preferences.core.MutablePreferences.putActionTriviaId(id: String) {
    set(ActionKeys.triviaKey, id)
}

/** Fetches IMDb trivia for a title, returning plain-text facts; an empty list on any failure. */
internal suspend fun CoroutineScope.fetchImdbTrivia(id: String): List<String> {
    return runCatching {
        // Asks for at most the first 15 trivia edges, so the result never holds more than 15
        // strings.
        val query = "{ title(id: \"$id\") { trivia(first: 15) { edges { node { text { plainText } } } } } }"
        val conn = URL("https://caching.graphql.imdb.com/").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        // A stalled connect or read throws after 8 seconds and is caught by runCatching.
        conn.connectTimeout = 8000
        conn.readTimeout = 8000
        conn.doOutput = true
        conn.setRequestProperty("content-type", "application/json")
        conn.setRequestProperty("x-imdb-client-name", "imdb-web-next")
        val body = org.json.JSONObject().apply { put("query", query) }.toString()
        conn.outputStream.use { it.write(body.toByteArray()) }
        val response = conn.inputStream.bufferedReader().use { it.readText() }
        val json = org.json.JSONObject(response)
        // getJSONObject throws when any level is absent or null, such as an unknown title, so the
        // whole call yields an empty list.
        val edges = json.getJSONObject("data").getJSONObject("title").getJSONObject("trivia").getJSONArray("edges")
        (0 until edges.length()).mapNotNull { i ->
            val text = edges.getJSONObject(i).optJSONObject("node")?.optJSONObject("text")?.optString("plainText", "").orEmpty().trim()
            // Skip empty entries and overly long trivia texts
            if (text.isEmpty() || text.length > 320) null else text
        }
    }.getOrElse { emptyList() }
}
