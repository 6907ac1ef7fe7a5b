package app.player

/** Hands the session's subtitle cues to its bound exo subtitle view (app.ui.FunctionReferenceAdapter kind 15). */
fun renderExoSubtitles(session: PlayerViewModel) {
    session.exoSubtitleView?.get()?.setCues(session.subtitleCues)
}
