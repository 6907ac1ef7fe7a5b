package com.sysalin.tv.core.torrent

import android.content.Context
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class TorrentService @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val binary: TorrServerBinary,
    private val api: TorrServerApi
) {
    private val _state = MutableStateFlow<TorrentState>(TorrentState.Idle)
    val state: StateFlow<TorrentState> = _state.asStateFlow()

    companion object {
        // Takes one output line of the torrent server.
        @JvmStatic
        fun handleLine(line: String): Any {
            Log.d("TorrentService", line)
            return Unit
        }
    }
}
