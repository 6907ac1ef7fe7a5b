package app.coroutines

import com.google.common.base.CharMatcher

/** How app.text's Splitter finds separators: each character [matcher] accepts ends a piece. */
class SplitStrategy(@JvmField val matcher: CharMatcher)
