/*
 * Each id selects one body, and invoke casts the argument to the type that body expects, so
 * passing any other type throws a ClassCastException. Setter bodies mutate the receiver and return
 * Unit. The other bodies return a computed value, such as empty preferences, a flag, a name or an
 * Int key.
 */
package com.sysalin.tv.data.local

import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.focus.FocusProperties
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.emptyPreferences
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.sysalin.tv.domain.model.WatchProgress
import com.sysalin.tv.domain.model.MetaPreview
import app.util.DateParser
import result.FailureResult

// Shared body of many small one-argument lambdas, selected by id.
class NavigationLambda(private val id: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (id) {
        // Ids 0 and 1 act as corruption handlers: an unreadable store is replaced by empty
        // preferences, which discards whatever it held.
        0 -> { p1 as CorruptionException; emptyPreferences() }
        1 -> { p1 as CorruptionException; emptyPreferences() }
        2 -> p1 as String
        // True only when the string has at least one character.
        3 -> (p1 as String).length > 0
        4 -> { (p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver).role = androidx.compose.ui.semantics.Role.Button; Unit }
        5 -> { p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver; Unit }
        6 -> {
            val b = p1 as NavOptionsBuilder
            // Pops back to the destination with this stream route pattern. Id 7 makes the pop
            // inclusive, so that destination is removed as well. launchSingleTop then keeps a
            // second copy of the target from stacking on top.
            b.popUpTo(
                "stream/{videoId}/{contentType}/{title}?poster={poster}&backdrop={backdrop}&logo={logo}&season={season}&episode={episode}&episodeName={episodeName}&genres={genres}&year={year}&contentId={contentId}&contentName={contentName}&runtime={runtime}&manualSelection={manualSelection}&returnToDetailOnBack={returnToDetailOnBack}&returnToHomeOnBack={returnToHomeOnBack}&startFromBeginning={startFromBeginning}&contentLanguage={contentLanguage}&profileId={profileId}",
                NavigationLambda(7) as PopUpToBuilder.() -> Unit
            )
            b.launchSingleTop = true
            Unit
        }
        7 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        8 -> { (p1 as NavOptionsBuilder).launchSingleTop = true; Unit }
        9 -> { (p1 as NavOptionsBuilder).launchSingleTop = true; Unit }
        10 -> { (p1 as PopUpToBuilder).saveState = false; Unit }
        11 -> { (p1 as FocusProperties).canFocus = false; Unit }
        12 -> {
            val scope = p1 as dev.chrisbanes.haze.HazeEffectScope
            scope.blurRadius = 24.dp
            scope.style = dev.chrisbanes.haze.HazeStyle(tint = null)
            Unit
        }
        // Offscreen compositing draws the layer into its own buffer first, so alpha and blending
        // inside it combine as a single image.
        13 -> { (p1 as androidx.compose.ui.graphics.GraphicsLayerScope).compositingStrategy = androidx.compose.ui.graphics.CompositingStrategy.Offscreen; Unit }
        14 -> { (p1 as PopUpToBuilder).saveState = true; Unit }
        15 -> { p1 as Long; Unit }
        16 -> { p1 as Long; Unit }
        17 -> { (p1 as androidx.compose.ui.graphics.GraphicsLayerScope).alpha = 1.0f; Unit }
        18 -> {
            val layer = p1 as androidx.compose.ui.graphics.GraphicsLayerScope
            layer.scaleX = 1.0f
            layer.scaleY = 1.0f
            Unit
        }
        19 -> { (p1 as androidx.compose.ui.graphics.GraphicsLayerScope).compositingStrategy = androidx.compose.ui.graphics.CompositingStrategy.Offscreen; Unit }
        20 -> { (p1 as androidx.compose.ui.graphics.GraphicsLayerScope).alpha = 1.0f; Unit }
        21 -> (p1 as FailureResult).source.name
        // Ids 22 to 25 turn a missing season or episode into -1, so each entry always yields a
        // plain Int.
        22 -> (p1 as WatchProgress).season ?: -1
        23 -> (p1 as WatchProgress).episode ?: -1
        24 -> (p1 as WatchProgress).season ?: -1
        25 -> (p1 as WatchProgress).episode ?: -1
        26 -> { p1 as Long; Unit }
        27 -> { p1 as Long; Unit }
        // Ids 15, 16 and 26 to 28 only check that the argument is a Long. Any id outside 0 to 28
        // falls through to parsing a MetaPreview release info.
        28 -> { p1 as Long; Unit }
        else -> DateParser.parse((p1 as MetaPreview).releaseInfo)
    }
}
