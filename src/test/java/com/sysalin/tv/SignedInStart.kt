package com.sysalin.tv

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.InputDevice
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.sun.net.httpserver.HttpServer
import com.sysalin.tv.data.local.ProfileDataStoreFactory
import com.sysalin.tv.domain.model.HomeLayout
import dagger.hilt.internal.GeneratedComponentManagerHolder
import io.github.jan.supabase.auth.user.UserInfo
import io.github.jan.supabase.auth.user.UserSession
import java.net.InetSocketAddress
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInputDevice
import org.robolectric.shadows.ShadowInputEvent
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Starts the app and signs its own auth in with a session that has not expired (so nothing is refreshed from the
 * backend), as a sign-in or a restored session does; [layoutChosen] stores a home layout first. The startup shell
 * shows the navigation graph only to a signed-in account. Each test that uses it runs in its own JVM (pom):
 * Robolectric's reset between tests leaves Compose's frame clock on an old Choreographer.
 */
fun startSignedIn(launch: Intent = Intent(), layoutChosen: Boolean = true): ActivityController<MainActivity> =
    Robolectric.buildActivity(MainActivity::class.java, launch).setup().also { signIn(it.get(), layoutChosen) }

fun signIn(activity: MainActivity, layoutChosen: Boolean = true) = runBlocking {
    if (layoutChosen) activity.layoutPreferenceDataStore.setLayout(HomeLayout.GRID)
    val user = UserInfo(aud = "authenticated", id = "u1", email = "one@example.org")
    activity.authManager.auth.importSession(UserSession("access", "refresh", expiresIn = 3600, tokenType = "bearer", user = user))
}

/** The auth library keeps the session beside the app (in the build folder's preferences): none is left behind. */
fun signOut(activity: MainActivity?) = runBlocking { activity?.authManager?.auth?.clearSession() ?: Unit }

/** Lets the main thread run until the current route matches [route], for a few seconds at most. */
fun awaitRoute(activity: MainActivity, route: (String?) -> Boolean) =
    awaitUntil { route(activity.navController?.currentBackStackEntry?.destination?.route) }

/** Lets the main thread run until [done] holds, for a few seconds at most. */
fun awaitUntil(done: () -> Boolean) {
    var waited = 0
    while (!done() && waited++ < 300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
}

/** The Compose roots under [view] (the activity's window holds one per composed window). */
fun composeRoots(view: View): List<RootForTest> = when (view) {
    is RootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

/** The semantics nodes of [activity]'s composed windows, [merged] as a screen reader sees them or not. */
fun semanticsNodes(activity: ComponentActivity, merged: Boolean = true): List<SemanticsNode> =
    composeRoots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged) }

/** Whether this node shows [text]. */
fun SemanticsNode.shows(text: String) = config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true

/** Whether [activity]'s screen shows [text], its windows laid out as a frame would (a started activity draws none). */
fun shows(activity: ComponentActivity, text: String): Boolean {
    composeRoots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
    return semanticsNodes(activity).any { it.shows(text) }
}

/** Opens the settings home's entry [entry] from home and waits for its [route] with [focused] in focus (its first row). */
fun openSettingsEntry(activity: MainActivity, entry: String, route: String, focused: String) {
    awaitRoute(activity) { it == "home" }
    activity.navController!!.navigate("settings")
    awaitRoute(activity) { it == "settings" }
    settleDrawn(activity.window.decorView)
    clickText(activity, entry)
    awaitRoute(activity) { it == route }
    awaitUntil { settleDrawn(activity.window.decorView, 1).let { focusedShows(activity, focused) } }
}

/** Whether the focused item on [activity]'s screen shows [text]. */
fun focusedShows(activity: MainActivity, text: String): Boolean =
    semanticsNodes(activity).any { it.config.getOrNull(SemanticsProperties.Focused) == true && it.shows(text) }

/** Presses BACK on [activity], as the remote does, and lets the main thread run for [millis]. */
fun pressBack(activity: MainActivity, millis: Long = 300) {
    activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
    activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}

/**
 * Sends [event] through [root]'s view root, as a television's input does: it passes the view root's input stages,
 * where an unhandled D-pad key moves focus (queued: let the main thread run after).
 */
