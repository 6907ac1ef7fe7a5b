package app.catalog

import com.sysalin.tv.data.remote.api.TraktApi

/**
 * A Trakt repository as HiddenItemsLambda uses it: its [traktApi]. Written from that use, with only the member
 * called; nothing builds one yet (nothing provides a TraktApi).
 */
class PlaybackRequest(val traktApi: TraktApi)
