/*
 * Bundles many small one-argument lambdas into one class, chosen by kind. Kinds 0 to 15 configure
 * navigation argument types and defaults, 16 turns off focusability, 18 and 19 convert between
 * Offset and AnimationVector2D, 20 and 21 set semantics, 22 to 25 return the bare Modifier, and 26
 * to 28 forward to the config servers. Kind 17 and every unlisted kind only cast the argument to
 * Long and return Unit.
 */
package app.nav

import com.sysalin.tv.core.server.AddonConfigServer
import com.sysalin.tv.core.server.StreamBadgeConfigServer
import androidx.compose.ui.Modifier.Companion
import androidx.compose.ui.semantics.password

/**
 * kind is fixed at construction, so each instance behaves as exactly one of these lambdas.
 */
class NavGraphBuilderLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Kinds 0 to 7, 9, 11 and 12 each declare an optional String argument that may be left out
        // of the route and then reads as null.
        0 -> (arg as androidx.navigation.NavArgumentBuilder).apply { type = androidx.navigation.NavType.StringType; nullable = true; defaultValue = null }.let { Unit }
        1 -> (arg as androidx.navigation.NavArgumentBuilder).apply { type = androidx.navigation.NavType.StringType; nullable = true; defaultValue = null }.let { Unit }
        2 -> (arg as androidx.navigation.NavArgumentBuilder).apply { type = androidx.navigation.NavType.StringType; nullable = true; defaultValue = null }.let { Unit }
        3 -> (arg as androidx.navigation.NavArgumentBuilder).apply { type = androidx.navigation.NavType.StringType; nullable = true; defaultValue = null }.let { Unit }
        4 -> (arg as androidx.navigation.NavArgumentBuilder).apply { type = androidx.navigation.NavType.StringType; nullable = true; defaultValue = null }.let { Unit }
        5 -> (arg as androidx.navigation.NavArgumentBuilder).apply { type = androidx.navigation.NavType.StringType; nullable = true; defaultValue = null }.let { Unit }
        6 -> (arg as androidx.navigation.NavArgumentBuilder).apply { type = androidx.navigation.NavType.StringType; nullable = true; defaultValue = null }.let { Unit }
        7 -> (arg as androidx.navigation.NavArgumentBuilder).apply { type = androidx.navigation.NavType.StringType; nullable = true; defaultValue = null }.let { Unit }
        // Kinds 8, 10, 13 and 14 only set the String type. They neither set nullable nor a null default as the
        // other androidx.navigation.NavArgumentBuilder branches do.
        8 -> Unit.also { (arg as androidx.navigation.NavArgumentBuilder).apply { type = androidx.navigation.NavType.StringType } }
        9 -> (arg as androidx.navigation.NavArgumentBuilder).apply { type = androidx.navigation.NavType.StringType; nullable = true; defaultValue = null }.let { Unit }
        10 -> Unit.also { (arg as androidx.navigation.NavArgumentBuilder).apply { type = androidx.navigation.NavType.StringType } }
        11 -> (arg as androidx.navigation.NavArgumentBuilder).apply { type = androidx.navigation.NavType.StringType; nullable = true; defaultValue = null }.let { Unit }
        12 -> (arg as androidx.navigation.NavArgumentBuilder).apply { type = androidx.navigation.NavType.StringType; nullable = true; defaultValue = null }.let { Unit }
        13 -> Unit.also { (arg as androidx.navigation.NavArgumentBuilder).apply { type = androidx.navigation.NavType.StringType } }
        14 -> Unit.also { (arg as androidx.navigation.NavArgumentBuilder).apply { type = androidx.navigation.NavType.StringType } }
        // Kind 15 declares a Boolean argument that defaults to false when absent and does not set
        // nullable.
        15 -> (arg as androidx.navigation.NavArgumentBuilder).apply { type = androidx.navigation.NavType.BoolType; defaultValue = false }.let { Unit }
        // Kind 16 sets canFocus to false on the focus properties it receives.
        16 -> Unit.also { (arg as androidx.compose.ui.focus.FocusProperties).canFocus = false }
        // Kind 17 checks only that the argument is a Long and discards it; any other type throws
        // ClassCastException.
        17 -> (arg as Long).let { Unit }
        18 -> {
            // packedValue stores x as raw float bits in the high 32 bits and y in the low 32 bits.
            // The mask clears the top bit of each half, so the comparison ignores the sign of each
            // coordinate.
            val packed = (arg as androidx.compose.ui.geometry.Offset).packedValue
            // Offsets with the unspecified bit pattern map to an unspecified (NaN, NaN) vector, as the
            // library's private UnspecifiedAnimationVector2D is
            if ((packed and 0x7fffffff7fffffffL) != 9205357640488583168L) androidx.compose.animation.core.AnimationVector2D(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xFFFFFFFFL).toInt())) else androidx.compose.animation.core.AnimationVector2D(Float.NaN, Float.NaN)
        }
        19 -> {
            // Kind 19 reverses kind 18, with v1 becoming x and v2 becoming y.
            val offset = arg as androidx.compose.animation.core.AnimationVector2D
            val x = offset.v1; val y = offset.v2
            // Packs x into the high and y into the low 32 bits
            val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
            // Masking y's bits stops a negative y from spilling into x's half: y = -1f has raw
            // bits 0xBF800000, and toLong alone would widen that to 0xFFFFFFFFBF800000.
            androidx.compose.ui.geometry.Offset(packed)
        }
        // Kind 20 marks the semantics node as a password field.
        20 -> { (arg as androidx.compose.ui.semantics.SemanticsPropertyReceiver).password(); Unit }
        // Kind 21 sets the Heading semantics property, marking the node as a heading.
        21 -> (arg as androidx.compose.ui.semantics.SemanticsPropertyReceiver).let { it.set(androidx.compose.ui.semantics.SemanticsProperties.Heading, Unit); Unit }
        // Kinds 22 to 25 ignore the RowScope and return the empty Modifier companion unchanged.
        22 -> (arg as androidx.compose.foundation.layout.RowScope).let { androidx.compose.ui.Modifier.Companion }
        23 -> (arg as androidx.compose.foundation.layout.RowScope).let { androidx.compose.ui.Modifier.Companion }
        24 -> (arg as androidx.compose.foundation.layout.RowScope).let { androidx.compose.ui.Modifier.Companion }
        25 -> (arg as androidx.compose.foundation.layout.RowScope).let { androidx.compose.ui.Modifier.Companion }
        // Kinds 26 and 27 pass the argument to AddonConfigServer, 27 after casting it to String,
        // and return whatever it gives back.
        26 -> AddonConfigServer.convert(arg)
        27 -> AddonConfigServer.convertString(arg as String)
        // Kind 28 passes the JSON builder to StreamBadgeConfigServer.configure and returns that
        // call's result.
        28 -> StreamBadgeConfigServer.configure(arg as kotlinx.serialization.json.JsonBuilder)
        else -> (arg as Long).let { Unit }
    }
}
