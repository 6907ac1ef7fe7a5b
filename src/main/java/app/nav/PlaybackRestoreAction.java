/*
 * Moves on to the next episode when invoked. It reads the content id, season and episode from the
 * navigation arguments and asks SeasonLookup for the following Video. If one exists, it navigates
 * to a route built by PlaybackRouteArgs.create. It relies on static state in SeasonLookup: the
 * active-content check and restoreCount, which this action raises on each advance and which blocks
 * further advances once it reaches five. Otherwise it does nothing.
 */
package app.nav;

import android.os.Bundle;

import com.sysalin.tv.domain.model.Video;

import app.player.SeasonLookup;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;


public final class PlaybackRestoreAction implements Function0 {
    /**
     * May be null; every read below falls back to null or empty when it is.
     */
    public final Bundle arguments;
    public final androidx.navigation.NavHostController navigator;
    public final boolean returnToDetail;
    public final boolean returnToHome;

    public PlaybackRestoreAction(Bundle arguments, androidx.navigation.NavHostController navigator, boolean returnToDetail, boolean returnToHome) {
        this.arguments = arguments;
        this.navigator = navigator;
        this.returnToDetail = returnToDetail;
        this.returnToHome = returnToHome;
    }

    @Override
    public final Object invoke() {
        Bundle args = arguments;
        androidx.navigation.NavHostController nav = navigator;
        boolean retToDetail = returnToDetail;
        boolean retToHome = returnToHome;

        // reading the field makes sure SeasonLookup is initialized
        String activeId = SeasonLookup.activeContentId;
        String contentId = null;
        if (args != null) {
            contentId = args.getString("contentId");
        }

        // This class only raises restoreCount, so starting from 0 it can navigate at most five
        // times; the sixth call finds the count at 5 and returns.
        if (SeasonLookup.isActiveContent(contentId) && SeasonLookup.restoreCount < 5) {
            List<Video> list = SeasonLookup.episodes;
            Integer seasonNumber = null;
            String seasonStr = args != null ? args.getString("season") : null;
            if (seasonStr != null) {
                // A non-numeric value such as "S1" becomes null instead of throwing, and
                // findNextEpisode receives null.
                seasonNumber = StringsKt.toIntOrNull(seasonStr);
            }

            Integer episodeNum = null;
            String episodeStr = args != null ? args.getString("episode") : null;
            if (episodeStr != null) {
                episodeNum = StringsKt.toIntOrNull(episodeStr);
            }

            // A null result skips the whole block, leaving both the counter and the back stack
            // unchanged.
            Video next = SeasonLookup.findNextEpisode(list, seasonNumber, episodeNum);

            if (next != null) {
                String contentType = "";
                // Counted before the route is built, so an exception in create or navigate still
                // uses up one of the five advances.
                SeasonLookup.restoreCount++;
                String id = next.getId();
                if (args != null) {
                    contentType = args.getString("contentType");
                }
                // contentType and title fall back to "" rather than null, unlike the optional
                // fields below.
                if (contentType == null) contentType = "";

                String title = "";
                String baseTitle = args != null ? args.getString("title") : null;
                if (baseTitle != null) {
                    title = baseTitle;
                }

                // The next episode's thumbnail wins even if blank; the bundle's poster is used
                // only when the thumbnail is null, and a blank bundle poster becomes null.
                String poster = next.getThumbnail();
                if (poster == null) {
                    if (args != null) {
                        String value = args.getString("poster");
                        poster = (value != null && !StringsKt.isBlank(value)) ? value : null;
                    }
                }

                // Backdrop, logo, genres, year, contentName and contentLanguage copy from the
                // bundle the same way: missing or blank values such as "  " become null.
                String backdrop = null;
                String backdropValue = args != null ? args.getString("backdrop") : null;
                if (backdropValue != null && !StringsKt.isBlank(backdropValue)) {
                    backdrop = backdropValue;
                }

                String logo = null;
                String logoValue = args != null ? args.getString("logo") : null;
                if (logoValue != null && !StringsKt.isBlank(logoValue)) {
                    logo = logoValue;
                }

                // These come from next, not the bundle, so the route describes the episode being
                // advanced to.
                Integer nextSeason = next.getSeason();
                Integer nextEpisode = next.getEpisode();
                String episodeTitle = next.getTitle();

                String genres = null;
                String genresValue = args != null ? args.getString("genres") : null;
                if (genresValue != null && !StringsKt.isBlank(genresValue)) {
                    genres = genresValue;
                }

                String year = null;
                String yearValue = args != null ? args.getString("year") : null;
                if (yearValue != null && !StringsKt.isBlank(yearValue)) {
                    year = yearValue;
                }

                String contentName = null;
                String contentNameValue = args != null ? args.getString("contentName") : null;
                if (contentNameValue != null && !StringsKt.isBlank(contentNameValue)) {
                    contentName = contentNameValue;
                }

                Integer runtime = next.getRuntime();

                String contentLanguage = null;
                String contentLanguageValue = args != null ? args.getString("contentLanguage") : null;
                if (contentLanguageValue != null && !StringsKt.isBlank(contentLanguageValue)) {
                    contentLanguage = contentLanguageValue;
                }

                Integer profileId = null;
                String profileValue = args != null ? args.getString("profileId") : null;
                if (profileValue != null) {
                    // Parsed like season: "7" gives 7, while "abc" or "" gives null.
                    profileId = StringsKt.toIntOrNull(profileValue);
                }

                // Arguments are positional and must match create's parameter order. id is the next
                // episode's id, while contentId is the bundle value, and the two false literals
                // are fixed flags.
                String route = PlaybackRouteArgs.create(
                        id,
                        contentType,
                        title,
                        poster,
                        backdrop,
                        logo,
                        nextSeason,
                        nextEpisode,
                        episodeTitle,
                        genres,
                        year,
                        contentId,
                        contentName,
                        runtime,
                        false,
                        retToDetail,
                        retToHome,
                        false,
                        contentLanguage,
                        profileId
                );

                // Apart from the counter, this navigate call is the only side effect of invoke.
                nav.navigate(route, new NavArgumentLambda(15));
            }
        }

        return Unit.INSTANCE;
    }
}
