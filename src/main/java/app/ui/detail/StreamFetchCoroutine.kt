/*
 * A suspend function object whose mode, fixed by the constructor used, picks one of three jobs.
 * Mode 0 calls launchLoadIfReady with Compose states and a list state when a label gate passes.
 * Mode 1 loads a StreamBundle, builds a StreamCacheKey from it and the query, and emits everything
 * the repository's stream cache yields for that key. Mode 2 runs three loaders concurrently and
 * returns their lists as a Triple. The untyped fields are reused across modes: season, for
 * instance, holds an Int in mode 1 but the ContentSourceRepository in mode 2.
 */
package app.ui.detail

import app.catalog.AddonLoader
import app.data.streams.ContentSourceRepository
import app.catalog.ScraperLoader
import app.catalog.StreamBundle
import app.catalog.StreamCacheKey
import app.catalog.StreamRepository
import androidx.compose.foundation.lazy.LazyListState as ListState
import app.lambdas.MapUtils
import app.ui.shared.StreamSourceLambda
import com.sysalin.tv.domain.model.BellebexSettings
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Suspend lambda shared by three call sites; [mode] selects the body. The argument is the
 * lambda's receiver: unused in mode 0, a [FlowCollector] in mode 1 and a [CoroutineScope] in mode 2.
 */
internal class StreamFetchCoroutine : suspend (Any?) -> Any? {
    private val mode: Int
    /**
     * label is set only by the mode 0 constructor and gates the call there; other modes leave it
     * 0.
     */
    private var label: Int = 0
    private val autoStart: Boolean
    private var scope: Any? = null
    private var addonsState: Any? = null
    private var flowCollector: Any? = null
    private var request: Any? = null
    private var query: Any? = null
    private var type: Any? = null
    private var season: Any? = null
    private var apiKey: Any? = null

    public constructor(
        label: Int,
        autoStart: Boolean,
        scope: CoroutineScope,
        addonsState: androidx.compose.runtime.MutableState<Any?>,
        flowCollector: androidx.compose.runtime.MutableState<Any?>,
        request: androidx.compose.runtime.MutableIntState,
        query: androidx.compose.runtime.MutableIntState,
        apiKey: ListState,
        type: androidx.compose.runtime.MutableIntState,
        season: androidx.compose.runtime.MutableIntState
    ) {
        this.mode = 0
        this.label = label
        this.autoStart = autoStart
        this.scope = scope
        this.addonsState = addonsState
        this.flowCollector = flowCollector
        this.request = request
        this.query = query
        this.apiKey = apiKey
        this.type = type
        this.season = season
    }

    public constructor(
        request: StreamRepository,
        query: String,
        type: String?,
        season: Int?,
        apiKey: Int?,
        autoStart: Boolean
    ) {
        this.mode = 1
        this.request = request
        this.query = query
        this.type = type
        this.season = season
        this.apiKey = apiKey
        this.autoStart = autoStart
    }

    public constructor(
        season: ContentSourceRepository,
        autoStart: Boolean,
        apiKey: String
    ) {
        this.mode = 2
        this.season = season
        this.autoStart = autoStart
        this.apiKey = apiKey
    }

    public override suspend fun invoke(p1: Any?): Any? {
        if (mode == 0) {
            // Launches only for a positive label with autoStart false; label 0 or autoStart true
            // returns Unit with no side effects, so the autoStart passed below is always false.
            if (label > 0 && !autoStart) {
               launchLoadIfReady(
                 autoStart,
                 scope as CoroutineScope,
                 addonsState as androidx.compose.runtime.MutableState<Boolean>,
                 flowCollector as androidx.compose.runtime.MutableState<RowType2?>,
                 request as androidx.compose.runtime.MutableIntState,
                 query as androidx.compose.runtime.MutableIntState,
                 apiKey as ListState,
                 type as androidx.compose.runtime.MutableIntState,
                 season as androidx.compose.runtime.MutableIntState
               )
            }
                return Unit
        } else if (mode == 1) {
            // In mode 1 the argument is the FlowCollector receiver.
            return collectStreams(p1 as FlowCollector<Any?>)
        } else {
         return fetchAll(p1 as CoroutineScope)
            }
    }

