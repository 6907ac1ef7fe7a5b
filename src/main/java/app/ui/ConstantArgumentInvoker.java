/*
 * Turns a one-argument callback into a no-argument one by binding a fixed value chosen by kind.
 * The constructor stores the kind and the callback once. invoke switches on kind, passes that
 * kind's constant to action, and returns Unit. Several kinds share a value: for example, 1 and 6
 * both pass TmdbCollectionMediaType.MOVIE, and 0, 10, 14 and 15 all pass null.
 */
package app.ui;

import com.sysalin.tv.data.local.StartStopMode;
import com.sysalin.tv.data.local.SubtitleMode;
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget;
import com.sysalin.tv.domain.model.TmdbCollectionMediaType;

import player.PrimaryOption;
import player.SecondaryOption;
import skip.SkipProvider;
import sorting.SortKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConstantArgumentInvoker implements Function0 {

    public final Function1 action;
    /**
     * Selects the constant. Kinds 0 to 28 have their own case, and any other value, negative ones
     * included, falls to the default.
     */
    public final int kind;

    public ConstantArgumentInvoker(int i, Function1 function1) {
        this.kind = i;
        this.action = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each number is bound to one value for every instance built with it, so renumbering a
        // case changes what all existing callers receive; a new constant needs a new case.
        switch (this.kind) {
            case 0:
                // The callback must accept null here; kinds 10, 14 and 15 pass null too.
                this.action.invoke(null);
                return Unit.INSTANCE;
            case 1:
                this.action.invoke(TmdbCollectionMediaType.MOVIE);
                return Unit.INSTANCE;
            case 2:
                this.action.invoke(TmdbCollectionMediaType.TV);
                return Unit.INSTANCE;
            case 3:
                // This is the boxed Boolean.TRUE, the same value kind 8 passes.
                this.action.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                // Kinds 4 and 5 pass the literal strings asc and desc, not an enum value.
                this.action.invoke("asc");
                return Unit.INSTANCE;
            case 5:
                this.action.invoke("desc");
                return Unit.INSTANCE;
            case 6:
                this.action.invoke(TmdbCollectionMediaType.MOVIE);
                return Unit.INSTANCE;
            case 7:
                this.action.invoke(TmdbCollectionMediaType.TV);
                return Unit.INSTANCE;
            case 8:
                this.action.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                this.action.invoke(SortKey.TITLE);
                return Unit.INSTANCE;
            case 10:
                this.action.invoke(null);
                return Unit.INSTANCE;
            case 11:
                this.action.invoke(PrimaryOption.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.action.invoke(SecondaryOption.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.action.invoke(PrimaryOption.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                this.action.invoke(null);
                return Unit.INSTANCE;
            case 15:
                this.action.invoke(null);
                return Unit.INSTANCE;
            case 16:
                // Kind 16 passes a single space and kind 17 passes an empty string, so the
                // callback receives a String for both.
                this.action.invoke(" ");
                return Unit.INSTANCE;
            case 17:
                this.action.invoke("");
                return Unit.INSTANCE;
            case 18:
                this.action.invoke(FocusedPosterTrailerPlaybackTarget.HERO_MEDIA);
                return Unit.INSTANCE;
            case 19:
                this.action.invoke(FocusedPosterTrailerPlaybackTarget.EXPANDED_CARD);
                return Unit.INSTANCE;
            case 20:
                // Kinds 20 to 22 cover StartStopMode, 23 to 27 cover SubtitleMode, and 28 plus the
                // default cover SkipProvider.
                this.action.invoke(StartStopMode.OFF);
                return Unit.INSTANCE;
            case 21:
                this.action.invoke(StartStopMode.START);
                return Unit.INSTANCE;
            case 22:
                this.action.invoke(StartStopMode.START_STOP);
                return Unit.INSTANCE;
            case 23:
                this.action.invoke(SubtitleMode.OVERLAY_OPEN_GL);
                return Unit.INSTANCE;
            case 24:
                this.action.invoke(SubtitleMode.EFFECTS_OPEN_GL);
                return Unit.INSTANCE;
            case 25:
                this.action.invoke(SubtitleMode.CUES);
                return Unit.INSTANCE;
            case 26:
                this.action.invoke(SubtitleMode.EFFECTS_CANVAS);
                return Unit.INSTANCE;
            case 27:
                this.action.invoke(SubtitleMode.OVERLAY_CANVAS);
                return Unit.INSTANCE;
            case 28:
                this.action.invoke(SkipProvider.Hub);
                return Unit.INSTANCE;
            default:
                // Reached for kind 29 and for every unmatched kind, so an out-of-range kind still
                // calls action, with SkipProvider.AnimeSkip.
                this.action.invoke(SkipProvider.AnimeSkip);
                return Unit.INSTANCE;
        }
    }
}
