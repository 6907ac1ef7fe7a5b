package app.model

/**
 * The choice that the library ContentLambda variant 0 hands on to ListSelectionContent. Worked out
 * from that caller, which only passes it through, so it has no members.
 */
class ChoiceEnum
