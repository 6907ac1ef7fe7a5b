package com.sysalin.tv.domain.model

enum class ContinueWatchingSortMode