fun pressKey(root: View, event: KeyEvent) = root.viewRootImpl.dispatchInputEvent(event)

/** A key pressed and let go through the view root, then [rounds] drawn frames. */
fun pressDrawn(root: View, code: Int, rounds: Int) {
    pressKey(root, KeyEvent(KeyEvent.ACTION_DOWN, code))
    pressKey(root, KeyEvent(KeyEvent.ACTION_UP, code))
    settleDrawn(root, rounds)
}

/** The television's remote: a D-pad device, not a keyboard (a text field lets its arrows move on). */
private val remote by lazy {
    ShadowInputDevice.makeInputDeviceNamed("remote").also {
        ReflectionHelpers.setField(it, "mId", 1)
        ReflectionHelpers.setField(it, "mSources", InputDevice.SOURCE_DPAD)
    }
}

/**
 * The events of the screen runner's key [name]: TEXT:chars typed as a keyboard does, else the key (UP, DOWN, LEFT,
 * RIGHT, CENTER or any KEYCODE_ name) from the remote; LONG:KEY holds it, its repeated key-down flagged as a long press
 * coming before the key-up.
 */
fun remoteKeyEvents(name: String): List<KeyEvent> {
    if (name.startsWith("TEXT:")) {
        return KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(name.removePrefix("TEXT:").toCharArray()).toList()
    }
    val key = name.removePrefix("LONG:")
    val code = KeyEvent.keyCodeFromString(when {
        key.startsWith("KEYCODE_") -> key
        key.uppercase() in listOf("UP", "DOWN", "LEFT", "RIGHT", "CENTER") -> "KEYCODE_DPAD_" + key.uppercase()
        else -> "KEYCODE_" + key.uppercase()
    })
    require(code != KeyEvent.KEYCODE_UNKNOWN) { "unknown key $name" }
    val down = KeyEvent(KeyEvent.ACTION_DOWN, code)
    val held = if (key != name) listOf(KeyEvent.changeTimeRepeat(down, 500, 1, KeyEvent.FLAG_LONG_PRESS)) else emptyList()
    return (listOf(down) + held + KeyEvent(KeyEvent.ACTION_UP, code)).onEach {
        it.source = InputDevice.SOURCE_DPAD
        Shadow.extract<ShadowInputEvent>(it).setDevice(remote)
    }
}

/** Clicks the composed item that shows [text], as a press on it does. */
fun clickText(activity: MainActivity, text: String) {
    val node = semanticsNodes(activity).first { it.shows(text) && SemanticsActions.OnClick in it.config }
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

/**
 * Lets the main thread run [rounds] tenths of a second, laying [root]'s windows out as frames would (a started
 * activity draws none).
 */
fun settleDrawn(root: View, rounds: Int = 10) = repeat(rounds) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    composeRoots(root).forEach { it.measureAndLayoutForTest() }
}

/** Types [text] into the field of the latest dialog (a window of its own). */
fun typeInDialog(activity: MainActivity, text: String) {
    settleDrawn(activity.window.decorView)
    val dialog = ShadowDialog.getLatestDialog().window!!.decorView.also { settleDrawn(it) }
    composeRoots(dialog).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
        .first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
}

/** Clicks the item that shows [text] in the latest dialog (a window of its own), then lets [activity] settle. */
fun clickInDialog(activity: MainActivity, text: String) {
    val dialog = ShadowDialog.getLatestDialog().window!!.decorView
    settleDrawn(dialog)
    composeRoots(dialog).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        .first { it.shows(text) && SemanticsActions.OnClick in it.config }
        .config[SemanticsActions.OnClick].action!!.invoke()
    settleDrawn(activity.window.decorView)
}

/** Points the app's backend at the custom server [baseUrl] (its `server_configuration` setting), with password sign-in. */
fun useCustomServer(baseUrl: String) {
    RuntimeEnvironment.getApplication().getSharedPreferences("server_configuration", Context.MODE_PRIVATE)
        .edit().putBoolean("custom_enabled", true).putString("backend_url", baseUrl)
        .putString("publishable_key", "key").putBoolean("email_password_auth", true).commit()
}

