/*
 * Disposable handle pairing a handler context with one Runnable; dispose passes that stored
 * Runnable to removeCallbacks on the context's q and does nothing else.
 */
package app.handler;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class HandlerDisposable implements DisposableHandle {
    public final HandlerContext handler;
    public final Runnable block;

    public HandlerDisposable(HandlerContext handler, Runnable runnable) {
        this.handler = handler;
        this.block = runnable;
    }

    @Override // kotlinx.coroutines.DisposableHandle
    public final void dispose() {
        Runnable block = this.block;
        handler.q.removeCallbacks(block);
    }
}
