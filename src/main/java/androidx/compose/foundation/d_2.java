/*
 * Whenever it is invoked, returns the DefaultDebugIndication singleton a. Reading IndicationKt.a
 * does not change the result.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;

public final class d_2 implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DynamicProvidableCompositionLocal localIndication = IndicationKt.a;
        return DefaultDebugIndication.a;
    }
}
