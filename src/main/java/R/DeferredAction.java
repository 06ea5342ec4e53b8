/*
 * Wraps a Function0 so it can run wherever a Runnable is accepted. run calls the action once, and
 * the kind tag only decides whether that call is wrapped in a named system trace section.
 */
package R;

import android.os.Handler;
import android.os.Trace;

import androidx.compose.ui.Actual_androidKt;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.viewinterop.AndroidViewHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredAction implements Runnable {
    /**
     * Selects the branch in run. Only 1 changes behaviour; 0, 2, 3, 4 and any other value simply
     * call the action.
     */
    public final int kind;
    public final Function0 action;

    public DeferredAction(int i, Function0 function) {
        this.kind = i;
        this.action = function;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Function0 function = this.action;
        switch (i) {
            case 3:
                Function1 function1 = AndroidViewHolder.N;
                function.a();
                return;
            case 1:
                AndroidComposeView.Companion companion = AndroidComposeView.U0;
                // Names the section so the action's time shows up under this label in system
                // traces.
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    function.a();
                    return;
                } finally {
                    Trace.endSection();
                }
            case 4:
                function.a();
                return;
            case 2:
                function.a();
                return;
            case 0:
                Handler handler = Actual_androidKt.a;
                function.a();
                return;
            default:
                function.a();
                return;
        }
    }
}
