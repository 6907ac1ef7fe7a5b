package app.options

/**
 * An option that DeferredInvokeAction holds and hands to its callback when invoked. Nothing in the code reads a
 * member of it.
 */
class OptionItem
