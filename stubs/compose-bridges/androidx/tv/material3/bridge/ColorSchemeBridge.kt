// Hands on the colour roles of the tv-material stand-in's androidx.tv.material3.ColorScheme as raw longs
// (Color.value) for callers that hold colours as longs: the Color getters are mangled on the JVM
// (getSurface-0d7_KjU ...), which javac cannot call.
package androidx.tv.material3.bridge

import androidx.tv.material3.ColorScheme

object ColorSchemeBridge {
    @JvmStatic fun primary(colorScheme: ColorScheme): Long = colorScheme.primary.value.toLong()
    @JvmStatic fun onBackground(colorScheme: ColorScheme): Long = colorScheme.onBackground.value.toLong()
    @JvmStatic fun surface(colorScheme: ColorScheme): Long = colorScheme.surface.value.toLong()
    @JvmStatic fun onSurface(colorScheme: ColorScheme): Long = colorScheme.onSurface.value.toLong()
    @JvmStatic fun surfaceVariant(colorScheme: ColorScheme): Long = colorScheme.surfaceVariant.value.toLong()
    @JvmStatic fun onSurfaceVariant(colorScheme: ColorScheme): Long = colorScheme.onSurfaceVariant.value.toLong()
    @JvmStatic fun inverseSurface(colorScheme: ColorScheme): Long = colorScheme.inverseSurface.value.toLong()
    @JvmStatic fun border(colorScheme: ColorScheme): Long = colorScheme.border.value.toLong()
}
