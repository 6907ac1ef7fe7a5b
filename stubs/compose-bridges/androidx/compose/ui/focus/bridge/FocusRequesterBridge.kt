// Bridges androidx.compose.ui.focus.FocusRequester.requestFocus() for Java callers: the no-argument
// form is hidden from Java and the current one takes a FocusDirection value class (mangled name).
@file:JvmName("FocusRequesterBridge")

package androidx.compose.ui.focus.bridge

import androidx.compose.ui.focus.FocusRequester

fun requestFocus(requester: FocusRequester): Boolean = requester.requestFocus()
