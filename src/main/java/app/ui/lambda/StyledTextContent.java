/*
 * Replays one StyledText call with its captured text, modifier, style, overflow, line limits and
 * flag bitmasks, so the runtime can restart that call on its own.
 */
package app.ui.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.ui.common.components.common.StyledTextKt;

public final class StyledTextContent implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final TextStyle style;
    public final int overflow;
    /**
     * maxLines and minLines are forwarded without any check here; how values such as zero or a
     * minimum above the maximum are handled depends on StyledText.
     */
    public final int maxLines;
    public final int minLines;
    /**
     * Captured bitmasks; changedFlags is adjusted each time, defaultFlags is sent as is.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public StyledTextContent(String text, Modifier modifier, TextStyle style, int overflow, int maxLines, int minLines, int changedFlags, int defaultFlags) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.overflow = overflow;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // Setting the lowest bit forces StyledText to recompose on this restart.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        StyledTextKt.StyledText(this.text, this.modifier, this.style, this.overflow, this.maxLines, this.minLines, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
