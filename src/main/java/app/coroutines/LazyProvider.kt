/*
 * Produces default values on demand: each instance fixes a factory index, and every invoke runs
 * that index's case, so cases that call a constructor return a new object each time. The cases
 * build Json instances from configuration blocks, a Material color scheme, spacing and theme
 * values, a configured OkHttp client, boolean state holders, a random int and Coil service
 * targets. Some cases only read a static member and return a fixed value, and several throw
 * instead of returning. Any unlisted index, including a negative one, falls to the decoder list.
 * The file annotations permit Coil's internal and otherwise invisible members.
 */
@file:OptIn(coil3.annotation.InternalCoilApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import app.coroutines2.ComposeUtils.createJsonWithConfig
import app.network.DnsResolver
import coil3.gif.internal.GifDecoderServiceLoaderTarget
import coil3.network.okhttp.internal.OkHttpNetworkFetcherServiceLoaderTarget
import coil3.svg.internal.SvgDecoderServiceLoaderTarget
import coil3.util.toImmutableList
import com.sysalin.tv.SysalinApplication
import data.RequestInterceptor
import data.SettingsLocals
import data.SharedState
import androidx.compose.material3.ColorScheme
import widgets.StyleLocals
import design.ThemeDefaults
import app.ui.theme.LocalAppColors
import coil3.util.DecoderServiceLoaderTarget
import format.FormatSetup
import geometry.IntSpacing
import layout.AlignmentValues
import locals.LocalDefaults
import locals.LocalHolder
import tokens.LightColorValues
import tokens.TokenFactory
import java.util.ServiceConfigurationError
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

class LazyProvider(val factoryIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (factoryIndex) {
        0 -> {
            // The slop value is read only for the access and then discarded. This case returns
            // true, as cases 8 and 9 do, while cases 5, 6 and 14 return null or false the same
            // way.
            DragGestureDetector.defaultSlop
            true
        }
        1 -> {
            // Cases 1 and 2 differ only in the FormatSetup argument handed to
            // createJsonWithConfig.
            val block = FormatSetup(14)
            createJsonWithConfig(block)
        }
        2 -> {
            val block = FormatSetup(15)
            createJsonWithConfig(block)
        }
        3 -> {
            // Same build sequence as cases 1 and 2: the block configures a builder that starts
            // from the default Json.
            val block = ConfigSetup(4)
            createJsonWithConfig(block)
        }
        4 -> io.sentry.config.buildWithBlock(FormatSetup(17))
        5 -> {
            LocalHolder.local
            null
        }
        6 -> {
            LocalDefaults.local
            null
        }
        7 -> {
            // Each token is fetched once into a local before being passed by position. The
            // argument order must match ColorScheme's parameters, because all are colors and a
            // swapped pair would still compile.
            val primary = LightColorValues.primary()
            val onPrimary = LightColorValues.onPrimary()
            val primaryContainer = LightColorValues.primaryContainer()
            val onPrimaryContainer = LightColorValues.onPrimaryContainer()
            val inversePrimary = LightColorValues.inversePrimary()
            val secondary = LightColorValues.secondary()
            val onSecondary = LightColorValues.onSecondary()
            val secondaryContainer = LightColorValues.secondaryContainer()
            val onSecondaryContainer = LightColorValues.onSecondaryContainer()
            val tertiary = LightColorValues.tertiary()
            val onTertiary = LightColorValues.onTertiary()
            val tertiaryContainer = LightColorValues.tertiaryContainer()
            val onTertiaryContainer = LightColorValues.onTertiaryContainer()
            val background = LightColorValues.background()
            val onBackground = LightColorValues.onBackground()
            val surface = LightColorValues.surface()
            val onSurface = LightColorValues.onSurface()
            val surfaceVariant = LightColorValues.surfaceVariant()
            val onSurfaceVariant = LightColorValues.onSurfaceVariant()
            val inverseSurface = LightColorValues.inverseSurface()
            val inverseOnSurface = LightColorValues.inverseOnSurface()
            val error = LightColorValues.error()
            val onError = LightColorValues.onError()
            val errorContainer = LightColorValues.errorContainer()
            val onErrorContainer = LightColorValues.onErrorContainer()
            val outline = LightColorValues.outline()
            val outlineVariant = LightColorValues.outlineVariant()
            val scrim = LightColorValues.scrim()
            val surfaceBright = LightColorValues.surfaceBright()
            val surfaceContainer = LightColorValues.surfaceContainer()
            val surfaceContainerHigh = LightColorValues.surfaceContainerHigh()
            val surfaceContainerHighest = LightColorValues.surfaceContainerHighest()
            val surfaceContainerLow = LightColorValues.surfaceContainerLow()
            val surfaceContainerLowest = LightColorValues.surfaceContainerLowest()
            val surfaceDim = LightColorValues.surfaceDim()
            val primaryFixed = LightColorValues.primaryFixed()
            val primaryFixedDim = LightColorValues.primaryFixedDim()
            val onPrimaryFixed = LightColorValues.onPrimaryFixed()
            val onPrimaryFixedVariant = LightColorValues.onPrimaryFixedVariant()
            val secondaryFixed = LightColorValues.secondaryFixed()
            val secondaryFixedDim = LightColorValues.secondaryFixedDim()
            val onSecondaryFixed = LightColorValues.onSecondaryFixed()
            val onSecondaryFixedVariant = LightColorValues.onSecondaryFixedVariant()
            val tertiaryFixed = LightColorValues.tertiaryFixed()
            val tertiaryFixedDim = LightColorValues.tertiaryFixedDim()
            val onTertiaryFixed = LightColorValues.onTertiaryFixed()
            val onTertiaryFixedVariant = LightColorValues.onTertiaryFixedVariant()
            // The primary color doubles as the surface tint.
            ColorScheme(
                primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                secondary, onSecondary, secondaryContainer, onSecondaryContainer,
                tertiary, onTertiary, tertiaryContainer, onTertiaryContainer,
                background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, primary,
                inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer,
                outline, outlineVariant, scrim, surfaceBright, surfaceDim, surfaceContainer,
                surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest,
                primaryFixed, primaryFixedDim, onPrimaryFixed, onPrimaryFixedVariant,
                secondaryFixed, secondaryFixedDim, onSecondaryFixed, onSecondaryFixedVariant,
                tertiaryFixed, tertiaryFixedDim, onTertiaryFixed, onTertiaryFixedVariant,
            )
        }
        8 -> {
            LocalAppColors
            true
        }
        9 -> {
            StyleLocals.localStyle
            true
        }
        10 -> IntSpacing(48)
        11 -> ThemeDefaults()
        12 -> IntSpacing(0)
        13 -> TokenFactory.create()
        14 -> {
            SettingsLocals.local
            false
        }
        15 -> AlignmentValues.defaultValue
        16 -> SharedState()
        17 -> {
            // The companion is referenced for its access only before the client is built.
            SysalinApplication.Companion
            val dispatcher = Dispatcher()
            // At most 32 requests run at once and at most 16 to any one host; further calls wait
            // in the dispatcher's queue.
            dispatcher.maxRequests = 32
            dispatcher.maxRequestsPerHost = 16
            val builder = OkHttpClient.Builder().dispatcher(dispatcher).dns(DnsResolver())
            val unit = TimeUnit.SECONDS
            // Connect and read limits apply per step, while the 12-second call timeout bounds the
            // whole call including redirects, so a slow multi-hop request can fail even if each
            // step stays within 4 or 5 seconds.
            builder.connectTimeout(4L, unit).readTimeout(5L, unit).callTimeout(12L, unit)
                .addInterceptor(RequestInterceptor()).followRedirects(true).followSslRedirects(true).build()
        }
        // Each invoke for these six indices returns a fresh state holder, so callers never share
        // one.
        18, 19, 20, 21, 22, 23 -> androidx.compose.runtime.mutableStateOf(false)
        // Indices 24, 26 and 27 never return a value; each throws.
        24 -> error("CompositionLocal LocalLifecycleOwner not present")
        // nextInt(2147418112) yields 0 to 2147418111, so adding 65536 gives 65536 to 2147483647
        // (Int.MAX_VALUE) with no overflow.
        25 -> Random.nextInt(2147418112) + 65536
        26 -> androidx.compose.runtime.composeRuntimeError("Unexpected call to default provider")
        27 -> error("CompositionLocal LocalHostDefaultProvider not present")
        28 -> {
            // Any failure while constructing the target is rethrown as ServiceConfigurationError,
            // the error type ServiceLoader itself raises.
            val iterator = try {
                arrayOf(OkHttpNetworkFetcherServiceLoaderTarget()).asList().iterator()
            } catch (e: Throwable) {
                throw ServiceConfigurationError(e.message, e)
            }
            iterator.asSequence().toList().toImmutableList()
        }
        else -> {
            // Reached for index 29 and every unlisted index; yields the SVG decoder target before
            // the GIF one.
            val iterator = try {
                arrayOf<DecoderServiceLoaderTarget>(SvgDecoderServiceLoaderTarget(), GifDecoderServiceLoaderTarget()).asList().iterator()
            } catch (e: Throwable) {
                throw ServiceConfigurationError(e.message, e)
            }
            iterator.asSequence().toList().toImmutableList()
        }
    }
}
