/*
 * Function1 applied to a semantics receiver. It builds a SelectionHandleInfo from the two captured
 * flags and a single read of offsetProvider.a(), then stores it under SelectionHandlesKt.c. The
 * receiver is cast to SemanticsConfiguration, so any other receiver type throws
 * ClassCastException.
 */
package app.functions;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;
import androidx.compose.foundation.text.selection.SelectionHandleInfo;
import androidx.compose.foundation.text.selection.SelectionHandlesKt;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionHandlesSemantics implements Function1 {
    public final OffsetProvider offsetProvider;
    public final boolean isStartHandle;
    public final boolean anchorLeft;

    public SelectionHandlesSemantics(OffsetProvider offsetProvider, boolean isStartHandle, boolean anchorLeft) {
        this.offsetProvider = offsetProvider;
        this.isStartHandle = isStartHandle;
        this.anchorLeft = anchorLeft;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Read only once, so the position stored in the info and the test on its last argument use
        // the same value.
        long offset = this.offsetProvider.a();
        // isStartHandle picks SelectionStart over SelectionEnd, and anchorLeft picks Left over
        // Right.
        SemanticsPropertyKey semanticsPropertyKey = SelectionHandlesKt.c;
        // the last argument is false when both packed halves (sign bits ignored) hold the unspecified NaN pattern
        ((SemanticsConfiguration) ((SemanticsPropertyReceiver) obj)).k(semanticsPropertyKey, new SelectionHandleInfo(this.isStartHandle ? Handle.SelectionStart : Handle.SelectionEnd, offset, this.anchorLeft ? SelectionHandleAnchor.Left : SelectionHandleAnchor.Right, (0x7fffffff7fffffffL & offset) != 9205357640488583168L));
        return Unit.INSTANCE;
    }
}
