package trakt

/** The kind of a Trakt search hit MediaUtils.getTraktItemId reads: a movie (0) or a show (1). */
enum class TraktMediaKind { MOVIE, SHOW }
