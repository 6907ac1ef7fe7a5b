package app.player

import android.view.View
import androidx.compose.runtime.MutableState

/**
 * The layout listener app.ui.SwitchLambda2 kind 22 adds to a player view, over its play icon flag; written from that
 * use: no line shows what a layout change does, so it does nothing.
 */
class LayoutChangeListener(private val view: View, private val showPlayIcon: MutableState<Boolean>, private val kind: Int) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {}
}
