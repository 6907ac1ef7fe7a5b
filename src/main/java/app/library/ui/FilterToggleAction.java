/*
 * Adapts a boolean callback into a call of a two-argument callback whose first argument is a key
 * picked by variant. Variants 0 to 7 use fixed strings, 8 to 10 use ProfileKey OUTRO, INTRO and
 * RECAP, and any other variant uses ProfileKey.MOVIE_CREDITS. The boolean is passed on unchanged
 * and Unit is returned.
 */
package app.library.ui;

import com.sysalin.tv.data.local.ProfileKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Passes a boolean value on to the callback, together with the key picked by {@link #variant}.
 */
public final class FilterToggleAction implements Function1 {
    public final int variant;
    public final Function2 callback;

    public FilterToggleAction(int variant, Function2 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // The argument must be a non-null Boolean: null throws NullPointerException and any other
        // type throws ClassCastException, both before the callback runs. For example, variant 4
        // invoked with true calls the callback with "genre" and true.
        boolean booleanValue = ((Boolean) value).booleanValue();
        switch (this.variant) {
            case 0:
                this.callback.invoke("list", Boolean.valueOf(booleanValue));
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke("watched", Boolean.valueOf(booleanValue));
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke("type", Boolean.valueOf(booleanValue));
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke("sort", Boolean.valueOf(booleanValue));
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke("genre", Boolean.valueOf(booleanValue));
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke("year", Boolean.valueOf(booleanValue));
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke("cloud_provider", Boolean.valueOf(booleanValue));
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke("cloud_type", Boolean.valueOf(booleanValue));
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(ProfileKey.OUTRO, Boolean.valueOf(booleanValue));
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(ProfileKey.INTRO, Boolean.valueOf(booleanValue));
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(ProfileKey.RECAP, Boolean.valueOf(booleanValue));
                return Unit.INSTANCE;
            // Catches 11 and above as well as negative variants, so an out-of-range variant still
            // reaches the callback, with the movie-credits key.
            default:
                this.callback.invoke(ProfileKey.MOVIE_CREDITS, Boolean.valueOf(booleanValue));
                return Unit.INSTANCE;
        }
    }
}
