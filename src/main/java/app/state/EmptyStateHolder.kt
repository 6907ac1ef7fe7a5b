package app.state

/** A state holder with nothing in it; [empty] is the one LazyServiceFactory kind 20 hands out. */
class EmptyStateHolder {
    companion object {
        val empty = EmptyStateHolder()
    }
}
