package actions

import kotlinx.serialization.Serializable

/** The error body of a Simkl answer; every key may be missing. */
@Serializable(with = SimklErrorEnvelopeSerializer::class)
data class SimklErrorEnvelope(
    val error: String? = null,
    val code: Int? = null,
    val message: String? = null,
    val errorDescription: String? = null,
) {
    /** SimklErrorEnvelopeSerializer's constructor; bit i of [mask] marks element i as present. */
    constructor(mask: Int, error: String?, code: Int?, message: String?, errorDescription: String?) :
        this(error, code, message, errorDescription)
}
