/*
 * Serves as one Runnable whose run() branches on mode and casts its three untyped fields to
 * whatever that branch expects. Modes 0 and 1 complete a future from a WorkAction or a callback
 * unless a shared stop flag is set. Mode 2 waits for a worker's Boolean result and reports it to
 * the processor's execution listeners under a lock. Mode 3 forwards a start token and runtime
 * extras through the launcher. Any other mode looks up the unfinished work enqueued under a name
 * and cancels each item. Callers must pass field types that match the mode, or the casts throw
 * ClassCastException.
 */
package app.runtime.tasks

import app.ui.actions.WorkAction
import android.database.Cursor
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.work.Logger
import androidx.work.WorkerParameters
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.WorkSpecDao_Impl
import androidx.work.impl.model.WorkSpecKt
import androidx.work.impl.utils.CancelWorkRunnable
import com.google.common.util.concurrent.ListenableFuture
import java.util.ArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean

class TaskRunnable(
    val target: Any?,
    val completer: Any?,
    val payload: Any?,
    val mode: Int,
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val stopped = target as AtomicBoolean
                @Suppress("UNCHECKED_CAST")
                val completer = this.completer as CallbackToFutureAdapter.Completer<Any?>
                val action = payload as WorkAction

                // If the flag is already set, nothing runs and the completer is left alone,
                // because cancellation has already settled the future.
                if (!stopped.get()) {
                    try {
                        action.invoke()
                        // A WorkAction yields no value, so success completes the future with null.
                        completer.set(null)
                    } catch (exception: Throwable) {
                        // Every Throwable is routed into the future instead of escaping onto the
                        // executor thread.
                        completer.setException(exception)
                    }
                }
            }

            1 -> {
                val stopped = target as AtomicBoolean
                @Suppress("UNCHECKED_CAST")
                val completer = this.completer as CallbackToFutureAdapter.Completer<Any?>
                @Suppress("UNCHECKED_CAST")
                val callback = payload as () -> Any?

                if (!stopped.get()) {
                    try {
                        // Whatever the callback returns, null included, becomes the future's
                        // result.
                        completer.set(callback())
                    } catch (exception: Throwable) {
                        completer.setException(exception)
                    }
                }
            }

            2 -> {
                val processor = target as Processor
                val future = completer as ListenableFuture<*>
                val wrapper = payload as WorkerWrapper
                // Starting at true means that when reading the result fails, the outcome is
                // reported as reschedule = true.
                var mark = true
                try {
                    // The get() call blocks this thread until the worker's future is done.
                    mark = future.get() as Boolean
                } catch (exception: InterruptedException) {
                    // keeps rescheduling when the result could not be read
                } catch (exception: ExecutionException) {
                    // keeps rescheduling when the result could not be read
                }

                // Locking on processor.k makes the lookup, the conditional call to b and the
                // listener notifications one step with respect to other code that holds the same
                // lock.
                synchronized(processor.k) {
                    val workGenerationalId = WorkSpecKt.a(wrapper.a)
                    val workSpecId = workGenerationalId.workSpecId

                    val active = processor.c(workSpecId)
                    // The identity check calls b only when c returns this exact wrapper object. A
                    // different wrapper registered under the same id is left untouched.
                    if (active === wrapper) {
                        processor.b(workSpecId)
                    }

                    // For example, a Processor with id "abc" and mark false logs "Processor abc
                    // executed; reschedule = false".
                    val message = buildString {
                        append(processor.javaClass.simpleName)
                        append(" ")
                        append(workSpecId)
                        append(" executed; reschedule = ")
                        append(mark)
                    }
                    Logger.get().a(Processor.l, message)

                    // Each listener receives the generational id together with the same reschedule
                    // flag that was logged.
                    for (listener in processor.j as ArrayList<ExecutionListener>) {
                        listener.onExecuted(workGenerationalId, mark)
                    }
                }
            }

            3 -> {
                val launcher = target as WorkLauncherImpl
                val stopToken = completer as StartStopToken
                val runtimeExtras = payload as WorkerParameters.RuntimeExtras

                launcher.a.g(stopToken, runtimeExtras)
            }

            else -> {
                val workDatabase = target as WorkDatabase
                val name = completer as String
                val workManager = payload as WorkManagerImpl

                val workSpecDao = workDatabase.B() as WorkSpecDao_Impl
                // ids of the unfinished work enqueued under the given name
                val query = RoomSQLiteQuery.k(
                    "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)",
                    1
                )
                // The name is bound to the query's only placeholder before the query runs.
                query.Z(name, 1)
                val database: RoomDatabase = workSpecDao.a
                database.b()
                val cursor: Cursor = DBUtil.e(database, query)
                // All ids are read into a list first. The cursor is closed and query.q() called in
                // finally, even if reading throws, so no cancellation runs while the cursor is
                // open.
                val workSpecIds = try {
                    // The list is sized to the row count. An empty result gives an empty list, and
                    // nothing is cancelled.
                    val ids = ArrayList<String>(cursor.count)
                    while (cursor.moveToNext()) {
                        ids.add(cursor.getString(0))
                    }
                    ids
                } finally {
                    cursor.close()
                    query.q()
                }

                // Each matching id is cancelled by its own CancelWorkRunnable.a call.
                for (workSpecId in workSpecIds) {
                    CancelWorkRunnable.a(workManager, workSpecId)
                }
            }
        }
    }

    /**
     * Lambda callers get mode 1 from this constructor, while mode 0 runnables are built through
     * the primary constructor.
     */
    constructor(
        stopped: AtomicBoolean,
        completer: CallbackToFutureAdapter.Completer<Any?>,
        callback: () -> Any?,
    ) : this(stopped, completer, callback, 1)
}
