package runtime

/** What app.lambdas.LambdaDispatch1 kind 12 observes (a name in no file, written from its use): no member is read. */
interface Observable
