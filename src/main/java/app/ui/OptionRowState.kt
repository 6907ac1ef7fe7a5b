package app.ui

/** State of an option row (ComposeLambda kind 0); its callers read no member of it. */
class OptionRowState
