/*
 * Builds one Material3 light scheme when the object is first used, then serves each colour role
 * through its own accessor, which reads the matching field of that scheme. The accessors share
 * only that private instance, so they need no call order and return the same colour on every call.
 */
package tokens

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Material3's light colours by role, for code that builds a [ColorScheme] one role at a time. The values are
 * those of the library's light scheme ([lightColorScheme] with no arguments).
 */
object LightColorValues {
    /**
     * Made once while the object initialises. lightColorScheme is an ordinary function, so no
     * composition or theme is needed, and the app's current theme, dark mode or dynamic colour
     * never changes these values.
     */
    private val scheme: ColorScheme = lightColorScheme()

    /**
     * Each accessor is a plain field read with nothing derived, so primary() always equals
     * lightColorScheme().primary.
     */
    fun primary(): Color = scheme.primary
    fun onPrimary(): Color = scheme.onPrimary
    fun primaryContainer(): Color = scheme.primaryContainer
    fun onPrimaryContainer(): Color = scheme.onPrimaryContainer
    fun inversePrimary(): Color = scheme.inversePrimary
    fun secondary(): Color = scheme.secondary
    fun onSecondary(): Color = scheme.onSecondary
    fun secondaryContainer(): Color = scheme.secondaryContainer
    fun onSecondaryContainer(): Color = scheme.onSecondaryContainer
    fun tertiary(): Color = scheme.tertiary
    fun onTertiary(): Color = scheme.onTertiary
    fun tertiaryContainer(): Color = scheme.tertiaryContainer
    fun onTertiaryContainer(): Color = scheme.onTertiaryContainer
    fun background(): Color = scheme.background
    fun onBackground(): Color = scheme.onBackground
    fun surface(): Color = scheme.surface
    fun onSurface(): Color = scheme.onSurface
    fun surfaceVariant(): Color = scheme.surfaceVariant
    fun onSurfaceVariant(): Color = scheme.onSurfaceVariant
    fun inverseSurface(): Color = scheme.inverseSurface
    fun inverseOnSurface(): Color = scheme.inverseOnSurface
    fun error(): Color = scheme.error
    fun onError(): Color = scheme.onError
    fun errorContainer(): Color = scheme.errorContainer
    fun onErrorContainer(): Color = scheme.onErrorContainer
    fun outline(): Color = scheme.outline
    fun outlineVariant(): Color = scheme.outlineVariant
    fun scrim(): Color = scheme.scrim
    /**
     * The surface tone and container roles are read by name, so their order here need not match
     * the scheme's own parameter order.
     */
    fun surfaceBright(): Color = scheme.surfaceBright
    fun surfaceContainer(): Color = scheme.surfaceContainer
    fun surfaceContainerHigh(): Color = scheme.surfaceContainerHigh
    fun surfaceContainerHighest(): Color = scheme.surfaceContainerHighest
    fun surfaceContainerLow(): Color = scheme.surfaceContainerLow
    fun surfaceContainerLowest(): Color = scheme.surfaceContainerLowest
    fun surfaceDim(): Color = scheme.surfaceDim
    /**
     * The fixed roles and their on-colours likewise come straight from the default light scheme,
     * with nothing adjusted.
     */
    fun primaryFixed(): Color = scheme.primaryFixed
    fun primaryFixedDim(): Color = scheme.primaryFixedDim
    fun onPrimaryFixed(): Color = scheme.onPrimaryFixed
    fun onPrimaryFixedVariant(): Color = scheme.onPrimaryFixedVariant
    fun secondaryFixed(): Color = scheme.secondaryFixed
    fun secondaryFixedDim(): Color = scheme.secondaryFixedDim
    fun onSecondaryFixed(): Color = scheme.onSecondaryFixed
    fun onSecondaryFixedVariant(): Color = scheme.onSecondaryFixedVariant
    fun tertiaryFixed(): Color = scheme.tertiaryFixed
    fun tertiaryFixedDim(): Color = scheme.tertiaryFixedDim
    fun onTertiaryFixed(): Color = scheme.onTertiaryFixed
    fun onTertiaryFixedVariant(): Color = scheme.onTertiaryFixedVariant
}
