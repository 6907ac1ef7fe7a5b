package foundation

/**
 * The composed modifier factory app.coroutines.ContentLambda's last kind runs, written from its lines: the captured
 * element (only its type is checked), the remember key and the remembered modifier; no line reads a member of any.
 */
class ComposedElement

object RememberKey {
    val key = Any()
}

class ComposedModifier
