package app.drag;

import androidx.compose.foundation.gestures.DragEvent;
import androidx.compose.foundation.gestures.DragGestureNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.channels.SendChannel;

/**
 * Kind 0 cancels a drag through the node's event channel; any other kind returns the negation of
 * the node's p1() as a Boolean.
 */
public final class DragCancelAction implements Function0 {
    public final int kind;

    public final DragGestureNode node;

    public DragCancelAction(DragGestureNode dragGestureNode, int i) {
        this.kind = i;
        this.node = dragGestureNode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        DragGestureNode dragGestureNode = this.node;
        switch (i) {
            case 0:
                // A null channel means there is nothing to notify, so the send is skipped and Unit
                // is still returned.
                SendChannel sendChannel = dragGestureNode.I;
                if (sendChannel != null) {
                    sendChannel.f(DragEvent.DragCancelled.INSTANCE);
                    ChannelResult.Companion companion = ChannelResult.Companion;
                }
                return Unit.INSTANCE;
            default:
                return Boolean.valueOf(!dragGestureNode.p1());
        }
    }
}
