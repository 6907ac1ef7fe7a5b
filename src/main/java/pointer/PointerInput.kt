package pointer

/** A pointer input app.lambdas.LambdaDispatch1 kind 21 hands to each input handler (a name in no file): no member is read. */
class PointerInput
