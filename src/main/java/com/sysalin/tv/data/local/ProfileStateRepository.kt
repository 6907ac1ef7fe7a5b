package com.sysalin.tv.data.local

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sysalin.tv.domain.model.WatchProgress

/** The stored watch progress (MultiStateSuspendLambda kinds 6 and 7): a JSON map of progress by video id. */
class ProfileStateRepository {
    val gson = Gson()

    /** The stored map; an unreadable one reads as empty. */
    fun parseProgressMap(raw: String): Map<String, WatchProgress> =
        runCatching { gson.fromJson<Map<String, WatchProgress>>(raw, object : TypeToken<Map<String, WatchProgress>>() {}.type) }
            .getOrNull() ?: emptyMap()

    companion object {
        /** Puts each of [progress] into [map] under its video id, replacing what was there. */
        @JvmStatic
        fun mergeProgress(progress: List<WatchProgress>, map: MutableMap<String, WatchProgress>) {
            for (item in progress) map[item.videoId] = item
        }
    }
}
