/*
 * Tells whether an Android key code is one of the three select keys.
 */
package app.ui2

internal object IsSelectKeyFunction : (Int) -> Boolean {
    // DPAD center, Enter and numpad Enter
    override fun invoke(keyCode: Int): Boolean {
        return keyCode == 23 || keyCode == 66 || keyCode == 160
    }
}
