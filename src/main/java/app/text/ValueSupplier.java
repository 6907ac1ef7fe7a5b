package app.text;

/** A source of one value, asked for it by get (the suppliers beside it wrap one another). */
public interface ValueSupplier {
    Object get();
}
