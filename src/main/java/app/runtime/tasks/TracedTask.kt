/*
 * Provides a Runnable with two jobs, chosen by mode and stored in generic fields. Mode 0 runs a
 * work operation, optionally inside a trace section, and publishes SUCCESS or FAILURE to both a
 * MutableLiveData and a future completer. Mode 1 measures a text paragraph's intrinsics inside a
 * mutable Compose snapshot within a "BackgroundTextMeasurement" trace section. The secondary
 * constructors fix the mode and lay out the arguments. Mode 0 stores the runnable in second and
 * the id in label, while mode 1 stores the text in label.
 */
package app.runtime.tasks

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.TextStyleKt
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.MutableLiveData
import androidx.tracing.Trace
import androidx.work.Operation
import androidx.work.Tracer

class TracedTask private constructor(
    val first: Any?,
    val second: Any?,
    val label: String,
    val third: Any?,
    val fourth: Any?,
    val mode: Int,
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val tracer = first as Tracer
                val workSpecId = label
                @Suppress("UNCHECKED_CAST")
                val runnable = second as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val progressLiveData = third as MutableLiveData<Operation.State>
                @Suppress("UNCHECKED_CAST")
                val future = fourth as CallbackToFutureAdapter.Completer<Operation.State.SUCCESS>

                // The flag is read once, so a section is ended only if one was begun, even if
                // tracing is toggled mid-run.
                val enabled = Trace.d()

                try {
                    if (enabled) {
                        android.os.Trace.beginSection("${androidx.tracing.Trace.e(workSpecId)}")
                    }

                    try {
                        runnable()
                        val success = Operation.SUCCESS
                        // The LiveData receives the state before the future is completed.
                        progressLiveData.b(success)
                        future.set(success)
                    } catch (exception: Throwable) {
                        progressLiveData.b(
                            Operation.State.FAILURE(exception)
                        )
                        future.setException(exception)
                    }
                } finally {
                    if (enabled) {
                        android.os.Trace.endSection()
                    }
                }
            }

            else -> {
                val textStyle = first as TextStyle
                val layoutDirection = second as LayoutDirection
                val text = label
                val density = third as Density
                val fontFamilyResolver = fourth as FontFamily.Resolver

                android.os.Trace.beginSection("BackgroundTextMeasurement")

                try {
                    // The snapshot is created with no read or write observers.
                    val snapshot = Snapshot.takeMutableSnapshot(null, null)
                    var failed = false
                    try {
                        // The value returned by snapshot.j() is always passed back to Snapshot.q
                        // once measurement ends, whether it succeeds or throws.
                        snapshot.j().let { previous ->
                            try {
                                // The style is resolved for the layout direction, and no span
                                // styles or placeholders are given. The result of c() is
                                // discarded, so the call is made only for its effects.
                                AndroidParagraphIntrinsics(
                                    text,
                                    TextStyleKt.a(textStyle, layoutDirection),
                                    emptyList(),
                                    emptyList(),
                                    fontFamilyResolver,
                                    density
                                ).c()
                            } finally {
                                Snapshot.q(previous)
                            }
                        }
                    } catch (exception: Throwable) {
                        // The failure is recorded before rethrowing so the finally block can tell
                        // the two outcomes apart. The caller still receives the exception.
                        failed = true
                        throw exception
                    } finally {
                        // the snapshot is applied only when the measurement succeeded
                        if (!failed) {
                            snapshot.w().a()
                        }
                        // This call runs on both success and failure, after the optional apply
                        // step.
                        snapshot.c()
                    }
                } finally {
                    // The outer finally closes the trace section even when measurement throws.
                    android.os.Trace.endSection()
                }
            }
        }
    }

    /**
     * This constructor selects mode 1, the text measurement path.
     */
    constructor(
        textStyle: TextStyle,
        layoutDirection: LayoutDirection,
        text: String,
        density: Density,
        fontFamilyResolver: FontFamily.Resolver,
    ) : this(textStyle, layoutDirection, text, density, fontFamilyResolver, 1)

    /**
     * This constructor selects mode 0 and places the runnable in second, ahead of the label slot.
     */
    constructor(
        tracer: Tracer,
        workSpecId: String,
        runnable: () -> Unit,
        progressLiveData: MutableLiveData<Operation.State>,
        future: CallbackToFutureAdapter.Completer<Operation.State.SUCCESS>,
    ) : this(tracer, runnable, workSpecId, progressLiveData, future, 0)
}
