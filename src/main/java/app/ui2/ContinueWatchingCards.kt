/*
 * Builds the continue-watching area of a TV home screen from Compose calls that drive the Composer
 * directly. ContinueWatchingSection emits a header and a row whose bring-into-view behavior it
 * replaces, and it opens RemoveItemDialog for the item held in its selectedItemState.
 * ContinueWatchingCard turns one InProgressItem or NextUp into a title, labels, a badge color, a
 * progress fraction and a Coil image request, then hands them to ContinueWatchingCardContent,
 * while CardContent lays out artwork, text and a progress track. The URL helpers choose artwork in
 * a fixed preference order and skip anything in the shared excludedImageUrls set. Each
 * Composer-taking function opens a restart group, folds its parameters into three-bit dirty slots,
 * then runs or skips its body, and it reads any remembered values in an order that must stay the
 * same across compositions.
 */
package app.ui2

import coil3.request.transformations
import coil3.request.crossfade
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.alpha
import android.content.Context
import android.content.res.Resources
import androidx.compose.ui.graphics.painter.ColorPainter
import app.home.ContentItem
import app.home.InProgressItem
import app.home.ItemMenuAction
import app.home.NextUp
import app.home.NextUpInfo
import app.home.ResetFlagEffect
import app.state.ScreenState
import app.ui.actions.ClearStateAction
import app.ui.common.ClickAction
import app.ui.common.FocusRequestEffect
import app.ui.common.LongPressKeyHandler
import app.ui.components.bridge.AppDialogBridge
import app.ui.components.bridge.ImagePlaceholderBridge
import app.ui.common.RemoveItemDialogRecomposer
import app.ui.dialog.RemoveItemDialogContent
import app.ui.effects.FocusFlagEffect
import app.ui.events.ImageErrorHandler
import app.ui.image.ArtworkBlurTransformation
import app.util.formatEpisodeTitle
import app.ui.meta.MetaTextRecomposer
import app.ui.theme.AppColors
import app.ui.theme.AppSpacing
import app.ui.theme.AppRadius
import app.ui.theme.FocusBorder
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalCardDepthStyle
import app.ui.theme.LocalFocusBorder
import app.ui.theme.bridge.AppColorsBridge
import androidx.tv.material3.bridge.ColorSchemeBridge
import androidx.tv.material3.bridge.MaterialThemeBridge
import app.util.DateParser
import com.sysalin.tv.domain.model.CardDepthStyle
import com.sysalin.tv.domain.model.CardDepthSurface
import com.sysalin.tv.domain.model.ContinueWatchingCardStyle
import com.sysalin.tv.domain.model.WatchProgress
import com.richflix.tv.R
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Collections
import java.util.LinkedHashSet
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.input.key.onPreviewKeyEvent

/**
 * RoundedCornerShape at AppRadius.medium, built once when the file's top-level values initialize;
 * CardContent clips the status badge with it.
 */
val fadeAnimatable: androidx.compose.foundation.shape.RoundedCornerShape = androidx.compose.foundation.shape.bridge.roundedCornerShape(AppRadius.medium.value)
/**
 * Packed Long value of a fixed Color. ContinueWatchingCard's badge branch wraps it back into a
 * Color before remembering it.
 */
val surfaceColor: Long = androidx.compose.ui.graphics.Color(4280110808L).value.toLong()
/**
 * Packed Long value of a second fixed Color, used by the same badge branch in
 * ContinueWatchingCard.
 */
val highlightColor: Long = androidx.compose.ui.graphics.Color(4290007817L).value.toLong()

// Image URLs that are skipped when picking artwork for a card.
val excludedImageUrls: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet<String>())
val baseDimension: Float = 30f

/**
 * Composes one card. It derives the title, episode label, episode title, subtitle, badge color,
 * artwork URL with a fallback, an image request and the focus, click and long-press handlers, then
 * passes them to ContinueWatchingCardContent inside a TV Card. changed and changed1 carry the
 * caller's per-parameter flags in three-bit slots that start at bit 1, with bit 0 forcing
 * execution. Bit 0x800 of defaults means textStyle was omitted. Each remembered value is read by
 * position, so the sequence of rememberedValue calls must not change between compositions.
 */
