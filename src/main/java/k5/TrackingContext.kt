package k5

import io.sentry.IScope

/**
 * An R8 name of the project's own, in no file (androidx.lifecycle.r_2 kind 7 sets an attribute on its
 * [tracker], Sentry's scope); written from that use alone. No file builds one.
 */
class TrackingContext(val tracker: IScope?)
