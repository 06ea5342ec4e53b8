/*
 * Produces the Bundle saved for one state owner, and the kind value picks which kind of owner the
 * source object is: a SavedStateHandleImpl, a ComponentActivity with its result registry, or a
 * Compose SaveableStateRegistry. Each call builds a new Bundle from the owner's state at that
 * moment, and nothing is kept between calls.
 */
package app.state;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultRegistry;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.core.os.BundleKt;
import androidx.lifecycle.internal.SavedStateHandleImpl;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateSaver implements SavedStateRegistry.SavedStateProvider {
    /**
     * 0 treats source as a SavedStateHandleImpl, 1 as a ComponentActivity and any other value as a
     * SaveableStateRegistry; a source of the wrong type throws ClassCastException.
     */
    public final int kind;
    public final Object source;

    public StateSaver(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Bundle saveState() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0: {
                SavedStateHandleImpl impl = (SavedStateHandleImpl) source;
                // Copy current flow values and provider states into the handle before saving
                for (Map.Entry entry : (Set<Map.Entry>) MapsKt.k(impl.d).entrySet()) {
                    String key = (String) entry.getKey();
                    impl.a(((MutableStateFlow) entry.getValue()).getValue(), key);
                }
                // Providers are asked for their state only now, after the flow values, and each
                // result goes to impl.a under the provider's key.
                for (Map.Entry entry : (Set<Map.Entry>) MapsKt.k(impl.b).entrySet()) {
                    String key = (String) entry.getKey();
                    impl.a(((SavedStateRegistry.SavedStateProvider) entry.getValue()).saveState(), key);
                }
                LinkedHashMap map = impl.a;
                Pair[] pairs;
                // Entries become key/value Pairs in the LinkedHashMap's insertion order, and an
                // empty map skips the list to give a zero-length array.
                if (map.isEmpty()) {
                    pairs = new Pair[0];
                } else {
                    ArrayList list = new ArrayList(map.size());
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        list.add(new Pair(key, value));
                    }
                    pairs = (Pair[]) list.toArray(new Pair[0]);
                }
                return BundleKt.a(Arrays.copyOf(pairs, pairs.length));
            }
            case 1: {
                ComponentActivity activity = (ComponentActivity) source;
                int code = ComponentActivity.G;
                Bundle bundle = new Bundle();
                ActivityResultRegistry registry = activity.v;
                // getClass() throws NullPointerException here if the activity has no registry,
                // before anything is written.
                registry.getClass();
                LinkedHashMap registered;
                // Codes and keys both come from the same LinkedHashMap in the same iteration
                // order, so position i in each list belongs to the same registration.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS",
                        new ArrayList((registered = registry.b).values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS",
                        new ArrayList(registered.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList(registry.d));
                // The pending results are copied into a new Bundle, so later additions or removals
                // in the registry's bundle do not change the saved one.
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(registry.g));
                return bundle;
            }
            default: {
                Map map = ((SaveableStateRegistry) source).d();
                Bundle bundle = new Bundle();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();
                    // putParcelableArrayList takes an ArrayList, so an ArrayList value is stored
                    // as it is and any other List is first copied into a new one.
                    bundle.putParcelableArrayList(key,
                            value instanceof ArrayList ? (ArrayList) value : new ArrayList(value));
                }
                return bundle;
            }
        }
    }
}
