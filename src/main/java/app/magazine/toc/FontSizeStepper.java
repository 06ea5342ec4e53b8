/*
 * Zero-argument action that moves a snapshot int state in steps of 10, clamped at 220 on the way
 * up and at 70 on the way down. Kind 0 raises it and any other kind lowers it. The state must be a
 * SnapshotMutableIntStateImpl, since it is cast to one.
 */
package app.magazine.toc;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FontSizeStepper implements Function0 {
    public final MutableIntState state;

    public final int kind;

    public FontSizeStepper(MutableIntState mutableIntState, int i) {
        this.kind = i;
        this.state = mutableIntState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SnapshotMutableIntStateImpl snapshotMutableIntStateImpl = (SnapshotMutableIntStateImpl) this.state;
                int h = snapshotMutableIntStateImpl.getIntValue() + 10;
                // The cap is applied after adding: 215 becomes 225 and is stored as 220.
                snapshotMutableIntStateImpl.setIntValue(h > 220 ? 220 : h);
                return Unit.INSTANCE;
            default:
                SnapshotMutableIntStateImpl snapshotMutableIntStateImpl2 = (SnapshotMutableIntStateImpl) this.state;
                int h2 = snapshotMutableIntStateImpl2.getIntValue() - 10;
                // 75 becomes 65 and is stored as 70; only the lower bound is checked here, so a
                // value of 300 just drops to 290.
                snapshotMutableIntStateImpl2.setIntValue(h2 < 70 ? 70 : h2);
                return Unit.INSTANCE;
        }
    }
}
