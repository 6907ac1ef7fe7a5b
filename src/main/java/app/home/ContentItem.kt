package app.home

/**
 * One card of the continue-watching shelf: an item in progress ([InProgressItem]) or the next
 * episode to watch ([NextUp]); the callers handle exactly these two.
 */
sealed class ContentItem
