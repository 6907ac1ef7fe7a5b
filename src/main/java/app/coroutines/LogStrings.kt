/*
 * Groups stateless helpers for building strings, logging and summing sizes. The logging helpers
 * join their strings with no separator and write a warning or debug line under the given tag,
 * through either android.util.Log or the media3 Log. The builder helpers append in a fixed order
 * that often differs from the parameter order, and several change the StringBuilder passed in. The
 * rest sum protobuf varint sizes, combine a hash, fill a map, rethrow a failed Result and create a
 * property reference.
 */
package app.coroutines

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.util.HashMap
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty1
import ui.KeyedItem

object LogStrings {
    fun logWarnConcat(s: String, s2: String, tag: String) {
        Log.w(tag, "$s$s2")
    }

    /**
     * Goes through media3's Log, whose output its configured log level can suppress, unlike the
     * android.util.Log calls beside it.
     */
    fun logMediaWarnConcat(s: String, s2: String, tag: String) {
        androidx.media3.common.util.Log.w(tag, "$s$s2")
    }

    fun logDebugConcat(s: String, s2: String, tag: String) {
        Log.d(tag, "$s$s2")
    }

    /**
     * The count follows the prefix, so count 3 with prefix "items: " logs "items: 3".
     */
    fun logIntWarn(count: Int, prefix: String, tag: String) {
        androidx.media3.common.util.Log.w(tag, "$prefix$count")
    }

    /**
     * The suffix stays appended to the caller's builder after logging.
     */
    fun appendAndWarn(sb: StringBuilder, suffix: String, tag: String) {
        sb.append(suffix)
        Log.w(tag, sb.toString())
    }

    /**
     * Appends b, c, then the int a, then d, so a=2, b="x", c="y" and d="z" add "xy2z".
     */
    fun appendFourToBuilder(a: Int, b: String, c: String, d: String, sb: StringBuilder) {
        sb.append(b).append(c).append(a).append(d)
    }

    fun appendFour(sb: StringBuilder, b: String, c: String, d: String, e: String) =
        sb.append(b).append(c).append(d).append(e).toString()

    /**
     * computeTagSize treats sizeA as a field number with wire type 0, so field 1 counts 1 byte and
     * field 16 counts 2 before the other sizes are added.
     */
    fun sumSizes3(sizeA: Int, sizeB: Int, sizeC: Int) =
        androidx.datastore.preferences.protobuf.CodedOutputStream.computeTagSize(sizeA) + sizeB + sizeC
    /**
     * sizeA counts as the byte length of its unsigned varint; 300 takes 2 bytes, so (300, 1, 2, 3)
     * gives 8.
     */
    fun sumSizes4(sizeA: Int, sizeB: Int, sizeC: Int, sizeD: Int): Int =
        androidx.datastore.preferences.protobuf.CodedOutputStream.computeUInt32SizeNoTag(sizeA) + sizeB + sizeC + sizeD
    fun newBuilder2(s1: String, s2: String) = StringBuilder().append(s1).append(s2)
    fun concat5Builder(a: String, b: String, c: String, d: String, e: String): StringBuilder = StringBuilder().append(a).append(b).append(c).append(d).append(e)
    fun concat5Builder2(a: String, b: String, c: String, d: String, e: String): StringBuilder = StringBuilder(a).append(b).append(c).append(d).append(e)

    fun concatStringInt(value: String, count: Int): String = StringBuilder(value).append(count).toString()
    fun concatFragment(prefix: String, f: Fragment, suffix: String): String = StringBuilder(prefix).append(f).append(suffix).toString()
    /**
     * The int comes last even though it is the first parameter.
     */
    fun concatStringIntString(i: Int, s1: String, s2: String): String = "$s1$s2$i"
    fun concatIntString(coachmarkStepIndex: Int, s: String): String = "$coachmarkStepIndex$s"
    fun concatClass(superclass: Class<*>, prefix: String): String = StringBuilder(prefix).append(superclass).toString()
    fun concat3(prefix: String, javaClass: String, suffix: String): String = StringBuilder(prefix).append(javaClass).append(suffix).toString()

    fun concat5(a: String, b: String, c: String, d: String, e: String) = "$a$b$c$d$e"

    /**
     * The int goes between c and d, and the builder is returned, not its string.
     */
    fun buildIntMessage(
        coachmarkStepIndex: Int,
        a: String,
        b: String,
        c: String,
        d: String,
    ) = StringBuilder(a).append(b).append(c).append(coachmarkStepIndex).append(d)

    fun concat4(prefix: String, middle: String, lastVisibleElement: String, suffix: String): String {
        return StringBuilder(prefix).append(middle).append(lastVisibleElement).append(suffix).toString()
    }

    fun appendStringInt(coachmarkStepIndex: Int, prefix: String, sb: StringBuilder) =
        sb.append(prefix).append(coachmarkStepIndex).toString()

    fun appendLongString(a: Long, suffix: String, sb: StringBuilder): String {
        return sb.append(a).append(suffix).toString()
    }

    fun appendViewState(sb: StringBuilder, y: RecyclerView): String {
        return sb.append(androidx.recyclerview.bridge.RecyclerViewBridge.exceptionLabel(y)).toString()
    }

    /**
     * Appends i, prefix, i2, then the message; nothing is returned.
     */
    fun appendMixed(sb: StringBuilder, i: Int, prefix: String, i2: Int, coachmarkMessage: String) {
        sb.append(i).append(prefix).append(i2).append(coachmarkMessage)
    }

    fun appendLongMessage(sb: StringBuilder, prefix: String, a: Long, coachmarkMessage: String) {
        sb.append(prefix).append(a).append(coachmarkMessage)
    }

    /**
     * Int arithmetic wraps silently on overflow; a=1, hash 5 and b=31 give 186.
     */
    fun hashCombine(it: KeyedItem, a: Int, b: Int) =
        (a + it.hashCode()) * b

    /**
     * If keyA equals keyB, the second put wins and the map holds b.
     */
    fun putTwoEntries(a: Int, map: HashMap<String, Int>, keyA: String, b: Int, keyB: String) {
        map.put(keyA, a)
        map.put(keyB, b)
    }

    /** Rethrows a failed result, then returns a fresh reference holder. */
    fun newObjectRef(result: Result<Any?>): Ref.ObjectRef<Any?> {
        result.getOrThrow()
        return Ref.ObjectRef()
    }

    /**
     * a, b, c and d are passed as the owner class, property name, JVM signature and flags of the
     * reference.
     */
    fun property1(a: Class<*>, b: String, c: String, d: Int): KProperty1<*, *> = Reflection.property1(
        PropertyReference1Impl(a, b, c, d),
    )
}
