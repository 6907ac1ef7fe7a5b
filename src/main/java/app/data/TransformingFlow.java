/*
 * Wraps an upstream flow so that collecting it sends every emission through an intermediate
 * collector chosen by an integer kind. On collect, the selected branch builds that collector from
 * the caller's collector, the stored argument and a fixed code, then collects the upstream into
 * it, so no work happens until something collects. Most kinds use FlowSource; two use
 * EpisodeProgressCollector with a String argument, and two use ProfileEmitter. The argument is
 * cast only when collect runs, so its runtime type must match the kind.
 */
package app.data;

import app.ui.DistinctStateLambda;
import app.home.SettingsCollector;
import app.ui.ProfileEmitter;

import app.ui.detail.DetailViewModel;

import app.sources.LibrarySource;
import app.ui.settings.SettingsHolder;

import com.sysalin.tv.data.local.ProfileLockStateStore;
import com.sysalin.tv.data.local.TraktAuthDataStore;
import com.sysalin.tv.data.local.BellebexSettingsStore;
import com.sysalin.tv.data.local.LibraryStore;
import com.sysalin.tv.data.local.SettingsRepository;
import com.sysalin.tv.data.local.AuthSessionNoticeDataStore;
import com.sysalin.tv.data.local.PrivaViaSettingsDataStore;
import com.sysalin.tv.data.local.EpisodeProgressCollector;
import com.sysalin.tv.data.local.TmdbSettingsDataStore;
import com.sysalin.tv.data.local.DeviceLocalPlayerPreferences;
import com.sysalin.tv.data.local.StreamBadgeSettingsDataStore;
import com.sysalin.tv.data.local.CollectionStore;
import com.sysalin.tv.data.local.TrailerSettingsDataStore;
import com.sysalin.tv.data.local.OnboardingDataStore;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.catalog.TabItem;

import actions.PlaybackHolder;

public final class TransformingFlow implements kotlinx.coroutines.flow.Flow {
    /**
     * Picks both the wrapper class and the code passed to it. Kinds 0 to 19 have their own
     * branches, and any other value reaches the default ProfileEmitter branch.
     */
    public final int kind;
    /**
     * The upstream flow, collected once for each call to collect. This class adds no buffering or
     * context switch of its own.
     */
    public final kotlinx.coroutines.flow.Flow source;
    /**
     * Untyped payload handed to the wrapper. For example, kind 12 expects a TmdbSettingsDataStore
     * and kinds 15 and 16 expect a String. A wrong type fails with ClassCastException at collect
     * time, not at construction.
     */
    public final Object argument;

    public TransformingFlow(kotlinx.coroutines.flow.Flow flow, Object obj, int i) {
        this.kind = i;
        this.source = flow;
        this.argument = obj;
    }

