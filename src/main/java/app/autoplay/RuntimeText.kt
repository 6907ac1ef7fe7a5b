package app.autoplay

// Worked out from its use (a meta's runtime text made a count of minutes): "2h 10min" gives 130,
// "120 min" 120, a bare "45" 45; null when the text holds no number.
fun parseRuntimeMinutes(runtime: String?): Int? {
    if (runtime.isNullOrBlank()) return null
    val hours = Regex("(\\d+)\\s*h", RegexOption.IGNORE_CASE).find(runtime)?.groupValues?.get(1)?.toIntOrNull()
    val minutes = Regex("(\\d+)\\s*m", RegexOption.IGNORE_CASE).find(runtime)?.groupValues?.get(1)?.toIntOrNull()
    if (hours != null || minutes != null) return (hours ?: 0) * 60 + (minutes ?: 0)
    return Regex("\\d+").find(runtime)?.value?.toIntOrNull()
}
