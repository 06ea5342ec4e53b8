/*
 * Zero-argument thunk whose kind decides how the untyped target is read. Kind 0 treats it as a
 * List and returns its size as an Integer, never below 1. Any other kind treats it as a
 * TextContextMenuToolbarHandlerNode and returns its TextContextMenuData. A target of the wrong
 * type for the kind fails at the cast.
 */
package app.magazine.toc;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuModifierKt;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function0;



public final class MultiActionThunk implements Function0 {
    public final Object target;

    public final int kind;

    public MultiActionThunk(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int size = ((List) this.target).size();
                // An empty list yields 1 and a list of 3 yields 3.
                return Integer.valueOf(size < 1 ? 1 : size);
            default:
                Modifier.Node node = (TextContextMenuToolbarHandlerNode) this.target;
                TextContextMenuData data;
                // When the node is not attached, the constant TextContextMenuData.Empty is returned without
                // computing data from the node.
                if (node.isAttached()) {
                    data = TextContextMenuModifierKt.collectTextContextMenuData(node);
                } else {
                    data = TextContextMenuData.Companion.getEmpty();
                }
                return data;
        }
    }
}