fun ContinueWatchingCard(
    item: ContentItem,
    onClick: () -> Unit,
    onLongPress: () -> Unit,
    modifier: androidx.compose.ui.Modifier,
    cardWidth: Float,
    cardHeight: Float,
    showBottomBar: Boolean,
    showHeroArt: Boolean,
    cardStyle: ContinueWatchingCardStyle,
    hasFocus: Boolean,
    cornerRadius: Float,
    textStyle: androidx.compose.ui.text.TextStyle?,
    composerRef: androidx.compose.runtime.Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    val composer = composerRef as androidx.compose.runtime.Composer
    composer.startRestartGroup(62428462)
    // item's slot is bits 1-3. When the caller's slot is 0 (unknown), composer.changed chooses
    // between 4 (changed) and 2 (same); a nonzero caller slot is kept as given. The checks below
    // repeat this for each parameter, moving three bits at a time; for example, onClick at bits
    // 4-6 gets 32 or 16.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(item)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onLongPress)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(cardWidth)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changed(cardHeight)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changed(showBottomBar)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changed(showHeroArt)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        // cardStyle is compared by its ordinal, so only a switch to another enum constant counts
        // as a change.
        dirty = dirty or (if (composer.changed(cardStyle.ordinal)) 67108864 else 33554432)
    }
    if ((0x30000000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(hasFocus)) 536870912 else 268435456)
    }
    // cornerRadius and textStyle continue in changed1, whose slots start again at bits 1-3 and
    // 4-6.
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.changed(cornerRadius)) 4 else 2) else changed1
    // When bit 0x800 of defaults is set, textStyle's slot is filled with 0x30 without a
    // comparison, and the defaults block below resolves the style to null.
    val textStyleDefault = defaults and 0x800
    if (textStyleDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.changed(textStyle)) 32 else 16)
    }
    // resolvedTextStyleOut is what the restart scope stores: the resolved style when the body
    // runs, and the passed textStyle when it is skipped. The test below compares against
    // 306783378, which is 0x12492492, the value 2 (same) placed in each of dirty's ten slots. It
    // compares dirty1 against 18, the same pattern for two slots. The first argument is false only
    // when every checked slot reads same, and dirty and 1 carries the force bit. Example: if
    // onClick changed, its slot holds 32, bit 4 is clear, and the body runs.
    val resolvedTextStyleOut: androidx.compose.ui.text.TextStyle?
    if (androidx.compose.runtime.bridge.shouldExecute(composer, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18, dirty and 1)) {
        // When bit 0 of changed is set and the composer's defaults are still valid, the default
        // group is skipped and the passed textStyle is kept. Otherwise an omitted style becomes
        // null.
        composer.startDefaults()
        val resolvedTextStyle: androidx.compose.ui.text.TextStyle?
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            resolvedTextStyle = textStyle
        } else if (textStyleDefault != 0) {
            resolvedTextStyle = null
        } else {
            resolvedTextStyle = textStyle
        }
        composer.endDefaults()
        val isPoster = cardStyle == ContinueWatchingCardStyle.POSTER
        val wideStyle = ContinueWatchingCardStyle.WIDE
        val isWide = cardStyle == wideStyle
        val backdropShown = showBackdrop(cardStyle, showHeroArt)
        val compactLayout = isPoster || isWide
        // Trace of cornerBits: a slot value of 4 xor 6 gives 2, and a slot value of 2 gives 4, so
        // neither calls composer.changed. Only an unknown slot of 0 gives 6, which is above 4, and
        // asks composer.changed. A slot of 4 forces a new shape through the second test.
        val cornerBits = (dirty1 and 0xe) xor 6
        val cornerDirty = (cornerBits > 4 && composer.changed(cornerRadius)) || (dirty1 and 6) == 4
        var cachedShape = composer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        // A new shape is built when the radius changed, or on first composition when
        // rememberedValue returns Composer.Empty. Otherwise the earlier instance is reused.
        if (cornerDirty || cachedShape === empty) {
            cachedShape = androidx.compose.foundation.shape.bridge.roundedCornerShape(cornerRadius)
            composer.updateRememberedValue(cachedShape)
        }
        val shape = cachedShape as androidx.compose.foundation.shape.RoundedCornerShape
        // The image shape also depends on isPoster, because the branch below picks its corner set
        // from that flag.
        val imageShapeChanged = ((cornerBits > 4 && composer.changed(cornerRadius)) || (dirty1 and 6) == 4) or composer.changed(isPoster)
        var cachedImageShape = composer.rememberedValue()
        if (imageShapeChanged || cachedImageShape === empty) {
            // Posters round all four artwork corners. Other styles set the first two corner
            // arguments to cornerRadius and the last two to 0; for example, radius 12 gives (12,
            // 12, 0, 0).
            if (isPoster) {
                cachedImageShape = androidx.compose.foundation.shape.bridge.roundedCornerShape(cornerRadius)
            } else {
                cachedImageShape = androidx.compose.foundation.shape.bridge.roundedCornerShape(cornerRadius, cornerRadius, 0.0f, 0.0f)
            }
            composer.updateRememberedValue(cachedImageShape)
        }
        val imageShape = cachedImageShape as androidx.compose.foundation.shape.RoundedCornerShape
        // Focus flag created once with false. LongPressKeyHandler and ClickAction below both
        // receive this same instance.
        var cachedFocused = composer.rememberedValue()
        if (cachedFocused === empty) {
            cachedFocused = androidx.compose.runtime.mutableStateOf(false)
            composer.updateRememberedValue(cachedFocused)
        }
        val focusedState = cachedFocused as androidx.compose.runtime.MutableState<Any?>
        val depthStyle = androidx.compose.runtime.bridge.consume(composer, LocalCardDepthStyle) as CardDepthStyle
        // Coroutine scope remembered for this composition and handed to LongPressKeyHandler.
        val longPressState = androidx.compose.runtime.bridge.CoroutineScopeBridge.rememberCoroutineScope(composer)
        // itemBits is item's slot. A value of 4 means item changed, which forces progress, info,
        // the picked URL and the fallback to be recomputed.
        val itemBits = dirty and 0xe
        var cachedProgress = composer.rememberedValue()
        if (itemBits == 4 || cachedProgress === empty) {
            // Null unless item is an InProgressItem. info below is likewise null unless item is a
            // NextUp.
            cachedProgress = (item as? InProgressItem)?.progress
            composer.updateRememberedValue(cachedProgress)
        }
        val progress = cachedProgress as WatchProgress?
        var cachedInfo = composer.rememberedValue()
        if (itemBits == 4 || cachedInfo === empty) {
            cachedInfo = (item as? NextUp)?.info
            composer.updateRememberedValue(cachedInfo)
        }
        val info = cachedInfo as NextUpInfo?
        val localContext = androidx.compose.ui.platform.LocalContext
        val context = androidx.compose.runtime.bridge.consume(composer, localContext) as Context
        val episodeLabelChanged = composer.changed(progress) or composer.changed(info) or composer.changed(context)
        var cachedEpisodeLabel = composer.rememberedValue()
        if (episodeLabelChanged || cachedEpisodeLabel === empty) {
            // Season and episode come from progress first and fall back to info. Both must be
            // non-null to get a label: season 2 and episode 5 go into season_episode_format, while
            // a missing episode leaves the label null.
            val season = progress?.season ?: info?.season
            val episode = progress?.episode ?: info?.episode
            val label: String? = if (season != null && episode != null) {
                context.getString(R.string.season_episode_format, season, episode)
            } else {
                null
            }
            composer.updateRememberedValue(label)
            cachedEpisodeLabel = label
        }
        val episodeLabel = cachedEpisodeLabel as String?
        val upcomingText = androidx.compose.ui.res.bridge.stringResource(R.string.cw_upcoming, composer, 0)
        val nextUpText = androidx.compose.ui.res.bridge.stringResource(R.string.cw_next_up, composer, 0)
        val nextUpShortText = androidx.compose.ui.res.bridge.stringResource(R.string.cw_next_up_short, composer, 0)
        var newEpisodeText = androidx.compose.ui.res.bridge.stringResource(R.string.cw_new_episode, composer, 0)
        val newEpisodeShortText = androidx.compose.ui.res.bridge.stringResource(R.string.cw_new_episode_short, composer, 0)
        val newSeasonText = androidx.compose.ui.res.bridge.stringResource(R.string.cw_new_season, composer, 0)
        val resumeText = androidx.compose.ui.res.bridge.stringResource(R.string.cw_resume, composer, 0)
        val percentWatchedText = androidx.compose.ui.res.bridge.stringResource(R.string.cw_percent_watched, composer, 0)
        val hoursMinLeftText = androidx.compose.ui.res.bridge.stringResource(R.string.cw_hours_min_left, composer, 0)
        val minLeftText = androidx.compose.ui.res.bridge.stringResource(R.string.cw_min_left, composer, 0)
        // Poster and wide cards use the short next-up and new-episode strings. newEpisodeText is
        // reassigned here so the branches below need no extra test.
        val useShortLabels = isPoster || isWide
        val nextUpLabel = if (useShortLabels) nextUpShortText else nextUpText
        if (useShortLabels) {
            newEpisodeText = newEpisodeShortText
        }
        // statusLabel stays null when info is null. For next-up items a release alert wins first,
        // then an unaired episode, and an aired episode gets nextUpLabel.
        val statusLabel: String?
        if (info != null) {
            val airDateLabel = info.airDateLabel
            val releaseDate = info.released
            if (info.isReleaseAlert) {
                statusLabel = if (info.isNewSeasonRelease) newSeasonText else newEpisodeText
            } else if (!info.hasAired) {
                // Short labels count whole days from today, in the system time zone, to the parsed
                // air date. Trace: 0 days gives airs-today, 1 gives airs-tomorrow, 3 gives the
                // plural string with 3, and 10 gives the dated string when airDateLabel exists. A
                // negative count, an unscheduled date or an unparsable date leaves the run block
                // returning null.
                val airsLabel: String? = if (useShortLabels) {
                    run {
                        if (releaseDate != null && !releaseDate.isBlank()) {
                            // A null result from isUnscheduled counts as scheduled, because only
                            // true is excluded.
                            if (DateParser.isUnscheduled(releaseDate) != true) {
                                val airDate = DateParser.parseLocalDate(releaseDate)
                                if (airDate != null) {
                                    val today = LocalDate.now(ZoneId.systemDefault())
                                    val unit = ChronoUnit.DAYS
                                    val daysUntil = unit.between(today, airDate)
                                    if (daysUntil >= 0L) {
                                        if (daysUntil == 0L) {
                                            return@run context.getString(R.string.cw_airs_today_short)
                                        }
                                        if (daysUntil == 1L) {
                                            return@run context.getString(R.string.cw_airs_tomorrow_short)
                                        }
                                        if (2L <= daysUntil && daysUntil < 8L) {
                                            val resources: Resources = context.resources
                                            val days = daysUntil.toInt()
                                            return@run resources.getQuantityString(R.plurals.cw_airs_in_days_short, days, days)
                                        }
                                        if (airDateLabel != null) {
                                            return@run context.getString(R.string.cw_airs_date_short, airDateLabel)
                                        }
                                    }
                                }
                            }
                        } else if (airDateLabel != null) {
                            // A null or blank release date still shows the dated short string when
                            // airDateLabel is present.
                            return@run context.getString(R.string.cw_airs_date_short, airDateLabel)
                        }
                        null
                    }
                } else {
                    // Full-size cards take their text from airDateText, given the same release
                    // date and label.
                    airDateText(context, releaseDate, airDateLabel)
                }
                // A null result from the airs logic falls back to the generic upcoming string.
                // This happens, for example, for an unaired episode whose parsed date lies in the
                // past.
                statusLabel = airsLabel ?: upcomingText
            } else {
                statusLabel = nextUpLabel
            }
        } else {
            statusLabel = null
        }
        val progressLabel: String?
        if (progress == null) {
            // Both branches pair a startReplaceGroup key with endReplaceGroup(), so the reads after this if/else come in
            // the same sequence whichever branch ran.
            composer.startReplaceGroup(89238558)
            composer.endReplaceGroup()
            progressLabel = null
        } else {
            composer.startReplaceGroup(89238559)
            // The label is remembered inside this replace group and recomputed only when position,
            // duration or percent compare as changed.
            val position = progress.position
            val duration = progress.duration
            val progressPercent = progress.progressPercent
            val progressChanged = composer.changed(position) or composer.changed(duration) or composer.changed(progressPercent)
            var cachedProgressLabel = composer.rememberedValue()
            if (progressChanged || cachedProgressLabel === empty) {
                cachedProgressLabel = progressLabel(progress, resumeText, percentWatchedText, hoursMinLeftText, minLeftText)
                composer.updateRememberedValue(cachedProgressLabel)
            }
            progressLabel = cachedProgressLabel as String?
            composer.endReplaceGroup()
        }
        val subtitleChanged = composer.changed(progressLabel) or composer.changed(statusLabel) or composer.changed(nextUpLabel)
        var cachedSubtitle = composer.rememberedValue()
        if (subtitleChanged || cachedSubtitle === empty) {
            // The precedence is progress label, then status, then next-up label, so the result is
            // never null and the String cast below holds.
            val resolvedSubtitle = progressLabel ?: statusLabel ?: nextUpLabel
            composer.updateRememberedValue(resolvedSubtitle)
            cachedSubtitle = resolvedSubtitle
        }
        val subtitle = cachedSubtitle as String
        val progressFractionChanged = composer.changed(progress)
        var cachedFraction = composer.rememberedValue()
        if (progressFractionChanged || cachedFraction === empty) {
            // Items without progress get a bar fraction of 0.
            cachedFraction = progress?.progressPercentage ?: 0.0f
            composer.updateRememberedValue(cachedFraction)
        }
        val progressFraction = (cachedFraction as Number).toFloat()
        // The picked URL is cached against item, backdropShown and compactLayout, the three inputs
        // that pickImageUrl reads.
        val imageUrlChanged = (itemBits == 4) or composer.changed(backdropShown) or composer.changed(compactLayout)
        var cachedImageUrl = composer.rememberedValue()
        if (imageUrlChanged || cachedImageUrl === empty) {
            cachedImageUrl = pickImageUrl(item, backdropShown, compactLayout)
            composer.updateRememberedValue(cachedImageUrl)
        }
        // imageUrl is a var because a load failure swaps it for fallbackImageUrl below.
        var imageUrl = cachedImageUrl as String?
        val fallbackChanged = (itemBits == 4) or (composer.changed(info) or composer.changed(progress)) or composer.changed(compactLayout)
        var cachedFallback = composer.rememberedValue()
        if (fallbackChanged || cachedFallback === empty) {
            // Fallback artwork prefers the poster on compact layouts and the backdrop otherwise.
            // It uses info whenever info exists and progress only when it does not. firstNonBlank
            // trims the result and does not consult excludedImageUrls.
            if (compactLayout && info != null) {
                cachedFallback = firstNonBlank(info.poster, info.backdrop)
            } else if (compactLayout) {
                cachedFallback = firstNonBlank(progress?.poster, progress?.backdrop)
            } else if (info != null) {
                cachedFallback = firstNonBlank(info.backdrop, info.poster)
            } else {
                cachedFallback = firstNonBlank(progress?.backdrop, progress?.poster)
            }
            composer.updateRememberedValue(cachedFallback)
        }
        val fallbackImageUrl = cachedFallback as String?
        var cachedUseFallback = composer.rememberedValue()
        if (cachedUseFallback === empty) {
            cachedUseFallback = androidx.compose.runtime.mutableStateOf(false)
            composer.updateRememberedValue(cachedUseFallback)
        }
        val useFallbackState = cachedUseFallback as androidx.compose.runtime.MutableState<Any?>
        var cachedResetEffect = composer.rememberedValue()
        if (cachedResetEffect === empty) {
            // ResetFlagEffect is created once with useFallbackState and is never rebuilt.
            cachedResetEffect = ResetFlagEffect(useFallbackState, null, 4)
            composer.updateRememberedValue(cachedResetEffect)
        }
        // The effect is keyed on the URL picked above, before the fallback swap below. It is
        // therefore relaunched when pickImageUrl's result changes, but not when the card switches
        // to the fallback.
        androidx.compose.runtime.bridge.EffectsBridge.LaunchedEffect(imageUrl, cachedResetEffect as Function2<Any?, Any?, Any?>, composer, 0)
        // After a load failure the card switches to the fallback artwork.
        if (useFallbackState.value as Boolean) {
            imageUrl = fallbackImageUrl
        }
        val titleChanged = composer.changed(progress) or composer.changed(info)
        var cachedTitle = composer.rememberedValue()
        if (titleChanged || cachedTitle === empty) {
            // The title falls back to an empty string when neither progress nor info has a name.
            cachedTitle = progress?.name ?: info?.name ?: ""
            composer.updateRememberedValue(cachedTitle)
        }
        val title = cachedTitle as String
        val cardContext = androidx.compose.runtime.bridge.consume(composer, localContext) as Context
        // airDateText is evaluated on every executed body. Its result is both a change key and the
        // starting value that the branches below may keep or replace.
        var episodeTitleText = airDateText(cardContext, info?.released, info?.airDateLabel)
        val episodeTitleChanged = composer.changed(progress) or composer.changed(info) or composer.changed(cardContext) or composer.changed(episodeTitleText)
        var cachedEpisodeTitle = composer.rememberedValue()
        if (episodeTitleChanged || cachedEpisodeTitle === empty) {
            // In-progress items show the formatted episode title or nothing. Unaired next-up items
            // keep the air-date text unless a formatted episode title exists, while aired ones
            // show only the formatted title.
            if (progress != null) {
                val episodeTitle = progress.episodeTitle
                episodeTitleText = if (episodeTitle != null) formatEpisodeTitle(cardContext, episodeTitle) else null
            } else if (info != null && !info.hasAired) {
                val episodeTitle = info.episodeTitle
                if (episodeTitle != null) {
                    val formatted = formatEpisodeTitle(cardContext, episodeTitle)
                    if (formatted != null) {
                        episodeTitleText = formatted
                    }
                }
            } else if (info != null) {
                val episodeTitle = info.episodeTitle
                episodeTitleText = if (episodeTitle != null) formatEpisodeTitle(cardContext, episodeTitle) else null
            } else {
                episodeTitleText = null
            }
            composer.updateRememberedValue(episodeTitleText)
            cachedEpisodeTitle = episodeTitleText
        }
        val episodeTitle = cachedEpisodeTitle as String?
        val density = androidx.compose.runtime.bridge.consume(composer, androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
        // Wide cards size the artwork at two thirds of the card height; for example, cardHeight
        // 180 gives 120. Other styles use the full card width.
        val imageWidth = if (cardStyle == wideStyle) 0.6666667f * cardHeight else cardWidth
        val widthChanged = composer.changed(imageWidth) or composer.changed(density)
        var cachedWidthPx = composer.rememberedValue()
        if (widthChanged || cachedWidthPx === empty) {
            // The width is converted to whole pixels with a floor of 1, so a zero or negative
            // width still gives a positive request size.
            cachedWidthPx = with(density) { androidx.compose.ui.unit.Dp(imageWidth).roundToPx() }.coerceAtLeast(1)
            composer.updateRememberedValue(cachedWidthPx)
        }
        val widthPx = (cachedWidthPx as Number).toInt()
        // 0x70000 is cardHeight's slot, and 131072 is its changed value, 4 shifted into that slot.
        val heightChanged = ((dirty and 0x70000) == 131072) or composer.changed(density)
        var cachedHeightPx = composer.rememberedValue()
        if (heightChanged || cachedHeightPx === empty) {
            cachedHeightPx = with(density) { androidx.compose.ui.unit.Dp(cardHeight).roundToPx() }.coerceAtLeast(1)
            composer.updateRememberedValue(cachedHeightPx)
        }
        val heightPx = (cachedHeightPx as Number).toInt()
        // blurImage is true only when the picked artwork equals the item's episode thumbnail. It
        // selects the blur transformation and enters the cache key below, and it is also passed on
        // to the content.
        val blurImage = isTitleRedundant(item, showBottomBar, backdropShown, compactLayout)
        var baseStyle = (androidx.compose.runtime.bridge.consume(composer, androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()) as androidx.compose.material3.Typography).titleSmall
        // (dirty1 and 0x70) == 32 means textStyle's slot reads changed. When the default applies,
        // that slot is 0x30 and never equals 32.
        val styleChanged = composer.changed(baseStyle) or composer.changed(isPoster) or ((dirty1 and 0x70) == 32)
        var cachedStyle = composer.rememberedValue()
        if (styleChanged || cachedStyle === empty) {
            if (isPoster && resolvedTextStyle != null) {
                baseStyle = resolvedTextStyle
            } else if (isPoster) {
                // Poster cards use a smaller font with a matching line height.
                val fontSize = baseStyle.fontSize
                // Example: a 16 sp title becomes 13.6 sp with a 14.96 sp line height. Non-poster
                // cards keep titleSmall unchanged and ignore resolvedTextStyle.
                val reducedSize = fontSize * 0.85f
                baseStyle = baseStyle.copy(fontSize = reducedSize, lineHeight = reducedSize * 1.1f)
            }
            composer.updateRememberedValue(baseStyle)
            cachedStyle = baseStyle
        }
        val titleStyle = cachedStyle as androidx.compose.ui.text.TextStyle
        var cachedCardFocused = composer.rememberedValue()
        if (cachedCardFocused === empty) {
            cachedCardFocused = androidx.compose.runtime.mutableStateOf(false)
            composer.updateRememberedValue(cachedCardFocused)
        }
        val cardFocusedState = cachedCardFocused as androidx.compose.runtime.MutableState<Any?>
        // The focus effect is rebuilt only when hasFocus's slot, bits 28-30, reads changed. It is
        // relaunched whenever hasFocus or title differs.
        val focusChanged = (dirty and 0x70000000) == 536870912
        var cachedFocusEffect = composer.rememberedValue()
        if (focusChanged || cachedFocusEffect === empty) {
            cachedFocusEffect = FocusFlagEffect(hasFocus, cardFocusedState, null)
            composer.updateRememberedValue(cachedFocusEffect)
        }
        androidx.compose.runtime.bridge.EffectsBridge.LaunchedEffect(hasFocus, title, cachedFocusEffect as Function2<Any?, Any?, Any?>, composer, 0)
        // The request is rebuilt when the final URL (after any fallback swap), the pixel size or
        // blurImage changes.
        val requestChanged = composer.changed(imageUrl) or composer.changed(widthPx) or composer.changed(heightPx) or composer.changed(blurImage)
        var cachedRequest = composer.rememberedValue()
        if (requestChanged || cachedRequest === empty) {
            val builder = coil3.request.ImageRequest.Builder(cardContext)
            builder.data(imageUrl)
            builder.crossfade(true)
            // The explicit cache key combines the URL, pixel size and blur flag, so blurred and
            // sharp copies, or different sizes, of one URL get separate memory entries; see
            // imageCacheKey.
            builder.memoryCacheKey(imageCacheKey(imageUrl, widthPx, heightPx, blurImage))
            builder.size(widthPx, heightPx)
            if (blurImage) {
                builder.transformations(ArtworkBlurTransformation())
            }
            // Any ContentItem other than InProgressItem or NextUp makes this throw
            // NoWhenBranchMatchedException, as pickImageUrl and isTitleRedundant also do.
            val fallbackPosterUrl: String? = when (item) {
                is InProgressItem -> item.originalPoster
                is NextUp -> item.originalPoster
                else -> throw NoWhenBranchMatchedException()
            }
            // The original poster is added as a memory-cache key extra only when it is non-blank
            // and differs from the URL being loaded.
            if (fallbackPosterUrl != null && !fallbackPosterUrl.isBlank() && fallbackPosterUrl != imageUrl) {
                builder.memoryCacheKeyExtra("custom_poster_fallback_url", fallbackPosterUrl)
            }
            cachedRequest = builder.build()
            composer.updateRememberedValue(cachedRequest)
        }
        val imageRequest = cachedRequest as coil3.request.ImageRequest
        val localColors = LocalAppColors
        val accentColor = (androidx.compose.runtime.bridge.consume(composer, localColors) as AppColors).accent
        val badgeChanged = composer.changed(accentColor) or composer.changed(info)
        var cachedBadge = composer.rememberedValue()
        if (badgeChanged || cachedBadge === empty) {
            // New season is tested first, so a new season that is also a new release gets
            // highlightColor. Other new releases get surfaceColor. Everything else uses the accent
            // passed through androidx.compose.ui.graphics.bridge.copy with 0.8f.
            val color = if (info != null && info.isNewSeasonRelease) {
                highlightColor
            } else if (info != null && info.isReleaseAlert) {
                surfaceColor
            } else {
                androidx.compose.ui.graphics.bridge.copy(accentColor.value.toLong(), 0.8f)
            }
            val boxedColor = androidx.compose.ui.graphics.Color(color.toULong())
            composer.updateRememberedValue(boxedColor)
            cachedBadge = boxedColor
        }
        val badgeColor = (cachedBadge as androidx.compose.ui.graphics.Color).value.toLong()
        // The placeholder painter is a flat fill of the theme surface color, rebuilt only when
        // that color changes.
        val placeholderColor = (androidx.compose.runtime.bridge.consume(composer, localColors) as AppColors).surface
        val placeholderChanged = composer.changed(placeholderColor)
        var cachedPainter = composer.rememberedValue()
        if (placeholderChanged || cachedPainter === empty) {
            cachedPainter = ColorPainter(placeholderColor)
            composer.updateRememberedValue(cachedPainter)
        }
        val placeholderPainter = cachedPainter as ColorPainter
        val sizedModifier = androidx.compose.foundation.layout.bridge.width(modifier, cardWidth)
        // 0x380 is onLongPress's slot, and 256 is its changed value. The handler is also rebuilt
        // when the coroutine scope instance changes.
        val keyHandlerChanged = ((dirty and 0x380) == 256) or composer.changedInstance(longPressState)
        var cachedKeyHandler = composer.rememberedValue()
        if (keyHandlerChanged || cachedKeyHandler === empty) {
            cachedKeyHandler = LongPressKeyHandler(onLongPress, longPressState, focusedState, 2)
            composer.updateRememberedValue(cachedKeyHandler)
        }
        val cardModifier = sizedModifier.onPreviewKeyEvent(cachedKeyHandler as LongPressKeyHandler)
        // CardDefaults.shape receives the cached rounded shape, and both color arguments are
        // transparent.
        val cardShape = androidx.tv.material3.CardDefaults.shape(shape)
        val transparent = androidx.compose.ui.graphics.bridge.Transparent
        val cardColors = androidx.tv.material3.bridge.CardBridge.colors(transparent, transparent, composer, 390, 58)
        val border: androidx.tv.material3.CardBorder
        // Posters pass Border.None as the border argument. Other styles build a border from the focus
        // border stroke at AppSpacing.small, using the card shape.
        if (isPoster) {
            composer.startReplaceGroup(96327980)
            border = androidx.tv.material3.bridge.CardBridge.border(null, androidx.tv.material3.Border.None, composer, 5)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(96410502)
            border = androidx.tv.material3.bridge.CardBridge.border(null,
                androidx.tv.material3.Border((androidx.compose.runtime.bridge.consume(composer, LocalFocusBorder) as FocusBorder).stroke(AppSpacing.small), shape),
                composer, 5)
            composer.endReplaceGroup()
        }
        // focusedScale 1.0 keeps the card at its normal size when it is focused.
        val scale = androidx.tv.material3.CardDefaults.scale(focusedScale = 1.0f)
        // (dirty and 0x70) == 32 means onClick's slot reads changed, which rebuilds the
        // ClickAction around the new lambda.
        val clickChanged = (dirty and 0x70) == 32
        var cachedClick = composer.rememberedValue()
        if (clickChanged || cachedClick === empty) {
            cachedClick = ClickAction(onClick, focusedState, 15)
            composer.updateRememberedValue(cachedClick)
        }
        // ContinueWatchingCardContent is a composable function: the card's content lambda calls it.
        val cardContent: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit = {
                ContinueWatchingCardContent(isWide, imageRequest, imageUrl, blurImage, placeholderPainter, androidx.compose.ui.unit.Dp(imageWidth),
                    androidx.compose.ui.unit.Dp(cardHeight), shape, depthStyle, title, titleStyle, episodeLabel, episodeTitle, subtitle, androidx.compose.ui.graphics.Color(badgeColor.toULong()),
                    progress, progressFraction, fallbackImageUrl, isPoster, cardFocusedState, useFallbackState,
                    imageShape, hasFocus, resolvedTextStyle, accentColor, isPoster) }
        // cardContent is a composable lambda already (a ComposableLambdaImpl): wrapped once more, the wrapper's
        // Kotlin cast of it to a three-argument function fails.
        androidx.tv.material3.bridge.CardBridge.Card(cachedClick as ClickAction, cardModifier, null, cardShape, cardColors, scale, border, null,
            cardContent as Any, composer, 805306368, 388)
        // The recomposer receives this resolved style together with the original changed, changed1
        // and defaults, so a restart repeats the same default handling.
        resolvedTextStyleOut = resolvedTextStyle
    } else {
        composer.skipToGroupEnd()
        resolvedTextStyleOut = textStyle
    }
    // When endRestartGroup returns a scope, it is given a ContinueWatchingCardRecomposer that
    // holds every argument, so this card can be re-run on its own.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ContinueWatchingCardRecomposer(item, onClick, onLongPress, modifier, cardWidth, cardHeight,
            showBottomBar, showHeroArt, cardStyle, hasFocus, cornerRadius, resolvedTextStyleOut, changed, changed1,
            defaults))
    }
}

