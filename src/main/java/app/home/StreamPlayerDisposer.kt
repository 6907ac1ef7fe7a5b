package app.home

import androidx.lifecycle.DefaultLifecycleObserver
import app.player.StreamPlayerViewModel

/**
 * The lifecycle observer app.ui.SwitchLambda2 kind 19 adds over the stream player's view model; written from that
 * use: no line shows what it does on an event, so it does nothing.
 */
class StreamPlayerDisposer(private val viewModel: StreamPlayerViewModel, private val kind: Int) : DefaultLifecycleObserver
