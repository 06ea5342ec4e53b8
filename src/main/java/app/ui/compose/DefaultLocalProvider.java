/*
 * Supplies default values through a zero-argument function whose result depends on the integer
 * kind fixed at construction. invoke switches on kind and either returns a constant or shared
 * value, builds a new object, or throws. The selection registrar, the Colors, top app bar state,
 * ripple configuration, shapes, typography and UUID branches create a new instance on every call.
 * Kinds 0 through 28 are handled, and any other value reaches the default branch and throws
 * IllegalStateException, so a caller must pick a kind in that range unless it wants that failure.
 */
package app.ui.compose;

import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.ElevationOverlayKt;
import androidx.compose.material3.AlertDialogKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.DefaultBasicAlertDialogOverride;
import androidx.compose.material3.DefaultNavigationBarOverride;
import androidx.compose.material3.DefaultNavigationRailOverride;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.InteractiveComponentSizeKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.RippleConfiguration;
import androidx.compose.material3.RippleKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.tokens.TypographyTokensKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.room.InvalidationTracker;
import androidx.room.TriggerBasedInvalidationTracker;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class DefaultLocalProvider implements Function0 {
    /**
     * Chooses the branch of invoke and is final, so a given instance always yields the same kind
     * of value.
     */
    public final int kind;

    /**
     * Any int is accepted without a range check, so a kind outside 0 to 28 only shows up as an
     * exception once invoke runs.
     */
    public DefaultLocalProvider(int i) {
        this.kind = i;
    }

    public DefaultLocalProvider(InvalidationTracker tracker, int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal = TextContextMenuProviderKt.a;
                // Kinds 0, 1 and 4 yield null, so whatever consumes this value must accept an
                // absent default.
                return null;
            case 1:
                LocalViewModelStoreOwner localViewModelStoreOwner = LocalViewModelStoreOwner.a;
                return null;
            case 2:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal = PlatformSelectionBehaviors_androidKt.a;
                DefaultScheduler defaultScheduler = Dispatchers.a;
                return DefaultIoScheduler.q;
            case 3:
                // Each call builds a new registrar, so no two calls share an instance.
                return new SelectionRegistrarImpl();
            case 4:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal2 = SelectionRegistrarKt.a;
                return null;
            case 5:
                return TextSelectionColorsKt.b;
            case 6:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal2 = ColorsKt.a;
                // Of the twelve Colors arguments, only the first four and the seventh get their
                // own values. The value read into white fills positions five, six, eight and
                // twelve, and the value read into black fills positions nine through eleven.
                long primary = ColorKt.c(4284612846L);
                long primaryVariant = ColorKt.c(4281794739L);
                long secondary = ColorKt.c(4278442694L);
                long secondaryVariant = ColorKt.c(4278290310L);
                Color.b.getClass();
                long white = Color.d;
                long error = ColorKt.c(4289724448L);
                long black = Color.c;
                return new Colors(primary, primaryVariant, secondary, secondaryVariant, white, white, error, white, black, black, black, white);
            case 7:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal3 = ElevationOverlayKt.a;
                // Zero dp, the same value kind 26 returns, wrapped in a new Dp object on each
                // call.
                return new Dp(0);
            case 8:
                // Kinds 8 and 9 act as no-op callbacks that only return Unit.
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                TriggerBasedInvalidationTracker.Companion companion = TriggerBasedInvalidationTracker.l;
                // Kinds 10, 16 and 18 all answer TRUE, and kind 20 is the only one that answers
                // FALSE.
                return Boolean.TRUE;
            case 11:
                float alertDialogValue = AlertDialogKt.a;
                return DefaultBasicAlertDialogOverride.a;
            case 12:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal3 = AppBarKt.a;
                // The first argument equals -Float.MAX_VALUE, the most negative finite float, and
                // is the initial height offset limit. The initial height offset and the initial
                // content offset both start at zero, and every call gets its own state object.
                return new TopAppBarState(-3.4028235E38f, 0.0f, 0.0f);
            case 13:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal4 = AppBarKt.a;
                return DefaultSingleRowTopAppBarOverride.a;
            case 14:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal5 = AppBarKt.a;
                return DefaultTwoRowsTopAppBarOverride.a;
            case 15:
                return ColorSchemeKt.f(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535);
            case 16:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal4 = ColorSchemeKt.a;
                return Boolean.TRUE;
            case 17:
                DefaultSingleRowTopAppBarOverride singleRowOverride = DefaultSingleRowTopAppBarOverride.a;
                // Returns a boxed Float of 1.0, so the consumer must unbox it as a Float and not
                // as a Dp or an Integer.
                return Float.valueOf(1.0f);
            case 18:
                HorizontalAlignmentLine horizontalAlignmentLine = InteractiveComponentSizeKt.a;
                return Boolean.TRUE;
            case 19:
                HorizontalAlignmentLine horizontalAlignmentLine2 = InteractiveComponentSizeKt.a;
                // 48 dp, the only non-zero Dp among the kinds, wrapped in a new object on each
                // call.
                return new Dp(48);
            case 20:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal5 = MaterialThemeKt.a;
                return Boolean.FALSE;
            case 21:
                // Gives a fresh random UUID on each call, so two invocations of the same instance
                // practically always return different values.
                return UUID.randomUUID();
            case 22:
                float navigationBarValue = NavigationBarKt.a;
                return DefaultNavigationBarOverride.a;
            case 23:
                float navigationRailValue = NavigationRailKt.a;
                return DefaultNavigationRailOverride.a;
            case 24:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal6 = RippleKt.a;
                // The ripple configuration, shapes and typography kinds each return a new instance
                // built with the library's no-argument defaults.
                return new RippleConfiguration();
            case 25:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal6 = ShapesKt.a;
                return new Shapes();
            case 26:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal7 = SurfaceKt.a;
                return new Dp(0);
            case 27:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal8 = TextKt.a;
                return TypographyTokensKt.a;
            case 28:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal7 = TypographyKt.a;
                return new Typography();
            default:
                ProvidableCompositionLocal providableCompositionLocal = LocalSavedStateRegistryOwnerKt.a;
                // Reached for every kind outside 0 to 28, including negative ones. The message
                // always names LocalSavedStateRegistryOwner, whichever kind was requested.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
        }
    }
}
