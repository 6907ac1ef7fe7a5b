package actions

/** The Simkl anime id preference last seen (PredicateLambda's kind 7 stores each new value here). */
object ActiveHolder {
    @Volatile
    var current: ActiveSession = ActiveSession.DEFAULT
}
