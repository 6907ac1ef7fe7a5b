package player

/** The second of two choices ConstantArgumentInvoker hands to one callback (the first is PrimaryOption). */
object SecondaryOption
