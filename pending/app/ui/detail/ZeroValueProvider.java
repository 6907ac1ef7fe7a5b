package app.ui.detail;

public final class ZeroValueProvider implements a0.e_2 {
    @Override
    public final float a(final float offset, final float size, final float containerSize) {
        return 0.0f;
    }
}
