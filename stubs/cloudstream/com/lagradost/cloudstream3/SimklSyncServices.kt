// Stand-in for com.lagradost.cloudstream3.SimklSyncServices (cloudstream3 plugin library, not
// served by any registry). Written from the caller app.ui.DispatchingLambda, which only names it as
// an argument type.
package com.lagradost.cloudstream3

open class SimklSyncServices
