package app.privavia

/** The server's answer lacks something the sync needs, or does not confirm a change. */
class PrivaViaIncompleteResponseException : Exception()