/**
 * Draws an optional label, then the title through CardTitleText, then an optional trailing text,
 * one after another. Every comparison result is or-ed straight into changed, without first
 * checking the caller's slot.
 */
fun MetaText(
    label: String?,
    title: String,
    textStyle: androidx.compose.ui.text.TextStyle,
    hasFocus: Boolean,
    trailText: String?,
    composerRef: androidx.compose.runtime.Composer,
    changed: Int,
) {
    val composer = composerRef as androidx.compose.runtime.Composer
    composer.startRestartGroup(1656288795)
    val dirty = changed or (if (composer.changed(label)) 4 else 2) or (if (composer.changed(title)) 32 else 16) or
        (if (composer.changed(textStyle)) 256 else 128) or (if (composer.changed(hasFocus)) 2048 else 1024) or
        (if (composer.changed(trailText)) 16384 else 8192)
    // 9362 is 0x2492, the same-value pattern over the five slots.
    if (androidx.compose.runtime.bridge.shouldExecute(composer, (dirty and 0x2493) != 9362, dirty and 1)) {
        // Each branch opens and closes a replace group with its own key, so a present label and a
        // missing label occupy distinct groups.
        if (label != null) {
            composer.startReplaceGroup(1915404525)
            val labelStyle = (androidx.compose.runtime.bridge.consume(composer, androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()) as androidx.compose.material3.Typography).labelMedium
            androidx.compose.material3.bridge.TextBridge.Text(label, null, AppColorsBridge.onSurface(androidx.compose.runtime.bridge.consume(composer, LocalAppColors)), 0L, null, null, 0L,
                null, 0L, 0, false, 0, 0, null, labelStyle, composer, dirty and 0xe, 0, 65530)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1915558471)
            composer.endReplaceGroup()
        }
        // The flags are rearranged for CardTitleText's parameter order. title's slot moves from
        // bits 4-6 to 1-3, hasFocus's moves from bits 10-12 to 4-6, and textStyle's stays at 7-9.
        CardTitleText(title, hasFocus, textStyle, null, AppColorsBridge.onSurface(androidx.compose.runtime.bridge.consume(composer, LocalAppColors)),
            composer, ((dirty shr 3) and 0xe) or ((dirty shr 6) and 0x70) or (dirty and 0x380), 40)
        if (trailText == null) {
            composer.startReplaceGroup(1915751972)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1915751973)
            val trailStyle = (androidx.compose.runtime.bridge.consume(composer, androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()) as androidx.compose.material3.Typography).bodySmall
            androidx.compose.material3.bridge.TextBridge.Text(trailText, null, AppColorsBridge.textSecondary(androidx.compose.runtime.bridge.consume(composer, LocalAppColors)), 0L, null,
                null, 0L, null, 0L, 2, false, 1, 0, null, trailStyle, composer, 0, 3120, 55290)
            composer.endReplaceGroup()
        }
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(MetaTextRecomposer(label, title, textStyle, hasFocus, trailText, changed))
    }
}

