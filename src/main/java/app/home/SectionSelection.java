/*
 * A mutable holder for a section key, a position and an index, with no checks.
 */
package app.home;

public final class SectionSelection {
    public String sectionKey;
    public int position;
    public int index;
}
