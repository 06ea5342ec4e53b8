@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.about.ui

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.material3.SheetState
import androidx.compose.material3.SliderState
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.material3.internal.TextFieldImplKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DrawModifierNodeKt
import androidx.compose.ui.node.LayoutModifierNodeKt
import androidx.compose.ui.node.SemanticsModifierNodeKt
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.MathHelpersKt
import androidx.core.os.BundleKt
import androidx.room.BaseRoomConnectionManager
import androidx.room.InvalidationTracker
import androidx.room.SharedSQLiteStatement
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.JobSchedulerExtKt
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.model.WorkSpecDao_Impl
import androidx.work.impl.utils.EnqueueRunnable

import coil.compose.AsyncImagePainter
import coil.request.ImageRequest

import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.util.withContext

import java.util.concurrent.Callable
import java.util.concurrent.CancellationException

import kotlin.collections.MapsKt
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineScope

import ua.calralia.book_story.data.local.room.BookDao_Impl
import ua.calralia.book_story.data.local.room.BookDatabase_Impl
import ua.calralia.book_story.presentation.browse.BrowseEvent
import ua.calralia.book_story.presentation.browse.BrowseModel
import ua.calralia.book_story.presentation.library.LibraryEvent
import ua.calralia.book_story.presentation.library.LibraryModel
import ua.calralia.book_story.presentation.licenses.LicensesSortComparator

/**
 * Runs one of several small actions on [target], selected by [kind].
 */
class TaskRunner(val kind: Int, val target: Any?) : () -> Any? {