/**
 * Shows the item's name with a fixed subtitle and passes the callbacks to RemoveItemDialogContent.
 * available is computed from the current ScreenState.
 */
fun RemoveItemDialog(
    item: ContentItem,
    onDismiss: () -> Unit,
    onRemove: () -> Unit,
    onDetails: () -> Unit,
    onPrimaryAction: () -> Unit,
    flagActive: Boolean,
    onFlagAction: () -> Unit,
    composerRef: androidx.compose.runtime.Composer,
    changed: Int,
) {
    val composer = composerRef as androidx.compose.runtime.Composer
    composer.startRestartGroup(-963314358)
    // As in ContinueWatchingCard, each parameter checks its caller slot before calling
    // composer.changed. Callbacks are compared by instance.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(item)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onDismiss)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onRemove)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onDetails)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onPrimaryAction)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(flagActive)) 131072 else 65536)
    }
    val dirtyAll = if ((0x180000 and changed) == 0) dirty or (if (composer.changedInstance(onFlagAction)) 1048576 else 524288) else dirty
    // 599186 is 0x92492, the same-value pattern over seven slots.
    if (androidx.compose.runtime.bridge.shouldExecute(composer, (0x92493 and dirtyAll) != 599186, dirtyAll and 1)) {
        // available depends on the ScreenState read through PlaybackAvailability's local and on
        // the item. It is recomputed on every executed body instead of being remembered.
        val available = PlaybackAvailability.isAvailable(androidx.compose.runtime.bridge.consume(composer, PlaybackAvailability.local()) as ScreenState, item)
        // Any other ContentItem subtype throws here.
        val name = when (item) {
            is InProgressItem -> item.progress.name
            is NextUp -> item.info.name
            else -> throw NoWhenBranchMatchedException()
        }
        val cached = composer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        // The FocusRequester is created once and kept. FocusRequestEffect and
        // RemoveItemDialogContent share the same instance.
        val focusRequester = (if (cached === empty) androidx.compose.ui.focus.FocusRequester().also { composer.updateRememberedValue(it) } else cached) as androidx.compose.ui.focus.FocusRequester
        val unit = Unit
        var cachedFocusEffect = composer.rememberedValue()
        if (cachedFocusEffect === empty) {
            cachedFocusEffect = FocusRequestEffect(18, focusRequester, null)
            composer.updateRememberedValue(cachedFocusEffect)
        }
        // Because the effect is keyed on Unit, it starts when the dialog enters composition and is
        // not restarted by later recompositions.
        androidx.compose.runtime.bridge.EffectsBridge.LaunchedEffect(unit, cachedFocusEffect as Function2<Any?, Any?, Any?>, composer, 0)
        // This shifts the onDismiss slot from bits 4-6 down to bits 1-3, the slot of
        // AppDialog's first argument; 0x30000 marks its content slot static.
        AppDialogBridge.AppDialog(onDismiss, name, androidx.compose.ui.res.bridge.stringResource(R.string.cw_dialog_subtitle, composer, 0),
            androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(640855459, true,
                RemoveItemDialogContent(onDetails, focusRequester, flagActive, available, onFlagAction, item,
                    onPrimaryAction, onRemove), composer, 54),
            composer, ((dirtyAll shr 3) and 0xe) or 0x30000)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(RemoveItemDialogRecomposer(item, onDismiss, onRemove, onDetails, onPrimaryAction, flagActive,
            onFlagAction, changed))
    }
}

