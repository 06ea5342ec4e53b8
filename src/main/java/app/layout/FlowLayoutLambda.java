/*
 * Composable-lambda holder that captures a flow row's modifier, arrangements, alignment, item and
 * line limits and content, then replays them into FlowLayoutKt.a each time it is invoked with a
 * composer. The integer value handed on is built from a fixed constant, not from the invocation's
 * second argument.
 */
package app.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlowLayoutLambda implements Function2 {
    public final ComposableLambdaImpl content;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Modifier modifier;
    public final int maxItemsInEachRow;
    public final int maxLines;
    public final Arrangement.Vertical verticalArrangement;
    public final Alignment.Vertical verticalAlignment;

    public FlowLayoutLambda(Modifier modifier, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical, Alignment.Vertical vertical2, int i, int i2, ComposableLambdaImpl composableLambdaImpl, int i3) {
        this.modifier = modifier;
        this.horizontalArrangement = horizontal;
        this.verticalArrangement = vertical;
        this.verticalAlignment = vertical2;
        this.maxItemsInEachRow = i;
        this.maxLines = i2;
        this.content = composableLambdaImpl;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Number) obj).intValue();
        // The fixed constant goes through RecomposeScopeImplKt.a, and the result is passed as the
        // last argument of the layout call.
        int a = RecomposeScopeImplKt.a(1573297);
        // Arguments follow the field order set in the constructor: modifier, horizontal and
        // vertical arrangement, vertical alignment, the two limits and content, with the composer
        // placed after them.
        FlowLayoutKt.a(this.modifier, this.horizontalArrangement, this.verticalArrangement, this.verticalAlignment, this.maxItemsInEachRow, this.maxLines, this.content, composer2, a);
        return Unit.INSTANCE;
    }
}
