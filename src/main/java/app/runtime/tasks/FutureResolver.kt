/*
 * Turns a WorkAction or a value-returning callback into a CallbackToFutureAdapter resolver. When a
 * completer is attached, a cancellation listener is registered that flips a stop flag. The same
 * flag is handed, with the completer, to a TaskRunnable that runs on the given executor. The
 * runnable completes the future only if the flag is still clear when it starts. Mode 0 handles a
 * WorkAction and mode 1 a plain callback.
 */
package app.runtime.tasks

import app.ui.actions.WorkAction
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.DirectExecutor
import androidx.work.impl.utils.SerialExecutorImpl
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class FutureResolver private constructor(
    val executor: Executor,
    val callback: Function<*>,
    val mode: Int,
) : CallbackToFutureAdapter.Resolver<Any?> {

    /**
     * The returned object only tags the adapter's future in its description: "setForegroundAsync"
     * for mode 0 and Unit for mode 1.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (mode) {
            0 -> {
                val action = this.callback as WorkAction
                val stopped = AtomicBoolean(false)

                // marks the task as stopped once the future is cancelled
                completer.addCancellationListener(CancellationListener(stopped, 0), DirectExecutor.INSTANCE)

                // Mode 0 is passed here explicitly, while mode 1 gets its mode from TaskRunnable's
                // three-argument constructor.
                val runnable = TaskRunnable(stopped, completer, action, 0)
                executor.execute(runnable)
                "setForegroundAsync"
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val callback = this.callback as () -> Any?
                val stopped = AtomicBoolean(false)

                completer.addCancellationListener(CancellationListener(stopped, 1), DirectExecutor.INSTANCE)

                // The same stopped flag goes to both the listener and the runnable. A cancel that
                // lands before the runnable starts therefore keeps the callback from running.
                val runnable = TaskRunnable(stopped, completer, callback)
                executor.execute(runnable)
                Unit
            }
        }
    }

    /**
     * A SerialExecutorImpl paired with a WorkAction selects mode 0.
     */
    constructor(executor: SerialExecutorImpl, action: WorkAction) : this(executor, action, 0)
    /**
     * Any Executor paired with a lambda selects mode 1.
     */
    constructor(executor: Executor, callback: () -> Any?) : this(executor, callback, 1)
}
