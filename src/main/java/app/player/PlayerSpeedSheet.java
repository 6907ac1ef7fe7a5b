/*
 * When invoked with a composer and an int, renders one of three composable bodies chosen by kind.
 * Kind 0 is a speed sheet with a title and a list, kind 1 a subtitle cue row, and kind 2 a styled
 * subtitle line. Each constructor fixes kind and stores its arguments in the shared Object fields,
 * which invoke casts back to the types that constructor took. Kinds 0 and 2 cache a per-call
 * object through composerImpl.rememberedValue() and updateRememberedValue. They rebuild it only when an input check reports true or
 * rememberedValue() returns androidx.compose.runtime.Composer.Companion.getEmpty().
 */
package app.player;

import java.util.List;

import lists.ListItemsContent;
import subtitles.SubtitleLine;
import app.ui.theme.AppColors;
import app.ui.theme.AppColorsKt;
import app.ui.theme.bridge.AppColorsBridge;
import app.ui.theme.bridge.AppRadiusBridge;
import app.ui.theme.bridge.AppSpacingBridge;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerSpeedSheet implements Function2 {
    public final int kind;

    /**
     * Holds a androidx.compose.foundation.lazy.LazyListState, a SubtitleCue or a SubtitleLine depending on kind. argument and action vary
     * in the same way, so kind must match the constructor that filled them.
     */
    public final Object subject;
    public final float size;

    public final Object argument;
    public final Object action;

    /**
     * Kind 2. The brush may be null, which keeps the default text foreground.
     */
    public PlayerSpeedSheet(SubtitleLine subtitleLine, androidx.compose.ui.graphics.Brush brush, float f, androidx.compose.runtime.MutableState mutableState) {
        this.kind = 2;
        this.subject = subtitleLine;
        this.argument = brush;
        this.size = f;
        this.action = mutableState;
    }

    public PlayerSpeedSheet(androidx.compose.foundation.lazy.LazyListState carouselController, float f, Function1 function1, List list) {
        this.kind = 0;
        this.subject = carouselController;
        this.size = f;
        this.argument = function1;
        this.action = list;
    }

    public PlayerSpeedSheet(SubtitleCue subtitleCue, float f, androidx.compose.ui.focus.FocusRequester focusRequester, Function0 function0, int i) {
        this.kind = 1;
        this.subject = subtitleCue;
        this.size = f;
        this.argument = focusRequester;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:  {
                androidx.compose.foundation.lazy.LazyListState carouselController = (androidx.compose.foundation.lazy.LazyListState) this.subject;
                Function1 function1 = (Function1) this.argument;
                List list = (List) this.action;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                androidx.compose.runtime.Applier slot = composerImpl.getApplier();
                // The body runs only when composerImpl.shouldExecute returns true, given the low bit of the
                // int and whether its low two bits differ from 2. Otherwise composerImpl.skipToGroupEnd() is
                // the only call made.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                    // The box modifier starts from companion with 300 passed to b_2.o. It is then
                    // clipped to a shape from AppRadius.sheet and bordered in the
                    // theme's border color.
                    androidx.compose.ui.Modifier clipped = androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.bridge.SizeBridge.width(companion, 300), androidx.compose.foundation.shape.bridge.RoundedCornerShapeBridge.roundedCornerShape(AppRadiusBridge.sheet()));
                    androidx.compose.runtime.ProvidableCompositionLocal providableCompositionLocal = AppColorsKt.getLocalAppColors();
                    androidx.compose.ui.Modifier bordered = androidx.compose.foundation.bridge.BackgroundBridge.background(clipped, AppColorsBridge.border((AppColors) composerImpl.consume(providableCompositionLocal)), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
                    androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicies = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                    int compositeKey = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, bordered);
                    kotlin.jvm.functions.Function0 function0 = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // Both startReusableNode() blocks follow the same order. createNode(function0) runs when getInserting() is true
                    // and useNode() runs otherwise; then the measure policy, locals, key and modifier
                    // are written.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(function0);
                    } else {
                        composerImpl.useNode();
                    }
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, boxMeasurePolicies, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Integer valueOf = Integer.valueOf(compositeKey);
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, valueOf, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, modifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.bridge.PaddingBridge.padding(companion, AppSpacingBridge.contentPadding());
                    androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicies2 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                    int compositeKey2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifier2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, padded);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(function0);
                    } else {
                        composerImpl.useNode();
                    }
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, boxMeasurePolicies2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, localMap2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    // Receives compositeKey2 with androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash() and androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(). The outer block passes
                    // these through separate Updater.set and Updater.reconcile calls.
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, Integer.valueOf(compositeKey2), androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, modifier2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    // The title text comes from the player_speed_title string resource and uses
                    // the theme's textPrimary color. Its modifier takes titleSpacing as the fourth
                    // spacing value.
                    String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.richflix.tv.R.string.player_speed_title, composer, 0);
                    androidx.compose.ui.text.TextStyle titleStyle = ((androidx.compose.material3.Typography) composerImpl.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getHeadlineSmall();
                    long titleColor = AppColorsBridge.textPrimary((AppColors) composerImpl.consume(providableCompositionLocal));
                    androidx.compose.material3.bridge.TextBridge.Text(title, androidx.compose.foundation.layout.bridge.PaddingBridge.padding(companion, 0.0f, 0.0f, 0.0f, AppSpacingBridge.titleGap(), 7), titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65528);
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = androidx.compose.foundation.layout.bridge.ArrangementBridge.spacedBy(AppSpacingBridge.itemGap());
                    androidx.compose.foundation.layout.PaddingValues contentPadding = androidx.compose.foundation.layout.bridge.PaddingBridge.PaddingValues(0.0f, AppSpacingBridge.listTopPadding(), 0.0f, 0.0f, 13);
                    float f = this.size;
                    // The single | evaluates composerImpl.changed(f), composerImpl.changed(function1) and composerImpl.changed(list)
                    // on every pass. A new ListItemsContent is stored with updateRememberedValue when any returns
                    // true or rememberedValue() returned androidx.compose.runtime.Composer.Companion.getEmpty(); otherwise the cached content is reused.
                    boolean changed = composerImpl.changed(f) | composerImpl.changed(function1) | composerImpl.changed(list);
                    Object content = composerImpl.rememberedValue();
                    if (changed || content == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        content = new ListItemsContent(f, 2, list, function1);
                        composerImpl.updateRememberedValue(content);
                    }
                    // The list receives carouselController, a content padding that carries
                    // listTopPadding, an arrangement built from itemSpacing, and the cached
                    // content.
                    androidx.compose.foundation.lazy.bridge.LazyDslBridge.LazyColumn(null, carouselController, contentPadding, false, arrangement, null, null, false, null, (Function1) content, composer, 0, 489);
                    // There is one endNode() for each of the two startReusableNode() blocks opened above. Keep the
                    // counts equal when adding or removing a block.
                    composerImpl.endNode();
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1:  {
                SubtitleCue subtitleCue = (SubtitleCue) this.subject;
                androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) this.argument;
                Function0 function02 = (Function0) this.action;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Forwards the cue, size, focus requester and callback together with androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49).
                int changedInstance1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                SubtitleCueRow.show(subtitleCue, this.size, focusRequester, function02, composer2, changedInstance1);
                return Unit.INSTANCE;
            }
            default:  {
                SubtitleLine subtitleLine = (SubtitleLine) this.subject;
                androidx.compose.ui.graphics.Brush brush = (androidx.compose.ui.graphics.Brush) this.argument;
                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.action;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                androidx.compose.runtime.Composer composerImpl3 = (androidx.compose.runtime.Composer) composer3;
                if (composerImpl3.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    String str = subtitleLine.text;
                    // Font size and the offset below both scale with size. At size 100 they are
                    // 38.372093 and -3.4883723. A null brush keeps the default text foreground.
                    androidx.compose.ui.text.TextStyle textStyle2 = androidx.compose.ui.text.bridge.BrushTextStyleBridge.textStyle(brush, 0.38372093f * this.size, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold());
                    androidx.compose.ui.Modifier offsetModifier = androidx.compose.foundation.layout.bridge.PaddingBridge.offset(androidx.compose.ui.Modifier.Companion, 0.0f, (-0.034883723f) * this.size, 1);
                    // The size-change callback built from mutableState is cached the same way
                    // and rebuilt when composerImpl.changed(mutableState) is true or rememberedValue() returns
                    // androidx.compose.runtime.Composer.Companion.getEmpty(). It is attached to the offset modifier through onSizeChanged.
                    boolean changed2 = composerImpl3.changed(mutableState);
                    Object callback = composerImpl3.rememberedValue();
                    if (changed2 || callback == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        callback = new SizeChangeCallback(mutableState, 14);
                        composerImpl3.updateRememberedValue(callback);
                    }
                    androidx.compose.material3.bridge.TextBridge.Text(str, androidx.compose.ui.layout.OnRemeasuredModifierKt.onSizeChanged(offsetModifier, (Function1) callback), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle2, composer3, 0, 0, 65532);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
