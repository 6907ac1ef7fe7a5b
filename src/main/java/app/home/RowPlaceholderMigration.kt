package app.home

import androidx.compose.runtime.State
import app.carousel.CarouselState
import app.sync.RowRefresher
import com.sysalin.tv.domain.model.catalogRowLegacyKey
import com.sysalin.tv.domain.model.isPlaceholder
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

/**
 * Reports the legacy key of every enabled row in the given range (plus two rows past its end)
 * whose first item is still a placeholder.
 */
suspend fun migrateRows(range: Pair<Int, Int>, carousel: State<CarouselState>, onMigrate: State<(String) -> Unit>) {
  val (first, last) = range
  // A negative last index means no rows are in range, so nothing is checked.
  if (last < 0) return
  // The carousel is read only after this 240 ms wait, so rows are checked as they stand then, not
  // at call time.
  delay(240L)
  val s = carousel.value
  // A negative start is clamped to 0, and the end runs two rows past the range; indices past the
  // list are skipped.
  for (index in first.coerceAtLeast(0)..(last + 2)) {
    val row = s.rows.getOrNull(index) ?: continue
    if (!row.isEnabled) continue
    val firstItem = row.catalog.items.firstOrNull()
    if (!firstItem?.id.isPlaceholder()) continue
    val keyPrefix = row.keyPrefix
    val keyMiddle = row.keyMiddle
    val keySuffix = row.keySuffix
    // Rows lacking any of the three key parts are skipped without a report.
    if (keyPrefix != null && keyMiddle != null && keySuffix != null) onMigrate.value(catalogRowLegacyKey(keyPrefix, keyMiddle, keySuffix))
  }
}

/**
 * Refreshes share the refresher's mutex, so concurrent calls run one at a time.
 */
suspend fun RowRefresher.refreshRow(rowIndex: Int) = mutex.withLock { refresh(rowIndex) }
