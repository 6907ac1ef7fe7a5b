// Hands on to compose foundation's LinkStateInteractionSourceObserver.collectInteractionsForLinks() (a Kotlin-internal
// class: collects the interaction source's interactions into the link's focus, hover and press state) for a merged copy
// of the suspend lambda that runs it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:JvmName("LinkStateInteractionSourceObserverBridge")

package androidx.compose.foundation.text.bridge

import androidx.compose.foundation.text.LinkStateInteractionSourceObserver

suspend fun collectInteractionsForLinks(observer: Any) = (observer as LinkStateInteractionSourceObserver).collectInteractionsForLinks()
