package com.sysalin.tv.core.torrent;

import android.util.Log;
import kotlin.Unit;

// Line handler of TorrServerBinary.start: takes one output line of the server process.
public final class TorrServerBinary$start$2 {
    private TorrServerBinary$start$2() {}

    public static Unit handleLine(String line) {
        Log.d("TorrServerBinary", line);
        return Unit.INSTANCE;
    }
}
