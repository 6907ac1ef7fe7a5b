// Stand-in for com.lagradost.cloudstream3.SearchResponse and its kinds AnimeSearchResponse,
// MovieSearchResponse, TvSeriesSearchResponse, LiveSearchResponse and TorrentSearchResponse
// (cloudstream3 plugin library, not served by any registry). Written from the callers, which only
// name the kinds as argument types (app.ui.detail.ExtractorRouter, app.ui.SwitchLambda2); no member
// of them is read in the project's code, so they have none here.
package com.lagradost.cloudstream3

interface SearchResponse

open class AnimeSearchResponse : SearchResponse

open class MovieSearchResponse : SearchResponse

open class TvSeriesSearchResponse : SearchResponse

open class LiveSearchResponse : SearchResponse

open class TorrentSearchResponse : SearchResponse
