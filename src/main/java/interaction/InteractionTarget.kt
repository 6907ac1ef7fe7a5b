package interaction

/** The target app.coroutines.ContentLambda's (target, element) constructor takes and drops; written from that use. */
class InteractionTarget
