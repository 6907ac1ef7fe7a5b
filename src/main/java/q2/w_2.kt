@file:Suppress("ClassName")

package q2

/** A minified name of the project's (the key app.coroutines.SwitchLambda kind 0 is handed), written from that cast alone: no line reads a member. */
class w_2
