/*
 * Runs one of eight actions, chosen by the branch number, on the two values the runnable holds.
 * Each case casts first and second to the types it needs and then works on them. The cases run a
 * task and then notify an executor, tell a processor's listeners about an id, hand a token to a
 * limiter, and pass a tracker's value to listeners. Others cancel work by id, register a back
 * callback, resume a continuation with Unit, or deliver a typeface.
 */
package android.os.handler

import android.graphics.Typeface
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.a_2
import androidx.core.content.res.ResourcesCompat
import androidx.room.TransactionExecutor
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.controllers.`BaseConstraintController$track$1$listener$1`
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.utils.CancelWorkRunnable
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.android.HandlerContext
import java.util.UUID

/**
 * The branch fixes what first and second must be; if they do not match, run throws
 * ClassCastException at the cast.
 */
class SwitchingRunnable(val branch: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (branch) {
            0 -> {
                val task = first as Runnable
                val executor = second as TransactionExecutor
                try {
                    task.run()
                } finally {
                    executor.a()
                }
            }
            1 -> {
                val processor = first as Processor
                val id = second as WorkGenerationalId
                // The whole loop, including each listener callback, runs while holding the monitor
                // of processor.k.
                synchronized(processor.k) {
                    @Suppress("UNCHECKED_CAST")
                    for (listener in processor.j as ArrayList<ExecutionListener>) {
                        // Every listener receives the same id with false as the second argument.
                        listener.onExecuted(id, false)
                    }
                }
            }
            2 -> {
                val limiter = first as TimeLimiter
                val token = second as StartStopToken
                limiter.b.a(token, 3)
            }
            3 -> {
                val listeners = first as List<*>
                val tracker = second as ConstraintTracker<*>
                for (listener in listeners) {
                    (listener as `BaseConstraintController$track$1$listener$1`).a(tracker.e)
                }
            }
            4 -> {
                val workManager = first as WorkManagerImpl
                // CancelWorkRunnable.a takes the id as a string, so the UUID is turned into its
                // text form first.
                val id = (second as UUID).toString()
                CancelWorkRunnable.a(workManager, id)
            }
            5 -> {
                val activity = first as ComponentActivity
                val dispatcher = second as OnBackPressedDispatcher
                activity.o.a(a_2(dispatcher, activity))
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val continuation = first as CancellableContinuationImpl<Any?>
                val context = second as HandlerContext
                // The continuation is resumed with Unit as its value.
                continuation.E(context, Unit)
            }
            else -> {
                (first as ResourcesCompat.FontCallback).b(second as Typeface?)
            }
        }
    }
}
