package callbacks

/** What hands a callback to the lambda that takes it; the lambdas keep no member of it. */
interface CallbackOwner
