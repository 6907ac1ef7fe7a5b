/*
 * Puts two static string handlers behind Kotlin's one-argument function type, and the int fixed at
 * construction decides which one runs on every invoke.
 */
package com.sysalin.tv.core.torrent;

import kotlin.jvm.functions.Function1;

// Passes a string to one of two handlers, picked by selector.
public final class TorrentStringFunction implements Function1 {
    public final int selector;

    public TorrentStringFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object o) {
        int selector = this.selector;
        String s = (String) o;
        // Only 0 reaches the binary's start handler; every other selector, including negative
        // ones, falls through to TorrentService.handleLine.
        switch (selector) {
            case 0:
                return TorrServerBinary$start$2.handleLine(s);
            default:
                return TorrentService.handleLine(s);
        }
    }
}
