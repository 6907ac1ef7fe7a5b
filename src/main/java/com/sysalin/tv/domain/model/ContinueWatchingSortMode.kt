package com.sysalin.tv.domain.model

/** DEFAULT, newest first, is the one order the code draws (WatchProgressUtils.sortItems); home starts with it. */
enum class ContinueWatchingSortMode { DEFAULT }
