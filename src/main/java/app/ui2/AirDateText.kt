package app.ui2

import android.content.Context
import app.util.DateParser
import com.richflix.tv.R
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

/**
 * When an upcoming episode airs, as a card line: today, tomorrow, in 2 to 7 days, else the air date
 * label. A blank, unscheduled, unparsable or past release date gives null. The same rule as the one
 * ContinueWatchingCard applies for poster and wide cards.
 */
fun airDateText(context: Context, released: String?, airDateLabel: String?): String? {
    if (released == null || released.isBlank() || DateParser.isUnscheduled(released) == true) return null
    val airDate = DateParser.parseLocalDate(released) ?: return null
    val daysUntil = ChronoUnit.DAYS.between(LocalDate.now(ZoneId.systemDefault()), airDate)
    return when {
        daysUntil < 0L -> null
        daysUntil == 0L -> context.getString(R.string.cw_airs_today_short)
        daysUntil == 1L -> context.getString(R.string.cw_airs_tomorrow_short)
        daysUntil < 8L -> context.resources.getQuantityString(R.plurals.cw_airs_in_days_short, daysUntil.toInt(), daysUntil.toInt())
        airDateLabel != null -> context.getString(R.string.cw_airs_date_short, airDateLabel)
        else -> null
    }
}
