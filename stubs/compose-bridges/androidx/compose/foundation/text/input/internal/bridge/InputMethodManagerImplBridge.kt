// Hands on to compose foundation's private InputMethodManagerImpl.view (a field with no getter, looked up once by
// name) for a copied body of its lazy imm (app.textinput.ActionSupplier kind 3).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
@file:JvmName("InputMethodManagerImplBridge")

package androidx.compose.foundation.text.input.internal.bridge

import android.view.View
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl

private val viewField by lazy { InputMethodManagerImpl::class.java.getDeclaredField("view").apply { isAccessible = true } }

fun inputMethodManagerView(manager: InputMethodManagerImpl): View = viewField.get(manager) as View