    /**
     * Each kind expects one target type; a target of another type fails with ClassCastException.
     * Branches with no result return Unit.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (target as InputMethodManagerImpl).a.context
                .getSystemService("input_method") as InputMethodManager

            1 -> {
                val request = target as LegacyTextInputMethodRequest
                BaseInputConnection(request.a, false)
            }

            2 -> {
                val node = target as TextAnnotatedStringNode
                // The field is cleared before the semantics, layout and draw helpers run, so they
                // see null. The branch always returns true.
                node.O = null
                SemanticsModifierNodeKt.a(node)
                LayoutModifierNodeKt.a(node)
                DrawModifierNodeKt.a(node)
                true
            }

            3 -> {
                val node = target as TextStringSimpleNode
                node.M = null
                SemanticsModifierNodeKt.a(node)
                LayoutModifierNodeKt.a(node)
                DrawModifierNodeKt.a(node)
                true
            }

            4 -> {
                val tracker = target as InvalidationTracker
                // False only when a.p() is true and a.s() is false; every other case gives true.
                if (tracker.a.p() && !tracker.a.s()) false else true
            }

            5 -> {
                (target as Runnable).run()
                Unit
            }

            6 -> (target as Callable<*>).call()

            7 -> (target as SharedSQLiteStatement).b()

            8 -> BookDao_Impl(target as BookDatabase_Impl)

            // ":memory:" is SQLite's name for a database held in memory with no backing file.
            9 -> (target as BaseRoomConnectionManager.DriverWrapper).a(":memory:")

            10 -> {
                val owner = target as SavedStateRegistryOwner
                owner.q().a(Recreator(owner))
                Unit
            }

            11 -> ((target as Ref.ObjectRef<*>).element as MutableState<*>).value as LayoutCoordinates?

            12 -> {
                val producer = target as FloatProducer
                val value = MathHelpersKt.b(TextFieldImplKt.d, TextFieldImplKt.e, producer.a())
                Dp(value)
            }

            13 -> (target as SheetState).c

            14 -> {
                val state = target as SliderState
                // The state is read, its value is not used
                (state.m as SnapshotMutableStateImpl<*>).value as Boolean
                Unit
            }

            15 -> {
                val recomposer = target as Recomposer
                // The awaiter is taken and the shutdown check made under the same lock, so the
                // state cannot change between them. The continuation is resumed only after the
                // lock is released.
                val continuation = synchronized(recomposer.b) {
                    val awaiter = recomposer.w()
                    // At or below ShuttingDown the awaiter would never resume, so the call fails
                    // with the recomposer's d as the cause instead of returning.
                    if ((recomposer.t.value as Recomposer.State) <= Recomposer.State.ShuttingDown) {
                        throw CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                            .apply { initCause(recomposer.d) }
                    }
                    awaiter
                }
                // Null means there is no awaiter, so nothing is resumed.
                if (continuation != null) {
                    (continuation as CancellableContinuationImpl<Any?>).i(Unit)
                }
                Unit
            }

            16 -> {
                (target as BrowseModel).onEvent(BrowseEvent.OnRefreshList(false, true))
                Unit
            }

            17 -> {
                EnqueueRunnable.a(target as WorkContinuationImpl)
                Unit
            }

            18 -> {
                val workManager = target as WorkManagerImpl
                val database = workManager.d
                val context = workManager.b
                // On API 34 and above, the jobs reached through JobSchedulerExtKt.b are cancelled
                // in bulk before the listed jobs are cancelled one by one.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerExtKt.b(context).cancelAll()
                }
                // getSystemService may return null, so a nullable scheduler is passed on.
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val jobs = SystemJobScheduler.d(context, jobScheduler)
                // A null or empty list skips the loop.
                if (jobs != null && !jobs.isEmpty()) {
                    for (info in jobs) {
                        SystemJobScheduler.a(jobScheduler, (info as JobInfo).id)
                    }
                }
                val dao = database.B() as WorkSpecDao_Impl
                val db = dao.a
                db.b()
                val statementHolder = dao.n
                val statement = statementHolder.a()
                // The inner finally always runs h after c, and the outer finally always hands the
                // statement back to its holder, even when c or v throws.
                try {
                    db.c()
                    try {
                        statement.v()
                        db.u()
                    } finally {
                        db.h()
                    }
                } finally {
                    statementHolder.d(statement)
                }
                // This runs only after the jobs are cancelled and the statement has completed.
                Schedulers.b(workManager.c, database, workManager.f)
                Unit
            }

            19 -> {
                val wrapper = target as SaveableStateRegistryWrapper
                MapsKt.b()
                val bundle = BundleKt.a(*emptyArray<Pair<String, Any?>>())
                wrapper.p.b(bundle)
                // The bundle starts empty, so an empty result means nothing was saved, and null is
                // returned instead.
                if (!bundle.isEmpty) bundle else null
            }

            20 -> {
                (target as LibraryModel).onEvent(LibraryEvent.OnPullToRefresh)
                Unit
            }

            21 -> {
                val context = target as Context
                val builder = Libs.Builder()
                builder.withContext(context)
                // sortedWith returns a new list and leaves the builder's list in its original
                // order.
                builder.build().libraries.sortedWith(LicensesSortComparator())
            }

            22 -> ((target as AsyncImagePainter).F as SnapshotMutableStateImpl<*>).value as ImageRequest?

            23 -> (target as Array<*>).iterator()

            24 -> (target as Iterable<*>).iterator()

            25 -> (target as TopAppBarScrollBehavior).a().a()

            // Returns the target unchanged.
            26 -> target

            27 -> SuspendAnimationKt.h((target as CoroutineScope).u())

            28 -> (target as ScrollableNode).B

            else -> {
                val span = target as ShaderBrushSpan
                val sizeState = span.q
                // 9205357640488583168L is the packed size with both dimensions NaN
                if (((sizeState as SnapshotMutableStateImpl<*>).value as Size).a != 9205357640488583168L
                    && !Size.e(((sizeState as SnapshotMutableStateImpl<*>).value as Size).a)
                ) {
                    span.o.b(((sizeState as SnapshotMutableStateImpl<*>).value as Size).a)
                } else null
            }
        }
    }
}
