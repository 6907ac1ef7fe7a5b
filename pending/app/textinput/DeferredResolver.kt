/*
 * Resolves a value for the text toolbar, chosen by kind, using state held by a
 * TextToolbarController. Kinds 0 and 1 run a block under the owner's SnapshotStateObserver so the
 * state it reads is tracked, then return what that block stored in a Ref. Kind 1's block is
 * another DeferredResolver of kind 2, which turns the coordinates from onRequest into a rectangle
 * in root space.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.textinput

import app.account.ThunkFunction0
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import kotlin.jvm.internal.Ref
import serialization.SuspendTask

class DeferredResolver(
    val owner: TextToolbarController,
    val input: TextContextMenuDataProvider,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val scope = owner
                val task = owner.showAction
                // Filled in by the observed block; still unset means the block never ran.
                val result = Ref.ObjectRef<TextContextMenuData>()
                // The string is the observation scope and task is the change callback, so a later
                // change to state read in the block calls task with "dataBuilder".
                scope.lazyState.observeReads("dataBuilder", task, SuspendTask(result, ThunkFunction0(input, 28), 22))
                return result.element
                    ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
            }
            1 -> {
                val scope = owner
                val task = owner.hideAction
                val result = Ref.ObjectRef<androidx.compose.ui.geometry.Rect>()
                // Reads made while computing the rectangle through kind 2 are tracked under the
                // "positioner" scope and reported to hideAction.
                scope.lazyState.observeReads("positioner", task, SuspendTask(result, DeferredResolver(owner, input, 2), 22))
                return result.element
                    ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
            }
            else -> {
                val requested = owner.onRequest.invoke()
                val coords = requested.takeIf { it.e() }
                // Coordinates that fail e() yield Rect.Zero instead of being resolved.
                return if (coords == null) {
                    androidx.compose.ui.geometry.Rect.Zero
                } else {
                    // Local bounds are shifted by where the local origin sits in the root; bounds
                    // (10, 10, 50, 30) with the origin at (100, 200) give (110, 210, 150, 230).
                    input.contentBounds(coords).translate(coords.localToRoot(androidx.compose.ui.geometry.Offset(0L)))
                }
            }
        }
    }
}