/**
 * Composes the section: a header, then a row whose BringIntoViewSpec is replaced, and, while
 * selectedItemState holds an item, the RemoveItemDialog for that item. The remembered states for a
 * scroll index, a pending index and the selected item are created here and handed to the effects,
 * the row content and the dialog actions. An empty items list emits nothing at all, not even the
 * header. When omitted, focusIndex becomes -1 and title becomes null, which shows the
 * continue_watching string.
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
fun ContinueWatchingSection(
    items: List<ContentItem>,
    onItemClick: (ContentItem) -> Unit,
    onItemDetails: (ContentItem) -> Unit,
    onRemoveItem: (ContentItem) -> Unit,
    onItemPrimaryAction: (ContentItem) -> Unit,
    flagActive: Boolean,
    onItemFlagAction: (ContentItem) -> Unit,
    modifier: androidx.compose.ui.Modifier,
    title: String?,
    focusIndex: Int,
    onItemFocused: (Int) -> Unit,
    showBottomBar: Boolean,
    showHeroArt: Boolean,
    restoredPositions: Map<*, *>?,
    focusRequester: androidx.compose.ui.focus.FocusRequester?,
    lazyListState: androidx.compose.foundation.lazy.LazyListState,
    focusedIndexState: androidx.compose.runtime.MutableIntState,
    cardWidth: Float,
    cardHeight: Float,
    cardStyle: ContinueWatchingCardStyle,
    cornerRadius: Float,
    textStyle: androidx.compose.ui.text.TextStyle?,
    composerRef: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int,
) {
    val composer = composerRef as androidx.compose.runtime.Composer
    composer.startRestartGroup(467299691)
    // Every comparison is or-ed straight into the caller's flags, without first checking whether
    // the caller's slot is already set.
    val dirtyBase = changed or (if (composer.changed(items)) 4 else 2) or (if (composer.changedInstance(onItemClick)) 32 else 16) or
        (if (composer.changedInstance(onItemDetails)) 256 else 128)
    val removeChanged = composer.changedInstance(onRemoveItem)
    val dirtyCallbacks = dirtyBase or (if (removeChanged) 2048 else 1024) or
        (if (composer.changedInstance(onItemPrimaryAction)) 16384 else 8192) or (if (composer.changed(flagActive)) 131072 else 65536) or
        (if (composer.changedInstance(onItemFlagAction)) 1048576 else 524288)
    // 0xc00000 puts 6 into modifier's slot, bits 22-24, without comparing it.
    val dirtyWithModifier = dirtyCallbacks or 0xc00000
    val titleDefault = defaults and 0x100
    var resolvedTitle: String?
    val dirtyWithTitle: Int
    // With the title default bit 0x100 set, title's slot (bits 25-27) is filled with 6 and no
    // comparison is made.
    if (titleDefault != 0) {
        dirtyWithTitle = dirtyCallbacks or 0x6c00000
        resolvedTitle = title
    } else {
        resolvedTitle = title
        dirtyWithTitle = dirtyWithModifier or (if (composer.changed(title)) 67108864 else 33554432)
    }
    val indexDefault = defaults and 0x200
    // With bit 0x200 set, focusIndex's slot is filled with 6; its actual default of -1 is applied
    // in the defaults block below.
    val dirty = if (indexDefault != 0) {
        dirtyWithTitle or 0x30000000
    } else {
        dirtyWithTitle or (if (composer.changed(focusIndex)) 536870912 else 268435456)
    }
    // dirty1 and dirty2 start fresh instead of from caller flags. The constants 0x1b0000 and
    // 0x6c00 put 6 into four slots that are never compared.
    val dirty1 = 0x1b0000 or (if (composer.changedInstance(onItemFocused)) 4 else 2) or (if (composer.changed(showBottomBar)) 32 else 16) or
        (if (composer.changed(showHeroArt)) 256 else 128) or 0x6c00 or (if (composer.changed(lazyListState)) 8388608 else 4194304) or
        (if (composer.changed(focusedIndexState)) 67108864 else 33554432) or (if (composer.changed(cardWidth)) 536870912 else 268435456)
    val dirty2 = (if (composer.changed(cardHeight)) 4 else 2) or (if (composer.changed(cardStyle.ordinal)) 32 else 16) or
        (if (composer.changed(cornerRadius)) 256 else 128) or (if (composer.changed(textStyle)) 2048 else 1024)
    var resolvedIndex = focusIndex
    val resolvedModifier: androidx.compose.ui.Modifier
    // The three masks are checked separately, so any one parameter that reads changed is enough to
    // run the body.
    if (androidx.compose.runtime.bridge.shouldExecute(composer, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378 || (dirty2 and 0x493) != 1170, dirty and 1)) {
        composer.startDefaults()
        val modifierCompanion: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            resolvedModifier = modifier
        } else {
            // Defaults apply only on this path: title becomes null, index becomes -1, and modifier
            // becomes the bare Modifier when bit 0x80 of defaults is set.
            if (titleDefault != 0) {
                resolvedTitle = null
            }
            if (indexDefault != 0) {
                resolvedIndex = -1
            }
            resolvedModifier = if ((defaults and 0x80) != 0) modifierCompanion else modifier
        }
        composer.endDefaults()
        // An empty list closes the restart group early and returns before any remembered state or
        // node is created. The scope still gets a RowContentLambda, with a last argument of 1
        // instead of the 0 used at the end.
        if (items.isEmpty()) {
            val emptyScope = composer.endRestartGroup()
            if (emptyScope != null) {
                emptyScope.updateScope(RowContentLambda(items, onItemClick, onItemDetails, onRemoveItem,
                    onItemPrimaryAction, flagActive, onItemFlagAction, resolvedModifier, resolvedTitle, resolvedIndex,
                    onItemFocused, showBottomBar, showHeroArt, restoredPositions, focusRequester, lazyListState,
                    focusedIndexState, cardWidth, cardHeight, cardStyle, cornerRadius, textStyle, changed, defaults, 1) as (androidx.compose.runtime.Composer, Int) -> Unit)
                return
            }
            return
        }
        val cachedScrollIndex = composer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        // scrollIndexState starts at -1, and pendingState and selectedItemState start at null. All
        // three are created once and survive recomposition.
        val scrollIndexState = (if (cachedScrollIndex === empty) androidx.compose.runtime.mutableIntStateOf(-1).also { composer.updateRememberedValue(it) } else cachedScrollIndex) as androidx.compose.runtime.MutableIntState
        var cachedPending = composer.rememberedValue()
        if (cachedPending === empty) {
            cachedPending = androidx.compose.runtime.mutableStateOf(null)
            composer.updateRememberedValue(cachedPending)
        }
        val pendingState = cachedPending as androidx.compose.runtime.MutableState<Any?>
        var cachedSelected = composer.rememberedValue()
        if (cachedSelected === empty) {
            cachedSelected = androidx.compose.runtime.mutableStateOf(null)
            composer.updateRememberedValue(cachedSelected)
        }
        val selectedItemState = cachedSelected as androidx.compose.runtime.MutableState<Any?>
        val indexKey: Int = resolvedIndex
        val itemsBits = dirty and 0xe
        // 0x70000000 is focusIndex's slot and 536870912 its changed value. A changed items list
        // also rebuilds the effect.
        val indexEffectChanged = ((dirty and 0x70000000) == 536870912) or (itemsBits == 4)
        var cachedIndexEffect = composer.rememberedValue()
        if (indexEffectChanged || cachedIndexEffect === empty) {
            val indexEffect = ScrollToIndexEffect(resolvedIndex, items, restoredPositions, scrollIndexState, null, 0)
            composer.updateRememberedValue(indexEffect)
            cachedIndexEffect = indexEffect
        }
        // The launched effect is keyed only on the resolved index, not on the items list.
        androidx.compose.runtime.bridge.EffectsBridge.LaunchedEffect(indexKey, cachedIndexEffect as Function2<Any?, Any?, Any?>, composer, 0)
        // Modifier.then with the bare Modifier returns the receiver, so the column takes
        // resolvedModifier unchanged.
        val columnModifier = resolvedModifier.then(modifierCompanion)
        val columnPolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
        val columnHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composer).hashCode()
        val columnLocals = composer.currentCompositionLocalMap
        val materializedColumn = composer.materialize(columnModifier)
        val nodeFactory = androidx.compose.ui.node.bridge.Constructor
        // Every layout node in this file follows the same sequence. It starts with startReusableNode, then
        // createNode(nodeFactory) or useNode depending on composer.inserting. Next come the measure policy, locals, hash
        // and modifier setters, and a matching endNode() closes it later.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.bridge.SetMeasurePolicy
        androidx.compose.runtime.bridge.updaterSet(composer, columnPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.bridge.SetResolvedCompositionLocals
        androidx.compose.runtime.bridge.updaterSet(composer, columnLocals, setLocals)
        val setHash = androidx.compose.ui.node.bridge.SetCompositeKeyHash
        androidx.compose.runtime.bridge.updaterSet(composer, columnHash, setHash)
        val applyHash = androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion
        androidx.compose.runtime.bridge.updaterReconcile(composer, applyHash)
        val setModifier = androidx.compose.ui.node.bridge.SetModifier
        androidx.compose.runtime.bridge.updaterSet(composer, materializedColumn, setModifier)
        val headerModifier = modifierCompanion.fillMaxWidth(1.0f)
        val spacing = AppSpacing
        val screenEdge = spacing.screenPadding.value
        val paddedHeader = androidx.compose.foundation.layout.bridge.padding(headerModifier, screenEdge, 0.0f, screenEdge, spacing.section.value, 2)
        val rowPolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.SpaceBetween, androidx.compose.ui.Alignment.CenterVertically, composer, 54)
        val rowHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composer).hashCode()
        val rowLocals = composer.currentCompositionLocalMap
        val materializedRow = composer.materialize(paddedHeader)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.bridge.updaterSet(composer, rowPolicy, setMeasurePolicy)
        androidx.compose.runtime.bridge.updaterSet(composer, rowLocals, setLocals)
        androidx.compose.runtime.bridge.updaterSet(composer, rowHash, setHash)
        androidx.compose.runtime.bridge.updaterReconcile(composer, applyHash)
        androidx.compose.runtime.bridge.updaterSet(composer, materializedRow, setModifier)
        val headerTitle: String
        // A null title, including the default, shows the continue_watching string. The two
        // replace-group keys keep the string lookup's slots apart from the explicit-title case.
        if (resolvedTitle == null) {
            headerTitle = run { composer.startReplaceGroup(-193927377); androidx.compose.ui.res.bridge.stringResource(R.string.continue_watching, composer, 0).also { composer.endReplaceGroup() } }
        } else {
            composer.startReplaceGroup(-193927656)
            composer.endReplaceGroup()
            headerTitle = resolvedTitle
        }
        val headerStyle = (androidx.compose.runtime.bridge.consume(composer, androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()) as androidx.compose.material3.Typography).headlineMedium
        androidx.compose.material3.bridge.TextBridge.Text(headerTitle, null, AppColorsBridge.onSurface(androidx.compose.runtime.bridge.consume(composer, LocalAppColors)), 0L, null, null, 0L,
            null, 0L, 0, false, 0, 0, null, headerStyle, composer, 0, 0, 65530)
        composer.endNode()
        val density = androidx.compose.runtime.bridge.consume(composer, androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
        val localSpec = androidx.compose.foundation.gestures.LocalBringIntoViewSpec
        val parentSpec = androidx.compose.runtime.bridge.consume(composer, localSpec) as androidx.compose.foundation.gestures.BringIntoViewSpec
        val isRtl = (androidx.compose.runtime.bridge.consume(composer, androidx.compose.ui.platform.LocalLayoutDirection) as androidx.compose.ui.unit.LayoutDirection) == androidx.compose.ui.unit.LayoutDirection.Rtl
        // The spec is rebuilt when density, the parent spec or the layout direction change. edgePx
        // comes from density.roundToPx of screenEdge.
        val specChanged = composer.changed(density) or composer.changed(parentSpec) or composer.changed(isRtl)
        var cachedSpec = composer.rememberedValue()
        if (specChanged || cachedSpec === empty) {
            // edgePx is screenPadding rounded to whole pixels; for instance, 24 dp at density 2.0
            // gives 48.
            val edgePx = with(density) { spacing.screenPadding.roundToPx() }
            cachedSpec = RowBringIntoViewSpec(parentSpec, isRtl, edgePx)
            composer.updateRememberedValue(cachedSpec)
        }
        // The row content is composed with this spec provided as LocalBringIntoViewSpec.
        // selectedItemState is the same instance that the dialog branch below reads.
        androidx.compose.runtime.bridge.CompositionLocalProviderBridge.CompositionLocalProvider(localSpec.provides(cachedSpec as RowBringIntoViewSpec),
            androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(-987990239, true,
                ContinueWatchingRowContent(focusRequester, lazyListState, items, focusedIndexState, restoredPositions,
                    onItemClick, onItemFocused, cardWidth, cardHeight, showBottomBar, showHeroArt, cardStyle,
                    cornerRadius, textStyle, selectedItemState), composer, 54),
            composer, 56)
        composer.endNode()
        // The dialog is shown while selectedItemState holds an item, and reading its value here
        // ties this scope to that state.
        val selectedItem = selectedItemState.value as ContentItem?
        if (selectedItem != null) {
            composer.startReplaceGroup(1344281950)
            var cachedClear = composer.rememberedValue()
            if (cachedClear === empty) {
                // ClearStateAction is created once and becomes the dismiss callback passed to
                // RemoveItemDialog.
                cachedClear = ClearStateAction(selectedItemState, 6)
                composer.updateRememberedValue(cachedClear)
            }
            val dismiss = cachedClear as ClearStateAction
            // The remove action is rebuilt when items changed, when focusedIndexState's slot in
            // dirty1 reads changed (bits 25-27), when onRemoveItem's slot reads changed (bits
            // 10-12), or when the selected item differs.
            val removeActionChanged = (itemsBits == 4) or ((dirty1 and 0xe000000) == 67108864) or
                ((dirty and 0x1c00) == 2048) or composer.changed(selectedItem)
            var cachedRemove = composer.rememberedValue()
            if (removeActionChanged || cachedRemove === empty) {
                val removeAction = RemoveItemAction(items, onRemoveItem, selectedItem, focusedIndexState, pendingState,
                    selectedItemState)
                composer.updateRememberedValue(removeAction)
                cachedRemove = removeAction
            }
            val remove = cachedRemove as RemoveItemAction
            // onItemDetails sits in bits 7-9. Trace: a slot of 4 gives (dirty and 0x180) == 256
            // and rebuilds. A slot of 2 xor 0x180 gives 256, which is not above 256, so
            // composer.changed is not asked. Only an unknown slot of 0 gives 384 and consults
            // composer.changed.
            val detailsChanged = ((((dirty and 0x380) xor 0x180) > 256 && composer.changed(onItemDetails)) ||
                (dirty and 0x180) == 256) or composer.changed(selectedItem)
            var cachedDetails = composer.rememberedValue()
            if (detailsChanged || cachedDetails === empty) {
                // The three ItemMenuAction instances differ only in their callback and trailing
                // integer; each one receives the selected item and selectedItemState.
                cachedDetails = ItemMenuAction(onItemDetails, selectedItem, selectedItemState, 4)
                composer.updateRememberedValue(cachedDetails)
            }
            val details = cachedDetails as ItemMenuAction
            val primaryChanged = ((0xe000 and dirty) == 16384) or composer.changed(selectedItem)
            var cachedPrimary = composer.rememberedValue()
            if (primaryChanged || cachedPrimary === empty) {
                cachedPrimary = ItemMenuAction(onItemPrimaryAction, selectedItem, selectedItemState, 2)
                composer.updateRememberedValue(cachedPrimary)
            }
            val primary = cachedPrimary as ItemMenuAction
            // 0x380000 is onItemFlagAction's slot, and 1048576 is its changed value.
            val flagBitsChanged = (0x380000 and dirty) == 1048576
            val flagChanged = composer.changed(selectedItem) or flagBitsChanged
            var cachedFlag = composer.rememberedValue()
            if (flagChanged || cachedFlag === empty) {
                cachedFlag = ItemMenuAction(onItemFlagAction, selectedItem, selectedItemState, 3)
                composer.updateRememberedValue(cachedFlag)
            }
            // flagActive's slot, bits 16-18, is copied to the same position in RemoveItemDialog's
            // flags. 0x30 sets onDismiss's slot to 6, since the remembered ClearStateAction is
            // never replaced.
            RemoveItemDialog(selectedItem, dismiss, remove, details, primary, flagActive, cachedFlag as ItemMenuAction,
                composer, (0x70000 and dirty) or 0x30)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1345074775)
            composer.endReplaceGroup()
        }
        val itemCount: Int = items.size
        val pendingValue = pendingState.value as Int?
        var cachedRestore = composer.rememberedValue()
        if (cachedRestore === empty) {
            cachedRestore = ScrollRestoreEffect(restoredPositions, pendingState, scrollIndexState, null, 0)
            composer.updateRememberedValue(cachedRestore)
        }
        // ScrollRestoreEffect is built once, with the restoredPositions from the first executed
        // body. It is relaunched whenever the item count or the pending index changes.
        androidx.compose.runtime.bridge.EffectsBridge.LaunchedEffect(itemCount, pendingValue, cachedRestore as Function2<Any?, Any?, Any?>, composer, 0)
    } else {
        // On the skip path resolvedModifier is the caller's modifier, while resolvedTitle and
        // resolvedIndex keep the passed title and focusIndex.
        composer.skipToGroupEnd()
        resolvedModifier = modifier
    }
    val scope = composer.endRestartGroup() ?: return
    scope.updateScope(RowContentLambda(items, onItemClick, onItemDetails, onRemoveItem, onItemPrimaryAction,
        flagActive, onItemFlagAction, resolvedModifier, resolvedTitle, resolvedIndex, onItemFocused, showBottomBar,
        showHeroArt, restoredPositions, focusRequester, lazyListState, focusedIndexState, cardWidth, cardHeight,
        cardStyle, cornerRadius, textStyle, changed, defaults, 0) as (androidx.compose.runtime.Composer, Int) -> Unit)
}

/**
 * Lays out a horizontal card body. On the left is an artwork box imageWidth wide; on the right is
 * a column holding a title row with an optional status badge, a meta line, a secondary line, and a
 * progress track with the status text under it. The container is cardHeight tall, gets the
 * CONTINUE_WATCHING depth treatment, and is clipped to shape. Every parameter is compared on each
 * call, and the restart scope re-invokes the function through CardContentLambda.
 */
