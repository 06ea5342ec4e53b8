/*
 * Produces a page index from a PagerState, with kind choosing which calculation invoke performs.
 * The result is boxed as an Integer.
 */
package app.pager;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.jvm.functions.Function0;

public final class TargetPageSupplier implements Function0 {
    public final int kind;
    public final PagerState pagerState;

    public TargetPageSupplier(PagerState pagerState, int i) {
        this.kind = i;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        int m;
        // Kinds 0 and 1 both return m(). Kind 2 returns a raw value without mapping it. Any other
        // kind computes a candidate index and maps it through j().
        switch (this.kind) {
            case 0:
                m = this.pagerState.m();
                break;
            case 1:
                m = this.pagerState.m();
                break;
            case 2: {
                PagerState state = this.pagerState;
                // When k.b() is true, the value is read from t; otherwise k() is used.
                if (state.k.b()) {
                    return Integer.valueOf(((SnapshotMutableIntStateImpl) state.t).h());
                }
                return Integer.valueOf(state.k());
            }
            default: {
                PagerState state = this.pagerState;
                // The order matters. If k.b() is false, the code uses k(). A value in s other than
                // the -1 sentinel wins. Otherwise, |d.a()| is compared against
                // min(q.J(PagerStateKt.a), n()/2)/n(). For example, with J giving 56 and n() of
                // 1000, the threshold is 0.056. A d.a() of 0.1 then yields e+1 if F is true, or e
                // if F is false. Below the threshold, the code falls back to k(). If n() is 0, the
                // threshold becomes NaN or infinite, so a finite d.a() falls back to k().
                int k = !state.k.b() ? state.k() : ((SnapshotMutableIntStateImpl) state.s).h() != -1 ? ((SnapshotMutableIntStateImpl) state.s).h() : Math.abs(state.d.a()) >= Math.abs(Math.min(state.q.J(PagerStateKt.a), ((float) state.n()) / 2.0f) / ((float) state.n())) ? ((Boolean) ((SnapshotMutableStateImpl) state.F).getValue()).booleanValue() ? state.e + 1 : state.e : state.k();
                m = state.j(k);
                break;
            }
        }
        return Integer.valueOf(m);
    }
}
