package d

/**
 * A listener type under the minified name `app.ui.detail.ListenerDisposer` kind 3 gives it (removed from an
 * [e.c_2] owner); no line builds that kind and no member of it is called.
 */
interface l
