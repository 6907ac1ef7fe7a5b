package app.ui.account

/**
 * Something that shows one session at a time: [provideSession] suspends while [session] is shown
 * and returns once it is closed or replaced by a newer one. Each implementer names the kind of
 * session it shows (SessionHost an account's).
 */
interface SessionProvider<S> {
    suspend fun provideSession(session: S)
}
