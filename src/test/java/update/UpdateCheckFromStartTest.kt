package update

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.richflix.tv.R
import com.sysalin.tv.ServedStart
import com.sysalin.tv.awaitShown
import com.sysalin.tv.clickText
import com.sysalin.tv.semanticsNodes
import com.sysalin.tv.serve
import com.sysalin.tv.startSignedIn
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The start checks the served release list: the newer release's banner downloads its file, its button then reads Install and hands the file to the installer; About's Update offering a newer one downloads that. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class UpdateCheckFromStartTest : ServedStart() {

    @Test
    fun theStartOffersTheNewerReleaseAndInstallHandsItsFileToTheInstallerAndARecheckOffersItsOwnFile() {
        val apk = ByteArray(200_000) { it.toByte() }
        val base = "http://127.0.0.1:${server.address.port}"
        server.serve("/r/releases", """[{"tag_name":"v1.2.1","assets":[{"name":"old.apk","browser_download_url":"$base/old.apk"}]},
            {"tag_name":"v1.3.0","body":"New things","assets":[{"name":"new.apk","size":200000,"browser_download_url":"$base/new.apk"}]}]""")
        server.createContext("/new.apk") { it.sendResponseHeaders(200, apk.size.toLong()); it.responseBody.use { out -> out.write(apk) } }
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("releases", Context.MODE_PRIVATE).edit().putString("base_url", "$base/r/").commit()
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val activity = startSignedIn().get().also { activity = it }

        awaitShown(activity, activity.getString(R.string.update_available))
        assertTrue(semanticsNodes(activity).any { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.startsWith("1.3.0 • ") } == true })
        clickText(activity, activity.getString(R.string.update_download))
        awaitShown(activity, activity.getString(R.string.update_download_complete))
        clickText(activity, activity.getString(R.string.update_install))

        val install = shadowOf(app).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertArrayEquals(apk, app.contentResolver.openInputStream(install.data!!)!!.readBytes())

        // About's Update finds a newer release: its banner offers that file, not the one already in.
        server.removeContext("/r/releases")
        server.serve("/r/releases", """[{"tag_name":"v1.4.0","assets":[{"name":"newer.apk","browser_download_url":"$base/newer.apk"}]}]""")
        server.createContext("/newer.apk") { it.sendResponseHeaders(200, 3); it.responseBody.use { out -> out.write(byteArrayOf(1, 4, 0)) } }
        activity.navController!!.navigate("about")
        awaitShown(activity, activity.getString(R.string.update_title))
        clickText(activity, activity.getString(R.string.update_title))
        awaitShown(activity, "1.4.0")
        clickText(activity, activity.getString(R.string.update_download))
        awaitShown(activity, activity.getString(R.string.update_install))
        clickText(activity, activity.getString(R.string.update_install))
        assertArrayEquals(byteArrayOf(1, 4, 0), app.contentResolver.openInputStream(shadowOf(app).nextStartedActivity.data!!)!!.readBytes())
    }
}
