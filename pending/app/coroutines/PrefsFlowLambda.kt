package app.coroutines

/** Suspend lambdas over [a0.f3_2]; [caseIndex] selects the body. The
 *  single-argument constructor builds case 3, which takes its value
 *  from the argument instead of [time]. */
class PrefsFlowLambda(
    val owner: a0.f3_2,
    var time: Long,
    val caseIndex: Int,
) : suspend (Any?) -> Any? {
    constructor(owner: a0.f3_2) : this(owner, 0L, 3)

    override suspend operator fun invoke(input: Any?): Any? {
        // Any caseIndex other than 0, 1 or 2 runs the last branch, which fails with
        // ClassCastException unless input is a c2.b_2.
        return when (caseIndex) {
            0 -> {
                owner.V.f(y.p1_2.UserInput, a0.c3_2(time, null))
                Unit
            }
            1 -> {
                owner.V.b(time, false)
                Unit
            }
            2 -> {
                owner.V.b(time, true)
                Unit
            }
            else -> a0.w2_2.a(owner.V, (input as androidx.compose.ui.geometry.Offset).packedValue)
        }
    }
}
