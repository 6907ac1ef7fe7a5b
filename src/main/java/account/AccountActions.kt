package account

/** The account screen's actions (ComposeLambda kind 17); its callers call no member of it. */
interface AccountActions
