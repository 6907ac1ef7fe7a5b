/*
 * Builds an enriched copy of one continue-watching item by merging its saved progress with fetched
 * metadata and, when TMDB enrichment is on, remote episode details. An optional backdrop lookup
 * runs in the given scope while metadata is fetched, and it is awaited before the episode details
 * are requested. Each displayed field then falls back through a fixed order of sources, and the
 * settings flags decide whether remote details come first or are skipped. If metadata cannot be
 * fetched, the item is returned unchanged.
 */
package app.home

import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.countryToLanguageCode
import com.sysalin.tv.domain.model.normalizeLanguageCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ContentMergeTask(
    private val viewModel: HomeViewModel,
    private val item: InProgressItem,
    private val progressMap: Map<String, Meta>,
    private val callbacks: EnrichCallbacks
) {

    /**
     * needsEnrich is read once here, so the async job exists exactly when the enrichment branch
     * later awaits it.
     */
    suspend fun merge(backdropEnrichScope: CoroutineScope): InProgressItem {
        val tmdbSettings = viewModel.tmdbSettings
        val needsEnrich = tmdbSettings.enabled && tmdbSettings.enrichContinueWatching

        // Overlap backdrop enrichment with meta fetching for independent data
        val backdropJob = if (needsEnrich) {
            backdropEnrichScope.async(Dispatchers.IO) {
                resolveTmdbId(item.progress, viewModel)
            }
        } else {
            null
        }

        // With no metadata the method returns the input item as is, and the backdrop job, if one
        // was started, is not awaited here.
        val meta = ContentTypes.fetchMeta(viewModel, item.progress, progressMap, callbacks)
            ?: return item

        val progress = item.progress
        val matchedVideo = if (ContentTypes.isSeries(progress.contentType)) {
            // Only numbered episodes count, and season 0 entries are left out of both exact and
            // absolute matching.
            val episodes = meta.videos.filter { it.season != null && it.episode != null && it.season != 0 }
            if (episodes.isEmpty()) {
                null
            } else {
                // Matching goes by stored video id first, then by the season and episode pair,
                // then by absolute numbering; a blank id is treated as absent.
                val videoId = progress.videoId.takeUnless { it.isBlank() }
                videoId?.let { id -> episodes.firstOrNull { it.id == id } }
                    ?: run {
                        val season = progress.season
                        val episode = progress.episode
                        if (season != null && episode != null) {
                            episodes.firstOrNull { it.season == season && it.episode == episode }
                                ?: run {
                                    val seasons = episodes.mapTo(LinkedHashSet()) { it.season }
                                    // Fall back to absolute episode numbering across all seasons
                                    if (season == 1 && seasons.size > 1 && episode > 0) {
                                        // Example: progress says season 1 episode 12, the seasons
                                        // are {1, 2}, and season 1 has 10 episodes. Sorting by
                                        // season and then episode gives index 11, which is season
                                        // 2 episode 2. The episode > 0 check keeps the index from
                                        // going negative.
                                        episodes.sortedWith(compareBy({ it.season }, { it.episode }))
                                            .getOrNull(episode - 1)
                                    } else {
                                        null
                                    }
                                }
                        } else {
                            null
                        }
                    }
            }
        } else {
            null
        }

        val genres = meta.genres.take(3)
        val releaseInfo = meta.releaseInfo?.takeUnless { it.isBlank() }

        val episodeInfo = if (needsEnrich) {
            // Collect enrichment result when ready
            val enrichedBackdrop = backdropJob?.await()
            // The enriched backdrop is stored under a "contentType:contentId" key. The map is
            // shared through the view model, so the write is synchronized on it.
            if (enrichedBackdrop != null) {
                val key = progress.contentType + ":" + progress.contentId
                synchronized(viewModel.catalogRowStates) {
                    viewModel.catalogRowStates[key] = enrichedBackdrop
                }
            }

            // A missing season or episode defaults to 1, so details are still requested; for
            // example, season null with episode 4 asks for season 1 episode 4.
            val seasonNumber = progress.season ?: 1
            val episodeNumber = progress.episode ?: 1
            fetchRemoteMeta(
                viewModel,
                progress,
                meta,
                seasonNumber,
                episodeNumber,
                callbacks
            )
        } else {
            null
        }

        // The remote episode rating wins over the catalog rating, but it is stored below only when
        // useBasicInfo is set; otherwise meta.imdbRating is kept.
        val rating = episodeInfo?.rating?.toFloat() ?: meta.imdbRating
        val settings = viewModel.tmdbSettings

        // Local progress keeps its own video id; for other sources, a matched video's non-blank id
        // replaces it.
        val videoId = if (progress.source != "local" && matchedVideo != null) {
            matchedVideo.id.takeUnless { it.isBlank() } ?: progress.videoId
        } else {
            progress.videoId
        }

        val name = (if (settings.useBasicInfo) episodeInfo?.name else null) ?: meta.name

        // The saved poster wins over every other source, and the remote poster is only a last
        // resort, used only with useArtwork.
        val poster = progress.poster
            ?: ContentTypes.normalizeImageUrl(meta.poster)
            ?: if (settings.useArtwork) ContentTypes.normalizeImageUrl(episodeInfo?.poster) else null

        // With useArtwork the remote art comes first, and in both branches the saved progress
        // image is the last fallback.
        val backdrop = if (settings.useArtwork) {
            ContentTypes.normalizeImageUrl(episodeInfo?.backdrop)
                ?: ContentTypes.normalizeImageUrl(meta.background)
                ?: progress.backdrop
        } else {
            ContentTypes.normalizeImageUrl(meta.background) ?: progress.backdrop
        }

        val logo = if (settings.useArtwork) {
            ContentTypes.normalizeImageUrl(episodeInfo?.logo)
                ?: ContentTypes.normalizeImageUrl(meta.logo)
                ?: progress.logo
        } else {
            ContentTypes.normalizeImageUrl(meta.logo) ?: progress.logo
        }

        // useEpisodes decides whether the remote episode title, description and thumbnail take
        // precedence over the matched video's values.
        val episodeTitle = if (settings.useEpisodes) {
            episodeInfo?.episodeTitle
                ?: matchedVideo?.title?.takeUnless { it.isBlank() }
                ?: progress.episodeTitle
        } else {
            matchedVideo?.title?.takeUnless { it.isBlank() } ?: progress.episodeTitle
        }

        val updatedProgress = progress.copy(
            name = name,
            poster = poster,
            backdrop = backdrop,
            logo = logo,
            videoId = videoId,
            episodeTitle = episodeTitle
        )

        val description = if (settings.useEpisodes) {
            episodeInfo?.description
                ?: matchedVideo?.overview?.takeUnless { it.isBlank() }
                ?: meta.description?.takeUnless { it.isBlank() }
                ?: item.episodeDescription
        } else {
            matchedVideo?.overview?.takeUnless { it.isBlank() }
                ?: meta.description?.takeUnless { it.isBlank() }
                ?: item.episodeDescription
        }

        val thumbnail = if (settings.useEpisodes) {
            episodeInfo?.thumbnail
                ?: ContentTypes.normalizeImageUrl(matchedVideo?.thumbnail)
                ?: item.episodeThumbnail
        } else {
            ContentTypes.normalizeImageUrl(matchedVideo?.thumbnail) ?: item.episodeThumbnail
        }

        // The language comes from the remote value, then the normalized meta language, then one
        // derived from the country, then the item's existing value.
        val language = episodeInfo?.language
            ?: normalizeLanguageCode(meta.language)
            ?: countryToLanguageCode(meta.country)
            ?: item.contentLanguage

        return item.copy(
            progress = updatedProgress,
            episodeDescription = description,
            episodeThumbnail = thumbnail,
            episodeImdbRating = if (!settings.useBasicInfo) meta.imdbRating else rating,
            genres = genres,
            releaseInfo = releaseInfo,
            contentLanguage = language
        )
    }
}
