/*
 * Supplies a fresh lazy scroll state on each invocation as a no-argument Kotlin function: kind 0
 * yields a LazyListState and any other kind a LazyGridState, both starting at the stored item
 * index and offset.
 */
package app.compose;

import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;

import kotlin.jvm.functions.Function0;

public final class LazyStateFactory implements Function0 {
    /**
     * Only 0 selects the list state; every other value, negative ones included, falls through to
     * the grid case.
     */
    public final int kind;
    public final int initialIndex;
    public final int initialOffset;

    /**
     * Arguments come as index, offset, then kind, which is not the order the fields are declared
     * in.
     */
    public LazyStateFactory(int initialIndex, int initialOffset, int kind) {
        this.kind = kind;
        this.initialIndex = initialIndex;
        this.initialOffset = initialOffset;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                int index = initialIndex;
                int offset = initialOffset;
                LazyListMeasureResult lazyListMeasureResult = LazyListStateKt.a;
                return new LazyListState(index, offset);
            }
            default: {
                int index = initialIndex;
                int offset = initialOffset;
                LazyGridMeasureResult lazyGridMeasureResult = LazyGridStateKt.a;
                return new LazyGridState(index, offset);
            }
        }
    }
}
