/*
 * Replays an icon composable with a string-resource content description when Compose invokes it
 * with a composer and change flags. Field names do not match their contents: $fileName holds a
 * resource id or change flags, color holds an ImageVector or TextStyle, selectedResolvedPath holds
 * a Modifier or content lambda, and pdfPage holds a packed color value. invoke has only a default
 * branch, so it always takes the icon path.
 */
package ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentStyleLambda implements Function2 {
    public final int $fileName;
    public final int mode;
    public final Object color;
    public final long pdfPage;
    public final Object selectedResolvedPath;

    // Mode 0: ProvideContentColorTextStyle, mode 1: TextField content style
    public ContentStyleLambda(long colorValue, TextStyle textStyle, Function2 content, int changed, int mode) {
        this.mode = mode;
        this.pdfPage = colorValue;
        this.color = textStyle;
        this.selectedResolvedPath = content;
        this.$fileName = changed;
    }

    // Mode 2: Icon
    public ContentStyleLambda(int resId, ImageVector imageVector, Modifier modifier, long colorValue) {
        this.mode = 2;
        this.$fileName = resId;
        this.color = imageVector;
        this.selectedResolvedPath = modifier;
        this.pdfPage = colorValue;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (mode) {
            default: {
                ImageVector imageVector = (ImageVector) this.color;
                Modifier modifier = (Modifier) this.selectedResolvedPath;
                int flags = (Integer) changed;
                Composer composerImpl = (Composer) composer;
                // The low two bits of flags carry the change state. For flags 2, (2 & 3) != 2 is
                // false and bit 0 is 0, so the composer may skip straight to the group end without
                // emitting the icon.
                if (!composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }

                String description = StringResources_androidKt.stringResource(this.$fileName, composerImpl, 0);
                ua.calralia.book_story.ui.common.components.common.IconButtonKt.VectorIcon(imageVector, description, modifier, this.pdfPage, composerImpl, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