fun CardContent(
    imageRequest: coil3.request.ImageRequest,
    imageUrl: String?,
    blurred: Boolean,
    placeholder: androidx.compose.ui.graphics.painter.Painter,
    imageWidth: Float,
    cardHeight: Float,
    shape: androidx.compose.foundation.shape.RoundedCornerShape,
    depthStyle: CardDepthStyle,
    title: String,
    titleStyle: androidx.compose.ui.text.TextStyle,
    hasFocus: Boolean,
    metaLine: String?,
    secondaryLine: String?,
    statusText: String,
    badgeColor: Long,
    showBadge: Boolean,
    progressFraction: Float,
    showProgress: Boolean,
    onImageError: () -> Unit,
    composerRef: androidx.compose.runtime.Composer,
    changed: Int,
) {
    val composer = composerRef as androidx.compose.runtime.Composer
    composer.startRestartGroup(-1131320971)
    var dirty = changed or (if (composer.changedInstance(imageRequest)) 4 else 2)
    dirty = dirty or (if (composer.changed(imageUrl)) 32 else 16)
    dirty = dirty or (if (composer.changed(blurred)) 256 else 128)
    dirty = dirty or (if (composer.changedInstance(placeholder)) 2048 else 1024)
    dirty = dirty or (if (composer.changed(imageWidth)) 16384 else 8192)
    dirty = dirty or (if (composer.changed(cardHeight)) 131072 else 65536)
    dirty = dirty or (if (composer.changed(shape)) 1048576 else 524288)
    dirty = dirty or (if (composer.changed(depthStyle)) 8388608 else 4194304)
    dirty = dirty or (if (composer.changed(title)) 67108864 else 33554432) or (if (composer.changed(titleStyle)) 536870912 else 268435456)
    // hasFocus starts dirty1 at bits 1-3, and the remaining eight parameters follow in three-bit
    // steps, ending with onImageError at bits 25-27.
    val dirty1 = (if (!composer.changed(hasFocus)) 2 else 4) or (if (composer.changed(metaLine)) 32 else 16) or
        (if (composer.changed(secondaryLine)) 256 else 128) or (if (composer.changed(statusText)) 2048 else 1024) or
        (if (composer.changed(badgeColor)) 16384 else 8192) or (if (composer.changed(showBadge)) 131072 else 65536) or
        (if (composer.changed(progressFraction)) 1048576 else 524288) or (if (composer.changed(showProgress)) 8388608 else 4194304) or
        (if (composer.changedInstance(onImageError)) 67108864 else 33554432)
    // 38347922 is 0x2492492, the same-value pattern over the nine slots of dirty1.
    if (androidx.compose.runtime.bridge.shouldExecute(composer, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x2492493) != 38347922, dirty and 1)) {
        val modifierCompanion = androidx.compose.ui.Modifier
        // The depth modifier wraps the full-width, cardHeight-tall modifier before the clip. The
        // background after the clip is a plain rectangle, so the clip supplies the rounded
        // outline.
        val containerModifier = (app.cards.CardDepthModifiers.cardDepth(
                androidx.compose.foundation.layout.bridge.height(
                    modifierCompanion.fillMaxWidth(1.0f), cardHeight),
                shape, CardDepthSurface.CONTINUE_WATCHING, depthStyle, 0.0f)).clip(shape)
        val containerColor = ColorSchemeBridge.surface(MaterialThemeBridge.colorScheme(composer))
        val rectangle = androidx.compose.ui.graphics.RectangleShape
        val backgroundModifier = androidx.compose.foundation.bridge.background(containerModifier, containerColor, rectangle)
        val rowPolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, composer, 0)
        val rowHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composer).hashCode()
        val rowLocals = composer.currentCompositionLocalMap
        val materializedRow = composer.materialize(backgroundModifier)
        val nodeFactory = androidx.compose.ui.node.bridge.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.bridge.SetMeasurePolicy
        androidx.compose.runtime.bridge.updaterSet(composer, rowPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.bridge.SetResolvedCompositionLocals
        androidx.compose.runtime.bridge.updaterSet(composer, rowLocals, setLocals)
        val setHash = androidx.compose.ui.node.bridge.SetCompositeKeyHash
        androidx.compose.runtime.bridge.updaterSet(composer, rowHash, setHash)
        val applyHash = androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion
        androidx.compose.runtime.bridge.updaterReconcile(composer, applyHash)
        val setModifier = androidx.compose.ui.node.bridge.SetModifier
        androidx.compose.runtime.bridge.updaterSet(composer, materializedRow, setModifier)
        // The artwork box is imageWidth wide and as tall as the row.
        val imageBoxModifier = androidx.compose.foundation.layout.bridge.width(modifierCompanion, imageWidth)
        val fillMaxHeight: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier.fillMaxHeight()
        val imageBox = imageBoxModifier.then(fillMaxHeight)
        val topStart = androidx.compose.ui.Alignment.TopStart
        val imageBoxPolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(topStart, false)
        val imageBoxHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composer).hashCode()
        val imageBoxLocals = composer.currentCompositionLocalMap
        val materializedImageBox = composer.materialize(imageBox)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.bridge.updaterSet(composer, imageBoxPolicy, setMeasurePolicy)
        androidx.compose.runtime.bridge.updaterSet(composer, imageBoxLocals, setLocals)
        androidx.compose.runtime.bridge.updaterSet(composer, imageBoxHash, setHash)
        androidx.compose.runtime.bridge.updaterReconcile(composer, applyHash)
        androidx.compose.runtime.bridge.updaterSet(composer, materializedImageBox, setModifier)
        // A null or blank URL draws ImagePlaceholder instead, so onImageError is never attached in that
        // case.
        if (imageUrl != null && !imageUrl.isBlank()) {
            composer.startReplaceGroup(1560936553)
            // Blurred artwork gets a 12 dp blur modifier on top of whatever the request applies.
            // Otherwise the bare Modifier adds nothing.
            val imageModifier = androidx.compose.ui.Modifier.fillMaxSize().then(if (blurred) androidx.compose.ui.Modifier.blur(androidx.compose.ui.unit.Dp(12f)) else modifierCompanion)
            // 0xe000000 is onImageError's slot in dirty1, and 67108864 marks it changed, which
            // rebuilds the handler.
            val errorChanged = (dirty1 and 0xe000000) == 67108864
            var cachedError = composer.rememberedValue()
            if (errorChanged || cachedError === androidx.compose.runtime.Composer.Empty) {
                cachedError = ImageErrorHandler(18, onImageError)
                composer.updateRememberedValue(cachedError)
            }
            // The flags remap slots to AsyncImage's order. imageRequest stays at bits 1-3 and
            // title moves from 25-27 to 4-6. placeholder's slot at 10-12 is also copied to 13-15
            // and 16-18, because the same painter is passed three times.
            coil3.compose.bridge.AsyncImageBridge.AsyncImage(imageRequest, title, imageModifier, placeholder, placeholder, placeholder, null, null,
                cachedError as ImageErrorHandler, null, androidx.compose.ui.layout.ContentScale.Crop, 0.0f, null, 0, false, composer,
                (dirty and 0xe) or ((dirty shr 21) and 0x70) or 0x1000 or (dirty and 0x1c00) or 0x8000 or
                    ((dirty shl 3) and 0xe000) or 0x40000 or (0x70000 and (dirty shl 6)),
                6, 31424)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1560837446)
            ImagePlaceholderBridge.ImagePlaceholder(null, composer, 0)
            composer.endReplaceGroup()
        }
        composer.endNode()
        // The text side takes the row width left over through weight 1, spans the full height, and
        // is padded with extraLarge and large spacing.
        val weightedColumn = androidx.compose.foundation.layout.bridge.rowWeight(fillMaxHeight, 1.0f)
        val spacing = AppSpacing
        val paddedColumn = androidx.compose.foundation.layout.bridge.padding(weightedColumn, spacing.extraLarge.value, spacing.large.value)
        val columnArrangement = androidx.compose.foundation.layout.bridge.spacedBy(spacing.small.value)
        val start = androidx.compose.ui.Alignment.Start
        val columnPolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(columnArrangement, start, composer, 0)
        val columnHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composer).hashCode()
        val columnLocals = composer.currentCompositionLocalMap
        val materializedColumn = composer.materialize(paddedColumn)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.bridge.updaterSet(composer, columnPolicy, setMeasurePolicy)
        androidx.compose.runtime.bridge.updaterSet(composer, columnLocals, setLocals)
        androidx.compose.runtime.bridge.updaterSet(composer, columnHash, setHash)
        androidx.compose.runtime.bridge.updaterReconcile(composer, applyHash)
        androidx.compose.runtime.bridge.updaterSet(composer, materializedColumn, setModifier)
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        // This weight-1 column shares the padded column with the unweighted progress column. The
        // progress column is measured first, and this column gets the remaining height.
        val weightElement = androidx.compose.foundation.layout.bridge.layoutWeight(1.0f.coerceAtMost(Float.MAX_VALUE), true)
        val textColumnPolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.bridge.spacedBy(spacing.small.value), start, composer, 0)
        val textColumnHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composer).hashCode()
        val textColumnLocals = composer.currentCompositionLocalMap
        val materializedTextColumn = composer.materialize(weightElement)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.bridge.updaterSet(composer, textColumnPolicy, setMeasurePolicy)
        androidx.compose.runtime.bridge.updaterSet(composer, textColumnLocals, setLocals)
        androidx.compose.runtime.bridge.updaterSet(composer, textColumnHash, setHash)
        androidx.compose.runtime.bridge.updaterReconcile(composer, applyHash)
        androidx.compose.runtime.bridge.updaterSet(composer, materializedTextColumn, setModifier)
        val titleRowModifier = modifierCompanion.fillMaxWidth(1.0f)
        val titleRowPolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.SpaceBetween, androidx.compose.ui.Alignment.CenterVertically, composer, 54)
        val titleRowHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composer).hashCode()
        val titleRowLocals = composer.currentCompositionLocalMap
        val materializedTitleRow = composer.materialize(titleRowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.bridge.updaterSet(composer, titleRowPolicy, setMeasurePolicy)
        androidx.compose.runtime.bridge.updaterSet(composer, titleRowLocals, setLocals)
        androidx.compose.runtime.bridge.updaterSet(composer, titleRowHash, setHash)
        androidx.compose.runtime.bridge.updaterReconcile(composer, applyHash)
        androidx.compose.runtime.bridge.updaterSet(composer, materializedTitleRow, setModifier)
        val titleBoxModifier = androidx.compose.foundation.layout.bridge.rowWeight(modifierCompanion, 1.0f)
        val titleBoxPolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(topStart, false)
        val titleBoxHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composer).hashCode()
        val titleBoxLocals = composer.currentCompositionLocalMap
        val materializedTitleBox = composer.materialize(titleBoxModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.bridge.updaterSet(composer, titleBoxPolicy, setMeasurePolicy)
        androidx.compose.runtime.bridge.updaterSet(composer, titleBoxLocals, setLocals)
        androidx.compose.runtime.bridge.updaterSet(composer, titleBoxHash, setHash)
        androidx.compose.runtime.bridge.updaterReconcile(composer, applyHash)
        androidx.compose.runtime.bridge.updaterSet(composer, materializedTitleBox, setModifier)
        val titleColor = ColorSchemeBridge.onSurface(MaterialThemeBridge.colorScheme(composer))
        // focusBits moves hasFocus from bits 1-3 of dirty1 to bits 4-6, CardTitleText's second
        // slot; it is reused for the secondary line.
        val focusBits = (dirty1 shl 3) and 0x70
        // title's slot moves from bits 25-27 to 1-3, and titleStyle's moves from 28-30 to 7-9.
        CardTitleText(title, hasFocus, titleStyle, null, titleColor, composer,
            ((dirty shr 24) and 0xe) or focusBits or ((dirty shr 21) and 0x380), 40)
        composer.endNode()
        // The badge follows the weighted title box, so a long title is limited to the width the
        // badge leaves free.
        if (showBadge) {
            composer.startReplaceGroup(1922380969)
            // The outer start padding of spacing.medium separates the badge from the title. The
            // clip with fadeAnimatable rounds the badge, the background fills it with badgeColor,
            // and the inner padding gives the label large and small insets.
            val badgeModifier = androidx.compose.foundation.layout.bridge.padding(
                androidx.compose.foundation.bridge.background((androidx.compose.foundation.layout.bridge.padding(modifierCompanion, spacing.medium.value, 0.0f, 0.0f, 0.0f, 14)).clip(fadeAnimatable),
                    badgeColor, rectangle),
                spacing.large.value, spacing.small.value)
            val badgePolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(topStart, false)
            val badgeHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composer).hashCode()
            val badgeLocals = composer.currentCompositionLocalMap
            val materializedBadge = composer.materialize(badgeModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.bridge.updaterSet(composer, badgePolicy, setMeasurePolicy)
            androidx.compose.runtime.bridge.updaterSet(composer, badgeLocals, setLocals)
            androidx.compose.runtime.bridge.updaterSet(composer, badgeHash, setHash)
            androidx.compose.runtime.bridge.updaterReconcile(composer, applyHash)
            androidx.compose.runtime.bridge.updaterSet(composer, materializedBadge, setModifier)
            val badgeStyle = (androidx.compose.runtime.bridge.consume(composer, androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()) as androidx.compose.material3.Typography).labelSmall
            // statusText's slot at bits 10-12 of dirty1 moves to Text's first slot.
            androidx.compose.material3.bridge.TextBridge.Text(statusText, null, ColorSchemeBridge.onSurface(MaterialThemeBridge.colorScheme(composer)), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                badgeStyle, composer, (dirty1 shr 9) and 0xe, 0, 65530)
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1923165145)
            composer.endReplaceGroup()
        }
        composer.endNode()
        // A null metaLine still emits an empty Text, so the line keeps its place in the spaced
        // column.
        val metaText = metaLine ?: ""
        val localTypography = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
        val metaStyle = (androidx.compose.runtime.bridge.consume(composer, localTypography) as androidx.compose.material3.Typography).labelMedium
        androidx.compose.material3.bridge.TextBridge.Text(metaText, null, AppColorsBridge.textSecondary(androidx.compose.runtime.bridge.consume(composer, LocalAppColors)), 0L, null, null, 0L, null, 0L, 2, false, 1, 1, null, metaStyle,
            composer, 0, 27696, 38906)
        val secondaryBoxModifier = modifierCompanion.fillMaxWidth(1.0f)
        val secondaryBoxPolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(topStart, false)
        val secondaryBoxHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composer).hashCode()
        val secondaryBoxLocals = composer.currentCompositionLocalMap
        val materializedSecondaryBox = composer.materialize(secondaryBoxModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.bridge.updaterSet(composer, secondaryBoxPolicy, setMeasurePolicy)
        androidx.compose.runtime.bridge.updaterSet(composer, secondaryBoxLocals, setLocals)
        androidx.compose.runtime.bridge.updaterSet(composer, secondaryBoxHash, setHash)
        androidx.compose.runtime.bridge.updaterReconcile(composer, applyHash)
        androidx.compose.runtime.bridge.updaterSet(composer, materializedSecondaryBox, setModifier)
        // A null secondaryLine is drawn as an empty string through CardTitleText, which receives
        // only the hasFocus flag bits.
        val secondaryText = secondaryLine ?: ""
        CardTitleText(secondaryText, hasFocus, (androidx.compose.runtime.bridge.consume(composer, localTypography) as androidx.compose.material3.Typography).bodySmall, null, AppColorsBridge.textSecondary(androidx.compose.runtime.bridge.consume(composer, LocalAppColors)),
            composer, focusBits, 40)
        composer.endNode()
        composer.endNode()
        // The progress column is always laid out. showProgress only switches the float given to
        // the alpha between 1 and 0.
        val progressColumnModifier = (androidx.compose.foundation.layout.bridge.padding(modifierCompanion, 0.0f, spacing.small.value, 0.0f, 0.0f, 13)).alpha(if (showProgress) 1.0f else 0.0f)
        val progressColumnPolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.bridge.spacedBy(spacing.small.value), start, composer, 0)
        val progressColumnHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composer).hashCode()
        val progressColumnLocals = composer.currentCompositionLocalMap
        val materializedProgressColumn = composer.materialize(progressColumnModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.bridge.updaterSet(composer, progressColumnPolicy, setMeasurePolicy)
        androidx.compose.runtime.bridge.updaterSet(composer, progressColumnLocals, setLocals)
        androidx.compose.runtime.bridge.updaterSet(composer, progressColumnHash, setHash)
        androidx.compose.runtime.bridge.updaterReconcile(composer, applyHash)
        androidx.compose.runtime.bridge.updaterSet(composer, materializedProgressColumn, setModifier)
        val trackModifier = modifierCompanion.fillMaxWidth(1.0f)
        // The track is 3 tall with a corner radius of 1.5, half its height, which gives round
        // ends. It is filled with black at 0.3 alpha.
        val trackRadius = 1.5f
        val clippedTrack = (trackModifier).clip(androidx.compose.foundation.shape.bridge.roundedCornerShape(trackRadius))
        val trackHeight = 3f
        val sizedTrack = androidx.compose.foundation.layout.bridge.height(clippedTrack, trackHeight)
        val track = androidx.compose.foundation.bridge.background(sizedTrack, androidx.compose.ui.graphics.bridge.copy(androidx.compose.ui.graphics.bridge.Black, 0.3f), rectangle)
        val trackPolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(topStart, false)
        val trackHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composer).hashCode()
        val trackLocals = composer.currentCompositionLocalMap
        val materializedTrack = composer.materialize(track)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.bridge.updaterSet(composer, trackPolicy, setMeasurePolicy)
        androidx.compose.runtime.bridge.updaterSet(composer, trackLocals, setLocals)
        androidx.compose.runtime.bridge.updaterSet(composer, trackHash, setHash)
        androidx.compose.runtime.bridge.updaterReconcile(composer, applyHash)
        androidx.compose.runtime.bridge.updaterSet(composer, materializedTrack, setModifier)
        // The filled bar spans progressFraction of the track width: 0.25 fills a quarter and 0
        // leaves it empty. It is drawn in inverseSurface over the dark track.
        androidx.compose.foundation.layout.bridge.BoxBridge.Box(
            androidx.compose.foundation.bridge.background(
                androidx.compose.foundation.layout.bridge.height(
                    (modifierCompanion.fillMaxWidth(progressFraction)).clip(androidx.compose.foundation.shape.bridge.roundedCornerShape(trackRadius)),
                    trackHeight),
                ColorSchemeBridge.inverseSurface(MaterialThemeBridge.colorScheme(composer)), rectangle),
            composer, 0)
        composer.endNode()
        val statusStyle = (androidx.compose.runtime.bridge.consume(composer, localTypography) as androidx.compose.material3.Typography).labelSmall
        // statusText appears again under the bar in labelSmall; when showBadge is true, it is also
        // shown in the badge.
        androidx.compose.material3.bridge.TextBridge.Text(statusText, null, AppColorsBridge.textSecondary(androidx.compose.runtime.bridge.consume(composer, LocalAppColors)), 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null,
            statusStyle, composer, (dirty1 shr 9) and 0xe, 3120, 55290)
        composer.endNode()
        composer.endNode()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(CardContentLambda(imageRequest, imageUrl, blurred, placeholder, imageWidth, cardHeight, shape,
            depthStyle, title, titleStyle, hasFocus, metaLine, secondaryLine, statusText, badgeColor, showBadge,
            progressFraction, showProgress, onImageError, changed) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
}

