/*
 * Serves three Compose callbacks from one set of fields whose roles change with kind. Kind 0
 * decides whether a trailer may play: it returns true only when several Boolean states, the
 * enabled flag and the focus target all agree, and the first string of a pair is non-blank. Kind 1
 * gathers two Triples and further Boolean states into a new StreamItem. Kind 2, and any other
 * value, closes a pending playback prompt, launching external playback when the pending info has a
 * URL or an external link.
 */
package app.home;

import android.content.Context;

import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;
import app.autoplay.StreamsViewModel;
import app.autoplay.PlaybackInfo;
import app.autoplay.StreamScreensKt;

public final class TrailerPlaybackController implements Function0 {
    public final int kind;
    public final androidx.compose.runtime.State stateFlag;
    public final Object scope;
    public final Object pairState;
    public final Object target;
    public final boolean enabled;
    public final androidx.compose.runtime.MutableState flagState;

    /**
     * Kind 0 constructor: scope and pairState receive Boolean and Pair states, and target receives
     * the focus target.
     */
    public TrailerPlaybackController(androidx.compose.runtime.State readOnlyState, boolean enabled, androidx.compose.runtime.State readOnlyState2, androidx.compose.runtime.MutableState mutableState, FocusedPosterTrailerPlaybackTarget focusedPosterTrailerPlaybackTarget, androidx.compose.runtime.State readOnlyState3) {
        this.kind = 0;
        this.stateFlag = readOnlyState;
        this.enabled = enabled;
        this.scope = readOnlyState2;
        this.flagState = mutableState;
        this.target = focusedPosterTrailerPlaybackTarget;
        this.pairState = readOnlyState3;
    }

    /**
     * Kind 1 constructor: the four State arguments fill stateFlag, scope, pairState and target, in
     * that order.
     */
    public TrailerPlaybackController(androidx.compose.runtime.State readOnlyState, androidx.compose.runtime.State readOnlyState2, androidx.compose.runtime.State readOnlyState3, androidx.compose.runtime.State readOnlyState4, boolean enabled, androidx.compose.runtime.MutableState mutableState) {
        this.kind = 1;
        this.stateFlag = readOnlyState;
        this.scope = readOnlyState2;
        this.pairState = readOnlyState3;
        this.target = readOnlyState4;
        this.enabled = enabled;
        this.flagState = mutableState;
    }

    /**
     * Kind 2 constructor: stateFlag receives the MutableState holding pending PlaybackInfo, scope
     * the coroutine scope, pairState the StreamsViewModel and target the Context.
     */
    public TrailerPlaybackController(androidx.compose.runtime.MutableState failureState, androidx.compose.runtime.MutableState playBlockedFlag, CoroutineScope scope, StreamsViewModel completedFlag, boolean autoPlay, Context context) {
        this.kind = 2;
        this.flagState = failureState;
        this.stateFlag = playBlockedFlag;
        this.scope = scope;
        this.pairState = completedFlag;
        this.enabled = autoPlay;
        this.target = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default:
            {
                androidx.compose.runtime.MutableState playbackState = (androidx.compose.runtime.MutableState) this.stateFlag;
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                StreamsViewModel uiStateHolder = (StreamsViewModel) this.pairState;
                Context context = (Context) this.target;
                Boolean falseValue = Boolean.FALSE;
                // The flag state is set to false before the launch check. The pending value is
                // cleared afterwards whether or not a launch happened, so the prompt closes in
                // both cases.
                flagState.setValue(falseValue);
                PlaybackInfo pending = (PlaybackInfo) playbackState.getValue();
                // If there is no pending value, or it has a null URL and no external link, the
                // state is only cleared. A URL alone is enough to launch.
                if (pending != null && (pending.getUrl() != null || pending.isExternalLink())) {
                    StreamScreensKt.launchExternal(coroutineScope, uiStateHolder, enabled, context, pending);
                }
                playbackState.setValue(null);
                return Unit.INSTANCE;
            }
            case 0:
            {
                androidx.compose.runtime.State readOnlyState = (androidx.compose.runtime.State) this.scope;
                FocusedPosterTrailerPlaybackTarget focusedPosterTrailerPlaybackTarget = (FocusedPosterTrailerPlaybackTarget) this.target;
                androidx.compose.runtime.State readOnlyState2 = (androidx.compose.runtime.State) this.pairState;
                CharSequence charSequence;
                // The checks run left to right and stop at the first false, so the Pair state is
                // read only when every earlier test passes. A first component made of spaces still
                // yields false, and a null in any Boolean state throws on unboxing.
                return (Boolean) this.stateFlag.getValue() && this.enabled && !((Boolean) readOnlyState.getValue()) && !((Boolean) this.flagState.getValue()) && focusedPosterTrailerPlaybackTarget == FocusedPosterTrailerPlaybackTarget.HERO_MEDIA && (charSequence = (CharSequence) ((Pair) readOnlyState2.getValue()).getFirst()) != null && !StringsKt.isBlank(charSequence);
            }
            case 1:
            {
                androidx.compose.runtime.State readOnlyState = (androidx.compose.runtime.State) this.scope;
                androidx.compose.runtime.State readOnlyState2 = (androidx.compose.runtime.State) this.pairState;
                androidx.compose.runtime.State readOnlyState3 = (androidx.compose.runtime.State) this.target;
                // stateFlag must hold a Triple of String, EntryStamp and Boolean; a null value
                // throws here.
                Triple triple = (Triple) this.stateFlag.getValue();
                String str = (String) triple.component1();
                EntryStamp entryStamp = (EntryStamp) triple.component2();
                boolean booleanValue = ((Boolean) triple.component3()).booleanValue();
                Triple triple2 = (Triple) readOnlyState.getValue();
                String str2 = (String) triple2.component1();
                String str3 = (String) triple2.component2();
                String str4 = (String) triple2.component3();
                // When the Triple's Boolean is true, the stamp is dropped and StreamItem gets
                // null. The Boolean itself is still passed along beside it.
                EntryStamp entryStamp2 = booleanValue ? null : entryStamp;
                return new StreamItem(str, entryStamp2, booleanValue, (Boolean) readOnlyState2.getValue(), (Boolean) this.flagState.getValue(), str2, str3, str4, (Boolean) readOnlyState3.getValue(), this.enabled);
            }
        }
    }
}