    /**
     * Runs in the caller's coroutine. If the upstream collect suspends, it returns
     * COROUTINE_SUSPENDED, which is passed straight back so that the continuation is resumed
     * later; any other result is replaced by Unit to mark completion.
     */
    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                // A fresh wrapper is built for each collection, so repeated or concurrent
                // collectors never share wrapper state through this object.
                FlowSource downstream0 = new FlowSource(flowCollector, (SettingsCollector) this.argument, 0);
                Object collect = this.source.collect(downstream0, continuation);
                return collect != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : collect;
            case 1:
                // Kinds 0 to 14 differ only in argument type and code. Kind 0 passes code 0 and
                // kind 1 passes code 3, while kinds 2 to 14 pass codes 4 to 16, so each of those
                // passes its kind plus 2.
                FlowSource downstream1 = new FlowSource(flowCollector, (DetailViewModel) this.argument, 3);
                Object collect2 = this.source.collect(downstream1, continuation);
                return collect2 != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : collect2;
            case 2:
                FlowSource downstream2 = new FlowSource(flowCollector, (OnboardingDataStore) this.argument, 4);
                Object collect3 = this.source.collect(downstream2, continuation);
                return collect3 != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : collect3;
            case 3:
                FlowSource downstream3 = new FlowSource(flowCollector, (AuthSessionNoticeDataStore) this.argument, 5);
                Object collect4 = this.source.collect(downstream3, continuation);
                return collect4 != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : collect4;
            case 4:
                FlowSource flowCollector6 = new FlowSource(flowCollector, (CollectionStore) this.argument, 6);
                Object collect5 = this.source.collect(flowCollector6, continuation);
                return collect5 != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : collect5;
            case 5:
                FlowSource collector7 = new FlowSource(flowCollector, (BellebexSettingsStore) this.argument, 7);
                Object collect6 = this.source.collect(collector7, continuation);
                return collect6 != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : collect6;
            case 6:
                FlowSource downstream6 = new FlowSource(flowCollector, (DeviceLocalPlayerPreferences) this.argument, 8);
                Object collect7 = this.source.collect(downstream6, continuation);
                return collect7 != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : collect7;
            case 7:
                FlowSource downstream7 = new FlowSource(flowCollector, (LibraryStore) this.argument, 9);
                Object collect8 = this.source.collect(downstream7, continuation);
                return collect8 != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : collect8;
            case 8:
                FlowSource downstream8 = new FlowSource(flowCollector, (PrivaViaSettingsDataStore) this.argument, 10);
                Object collect9 = this.source.collect(downstream8, continuation);
                return collect9 != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : collect9;
            case 9:
                FlowSource downstream9 = new FlowSource(flowCollector, (ProfileLockStateStore) this.argument, 11);
                Object collect10 = this.source.collect(downstream9, continuation);
                return collect10 != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : collect10;
            case 10:
                FlowSource downstream10 = new FlowSource(flowCollector, (SettingsRepository) this.argument, 12);
                Object collect11 = this.source.collect(downstream10, continuation);
                return collect11 != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : collect11;
            case 11:
                FlowSource downstream11 = new FlowSource(flowCollector, (StreamBadgeSettingsDataStore) this.argument, 13);
                Object collect12 = this.source.collect(downstream11, continuation);
                return collect12 != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : collect12;
            case 12:
                FlowSource downstream12 = new FlowSource(flowCollector, (TmdbSettingsDataStore) this.argument, 14);
                Object collect13 = this.source.collect(downstream12, continuation);
                return collect13 != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : collect13;
            case 13:
                FlowSource downstream13 = new FlowSource(flowCollector, (TrailerSettingsDataStore) this.argument, 15);
                Object collect14 = this.source.collect(downstream13, continuation);
                return collect14 != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : collect14;
            case 14:
                FlowSource downstream14 = new FlowSource(flowCollector, (TraktAuthDataStore) this.argument, 16);
                Object collect15 = this.source.collect(downstream14, continuation);
                return collect15 != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : collect15;
            case 15:
                // This kind requires the upstream to be a DistinctStateLambda; any other flow
                // throws ClassCastException here.
                DistinctStateLambda distinctSource = (DistinctStateLambda) this.source;
                // Kinds 15 and 16 share EpisodeProgressCollector, receive the String argument, and
                // differ only by code 0 or 1.
                EpisodeProgressCollector collector2 = new EpisodeProgressCollector(flowCollector, (String) this.argument, 0);
                Object collect16 = distinctSource.collect(collector2, continuation);
                return collect16 != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : collect16;
            case 16:
                kotlinx.coroutines.flow.Flow source17 = this.source;
                EpisodeProgressCollector collector3 = new EpisodeProgressCollector(flowCollector, (String) this.argument, 1);
                Object collect17 = source17.collect(collector3, continuation);
                return collect17 != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : collect17;
            case 17:
                // Kinds 17 and 19 pass FlowSource codes 19 and 20, with a LibrarySource and a
                // SettingsHolder argument respectively.
                FlowSource downstream17 = new FlowSource(flowCollector, (LibrarySource) this.argument, 19);
                Object collect18 = this.source.collect(downstream17, continuation);
                return collect18 != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : collect18;
            case 18:
                // ProfileEmitter gets code 8 with a TabItem here, and code 10 with a
                // PlaybackHolder in the default branch.
                ProfileEmitter downstream18 = new ProfileEmitter(flowCollector, (TabItem) this.argument, 8);
                Object collect19 = this.source.collect(downstream18, continuation);
                return collect19 != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : collect19;
            case 19:
                FlowSource downstream19 = new FlowSource(flowCollector, (SettingsHolder) this.argument, 20);
                Object collect20 = this.source.collect(downstream19, continuation);
                return collect20 != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : collect20;

            default:
                // Reached by kind 20 and by any kind not listed above. Such a kind still builds a
                // ProfileEmitter and throws on the PlaybackHolder cast unless the argument is one.
                ProfileEmitter downstream20 = new ProfileEmitter(flowCollector, (PlaybackHolder) this.argument, 10);
                Object collect21 = this.source.collect(downstream20, continuation);
                return collect21 != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : collect21;
        }
    }
}
