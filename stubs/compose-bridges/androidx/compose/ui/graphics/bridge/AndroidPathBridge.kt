// Hands on to compose ui-graphics' private AndroidPath.mMatrix (the matrix the path keeps for its translations), for
// app.lambdas.LambdaDispatch1 kind 2; reached by reflection, looked up once by name, values unchanged.
@file:JvmName("AndroidPathBridge")

package androidx.compose.ui.graphics.bridge

import android.graphics.Matrix
import androidx.compose.ui.graphics.AndroidPath

private val mMatrixField by lazy { AndroidPath::class.java.getDeclaredField("mMatrix").apply { isAccessible = true } }

var AndroidPath.mMatrix: Matrix?
    get() = mMatrixField.get(this) as Matrix?
    set(value) = mMatrixField.set(this, value)