/**
 * Plays the next process after the app ended its own (a restart), which Robolectric can't: the old process's profile
 * stores end with it (their scopes are cancelled, so their files can be opened again; the old app's singleton
 * `ProfileDataStoreFactory` holds them), and the app is built anew on the same storage (its package's application, as
 * in a new process, with a new Hilt component), so its singletons read the stored values again.
 */
fun startNextProcess() {
    val old = RuntimeEnvironment.getApplication()
    val component = (old as GeneratedComponentManagerHolder).componentManager().generatedComponent()
    val stores = (ReflectionHelpers.getField<Provider<*>>(component, "profileDataStoreFactoryProvider").get() as ProfileDataStoreFactory).cache
    ReflectionHelpers.getField<Map<Int, *>>(stores, "stores").keys.toList().forEach(stores::remove)
    RuntimeEnvironment.application = SysalinApplication().apply {
        ReflectionHelpers.callInstanceMethod<Unit>(this, "attach", ClassParameter.from(Context::class.java, old.baseContext))
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(old.baseContext, "mPackageInfo"), "mApplication", this)
        onCreate()
    }
}

/** Answers [path] (and the paths under it) with [json], as an addon or server on this machine does. */
fun HttpServer.serve(path: String, json: String) = createContext(path) { exchange ->
    val body = json.toByteArray()
    exchange.sendResponseHeaders(200, body.size.toLong())
    exchange.responseBody.use { it.write(body) }
}

/** Serves addon A at /a: its movie catalog Top lists the one movie tt1, "One", whose meta it answers too. */
fun HttpServer.serveOneMovie() {
    serve("/a/manifest.json", """{"id":"org.a","name":"A","version":"1","types":["movie"],"resources":["catalog","meta"],
        "catalogs":[{"type":"movie","id":"top","name":"Top"}]}""")
    serve("/a/catalog/movie/top.json", """{"metas":[{"id":"tt1","type":"movie","name":"One"}]}""")
    serve("/a/meta/movie/tt1.json", """{"meta":{"id":"tt1","type":"movie","name":"One"}}""")
}

/** Waits until [activity] shows [text], then lets its window lay out what came with it. */
fun awaitShown(activity: MainActivity, text: String) {
    awaitUntil { shows(activity, text) }
    settleDrawn(activity.window.decorView, 5)
}

/** Presses the D-pad key [code] on [activity], as the remote does, and lets its window settle. */
fun pressKey(activity: MainActivity, code: Int) {
    activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
    activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
    settleDrawn(activity.window.decorView, 3)
}

/** A held key [code] as a remote sends it: its key-down, the repeat flagged as a long press, then its key-up. */
fun heldKey(code: Int): List<KeyEvent> = KeyEvent(KeyEvent.ACTION_DOWN, code)
    .let { listOf(it, KeyEvent.changeTimeRepeat(it, 500, 1, KeyEvent.FLAG_LONG_PRESS), KeyEvent(KeyEvent.ACTION_UP, code)) }

/** The poster of [name] on [activity]'s screen (a poster is described by its title). */
fun poster(activity: MainActivity, name: String): SemanticsNode =
    semanticsNodes(activity).single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(name) }

/** Waits on home for the card of [title], clicks it and waits for its detail page. */
fun openFromHome(activity: MainActivity, title: String) {
    awaitRoute(activity) { it == "home" }
    awaitUntil {
        settleDrawn(activity.window.decorView, 1)
        semanticsNodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(title) }
            ?.let { it.config[SemanticsActions.OnClick].action!!.invoke() } == true
    }
    awaitRoute(activity) { it?.startsWith("detail") == true }
}

/**
 * A test that starts the app against a [server] on this machine (127.0.0.1; a new one unless the test hands its own;
 * the test adds what it serves, e.g. with [serve]) and keeps the started [activity]: after each test the activity's
 * session is signed out and the server stops.
 */
abstract class ServedStart(val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { start() }) {
    var activity: MainActivity? = null

    @After
    fun stopServed() {
        signOut(activity)
        server.stop(0)
    }
}