/**
 * Builds the memory cache key for a card image. Example: a.jpg at 320 by 180, not blurred, gives
 * a.jpg_320x180_blurfalse, and a null URL is written as null.
 */
fun imageCacheKey(url: String?, width: Int, height: Int, blurred: Boolean): String {
    return "${url}_${width}x${height}_blur$blurred"
}

/**
 * Picks the artwork URL for a card. Compact layouts ignore customLandscapePoster and choose among
 * thumbnail, poster and backdrop. Full layouts try the override first, except for aired next-up
 * and in-progress items with showBackdrop, where a thumbnail comes first. Each result is trimmed,
 * blank or excluded entries are skipped, and null is returned when nothing qualifies.
 */
fun pickImageUrl(item: ContentItem, showBackdrop: Boolean, compactLayout: Boolean): String? {
    val isInProgress = item is InProgressItem
    val overrideUrl: String? = if (isInProgress) {
        (item as InProgressItem).customLandscapePoster
    } else {
        if (item !is NextUp) {
            throw NoWhenBranchMatchedException()
        }
        item.customLandscapePoster
    }
    var thumbnailUrl: String? = null
    // Compact order: with showBackdrop it is thumbnail, then poster, then backdrop; without it,
    // poster then backdrop. Poster and backdrop come from info first and progress second. The
    // thumbnail comes from info, or else from the in-progress item's episode thumbnail.
    if (compactLayout) {
        val progress = (if (isInProgress) item as InProgressItem else null)?.progress
        val info = (item as? NextUp)?.info
        val posterUrl = info?.poster ?: progress?.poster
        val backdropUrl = info?.backdrop ?: progress?.backdrop
        val infoThumbnail = info?.thumbnail
        if (infoThumbnail != null) {
            thumbnailUrl = infoThumbnail
        } else {
            val inProgressItem = if (isInProgress) item as InProgressItem else null
            if (inProgressItem != null) {
                thumbnailUrl = inProgressItem.episodeThumbnail
            }
        }
        if (showBackdrop) {
            return firstAllowedUrl(thumbnailUrl, posterUrl, backdropUrl)
        }
        return firstAllowedUrl(posterUrl, backdropUrl)
    }
    val progress = (if (isInProgress) item as InProgressItem else null)?.progress
    val info = (item as? NextUp)?.info
    // Unaired next-up order: override, backdrop, poster, then the info thumbnail only when
    // showBackdrop is set. thumbnailUrl is still null on this path, so without showBackdrop there
    // is no fourth choice.
    if (info != null && !info.hasAired) {
        val backdropUrl = info.backdrop
        val posterUrl = info.poster
        val infoThumbnail = info.thumbnail
        return pickFirstAllowedUrl(overrideUrl, backdropUrl, posterUrl, if (showBackdrop) infoThumbnail else thumbnailUrl)
    }
    // For an aired next-up item with backdrops, the episode thumbnail comes before the override.
    if (info != null && showBackdrop) {
        return pickFirstAllowedUrl(info.thumbnail, overrideUrl, info.backdrop, info.poster)
    }
    if (info != null) {
        return pickFirstAllowedUrl(overrideUrl, info.backdrop, info.poster)
    }
    // In-progress order: episode thumbnail (only with showBackdrop), override, progress backdrop,
    // progress poster. When progress is null, the last candidate is thumbnailUrl, which is null
    // outside the compact branch.
    if (showBackdrop) {
        val inProgressItem = if (isInProgress) item as InProgressItem else null
        return pickFirstAllowedUrl(inProgressItem?.episodeThumbnail, overrideUrl, progress?.backdrop,
            if (progress != null) progress.poster else thumbnailUrl)
    }
    return pickFirstAllowedUrl(overrideUrl, progress?.backdrop, if (progress != null) progress.poster else thumbnailUrl)
}

