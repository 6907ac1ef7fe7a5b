/*
 * Builds three lookup arrays that turn a feature-filter, codec-filter or sort-mode ordinal into a
 * small case number that switch statements branch on.
 */
package com.sysalin.tv.data.local;

import com.sysalin.tv.domain.model.BellebexStreamCodecFilter;
import com.sysalin.tv.domain.model.BellebexStreamFeatureFilter;
import com.sysalin.tv.domain.model.BellebexStreamSortMode;

// Ordinal-to-case tables for switches over the bellebex stream filter and sort enums.
public abstract class BellebexFilterSwitchMaps {
    public static final int[] $SwitchMap$com$sysalin$tv$domain$model$BellebexStreamFeatureFilter;
    public static final int[] $SwitchMap$com$sysalin$tv$domain$model$BellebexStreamCodecFilter;
    public static final int[] $SwitchMap$com$sysalin$tv$domain$model$BellebexStreamSortMode;

    static {
        // Sized from values() so every ordinal has a slot; a slot left unset stays 0, which
        // matches no case, so that constant falls to the switch's default.
        int[] featureMap = new int[BellebexStreamFeatureFilter.values().length];
        // Each assignment sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError only for its own slot instead of aborting class initialisation; e.g. if
        // ONLY were gone, ANY and EXCLUDE would still map to 1 and 2.
        try {
            featureMap[BellebexStreamFeatureFilter.ANY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            featureMap[BellebexStreamFeatureFilter.EXCLUDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            featureMap[BellebexStreamFeatureFilter.ONLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$sysalin$tv$domain$model$BellebexStreamFeatureFilter = featureMap;
        // Codec cases run 1 to 4 in the order ANY, H264, HEVC, AV1, independent of the enum's own
        // ordinals.
        int[] codecMap = new int[BellebexStreamCodecFilter.values().length];
        try {
            codecMap[BellebexStreamCodecFilter.ANY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            codecMap[BellebexStreamCodecFilter.H264.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            codecMap[BellebexStreamCodecFilter.HEVC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            codecMap[BellebexStreamCodecFilter.AV1.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$sysalin$tv$domain$model$BellebexStreamCodecFilter = codecMap;
        // Sort cases follow the same scheme: DEFAULT 1, QUALITY_DESC 2, SIZE_DESC 3, SIZE_ASC 4.
        int[] sortMap = new int[BellebexStreamSortMode.values().length];
        try {
            sortMap[BellebexStreamSortMode.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sortMap[BellebexStreamSortMode.QUALITY_DESC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sortMap[BellebexStreamSortMode.SIZE_DESC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sortMap[BellebexStreamSortMode.SIZE_ASC.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$sysalin$tv$domain$model$BellebexStreamSortMode = sortMap;
    }
}
