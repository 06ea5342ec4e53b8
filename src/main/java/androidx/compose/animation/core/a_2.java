/*
 * Given an AnimationScope, reads the current value from its snapshot state field e. It converts
 * its field f through the b function of the converter held in VectorConvertersKt.a, passes both
 * results to the wrapped two-argument callback, and returns Unit.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class a_2 implements Function1 {

    public final Function2 o;

    public a_2(Function2 function2) {
        this.o = function2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        AnimationScope animationScope = (AnimationScope) obj;
        Object value = ((SnapshotMutableStateImpl) animationScope.e).getValue();
        Object velocity = ((TwoWayConverterImpl) VectorConvertersKt.a).b.l(animationScope.f);
        this.o.invoke(value, velocity);
        return Unit.INSTANCE;
    }
}
