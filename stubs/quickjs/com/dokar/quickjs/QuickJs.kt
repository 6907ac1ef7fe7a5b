// Stand-in for com.dokar.quickjs.QuickJs (the quickjs-kt JavaScript engine library; no registry reached here serves
// it). Written from its callers, app.ui.MultiCaseMapper kind 2 and app.ui.SwitchLambda2 kind 4, which reach two
// small inner steps of the library (bodies of its own lambdas, named by the shrinker). Their work cannot be told from
// the callers, so this stand-in names them with the callers' types and reports, when one is reached, that it does
// not carry it.
package com.dokar.quickjs

import kotlinx.coroutines.Job

class QuickJs {
    companion object {
        @JvmStatic fun e(quickJs: QuickJs, cause: Throwable): Any? = notCarried("QuickJs.e")

        @JvmStatic fun j(quickJs: QuickJs, job: Job, cause: Throwable): Any? = notCarried("QuickJs.j")

        private fun notCarried(name: String): Nothing =
            throw UnsupportedOperationException("$name is an inner step of the QuickJs library that this stand-in does not carry")
    }
}
