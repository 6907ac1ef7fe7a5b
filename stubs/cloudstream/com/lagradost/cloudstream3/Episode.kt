// Stand-in for com.lagradost.cloudstream3.Episode (cloudstream3 plugin library, not served by any
// registry). Written from the callers, which only name it as an argument type (ExtractorRouter,
// MultiCaseMapper, SwitchLambda, SwitchLambda2); no member of it is read in the project's code.
package com.lagradost.cloudstream3

open class Episode
