package bottomsheet;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsetsSides;
import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

/**
 * Picks the bottom sheet window insets from the holder's k insets. The expanded state keeps only
 * sides i, and the collapsed state keeps sides i and h.
 */
public final class BottomSheetInsets implements Function2 {

    public final boolean expanded;

    public BottomSheetInsets(boolean expanded) {
        this.expanded = expanded;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Z(-901456048);
        WindowInsets windowInsets;
        if (this.expanded) {
            composerImpl.Z(1284133710);
            int unused = WindowInsets.a;
            WindowInsetsHolder.v.getClass();
            WindowInsets holderInsets = WindowInsetsHolder.Companion.b(composerImpl).k;
            WindowInsetsSides.a.getClass();
            windowInsets = WindowInsetsKt.f(holderInsets, WindowInsetsSides.i);
            composerImpl.r(false);
        } else {
            composerImpl.Z(1284135996);
            BottomSheetDefaults.a.getClass();
            int unused = WindowInsets.a;
            WindowInsetsHolder.v.getClass();
            WindowInsets holderInsets = WindowInsetsHolder.Companion.b(composerImpl).k;
            WindowInsetsSides.a.getClass();
            windowInsets = WindowInsetsKt.f(holderInsets, WindowInsetsSides.i | WindowInsetsSides.h);
            composerImpl.r(false);
        }
        composerImpl.r(false);
        return windowInsets;
    }
}
