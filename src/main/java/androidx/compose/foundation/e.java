/*
 * Builds an overscroll factory from composition locals. From the given accessor scope it reads the
 * Context, the Density held at CompositionLocalsKt.h, and the OverscrollConfiguration. It combines
 * the first two with the configuration's fields a and b into an
 * AndroidEdgeEffectOverscrollFactory. When no configuration is provided it returns null, so
 * callers must handle having no factory.
 */
package androidx.compose.foundation;

import android.content.Context;

import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.CompositionLocalMapKt;
import androidx.compose.runtime.ComputedProvidableCompositionLocal;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class e implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CompositionLocalAccessorScope compositionLocalAccessorScope = (CompositionLocalAccessorScope) obj;
        ComputedProvidableCompositionLocal localOverscrollFactory = OverscrollKt.a;
        int unused = AndroidOverscroll_androidKt.a;
        StaticProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.b;
        // The scope must be a PersistentCompositionLocalMap, or the cast throws
        // ClassCastException. The getClass() call makes a null scope fail here with
        // NullPointerException.
        PersistentCompositionLocalMap persistentCompositionLocalMap = (PersistentCompositionLocalMap) compositionLocalAccessorScope;
        persistentCompositionLocalMap.getClass();
        Context context = (Context) CompositionLocalMapKt.a(persistentCompositionLocalMap, localContext);
        Density density = (Density) CompositionLocalMapKt.a(persistentCompositionLocalMap, CompositionLocalsKt.h);
        OverscrollConfiguration overscrollConfiguration = (OverscrollConfiguration) CompositionLocalMapKt.a(persistentCompositionLocalMap, OverscrollConfiguration_androidKt.a);
        if (overscrollConfiguration == null) {
            return null;
        }
        return new AndroidEdgeEffectOverscrollFactory(context, density, overscrollConfiguration.a, overscrollConfiguration.b);
    }
}
