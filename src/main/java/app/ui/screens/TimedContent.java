/*
 * Restart lambda that replays one SidebarIcon call through SidebarIconBridge with the captured
 * index, vector, modifier, duration and brush.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Brush;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.Modifier;
public final class TimedContent implements Function2 {
    public final Integer index;
    public final ImageVector model;
    public final Modifier modifier;
    public final long durationMs;
    public final Brush style;
    /**
     * Saved change flags. They get bit 0 set and go through updateChangedFlags before the call.
     */
    public final int changed;
    /**
     * Passed as the last argument unchanged.
     */
    public final int flags;

    public TimedContent(Integer index, ImageVector model, Modifier modifier, long durationMs, Brush style, int changed, int flags) {
        this.index = index;
        this.model = model;
        this.modifier = modifier;
        this.durationMs = durationMs;
        this.style = style;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Integer)obj2).getClass();
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        app.ui.screens.bridge.SidebarIconBridge.SidebarIcon(this.index, this.model, this.modifier, this.durationMs, this.style, composer, updatedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
