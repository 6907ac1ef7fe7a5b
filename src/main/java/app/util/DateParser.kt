package app.util

import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeParseException

/**
 * Release dates as addons and trackers send them: a plain date ("2019-05-03") or a timestamp
 * ("2019-05-03T00:00:00.000Z"). Blank or unreadable text gives null.
 */
object DateParser {

    /** The calendar day of [text] in the device's zone. */
    fun parseDate(text: String?): LocalDate? {
        if (text.isNullOrBlank()) return null
        val trimmed = text.trim()
        parseTimestamp(trimmed)?.let { return it.atZone(ZoneId.systemDefault()).toLocalDate() }
        return try {
            LocalDate.parse(trimmed.take(10))
        } catch (_: DateTimeParseException) {
            null
        }
    }

    fun parseLocalDate(text: String?): LocalDate? = parseDate(text)

    fun parse(text: String?): LocalDate? = parseDate(text)

    /** The instant of a timestamp; a plain date is taken as the start of that day in UTC. */
    fun parseInstant(text: String?): Instant? {
        if (text.isNullOrBlank()) return null
        val trimmed = text.trim()
        parseTimestamp(trimmed)?.let { return it }
        return try {
            LocalDate.parse(trimmed.take(10)).atStartOfDay(ZoneId.of("UTC")).toInstant()
        } catch (_: DateTimeParseException) {
            null
        }
    }

    /** The instant of a timestamp; null for a plain date (whose day needs no zone) or other text. */
    private fun parseTimestamp(text: String): Instant? {
        try {
            return Instant.parse(text)
        } catch (_: DateTimeParseException) {
        }
        return try {
            OffsetDateTime.parse(text).toInstant()
        } catch (_: DateTimeParseException) {
            null
        }
    }

    /** True once the day of [text] has come (today counts); null when there is no readable date. */
    fun isReleased(text: String?): Boolean? {
        val date = parseDate(text) ?: return null
        return !date.isAfter(LocalDate.now(ZoneId.systemDefault()))
    }

    /** True when [text] is given but names no readable date; null when it is blank. */
    fun isUnscheduled(text: String?): Boolean? {
        if (text.isNullOrBlank()) return null
        return parseDate(text) == null
    }

    /** The first of the two release texts that is not blank. */
    fun resolveRelease(primary: String?, fallback: String?): String? =
        primary?.takeIf { it.isNotBlank() } ?: fallback?.takeIf { it.isNotBlank() }
}
