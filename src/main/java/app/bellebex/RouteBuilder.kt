package app.bellebex

/** The outcome of resolving a stream; [Success] holds the resolved stream. */
sealed class RouteBuilder
