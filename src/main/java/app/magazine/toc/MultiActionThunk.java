package app.magazine.toc;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuModifierKt;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.SelectionRegistrar;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.DrawModifierNodeKt;
import androidx.compose.ui.window.PopupProperties;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;

import app.ixvotro.DescriptorBuilderLambda;

/**
 * kind picks both the action and the type target is cast to; a mismatched pair throws
 * ClassCastException.
 */
public final class MultiActionThunk implements Function0 {
    public final Object target;

    public final int kind;

    public MultiActionThunk(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // An empty list still yields 1, so the result is never below 1.
                int size = ((List) obj).size();
                return Integer.valueOf(size < 1 ? 1 : size);
            case 1:
                DrawModifierNode drawModifierNode = ((LazyLayoutItemAnimator) obj).j;
                // Without a node there is nothing to act on, so the call is skipped.
                if (drawModifierNode != null) {
                    DrawModifierNodeKt.a(drawModifierNode);
                }
                return Unit.INSTANCE;
            case 2:
                PolymorphicSerializer polymorphicSerializer = (PolymorphicSerializer) obj;
                // Builds an open polymorphic descriptor with no type parameters, then passes it
                // with the serializer's a to ContextAwareKt.b.
                return ContextAwareKt.b(SerialDescriptorsKt.a("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN.INSTANCE, new SerialDescriptor[0], new DescriptorBuilderLambda(5, polymorphicSerializer)), polymorphicSerializer.a);
            case 3:
                // target must already be a Rect; it is returned as is.
                return (Rect) obj;
            case 4:
                SerialDescriptorImpl serialDescriptorImpl = (SerialDescriptorImpl) obj;
                return PluginGeneratedSerialDescriptorKt.a(serialDescriptorImpl, serialDescriptorImpl.k);
            case 5:
                ObjectSerializer objectSerializer = (ObjectSerializer) obj;
                // Describes kotlin.Unit as an object-kind descriptor with no type parameters.
                return SerialDescriptorsKt.a("kotlin.Unit", StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], new DescriptorBuilderLambda(6, objectSerializer));
            case 6:
                AtomicLong atomicLong = ((SelectionRegistrarImpl) ((SelectionRegistrar) obj)).d;
                // A drawn 0 is discarded and the counter read again, so the result is never 0.
                // After the long wraps, negative values can be returned. AtomicLong gives
                // concurrent callers distinct values until then.
                long andIncrement = atomicLong.getAndIncrement();
                while (andIncrement == 0) {
                    andIncrement = atomicLong.getAndIncrement();
                }
                return Long.valueOf(andIncrement);
            case 7:
                // The new scroller position starts at 0.
                return new TextFieldScrollerPosition((Orientation) obj, 0.0f);
            case 8:
                return ((LegacyTextFieldState) obj).d();
            case 9:
                return ((TextContextMenuDataProvider) obj).M0();
            case 10:
                TextContextMenuSession textContextMenuSession = (TextContextMenuSession) obj;
                PopupProperties popupProperties = DefaultTextContextMenuDropdownProvider_androidKt.a;
                // Closes the session; the result is always Unit.
                textContextMenuSession.close();
                return Unit.INSTANCE;
            default:
                Modifier.Node node = (TextContextMenuToolbarHandlerNode) obj;
                TextContextMenuData data;
                // When B is false, the constant TextContextMenuData.c is returned without
                // computing data from the node.
                if (node.B) {
                    data = TextContextMenuModifierKt.a(node);
                } else {
                    data = TextContextMenuData.c;
                }
                return data;
        }
    }
}
