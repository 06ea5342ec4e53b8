/*
 * Supplies a no-argument action chosen by kind. Kinds 22 and 24 write false or true into the
 * shared navigator bottom-sheet visibility state, which hides or shows it. Kinds 14 and 23 throw
 * IllegalStateException.
 */
package app.compose;





import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.json.JsonObjectSerializer;


import ua.calralia.book_story.ui.navigator.NavigatorBottomSheetKt;

public final class DefaultsProvider implements Function0 {
    public final int kind;

    public DefaultsProvider(int i) {
        this.kind = i;
    }

    /**
     * The descriptor argument is not stored, and kind 25 has no case of its own, so invoke returns
     * the JsonObjectSerializer descriptor.
     */
    public DefaultsProvider(PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
        this.kind = 25;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 14:
                throw new IllegalStateException("No settings provided");
            case 22:
                NavigatorBottomSheetKt.getNavigatorBottomSheetVisible().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                throw new IllegalStateException("Navigator was not passed.");
            case 24:
                NavigatorBottomSheetKt.getNavigatorBottomSheetVisible().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Any kind not listed above lands here, so an unexpected kind yields a descriptor
            // rather than an error.
            default:
                return JsonObjectSerializer.INSTANCE.getDescriptor();
        }
    }
}
