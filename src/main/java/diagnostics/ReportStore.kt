package diagnostics

import java.io.File

/**
 * The auth diagnostic report log (a name in no file, written from its uses): the [file] its reports are kept in, one
 * JSON line each (androidx.lifecycle.r_2 kinds 14 and 15 read and write it), and the [adapter] that reads a
 * line back (app.lambdas.LambdaDispatch1 kind 5).
 */
class ReportStore(
    @JvmField val file: File,
    @JvmField val adapter: Any?,
)
