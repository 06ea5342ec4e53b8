/*
 * Renders through BoxKt.a with a modifier built by SizeKt.n from the captured width and height,
 * but only on passes where the Composer's P check on the incoming flags returns true.
 */
package app.ui;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedBoxLambda implements Function2 {
    public final float width;
    public final float height;

    public SizedBoxLambda(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Only the low two bits are used: flags 2 give dirty false and skipFlag 0, while flags 3
        // give dirty true and skipFlag 1.
        int bits = ((Integer) flags).intValue();
        BottomSheetDefaults bottomSheetDefaults = BottomSheetDefaults.INSTANCE;
        boolean dirty = (bits & 3) != 2;
        int skipFlag = bits & 1;
        ComposerImpl impl = (ComposerImpl) (Composer) composer;
        // draw the sized box only when this group is not skipped
        if (impl.P(skipFlag, dirty)) {
            BoxKt.a(SizeKt.n(Modifier.Companion, width, height), impl, 0);
        } else {
            // When P returns false the box call is left out and only S runs.
            impl.S();
        }
        return Unit.INSTANCE;
    }
}
