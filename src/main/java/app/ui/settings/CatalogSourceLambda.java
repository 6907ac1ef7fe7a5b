package app.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import tracking.TrackingService;

/**
 * onSelect receives a SectionTab for kinds 0 to 2 and any other kind but 3 to 5, and a TrackingService for kinds 3 to 5. The same
 * callback must therefore accept both types.
 */
public final class CatalogSourceLambda implements Function0<Unit> {
        public final int kind;
        public final Function1 onSelect;

        public CatalogSourceLambda(final int kind, final Function1 onSelect) {
                this.kind = kind;
                this.onSelect = onSelect;
        }

        @Override
        public final Unit invoke() {

                switch (kind) {
                case 0:
                        this.onSelect.invoke(SectionTab.PrivaVia);
                        return Unit.INSTANCE;
                case 1:
                        this.onSelect.invoke(SectionTab.Tmdb);
                        return Unit.INSTANCE;
                case 2:
                        this.onSelect.invoke(SectionTab.Bellebex);
                        return Unit.INSTANCE;
                case 3:
                        this.onSelect.invoke(TrackingService.TRAKT);
                        return Unit.INSTANCE;
                case 4:
                        this.onSelect.invoke(TrackingService.SIMKL);
                        return Unit.INSTANCE;
                case 5:
                        this.onSelect.invoke(TrackingService.PRIVAVIA);
                        return Unit.INSTANCE;
                // Any other kind, including negatives, opens the Anime-Skip section.
                default:
                        this.onSelect.invoke(SectionTab.AnimeSkip);
                        return Unit.INSTANCE;
                }
        }
}
