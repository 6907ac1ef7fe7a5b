// Part of the stand-in for the cloudstream3 plugin library (com.lagradost, not served by any
// registry), written from the callers. Several callers reach small inner steps of that library
// (bodies of its own lambdas, named by the shrinker) through shared dispatch classes; only the
// library's own code, which the project does not have, ever selects them. Their work cannot be
// told from the callers, so this stand-in names them with the callers' types and reports, when
// one is reached, that it does not carry it.
package com.lagradost.cloudstream3

internal fun notCarried(name: String): Nothing =
    throw UnsupportedOperationException(
        "$name is an inner step of the cloudstream3 library that this stand-in does not carry"
    )
