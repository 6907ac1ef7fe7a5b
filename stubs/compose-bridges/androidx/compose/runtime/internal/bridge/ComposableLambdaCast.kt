// Hands a ComposableLambda (composableLambdaInstance's result) on as the composable function type its caller passes
// it as. Kotlin's `as` to a function type checks the arity first, and takes a ComposableLambda's from the first
// FunctionN it implements (Function2), so `composableLambdaInstance(...) as @Composable LazyItemScope.(Int) -> Unit`
// throws a ClassCastException; this cast to a type parameter checks only the class (a ComposableLambda is a Function4).
@file:JvmName("ComposableLambdaCast")

package androidx.compose.runtime.internal.bridge

@Suppress("UNCHECKED_CAST")
fun <T> composableAs(lambda: Any): T = lambda as T
