/*
 * Recomputes a BackgroundNode's stored shape result. It calls the node's shape D with the draw
 * scope's o.f() value, its layout direction and the scope itself, and stores what comes back in
 * the node's field I.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.node.LayoutNodeDrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {

    public final BackgroundNode o;

    public final LayoutNodeDrawScope p;

    public a_2(BackgroundNode backgroundNode, LayoutNodeDrawScope layoutNodeDrawScope) {
        this.o = backgroundNode;
        this.p = layoutNodeDrawScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BackgroundNode backgroundNode = this.o;
        androidx.compose.ui.graphics.Shape shape = backgroundNode.D;
        LayoutNodeDrawScope layoutNodeDrawScope = this.p;
        // Each call overwrites I, so the node keeps only the result computed for the most recent
        // draw scope passed in.
        backgroundNode.I = shape.a(layoutNodeDrawScope.o.f(), layoutNodeDrawScope.getLayoutDirection(), layoutNodeDrawScope);
        return Unit.INSTANCE;
    }
}
