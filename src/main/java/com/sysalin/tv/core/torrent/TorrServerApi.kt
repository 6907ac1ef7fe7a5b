package com.sysalin.tv.core.torrent

import javax.inject.Inject

class TorrServerApi @Inject constructor(
    private val binary: TorrServerBinary
)
