/*
 * Packs several deferred UI tasks into one Runnable, choosing the task by caseIndex and casting
 * target to the type that task needs. The tasks cover a ripple view, a job, a dialog, process
 * lifecycle events, a hover event, accessibility refresh, toolbar menu rebuilding, the soft
 * keyboard and a fragment manager. A target of the wrong type for its case throws
 * ClassCastException; only case 1 accepts null.
 */
package app.ui.tasks

import android.content.Context
import android.os.Trace
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentDialog
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.widget.Toolbar
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.Job

class ViewActionRunnable(
    val caseIndex: Int,
    val target: Any?,
) : Runnable {
    override fun run() {
        when (caseIndex) {
            0 -> {
                val rippleHostView = target as RippleHostView
                // The ?. skips setState when o is null, but r is cleared either way.
                rippleHostView.o?.setState(RippleHostView.u)
                rippleHostView.r = null
            }
            // Casting to a nullable Job makes a null target a no-op here.
            1 -> {
                (target as Job?)?.g(null)
            }
            2 -> {
                ComponentDialog.c(target as ComponentDialog)
            }
            3 -> {
                val processLifecycleOwner = target as ProcessLifecycleOwner
                val registry = processLifecycleOwner.t

                // ON_STOP needs q, which this pause step sets. So with p and o both zero, the
                // events go out in pause-then-stop order.
                if (processLifecycleOwner.p == 0) {
                    processLifecycleOwner.q = true
                    registry.f(Lifecycle.Event.ON_PAUSE)
                }

                if (processLifecycleOwner.o == 0 && processLifecycleOwner.q) {
                    registry.f(Lifecycle.Event.ON_STOP)
                    processLifecycleOwner.r = true
                }
            }
            4 -> {
                val androidComposeView = target as AndroidComposeView
                // N0 is reset before the checks, so it stays false even if the lines below throw.
                androidComposeView.N0 = false
                val motionEvent = androidComposeView.F0!!

                // Action 10 is ACTION_HOVER_EXIT. Any other stored action throws instead of
                // reaching O.
                if (motionEvent.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                androidComposeView.O(motionEvent)
            }
            5 -> {
                val accessibilityDelegate = target as AndroidComposeViewAccessibilityDelegateCompat
                val i = AndroidComposeViewAccessibilityDelegateCompat.Q
                // Each step has its own trace section, and finally closes it even when the call
                // throws, keeping begin and end paired.
                Trace.beginSection("measureAndLayout")
                try {
                    accessibilityDelegate.d.B(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    accessibilityDelegate.i()
                } finally {
                    Trace.endSection()
                }
                // Cleared only after both steps finish; if either throws, L stays set.
                accessibilityDelegate.L = false
            }
            6 -> {
                val toolbar = target as Toolbar
                // Removes the items recorded in V by the previous run, so provider items are not
                // added twice.
                for (item in toolbar.V) {
                    toolbar.n().removeItem(item.itemId)
                }
                toolbar.n()

                // Snapshot taken before the providers run. If the menu holds A and B and providers
                // add C, after minus before leaves only C.
                val before = mutableListOf<MenuItem>().apply {
                    val menu = toolbar.n()
                    for (index in 0 until menu.size()) {
                        add(menu.getItem(index))
                    }
                }

                val menuHostHelper: MenuHostHelper = toolbar.U
                SupportMenuInflater(toolbar.context)
                for (provider: MenuProvider in menuHostHelper.b) {
                    provider.b()
                }

                val after = ArrayList<MenuItem>().apply {
                    val menu = toolbar.n()
                    for (index in 0 until menu.size()) {
                        add(menu.getItem(index))
                    }
                }

                after.removeAll(before)
                // The newly added items become V, ready for removal on the next run.
                toolbar.V = after
            }
            7 -> {
                val view = target as View
                (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(view, 0)
            }
            else -> {
                // Any caseIndex not listed, negatives included, lands here and needs a
                // FragmentManager. An empty m makes the run do nothing.
                val iterator = (target as FragmentManager).m.iterator()
                // Any registered entry fails the cast expected here
                if (iterator.hasNext()) {
                    iterator.next()
                    throw ClassCastException()
                }
            }
        }
    }
}
