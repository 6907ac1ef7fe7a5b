package actions

/** A failed Simkl request as MediaUtils.buildFailureResult words it. */
data class SimklFailure(
    val message: String,
    val userCode: String?,
)