    private suspend fun collectStreams(collector: FlowCollector<Any?>): Any? {
        val repository = request as StreamRepository
        val bundle = StreamRepository.loadBundle(repository)
           // Lowercasing with Locale.ROOT makes "Dune" and "DUNE" share one key regardless of
           // device locale; the source lambda below still receives the query as given.
           val lower = (query as String).lowercase(Locale.ROOT)
           // The key changes whenever the bundle version, query, type, season, apiKey or any part
           // of the buildKey fingerprint changes, so a changed addon list misses the old cache
           // entry.
           val key = StreamCacheKey(bundle.version, lower, type as String?, season as Int?, apiKey as Int?, buildKey(bundle))
           val flow = repository.streamCache.observe(
               key,
               autoStart,
               StreamSourceLambda(repository, query as String, type as String?, season as Int?, apiKey as Int?, bundle, 2)
           )
        // emitAll suspends until the cache flow completes, forwarding each value to the collector.
        collector.emitAll(flow)
           return Unit
    }

    private suspend fun fetchAll(receiverScope: CoroutineScope): Any? {
        val s = apiKey as String
        val repository = season as ContentSourceRepository
        // All three jobs start before any await, so they run concurrently in receiverScope.
        val addonsJob = receiverScope.async(block = AddonLoader(repository, null, 4))
        val scraperJob = receiverScope.async(block = ScraperLoader(repository, autoStart, s, null, 1))
        val otherScraperJob = receiverScope.async(block = ScraperLoader(repository, autoStart, s, null, 0))
        // A failed loader yields an empty list, but ensureActive first rethrows if the scope
        // itself has been cancelled, so cancellation is not swallowed as an empty result.
        val addons = try { addonsJob.await() as List<*> } catch (e: Exception) { receiverScope.ensureActive(); emptyList<Any?>() }
        val scrapers = try { scraperJob.await() as List<*> } catch (e: Exception) { receiverScope.ensureActive(); emptyList<Any?>() }
        val otherScrapers = try { otherScraperJob.await() as List<*> } catch (e: Exception) { receiverScope.ensureActive(); emptyList<Any?>() }
        // Order: addon results, then the ScraperLoader started with 1, then the one started with
        // 0.
        return Triple(addons, scrapers, otherScrapers)
    }

    /**
     * Example: addons a and b give "addons:|addon:a|addon:b", followed by the plugin groups,
     * scrapers, repositories and bellebex segment; the joined text is passed through encodeKey as
     * a whole.
     */
    private fun buildKey(bundle: StreamBundle): String {
        val builder = java.lang.StringBuilder("addons:")
        for (addon in bundle.addons) {
            builder.append("|addon:")
            builder.append(addon)
        }
        MapUtils.appendGroups("plugins:", "|grouped:", builder, bundle.pluginsEnabled, bundle.pluginsGrouped)
        for (info in bundle.scrapers) {
            builder.append("|scraper:")
            builder.append(info)
        }
        // Repositories contribute only when plugins are grouped, so toggling grouping alone
        // changes the key.
        if (bundle.pluginsGrouped) {
            for (repository in bundle.repositories) {
                builder.append("|repo:")
                builder.append(repository)
            }
       }
        // The bellebex segment is built from the settings with their API keys already passed through
        // encodeKey.
        builder.append("|bellebex:").append(bellebexText(bundle.bellebexSettings))
        return StreamRepository.encodeKey(builder.toString())
    }

    /**
     * Returns the toString of a copy whose three API keys are replaced by their encodeKey output;
     * the other settings appear as stored.
     */
    private fun bellebexText(settings: BellebexSettings): String {
        return settings.copy(
            torboxApiKey = StreamRepository.encodeKey(settings.torboxApiKey),
            premiumizeApiKey = StreamRepository.encodeKey(settings.premiumizeApiKey),
            realBellebexApiKey = StreamRepository.encodeKey(settings.realBellebexApiKey)
        ).toString()
    }
}
