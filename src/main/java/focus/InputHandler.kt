package focus

import keys.KeyInput
import pointer.PointerInput

/** A handler app.lambdas.LambdaDispatch1 kinds 20 and 21 offer an input to (written from those calls): true when it took it. */
interface InputHandler {
    fun onKeyInput(event: KeyInput): Boolean

    fun onPointerInput(event: PointerInput): Boolean
}
