package update

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.richflix.tv.R
import com.sysalin.tv.MainActivity
import com.sysalin.tv.ServedStart
import com.sysalin.tv.awaitShown
import com.sysalin.tv.clickText
import com.sysalin.tv.semanticsNodes
import com.sysalin.tv.serve
import com.sysalin.tv.settleDrawn
import com.sysalin.tv.shows
import com.sysalin.tv.startSignedIn
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

/** The start checks the served release list: the newer release's banner downloads its file, its button then reads Install and hands the file to the installer; About's Update offering a newer one downloads that. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class UpdateCheckFromStartTest : ServedStart() {

    @Test
    fun theStartOffersTheNewerReleaseAndInstallHandsItsFileToTheInstallerAndARecheckOffersItsOwnFile() {
        val apk = ByteArray(200_000) { it.toByte() }
        val base = "http://127.0.0.1:${server.address.port}"
        server.createContext("/new.apk") { it.sendResponseHeaders(200, apk.size.toLong()); it.responseBody.use { out -> out.write(apk) } }
        val activity = start("""[{"tag_name":"v1.2.1","assets":[{"name":"old.apk","browser_download_url":"$base/old.apk"}]},
            {"tag_name":"v1.3.0","body":"New things","assets":[{"name":"new.apk","size":200000,"browser_download_url":"$base/new.apk"}]}]""")
        assertTrue(semanticsNodes(activity).any { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.startsWith("1.3.0 • ") } == true })
        clickText(activity, activity.getString(R.string.update_download))
        awaitShown(activity, activity.getString(R.string.update_download_complete))
        clickText(activity, activity.getString(R.string.update_install))

        val install = shadowOf(app).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertArrayEquals(apk, app.contentResolver.openInputStream(install.data!!)!!.readBytes())

        // About's Update finds a newer release: its banner offers that file, not the one already in.
        server.createContext("/newer.apk") { it.sendResponseHeaders(200, 3); it.responseBody.use { out -> out.write(byteArrayOf(1, 4, 0)) } }
        recheck(activity, """[{"tag_name":"v1.4.0","assets":[{"name":"newer.apk","browser_download_url":"$base/newer.apk"}]}]""", "1.4.0")
        downloadAndInstall(activity, byteArrayOf(1, 4, 0))
    }
}

/** A check offering another release after a failed download starts that release's banner clean. (A class of its own: only a JVM's first start recomposes, pom.) */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class UpdateOfferAfterAnErrorFromStartTest : ServedStart() {

    @Test
    fun aRecheckOfferingAnotherReleaseAfterAFailedDownloadStartsItsBannerClean() {
        val base = "http://127.0.0.1:${server.address.port}"
        val activity = start("""[{"tag_name":"v1.4.2","assets":[{"name":"app-1.4.2.apk","browser_download_url":"$base/app-1.4.2.apk"}]}]""")
        clickText(activity, activity.getString(R.string.update_download))
        awaitShown(activity, "HTTP 404")
        recheck(activity, """[{"tag_name":"v1.5.0","assets":[{"name":"app-1.5.0.apk","browser_download_url":"$base/app-1.5.0.apk"}]}]""", "1.5.0")
        assertFalse(shows(activity, "HTTP 404"))
        assertTrue(shows(activity, activity.getString(R.string.update_download)))
    }
}

/** A check offering another release while a download runs: the finished download is never that release's file. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class UpdateOfferDuringADownloadFromStartTest : ServedStart() {

    @Test
    fun aRecheckOfferingAnotherReleaseDuringADownloadFetchesAndInstallsTheOfferedOne() {
        val base = "http://127.0.0.1:${server.address.port}"
        val rest = CountDownLatch(1)
        server.createContext("/app-1.4.2.apk") { ex -> thread { ex.sendResponseHeaders(200, 2); ex.responseBody.use { it.write(1); it.flush(); rest.await(); it.write(4) } } }
        server.createContext("/app-1.5.0.apk") { it.sendResponseHeaders(200, 2); it.responseBody.use { out -> out.write(byteArrayOf(1, 5)) } }
        val old = """{"tag_name":"v1.4.2","assets":[{"name":"app-1.4.2.apk","browser_download_url":"$base/app-1.4.2.apk"}]}"""
        val activity = start("[$old]")
        clickText(activity, activity.getString(R.string.update_download))
        awaitShown(activity, activity.getString(R.string.update_downloading_progress, 50))
        recheck(activity, """[$old,{"tag_name":"v1.5.0","assets":[{"name":"app-1.5.0.apk","browser_download_url":"$base/app-1.5.0.apk"}]}]""", "1.5.0")
        rest.countDown() // 1.4.2's download ends under 1.5.0's banner
        Thread.sleep(300)
        settleDrawn(activity.window.decorView)
        downloadAndInstall(activity, byteArrayOf(1, 5))
    }
}

private val app get() = RuntimeEnvironment.getApplication()

/** Starts the app against the served release list [releases] and waits for its banner. */
private fun ServedStart.start(releases: String): MainActivity {
    server.serve("/r/releases", releases)
    app.getSharedPreferences("releases", Context.MODE_PRIVATE).edit().putString("base_url", "http://127.0.0.1:${server.address.port}/r/").commit()
    shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
    return startSignedIn().get().also { activity = it; awaitShown(it, it.getString(R.string.update_available)) }
}

/** Serves [releases] in place of the list before and presses About's Update until the banner offers [version]. */
private fun ServedStart.recheck(activity: MainActivity, releases: String, version: String) {
    server.removeContext("/r/releases")
    server.serve("/r/releases", releases)
    activity.navController!!.navigate("about")
    awaitShown(activity, activity.getString(R.string.update_title))
    clickText(activity, activity.getString(R.string.update_title))
    awaitShown(activity, version)
}

/** Presses Download, then Install, and checks the installer is handed [apk]. */
private fun downloadAndInstall(activity: MainActivity, apk: ByteArray) {
    clickText(activity, activity.getString(R.string.update_download))
    awaitShown(activity, activity.getString(R.string.update_install))
    clickText(activity, activity.getString(R.string.update_install))
    assertArrayEquals(apk, app.contentResolver.openInputStream(shadowOf(app).nextStartedActivity.data!!)!!.readBytes())
}
