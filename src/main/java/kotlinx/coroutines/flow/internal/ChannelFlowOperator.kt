/*
 * Base class for operators that wrap an upstream flow and run their work in collectInternal.
 * collect skips the channel only when capacity is OPTIONAL_CHANNEL. If merging the operator
 * context into the collector's context changes nothing, collectInternal runs directly. If only
 * non-dispatcher elements change, it runs undispatched in the merged context. In every other case,
 * ChannelFlow's channel-based collect is used, and values reach the channel through collectTo.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.newCoroutineContext

public abstract class ChannelFlowOperator<S, T>(
    @JvmField public val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override suspend fun collect(collector: FlowCollector<T>) {
        // fast-path -- check context and invoke simple
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            val newContext = collectContext.newCoroutineContext(context)
            if (newContext == collectContext) {
                return collectInternal(collector)
            }
            // #2 combine contexts
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // #2a -- same dispatcher, only the context changes and no dispatch is needed
                val safeCollector = if (collector is SendingCollector || collector is NopCollector) {
                    // These collectors are passed through without the wrapper that switches back
                    // to the collector's context.
                    collector
                } else {
                    // emits go back to the collector in its own context
                    UndispatchedContextCollector(collector, coroutineContext)
                }
                return collectWithContextUndispatched(safeCollector, newContext)
            }
        }
        // Also reached when the dispatcher differs, since switching dispatchers needs the channel.
        super.collect(collector)
    }

    private suspend fun collectWithContextUndispatched(collector: FlowCollector<T>, newContext: CoroutineContext) {
        withContextUndispatched(newContext, collector, block = { collectInternal(it) })
    }

    // Sends every emitted value into the producer's channel
    public override suspend fun collectTo(scope: ProducerScope<T>) =
        collectInternal(SendingCollector(scope))

    /**
     * Both the fast path and collectTo call this, so subclasses put their upstream collection
     * here.
     */
    public abstract suspend fun collectInternal(collector: FlowCollector<T>)

    override fun toString(): String = "$flow -> ${super.toString()}"
}
