/*
 * Builds a selectable chip's content on each call. It either skips the group or picks the label,
 * leading-icon and trailing-icon colours from the stored SelectableChipColors by enabled and
 * selected. It then hands those colours to ChipKt.a, together with the content lambda, text style,
 * horizontal padding and padding values. All state is fixed at construction, and nothing here
 * changes it.
 */
package app.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipContentLambda implements Function2 {
    public final SelectableChipColors colors;
    public final boolean enabled;
    public final boolean selected;
    public final ComposableLambdaImpl content;
    public final TextStyle textStyle;
    public final float horizontalPadding;
    public final PaddingValues padding;

    public ChipContentLambda(SelectableChipColors selectableChipColors, boolean enabled, boolean selected, ComposableLambdaImpl composableLambdaImpl, TextStyle textStyle, float horizontalPadding, PaddingValues paddingValues) {
        this.colors = selectableChipColors;
        this.enabled = enabled;
        this.selected = selected;
        this.content = composableLambdaImpl;
        this.textStyle = textStyle;
        this.horizontalPadding = horizontalPadding;
        this.padding = paddingValues;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // A plain Integer cast, so the second argument must be boxed as Integer exactly.
        int changed = (Integer)object2;
        float chipDefault = ChipKt.a;
        // True unless the two low bits are exactly 2. For example, changed 2 gives false, while 0,
        // 1, 3 or 6 give true.
        boolean parametersChanged = (changed & 3) != 2;
        // The cast requires the runtime's ComposerImpl; any other Composer implementation throws
        // ClassCastException here.
        ComposerImpl composerImpl = (ComposerImpl)composer;
        // Composes the content only when needed, otherwise skips the group.
        if (composerImpl.P(changed & 1, parametersChanged)) {
            boolean enabled = this.enabled;
            boolean selected = this.selected;
            // Disabled takes priority over selected. With enabled false, f is used whatever
            // selected is; enabled and unselected uses b; enabled and selected uses k. The next
            // two lines follow the same three-way rule with their own fields.
            long labelColor = !enabled ? this.colors.f : (!selected ? this.colors.b : this.colors.k);
            long leadingIconColor = !enabled ? this.colors.g : (!selected ? this.colors.c : this.colors.l);
            long trailingIconColor = !enabled ? this.colors.h : (!selected ? this.colors.d : this.colors.m);
            // Passes a mask of 0 instead of forwarding changed.
            ChipKt.a(this.content, (TextStyle)this.textStyle, (long)labelColor, (long)leadingIconColor, (long)trailingIconColor, (float)this.horizontalPadding, (PaddingValues)this.padding, composerImpl, 0);
        } else {
            composerImpl.S();
        }
        return Unit.INSTANCE;
    }
}
