package runner

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.view.Choreographer
import android.view.PixelCopy
import android.view.View
import android.view.Window
import android.view.WindowManagerGlobal
import androidx.test.platform.app.InstrumentationRegistry
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.sysalin.tv.MainActivity
import com.sysalin.tv.composeRoots
import com.sysalin.tv.pressKey
import com.sysalin.tv.remoteKeyEvents
import com.sysalin.tv.signIn
import com.sysalin.tv.signOut
import com.sysalin.tv.startNextProcess
import com.sysalin.tv.useCustomServer
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowViewRootImpl
import org.robolectric.util.ReflectionHelpers

/**
 * Plays the host for the start: launches the app's launcher activity as Android would, sends the
 * D-pad keys named in -Dkeys (UP, DOWN, LEFT, RIGHT, CENTER, BACK, ENTER or any KEYCODE_ name, or TEXT:chars typed
 * as a keyboard does, comma-separated, optional -Ddata=URI for the launch intent, -Dtmdb=URL for TMDB's base address,
 * -Dprivavia=URL for PrivaVia's, -Dreleases=URL for the release source's, -DunknownSources to allow installs from
 * unknown sources, -Dbackend=URL for a custom sign-in server (password sign-in),
 * -DsignedIn for a signed-in account,
 * -DsignedIn=new for one whose first start's choices are still to come),
 * and after the launch and each key writes target/screens/NN-KEY.png and prints the text on screen. See README.
 * As a television: the window is out of touch mode and has window focus, and keys pass the view root's input stages
 * (an unhandled D-pad key moves focus there); a shown dialog's window takes the keys and is drawn and printed on top.
 * RESTART ends the activity and starts it again, in a new process when the app asked for its restart, else in the
 * same one; LONG:KEY holds the key as a long press; WAIT lets a second of real time pass (a page's network answer
 * comes in). A toast shown, and an activity the app started, print after the step's text.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ScreenRunner {
    @Test
    fun run() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName)
        System.getProperty("data")?.let { launch.data = android.net.Uri.parse(it) }
        // -Dtmdb=URL: the TMDB client's base address setting (no page of the app sets it), e.g. a server on 127.0.0.1.
        System.getProperty("tmdb")?.let { context.getSharedPreferences("tmdb_api", 0).edit().putString("base_url", it).commit() }
        // -Dprivavia=URL: the PrivaVia client's base address (server_configuration's privavia_url, which no page sets).
        System.getProperty("privavia")?.let { context.getSharedPreferences("server_configuration", 0).edit().putString("privavia_url", it).commit() }
        // -Dreleases=URL: the release source's base address (the "releases" preferences' base_url, which no page sets).
        System.getProperty("releases")?.let { context.getSharedPreferences("releases", 0).edit().putString("base_url", it).commit() }
        // -DunknownSources: the host allows this app's installs from unknown sources (the update banner's Install).
        if (System.getProperty("unknownSources") != null) shadowOf(context.packageManager).setCanRequestPackageInstalls(true)
        // -Dbackend=URL: the custom server the sign-in goes to (server_configuration, as its server menu stores it).
        System.getProperty("backend")?.let { useCustomServer(it) }
        // Native graphics look their NIO buffer classes up once, on first use; looked up by several threads decoding
        // images at once (Coil's), the JVM aborts ("JniConstants: Class not found") or hangs: the main thread does it first.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        val activityClass = Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        var controller = Robolectric.buildActivity(activityClass, launch).setup().windowFocusChanged(true)
        var activity = controller.get()
        val started = mutableListOf(activity)
        // -DsignedIn: the app's auth holds a session, as after a sign-in, so the shell shows the graph (home); with
        // =new no home layout is stored yet, so the first start's choices come first.
        if (System.getProperty("signedIn") != null) signIn(activity as MainActivity, System.getProperty("signedIn") != "new")
        val out = File(System.getProperty("screens", "target/screens")).apply { mkdirs() }
        val keys = System.getProperty("keys", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }
        settle()
        awaitFocus(activity.window.decorView)
        shoot(activity.window, File(out, "00-start.png"), "start")
        keys.forEachIndexed { i, name ->
            if (name == "WAIT") {
                // A second of real time, so an answer from the network reaches the page before the next key.
                realSecond()
                shoot(activity.window, File(out, "%02d-WAIT.png".format(i + 1)), name)
                return@forEachIndexed
            }
            if (name == "RESTART") {
                // A second of real time first, so the app's background work (a store's write) ends, as it would
                // before a user restarts the app.
                realSecond()
                controller.pause().stop().destroy()
                ShadowDialog.reset()
                // When the app asked for its restart (started its launcher again and ended its process), the next
                // process is played: a new application on the same storage, the restart's intent starting the activity.
                val restart = if (ShadowProcess.wasKilled(Process.myPid())) shadowOf(context).nextStartedActivity else null
                if (restart != null) startNextProcess().also { ShadowProcess.clearKilledProcesses() }
                controller = Robolectric.buildActivity(activityClass, restart ?: launch).setup().windowFocusChanged(true)
                activity = controller.get().also { started += it }
                if (System.getProperty("signedIn") != null) signIn(activity as MainActivity, layoutChosen = false)
                settle()
                awaitFocus(activity.window.decorView)
                shoot(activity.window, File(out, "%02d-RESTART.png".format(i + 1)), name)
                return@forEachIndexed
            }
            val events = remoteKeyEvents(name)
            val target = dialogView() ?: activity.window.decorView
            events.forEach { pressKey(target, it) }
            settle()
            val step = if (name.startsWith("TEXT:")) "TEXT" else name.replace(':', '-')
            shoot(activity.window, File(out, "%02d-%s.png".format(i + 1, step)), name)
        }
        // No session is left behind: the auth library keeps it in the build folder, where the next run would find it;
        // each process's auth keeps it under its own server.
        started.forEach { signOut(it as MainActivity) }
    }

    private var focusedDialog: Any? = null
    private var toasts = 0
    private var lastStarted: Intent? = null

    /** The window of the dialog that shows, if one does; it takes the window focus, as a shown dialog does. */
    private fun dialogView(): View? {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return null
        val view = dialog.window?.decorView ?: return null
        if (focusedDialog !== dialog) {
            focusedDialog = dialog
            Shadow.extract<ShadowViewRootImpl>(view.viewRootImpl).callWindowFocusChanged(true)
            settle()
        }
        return view
    }

    /**
     * A start (a new process loads its stores first, slower on a loaded machine) gives its first focus to an item that
     * shows text, e.g. the profile card (the shell shown before it focuses a blank one), before a key is sent, for 30 s
     * of real time at most.
     */
    private fun awaitFocus(root: View) {
        val end = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        while (System.nanoTime() < end && composeRoots(root).none { owner ->
                owner.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                    .any { it.config.getOrNull(SemanticsProperties.Focused) == true && SemanticsProperties.Text in it.config }
            }) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    /**
     * A frame's traversal as a television's display draws it: the windows' compositions are laid out (their draw does
     * it; the host draws none, so a layout stayed pending and a bring-into-view read a stale place), then again at the
     * next frame while one is asked (the host answers a frame asked by this alone at once, endlessly).
     */
    private val drawFrame = object : Runnable {
        override fun run() {
            WindowManagerGlobal.getInstance().windowViews.filter { it.isAttachedToWindow }.flatMap(::composeRoots).forEach { it.measureAndLayoutForTest() }
            if (ReflectionHelpers.getField(Choreographer.getInstance(), "mFrameScheduled")) Choreographer.getInstance().postCallback(Choreographer.CALLBACK_TRAVERSAL, this, null)
        }
    }

    private fun dialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /**
     * Lets the main thread run 800 ms of the app's clock, a frame (16 ms) at a time, for 20 s of real time at most: while
     * an endless animation (a spinner) runs, each frame works, so a slow machine ends the step there and says so.
     */
    private fun settle() {
        val end = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        var frames = 0
        while (frames < 50 && System.nanoTime() < end) {
            Choreographer.getInstance().run { removeCallbacks(Choreographer.CALLBACK_TRAVERSAL, drawFrame, null); postCallback(Choreographer.CALLBACK_TRAVERSAL, drawFrame, null) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            frames++
        }
        if (frames < 50) println("(settled ${frames * 16} of 800 ms: 20 s of real time passed, an animation still runs)")
    }

    /**
     * The window as a device's display draws it: through the hardware renderer (PixelCopy, which Robolectric's native
     * graphics render so), where a canvas is hardware accelerated, so the blur library takes the platform's blur
     * (RenderEffect); drawn on a bitmap's software canvas it took its RenderScript blur, for which the host has no
     * surface (a null surface ended the run).
     */
    private fun drawn(window: Window): Bitmap {
        val view = window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        PixelCopy.request(window, bitmap, {}, Handler(Looper.getMainLooper()))
        return bitmap
    }

    private fun realSecond() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    private fun shoot(window: Window, file: File, step: String) {
        val root = window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // MainActivity leaves its window transparent; nothing lies under an opaque activity's window, so the
        // screen shows black there.
        val canvas = Canvas(bitmap).apply { drawColor(Color.BLACK) }
        canvas.drawBitmap(drawn(window), 0f, 0f, null)
        // A shown dialog's window is drawn centred over the activity's, as a display shows it.
        val dialogWindows = dialogs().mapNotNull { it.window }
        dialogWindows.forEach { dialog ->
            val view = dialog.decorView
            canvas.drawBitmap(drawn(dialog), (root.width - view.width) / 2f, (root.height - view.height) / 2f, null)
        }
        val dialogViews = dialogWindows.map { it.decorView }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $step -> ${file.path}")
        (listOf(root) + dialogViews).flatMap(::composeRoots).forEach { owner ->
            owner.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).forEach { node ->
                // A field shows its label and the text typed into it.
                val text = listOfNotNull(
                    node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
                    node.config.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it.isNotEmpty() },
                ).joinToString(" ")
                val focused = node.config.getOrNull(SemanticsProperties.Focused) == true
                if (text.isNotBlank()) println((if (focused) "> " else "  ") + text)
            }
        }
        ShadowToast.getTextOfLatestToast()?.takeIf { ShadowToast.shownToastCount() > toasts }
            ?.let { toasts = ShadowToast.shownToastCount(); println("  (toast) $it") }
        shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.takeIf { it !== lastStarted }
            ?.let { lastStarted = it; println("  (started) ${it.action} ${it.data} ${it.type.orEmpty()} flags=0x${Integer.toHexString(it.flags)}") }
    }
}
