package r1;

/** The value DefaultsProvider kind 22 hands back (an R8 name in no file): a held instance no line reads a member of. */
public final class a_2 {
    public static final a_2 c = new a_2();

    private a_2() {
    }
}
