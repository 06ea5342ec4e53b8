/*
 * Orders values by one of five rules chosen by the fixed kind, casting both arguments to the type
 * that rule needs. Kind 0 puts longer strings first, and 1 orders layout nodes by T.p.T and then
 * by w(). Kind 2 orders number pairs by second minus first, 3 orders by a descending, and any
 * other kind orders by ascending index.
 */
package app.util

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem
import androidx.compose.foundation.lazy.layout.PriorityTask
import androidx.compose.ui.node.LayoutNode

import java.util.Comparator

import kotlin.Pair

class KindComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return when (kind) {
            0 -> {
                // Longer strings first
                (b as String).length - (a as String).length
            }

            1 -> {
                val ln1 = a as LayoutNode
                val ln2 = b as LayoutNode
                val z1 = ln1.T.p.T
                val z2 = ln2.T.p.T

                // Ties on the first key fall back to w(); with equal keys and w() values 1 and 2,
                // the first node sorts earlier.
                if (z1 == z2) {
                    val w1 = ln1.w()
                    val w2 = ln2.w()
                    w1.compareTo(w2)
                } else {
                    z1.compareTo(z2)
                }
            }

            2 -> {
                // Compare differences of two pairs
                val pair1 = a as Pair<*, *>
                val pair2 = b as Pair<*, *>
                ((pair1.second as Number).toInt() - (pair1.first as Number).toInt()) -
                    ((pair2.second as Number).toInt() - (pair2.first as Number).toInt())
            }

            3 -> {
                // Compare priority fields in descending order
                val taskA = a as PriorityTask
                val taskB = b as PriorityTask
                // The arguments are swapped relative to the natural order, so a task with the
                // larger a sorts first.
                taskB.a.compareTo(taskA.a)
            }

            else -> {
                // Compare LazyLayoutMeasuredItems by index
                val item1 = a as LazyLayoutMeasuredItem
                val item2 = b as LazyLayoutMeasuredItem
                item1.index.compareTo(item2.index)
            }
        }
    }
}
