/*
 * Builds, at class load, a lookup table that turns a TmdbCollectionMediaType ordinal into a small
 * case number for switch statements over that enum: MOVIE maps to 1 and TV to 2. Any other ordinal
 * keeps the default 0.
 */
package app.ui;

import com.sysalin.tv.domain.model.TmdbCollectionMediaType;

public abstract class MediaTypeSwitchMap {
    /**
     * Indexed by ordinal(), so a lookup reads $EnumSwitchMapping$0[type.ordinal()] and gets 1, 2
     * or 0.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // This table is built but never kept.
        int[] tabArr = new int[CollectionSourceTab.values().length];
        try {
            tabArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CollectionSourceTab tab = CollectionSourceTab.PRESETS;
            tabArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            CollectionSourceTab tab = CollectionSourceTab.PRESETS;
            tabArr[3] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            CollectionSourceTab tab = CollectionSourceTab.PRESETS;
            tabArr[2] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            CollectionSourceTab tab = CollectionSourceTab.PRESETS;
            tabArr[5] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            CollectionSourceTab tab = CollectionSourceTab.PRESETS;
            tabArr[6] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            CollectionSourceTab tab = CollectionSourceTab.PRESETS;
            tabArr[4] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            CollectionSourceTab tab = CollectionSourceTab.PRESETS;
            tabArr[7] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        // Sized by values().length so every ordinal has a slot.
        int[] iArr = new int[TmdbCollectionMediaType.values().length];
        // Each write sits in its own try, so a missing enum constant that raises NoSuchFieldError
        // skips only that entry and class initialization still completes.
        try {
            iArr[TmdbCollectionMediaType.MOVIE.ordinal()] = 1;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr[TmdbCollectionMediaType.TV.ordinal()] = 2;
        } catch (NoSuchFieldError unused10) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
