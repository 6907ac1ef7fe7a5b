package player

/** The first of two choices ConstantArgumentInvoker hands to one callback (the other is SecondaryOption). */
object PrimaryOption
