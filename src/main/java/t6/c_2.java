package t6;

/** The value DefaultsProvider kind 28 hands back (an R8 name in no file): a held instance no line reads a member of. */
public final class c_2 {
    public static final c_2 a = new c_2();

    private c_2() {
    }
}
