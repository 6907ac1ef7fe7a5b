package com.sysalin.tv

import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The start's profile background (the first commit's ProfileBackgroundContent at CatalogSection's root): the
 * background the active profile's start stored in the startup splash preferences is what the splash draws while the
 * start loads, so its image is asked for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ProfileBackgroundFromStartTest : ServedStart() {

    @Test
    fun theSplashDrawsTheStoredBackground() {
        val asked = AtomicBoolean(false)
        server.createContext("/bg.png") { exchange ->
            asked.set(true)
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("startup_splash", 0).edit()
            .putString("bg_url_1", "http://127.0.0.1:${server.address.port}/bg.png").commit()
        activity = startSignedIn().get()
        awaitUntil { asked.get() }
        assertTrue(asked.get())
    }
}
