package com.sysalin.tv

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Classic home: the titles have no backdrop, so there is no hero; the first catalog row's first card takes the start's focus. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ClassicStartFocusFromStartTest : ClassicServedStart() {

    @Test
    fun withoutAHeroTheFirstRowTakesTheStartFocus() {
        assertEquals(listOf(listOf("Film 1")), focused(classicHome()))
    }
}
