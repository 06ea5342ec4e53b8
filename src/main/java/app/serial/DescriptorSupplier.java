/*
 * Supplies one of two descriptor-derived values on demand, selected by kind, so a single class can
 * back two lazy computations over the same PluginGeneratedSerialDescriptor.
 */
package app.serial;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;

public final class DescriptorSupplier implements Function0 {
    public final int kind;
    public final PluginGeneratedSerialDescriptor descriptor;

    public DescriptorSupplier(PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor, int i) {
        this.kind = i;
        this.descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 takes the first branch; every other value, including negatives, takes the
        // default branch.
        switch (this.kind) {
            case 0:
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = this.descriptor;
                return pluginGeneratedSerialDescriptor.b.a();
            default:
                PluginGeneratedSerialDescriptor descriptor = this.descriptor;
                // Reading the Lazy in j evaluates it once and reuses the cached array afterwards.
                // That array of element descriptors is then combined with the descriptor itself.
                return PluginGeneratedSerialDescriptorKt.a(descriptor, (SerialDescriptor[]) ((Lazy) descriptor.j).getValue());
        }
    }
}
