/*
 * Replays one AsyncCoverImage call with arguments captured when it was first made, so the Compose
 * runtime can restart that call on its own. invoke uses the composer it is handed, adjusts the
 * captured changed flags and passes every stored value to AsyncCoverImage in its parameter order.
 */
package app.ui.lambda;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.ui.common.components.common.AsyncCoverImageKt;

public final class AsyncCoverImageContent implements Function2 {
    public final Uri uri;
    public final int coverSize;
    public final String title;
    public final Modifier modifier;
    public final float alpha;
    /**
     * Bitmasks captured from the original call; each restart reuses them instead of deriving new
     * ones from the arguments.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public AsyncCoverImageContent(Uri uri, int coverSize, String title, Modifier modifier, float alpha, int changedFlags, int defaultFlags) {
        this.uri = uri;
        this.coverSize = coverSize;
        this.title = title;
        this.modifier = modifier;
        this.alpha = alpha;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // ORing in the lowest bit before updateChangedFlags marks the restart as forced, so the
        // callee redraws even when every captured argument is equal to last time.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AsyncCoverImageKt.AsyncCoverImage(this.uri, this.coverSize, this.title, this.modifier, this.alpha, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
