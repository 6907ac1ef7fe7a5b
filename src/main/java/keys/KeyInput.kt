package keys

/** A key input app.lambdas.LambdaDispatch1 kind 20 hands to each input handler (a name in no file): no member is read. */
class KeyInput
