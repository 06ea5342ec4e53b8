/*
 * A zero-argument function whose behaviour depends on kind o, with the node p cast to a different
 * type in each branch. Kind 0 treats p as a CombinedClickableNode, calls its optional callback Y,
 * and returns true. Any other kind treats p as a ScrollingContainerNode: it reads the overscroll
 * factory from composition locals, stores it in O, and rebuilds the overscroll effect P from it. A
 * node of the wrong type for its kind throws ClassCastException.
 */
package androidx.compose.foundation;

import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.node.DelegatingNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class b implements Function0 {
    public final int o;

    public final DelegatingNode p;

    public b(DelegatingNode delegatingNode, int kind) {
        this.o = kind;
        this.p = delegatingNode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.o) {
            case 0:
                Function0 function0 = ((CombinedClickableNode) this.p).Y;
                if (function0 != null) {
                    function0.invoke();
                }
                // True is returned even when Y is null, so the result does not show whether any
                // callback ran.
                return Boolean.TRUE;
            default:
                ScrollingContainerNode scrollingContainerNode = (ScrollingContainerNode) this.p;
                OverscrollFactory overscrollFactory = (OverscrollFactory) CompositionLocalConsumerModifierNodeKt.a(scrollingContainerNode, OverscrollKt.a);
                scrollingContainerNode.O = overscrollFactory;
                AndroidEdgeEffectOverscrollEffect overscrollEffect;
                // A null factory sets P to null rather than keeping an older effect. A non-null
                // factory must be an AndroidEdgeEffectOverscrollFactory, whose four fields a to d
                // build the new effect.
                if (overscrollFactory != null) {
                    AndroidEdgeEffectOverscrollFactory edgeEffectFactory = (AndroidEdgeEffectOverscrollFactory) overscrollFactory;
                    overscrollEffect = new AndroidEdgeEffectOverscrollEffect(edgeEffectFactory.a, edgeEffectFactory.b, edgeEffectFactory.c, edgeEffectFactory.d);
                } else {
                    overscrollEffect = null;
                }
                scrollingContainerNode.P = overscrollEffect;
                return Unit.INSTANCE;
        }
    }
}
