/*
 * Ignores its argument and launches Transition$animateTo$1$1$1 for the held transition on the held
 * coroutine scope. UNDISPATCHED start runs the coroutine in the caller's thread until its first
 * suspension. It then returns a new onDispose result object.
 */
package androidx.compose.animation.core;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class b implements Function1 {

    public final CoroutineScope o;

    public final Transition p;

    public b(CoroutineScope coroutineScope, Transition transition) {
        this.o = coroutineScope;
        this.p = transition;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BuildersKt.b(this.o, null, CoroutineStart.UNDISPATCHED, new Transition$animateTo$1$1$1(this.p, null), 1);
        return new Transition$animateTo$lambda$17$lambda$16$$inlined$onDispose$1();
    }
}
