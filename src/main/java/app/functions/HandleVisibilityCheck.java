/*
 * Function0 that answers, as a Boolean, whether the long returned by offsetProvider.a() differs
 * from a fixed bit pattern after the sign bit of each 32-bit half is masked off.
 */
package app.functions;

import androidx.compose.foundation.text.selection.OffsetProvider;

import kotlin.jvm.functions.Function0;

public final class HandleVisibilityCheck implements Function0 {
    public final int variant;
    public final OffsetProvider offsetProvider;

    public HandleVisibilityCheck(OffsetProvider offsetProvider, int i) {
        this.variant = i;
        this.offsetProvider = offsetProvider;
    }

    // true unless both packed halves (sign bits ignored) hold the unspecified NaN pattern
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches run the same test, so the result never depends on the variant. A value
        // that differs from the pattern only in those two sign bits still yields false.
        switch (this.variant) {
            case 0:
                return Boolean.valueOf((this.offsetProvider.a() & 0x7fffffff7fffffffL) != 9205357640488583168L);
            default:
                return Boolean.valueOf((this.offsetProvider.a() & 0x7fffffff7fffffffL) != 9205357640488583168L);
        }
    }
}
