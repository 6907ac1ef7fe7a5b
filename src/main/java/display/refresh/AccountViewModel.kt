package display.refresh

/**
 * The account that [ChannelLoader] loads, written from its uses: the session's access [token] and the account's id.
 * Not the account screen's app.setup.AccountViewModel, which holds neither.
 */
class AccountViewModel(val token: String?, val accountId: String)
