package app.home;

/**
 * One stream row's state as the detail toggles and the screens' state readers read it: whether it may be
 * used, whether it is still loading, and the message it shows (null for none).
 */
public final class StreamItem {
    public final boolean isEnabled;
    public final boolean isLoading;
    public final String message;

    public StreamItem(boolean isEnabled, boolean isLoading, String message) {
        this.isEnabled = isEnabled;
        this.isLoading = isLoading;
        this.message = message;
    }
}
