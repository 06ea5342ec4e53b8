/*
 * A single class implements several single-method interfaces, and the kind value chosen at
 * construction picks what each one does. a tests two rectangles for text inclusion. c is an easing
 * curve: a bounce for kind 13, identity otherwise. e is a colour transfer function for kinds 1 to
 * 6 and identity otherwise. b and d return false whatever the kind. kind is the only state, so
 * instances can be reused freely.
 */
package app.graphics.easing;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingFunctionsKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.runtime.ShouldPauseCallback;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;
import androidx.compose.ui.platform.FocusFinderCompat;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.core.splashscreen.SplashScreen;

import coil.EventListener;

public final class EasingAdapter implements EventListener.Factory, DoubleFunction, ShouldPauseCallback, TextInclusionStrategy, Easing, VisualTransformation, SplashScreen.KeepOnScreenCondition {
    /**
     * Each of a, c and e reads this separately. A value with no case in a method takes that
     * method's default, so kind 13 is the identity in e and the default rectangle test in a.
     */
    public final int kind;

    public EasingAdapter(int i) {
        this.kind = i;
    }

    /**
     * The argument is not stored. kind is fixed to 9, which has no case in a, c or e, so all three
     * take their default branches.
     */
    public EasingAdapter(FocusFinderCompat compat) {
        this.kind = 9;
    }

    @Override
    public final boolean a(Rect rect, Rect rect2) {
        switch (this.kind) {
            case 11:
                TextInclusionStrategy.Companion companion = TextInclusionStrategy.Companion.a;
                return rect.h(rect2);
            default:
                TextInclusionStrategy.Companion companion2 = TextInclusionStrategy.Companion.a;
                return rect2.a(rect.c());
        }
    }

    @Override
    public final boolean b() {
        return false;
    }

    @Override
    public final float c(float f) {
        switch (this.kind) {
            case 13:
                // Bounce-out curve
                CubicBezierEasing cubicBezierEasing = EasingFunctionsKt.a;
                // The curve has four parabolic segments that share the 7.5625 coefficient, each
                // with a higher base offset. At f = 0.36363637 the first segment gives 1.0, and
                // the second gives (-0.1818)² × 7.5625 + 0.75 = 1.0, so the curve is continuous
                // there. f = 0.5 gives 0.765625, and f = 1 gives 0.015625 + 0.984375 = 1.
                if (f < 0.36363637f) {
                    return 7.5625f * f * f;
                }
                if (f < 0.72727275f) {
                    float f2 = f - 0.54545456f;
                    return (7.5625f * f2 * f2) + 0.75f;
                }
                if (f < 0.90909094f) {
                    float f3 = f - 0.8181818f;
                    return (7.5625f * f3 * f3) + 0.9375f;
                }
                float f4 = f - 0.95454544f;
                return (7.5625f * f4 * f4) + 0.984375f;
            default:
                CubicBezierEasing cubicBezierEasing2 = EasingKt.a;
                // Identity for every kind except 13. For example, 0.3 maps to 0.3.
                return f;
        }
    }

    @Override
    public final boolean d() {
        return false;
    }

    @Override
    public final double e(double d) {
        switch (this.kind) {
            case 1:
                // sRGB opto-electronic transfer (linear to encoded)
                ColorSpaces colorSpaces = ColorSpaces.a;
                // copySign mirrors negative inputs onto the positive curve. Below the threshold
                // the mapping is linear: 0.001 / 0.0773994 ≈ 0.01292.
                return Math.copySign(Math.abs(d) >= 0.0031308049535603718d ? ((Math.pow(Math.abs(d), 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d) : (Math.abs(d) / 0.07739938080495357d), d);
            case 2:
                // sRGB electro-optical transfer (encoded to linear)
                ColorSpaces colorSpaces2 = ColorSpaces.a;
                // Inverse of kind 1. For example, 0.5 maps to (0.5 × 0.94787 + 0.05213)^2.4 =
                // 0.52607^2.4 ≈ 0.214, and the sign is restored afterwards.
                return Math.copySign(Math.abs(d) >= 0.04045d ? Math.pow((Math.abs(d) * 0.9478672985781991d) + 0.05213270142180095d, 2.4d) : Math.abs(d) * 0.07739938080495357d, d);
            // Kinds 3 and 4 pass the same parameter set d to two different ColorSpaces helpers.
            // Kinds 5 and 6 do the same with set e.
            case 3:
                ColorSpaces colorSpaces3 = ColorSpaces.a;
                TransferParameters parameters3 = ColorSpaces.d;
                colorSpaces3.getClass();
                return ColorSpaces.b(parameters3, d);
            case 4:
                ColorSpaces colorSpaces4 = ColorSpaces.a;
                TransferParameters parameters4 = ColorSpaces.d;
                colorSpaces4.getClass();
                return ColorSpaces.a(parameters4, d);
            case 5:
                ColorSpaces colorSpaces5 = ColorSpaces.a;
                TransferParameters parameters5 = ColorSpaces.e;
                colorSpaces5.getClass();
                return ColorSpaces.d(parameters5, d);
            case 6:
                ColorSpaces colorSpaces6 = ColorSpaces.a;
                TransferParameters parameters6 = ColorSpaces.e;
                colorSpaces6.getClass();
                return ColorSpaces.c(parameters6, d);
            default:
                Rgb.Companion companion = Rgb.r;
                // Any kind outside 1 to 6 returns the input unchanged.
                return d;
        }
    }
}