/**
 * Returns the first entry that is non-null, non-blank and not in excludedImageUrls, trimmed. The
 * exclusion test uses the untrimmed string, so set entries must match the candidate exactly,
 * spaces included. Example: (null, blank, b.jpg with a trailing space) returns b.jpg.
 */
fun pickFirstAllowedUrl(vararg urls: String?): String? {
    var candidate: String? = null
    for (url in urls) {
        if (url != null && !url.isBlank() && !excludedImageUrls.contains(url)) {
            candidate = url
            break
        }
    }
    if (candidate != null) {
        return candidate.trim()
    }
    return null
}

/**
 * Applies the same rule as pickFirstAllowedUrl; the compact branch of pickImageUrl calls this one.
 */
fun firstAllowedUrl(vararg urls: String?): String? {
    var candidate: String? = null
    for (url in urls) {
        if (url != null && !url.isBlank() && !excludedImageUrls.contains(url)) {
            candidate = url
            break
        }
    }
    if (candidate != null) {
        return candidate.trim()
    }
    return null
}

/**
 * Tells whether the picked artwork is the item's episode thumbnail. It is true only when
 * showBottomBar and showBackdrop are both set, the item is not a completed in-progress item, and
 * its non-blank thumbnail, trimmed, equals pickImageUrl's trimmed result. ContinueWatchingCard
 * uses the answer as its blur flag.
 */
fun isTitleRedundant(item: ContentItem, showBottomBar: Boolean, showBackdrop: Boolean, compactLayout: Boolean): Boolean {
    if (showBottomBar && showBackdrop) {
        val isInProgress = item is InProgressItem
        if (isInProgress && (item as InProgressItem).progress.isCompleted()) {
            return false
        }
        val thumbnail: String? = if (isInProgress) {
            (item as InProgressItem).episodeThumbnail
        } else {
            if (item !is NextUp) {
                throw NoWhenBranchMatchedException()
            }
            item.info.thumbnail
        }
        if (thumbnail != null) {
            // The thumbnail is trimmed before comparison, matching pickImageUrl's trimmed results,
            // so surrounding spaces do not prevent a match.
            var trimmed: String? = thumbnail.trim()
            if (trimmed!!.isBlank()) {
                trimmed = null
            }
            if (trimmed != null) {
                val imageUrl = pickImageUrl(item, showBackdrop, compactLayout)
                return imageUrl?.trim() == trimmed
            }
        }
        return false
    }
    return false
}

/**
 * True only when hero art is on and the style is not POSTER.
 */
fun showBackdrop(cardStyle: ContinueWatchingCardStyle, showHeroArt: Boolean): Boolean {
    return showHeroArt && cardStyle != ContinueWatchingCardStyle.POSTER
}

/**
 * Works like pickFirstAllowedUrl but never consults excludedImageUrls; the fallback artwork in
 * ContinueWatchingCard uses it.
 */
fun firstNonBlank(vararg values: String?): String? {
    var candidate: String? = null
    for (value in values) {
        if (value != null && !value.isBlank()) {
            candidate = value
            break
        }
    }
    if (candidate != null) {
        return candidate.trim()
    }
    return null
}

/**
 * A card's text block (app.profile.ComposeLambda case 11), written from its call: [title] in [style] over [subtitle]
 * and [extra]; no line shows what [flag] changes.
 */
@Suppress("UNUSED_PARAMETER")
@androidx.compose.runtime.Composable
fun CardText(title: String, subtitle: String, style: androidx.compose.ui.text.TextStyle, flag: Boolean, extra: String) {
    // The three texts stack in a Column. Only title takes style; subtitle and extra use the
    // default Text style.
    androidx.compose.foundation.layout.Column {
        androidx.tv.material3.Text(title, style = style)
        androidx.tv.material3.Text(subtitle)
        androidx.tv.material3.Text(extra)
    }
}
