/*
 * Builds a value on each call, picked by caseIndex: Compose state holders, kotlinx-datetime
 * serializers and descriptors, a thread pool, OkHttp clients configured by PlaybackTuning, a Haze
 * style, serializers and Ktor helpers. Many cases return Unit. Any index above 28 or below 0 falls
 * through to the current time in milliseconds. Nothing is cached here, so a case that constructs
 * something constructs it again on every call.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import app.library.ui.ContentSlot
import app.library.ui.ItemMapper
import app.player.PlaybackTuning
import app.player.FlagConstants
import app.player.HttpDataSources
import app.player.RejectedHandler
import app.state.EmptyStateHolder
import app.tint.ChipDefaults
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.HazeDefaults
import dev.chrisbanes.haze.HazeStyle
import io.github.jan.supabase.auth.providers.builtin.DefaultAuthProvider
import kotlinx.serialization.builtins.ListSerializer
import io.ktor.client.plugins.DefaultRequest
import kotlinx.serialization.builtins.serializer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.serializers.DayBasedDateTimeUnitSerializer
import kotlinx.datetime.serializers.MonthBasedDateTimeUnitSerializer
import kotlinx.datetime.serializers.TimeBasedDateTimeUnitSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import okhttp3.OkHttpClient

class LazyServiceFactory(
    val caseIndex: Int,
) : () -> Any {
    override fun invoke(): Any = when (caseIndex) {
        0 -> mutableIntStateOf(-1)
        1 -> mutableStateOf(ContentSlot.Saved)
        2 -> mutableStateOf(null)
        3 -> {
            val dateBased = DateTimeUnit.DateBased::class
            // Subclasses and their serializers are matched by array position, so both arrays must
            // keep the same order.
            val subclasses = arrayOf(
                DateTimeUnit.DayBased::class,
                DateTimeUnit.MonthBased::class
            )
            val serializers = arrayOf(
                DayBasedDateTimeUnitSerializer,
                MonthBasedDateTimeUnitSerializer
            )
            SealedClassSerializer(
                serialName = "kotlinx.datetime.DateTimeUnit.DateBased",
                baseClass = dateBased,
                subclasses = subclasses,
                subclassSerializers = serializers
            )
        }
        4 -> {
            val dateTimeUnit = DateTimeUnit::class
            // Same pairing as case 3, with TimeBased added as the third entry in both arrays.
            val subclasses = arrayOf(
                DateTimeUnit.DayBased::class,
                DateTimeUnit.MonthBased::class,
                DateTimeUnit.TimeBased::class
            )
            val serializers = arrayOf(
                DayBasedDateTimeUnitSerializer,
                MonthBasedDateTimeUnitSerializer,
                TimeBasedDateTimeUnitSerializer
            )
            SealedClassSerializer(
                serialName = "kotlinx.datetime.DateTimeUnit",
                baseClass = dateTimeUnit,
                subclasses = subclasses,
                subclassSerializers = serializers
            )
        }
        // Cases 5 to 7 build class descriptors whose elements are added by ItemMapper cases 14, 15
        // and 16 respectively.
        5 -> buildClassSerialDescriptor(
            "kotlinx.datetime.DayBased",
            builderAction = ItemMapper(14) as (ClassSerialDescriptorBuilder) -> Unit
        )
        6 -> buildClassSerialDescriptor(
            "kotlinx.datetime.MonthBased",
            builderAction = ItemMapper(15) as (ClassSerialDescriptorBuilder) -> Unit
        )
        7 -> buildClassSerialDescriptor(
            "kotlinx.datetime.TimeBased",
            builderAction = ItemMapper(16) as (ClassSerialDescriptorBuilder) -> Unit
        )
        8 -> {
            val corePoolSize = 32
            val maximumPoolSize = 64
            val keepAliveTime = 60L
            val unit = TimeUnit.SECONDS
            val workQueue = LinkedBlockingQueue<Runnable>()
            // RejectedHandler(0) serves as the thread factory, and DiscardPolicy drops rejected
            // tasks without an error.
            val threadFactory = RejectedHandler(0)
            val handler = ThreadPoolExecutor.DiscardPolicy()
            ThreadPoolExecutor(
                corePoolSize,
                maximumPoolSize,
                keepAliveTime,
                unit,
                workQueue,
                threadFactory,
                handler
            ).apply {
                // Core threads may also exit after 60 idle seconds, so an idle pool can shrink to
                // zero threads.
                allowCoreThreadTimeOut(true)
            }
        }
        9 -> {
            // Touches the flag holder before answering
            FlagConstants.defaults
            // The returned value is always true.
            true
        }
        10 -> {
            // newBuilder copies the shared client's settings without changing that client.
            // Clearing the builder's interceptors removes them from this copy only, before
            // PlaybackTuning configures it.
            val builder = HttpDataSources.getSharedClient().newBuilder()
            builder.interceptors().clear()
            val newBuilder = PlaybackTuning.configureClient(builder)
            newBuilder.build()
        }
        11 -> {
            // Unlike case 10, this copy starts from lazySharedClient and keeps its interceptors.
            val builder = (HttpDataSources.lazySharedClient.value as OkHttpClient).newBuilder()
            PlaybackTuning.configureClient(builder).build()
        }
        // Cases 12, 13, 17 to 19 and 21 to 24 yield Unit.
        12 -> Unit
        13 -> Unit
        14 -> ChipDefaults()
        15 -> CarryStoresContinuation(50)
        16 -> {
            // Because the base is Unspecified, the alpha branch below is not taken, so the
            // background and the tint both stay Unspecified.
            val color = Color.Unspecified
            // Tint is the base color at 70% of its alpha, unless the color is unspecified
            val tint = HazeTint(
                if (color != Color.Unspecified) color.copy(alpha = color.alpha * 0.7f) else color,
                HazeTint.DefaultBlendMode
            )
            // Arguments in order: background color, the single tint, Haze's default blur radius, a
            // 0.15 noise factor and an unspecified fallback tint.
            HazeStyle(
                color,
                listOfNotNull(tint),
                HazeDefaults.blurRadius,
                0.15f,
                HazeTint.Unspecified
            )
        }
        17 -> Unit
        18 -> Unit
        19 -> Unit
        20 -> EmptyStateHolder.empty
        21 -> Unit
        22 -> Unit
        23 -> Unit
        24 -> Unit
        // Cases 25 and 26 return serializers, one for the auth provider config and one for a list
        // of strings.
        25 -> DefaultAuthProvider.Config.serializer()
        26 -> ListSerializer(String.serializer())
        27 -> DefaultRequest.DefaultRequestBuilder()
        // GMTDate with no argument captures the current moment.
        28 -> io.ktor.util.date.GMTDate()
        else -> io.ktor.util.date.getTimeMillis()
    }
}
