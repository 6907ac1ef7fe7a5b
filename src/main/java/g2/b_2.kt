@file:Suppress("ClassName")

package g2

/** A minified type its caller names (app.ui.SwitchLambda2 kind 27 hands it on); no member of it is read. */
class b_2
