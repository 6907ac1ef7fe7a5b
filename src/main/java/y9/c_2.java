package y9;

/**
 * The value LazyProvider kind 23 builds with no argument and hands back untyped (an R8 name in no file). No line reads
 * a member of it, so it has none.
 */
public final class c_2 {
}
