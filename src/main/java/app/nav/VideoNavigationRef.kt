package app.nav

import kotlin.jvm.internal.AdaptedFunctionReference

// arity 14
class VideoNavigationRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags),
    Function14<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?> {
    /**
     * The argument casts run before the receiver cast, so a bad argument throws first. A receiver
     * that is not an androidx.navigation.NavHostController makes the final cast throw.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?, p10: Any?, p11: Any?, p12: Any?, p13: Any?, p14: Any?): Any? {
        // The first four arguments must be non-null Strings; the rest accept null.
        val v1 = p1 as String;
        val v2 = p2 as String;
        val v3 = p3 as String;
        val v4 = p4 as String;
        val v5 = p5 as String?;
        val v6 = p6 as String?;
        val v7 = p7 as String?;
        val v8 = p8 as Int?;
        val v9 = p9 as Int?;
        val v10 = p10 as String?;
        val v11 = p11 as String?;
        val v12 = p12 as String?;
        val v13 = p13 as Int?;
        val v14 = p14 as String?;
        // the bound receiver is the navigator
        return NavigationActions.navigateToVideo(receiver as androidx.navigation.NavHostController, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14)
    }
}
