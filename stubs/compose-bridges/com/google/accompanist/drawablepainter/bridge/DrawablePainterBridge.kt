// Hands on to accompanist's private DrawablePainter.callback (the drawable callback its lazy builds, looked up once by
// name) for app.textinput.ActionSupplier kind 6, the body of that lazy.
@file:JvmName("DrawablePainterBridge")

package com.google.accompanist.drawablepainter.bridge

import android.graphics.drawable.Drawable
import com.google.accompanist.drawablepainter.DrawablePainter

private val callbackGetter by lazy { DrawablePainter::class.java.getDeclaredMethod("getCallback").apply { isAccessible = true } }

fun drawablePainterCallback(painter: DrawablePainter): Drawable.Callback = callbackGetter.invoke(painter) as Drawable.Callback
