// Hands on to compose foundation's private TextLinkScope.calculateVisibleLinkRange (the link's range clipped to the
// text the last layout shows) and TextLinkScope.textLayoutResult's state, for app.lambdas.LambdaDispatch1 kind 2
// (a copy of TextLinkScope's clipLink layer block), and to replaceStyle of the package-private TextAnnotatorScope, for
// its kind 1; reached by reflection, looked up once by name, values unchanged.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")
@file:JvmName("TextLinkScopeBridge")

package androidx.compose.foundation.text.bridge

import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import java.lang.reflect.InvocationTargetException

private val calculateVisibleLinkRangeMethod by lazy {
    TextLinkScope::class.java.getDeclaredMethod("calculateVisibleLinkRange", AnnotatedString.Range::class.java, TextLayoutResult::class.java)
        .apply { isAccessible = true }
}

private val textLayoutResultField by lazy {
    TextLinkScope::class.java.getDeclaredField("textLayoutResult\$delegate").apply { isAccessible = true }
}

private val replaceStyleMethod by lazy {
    Class.forName("androidx.compose.foundation.text.TextAnnotatorScope")
        .getDeclaredMethod("replaceStyle", AnnotatedString.Range::class.java, SpanStyle::class.java)
        .apply { isAccessible = true }
}

/** TextAnnotatorScope.replaceStyle: the scope's text restyled with [style] over [link]'s range. */
fun replaceStyle(scope: Any, link: AnnotatedString.Range<LinkAnnotation>, style: SpanStyle?) {
    try {
        replaceStyleMethod.invoke(scope, link, style)
    } catch (e: InvocationTargetException) {
        throw e.cause ?: e
    }
}

/** The state that holds the scope's last text layout (its textLayoutResult). */
val TextLinkScope.layoutResult: MutableState<TextLayoutResult?>
    get() = textLayoutResultField.get(this) as MutableState<TextLayoutResult?>

fun TextLinkScope.calculateVisibleLinkRange(
    link: AnnotatedString.Range<LinkAnnotation>,
    textLayoutResult: TextLayoutResult,
): AnnotatedString.Range<LinkAnnotation>? = try {
    calculateVisibleLinkRangeMethod.invoke(this, link, textLayoutResult) as AnnotatedString.Range<LinkAnnotation>?
} catch (e: InvocationTargetException) {
    throw e.cause ?: e
}
