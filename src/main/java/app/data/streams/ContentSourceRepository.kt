package app.data.streams

/**
 * Where app.ui.detail.StreamFetchCoroutine gathers a title's content sources (its addons and two scraper sets):
 * the stream repository, the one holder of sources in any file.
 */
typealias ContentSourceRepository = app.catalog.StreamRepository
