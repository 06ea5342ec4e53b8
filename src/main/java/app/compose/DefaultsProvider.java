package app.compose;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import androidx.activity.compose.LocalActivityResultRegistryOwner;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.activity.result.ActivityResultRegistry;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.OverscrollConfiguration;
import androidx.compose.foundation.OverscrollConfiguration_androidKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import lambdas.AboutClickAction;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.UUID;

import kotlin.KotlinNothingValueException;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

import kotlinx.serialization.internal.Platform_commonKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

import okhttp3.OkHttpClient;

import ua.calralia.book_story.ui.common.helpers.SettingsHelpersKt;
import ua.calralia.book_story.ui.navigator.NavigatorBottomSheetKt;
import ua.calralia.book_story.ui.navigator.NavigatorCompositionKt;

/**
 * Zero-argument factories selected by kind. Cases that use new return a fresh object on every
 * call, so callers never share those instances. Some cases return null, and some throw to report
 * that no value was provided.
 */
public final class DefaultsProvider implements Function0 {
    public final int kind;

    public DefaultsProvider(int i) {
        this.kind = i;
    }

    /**
     * The descriptor is not stored; this instance only ever produces the kind 25 result.
     */
    public DefaultsProvider(PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
        this.kind = 25;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Never returns. The exception after the call makes sure control cannot fall
                // through into the next case.
                ComposerKt.d("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            case 1:
                FrameworkSQLiteDatabase.Companion companion = FrameworkSQLiteDatabase.p;
                try {
                    // Looks up a non-public SQLiteDatabase method by reflection. If it is missing
                    // or cannot be made accessible, the result is null rather than an exception,
                    // so callers must handle null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable ignored) {
                    return null;
                }
            case 2:
                try {
                    FrameworkSQLiteDatabase.p.getClass();
                    Method transactionMethod = null;
                    // A null lazy method, a null return type, or no beginTransaction with exactly
                    // (int, SQLiteTransactionListener, int, CancellationSignal) all give null.
                    Method method = (Method) ((Lazy) FrameworkSQLiteDatabase.s).getValue();
                    if (method != null) {
                        Class<?> returnType = method.getReturnType();
                        if (returnType != null) {
                            transactionMethod = returnType.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
                        }
                    }
                    return transactionMethod;
                } catch (Throwable ignored) {
                    return null;
                }
            case 3:
                StaticProvidableCompositionLocal registryLocal = SaveableStateRegistryKt.a;
                return null;
            case 4:
                StaticProvidableCompositionLocal errorContextLocal = CompositionErrorContextKt.a;
                return null;
            case 5:
                StaticProvidableCompositionLocal inspectionTablesLocal = InspectionTablesKt.a;
                return null;
            case 6:
                return new OkHttpClient();
            case 7:
                return null;
            case 8:
                return Unit.a;
            case 9:
                return 3;
            case 10:
                // A new random UUID string on each call, so repeated calls give distinct values.
                String uuid = UUID.randomUUID().toString();
                return uuid;
            case 11:
                LocalActivityResultRegistryOwner resultRegistryOwner = LocalActivityResultRegistryOwner.a;
                return null;
            case 12:
                LocalOnBackPressedDispatcherOwner backPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.a;
                return null;
            case 13:
                int registryConstant = ActivityResultRegistry.h;
                Random.o.getClass();
                // nextInt(2147418112) gives 0..2147418111. Adding 65536 gives 65536..2147483647,
                // so the result is never below 65536 and never overflows past Integer.MAX_VALUE.
                return Integer.valueOf(Random.p.a().nextInt(2147418112) + 65536);
            case 14:
                androidx.compose.runtime.ProvidableCompositionLocal settingsLocal = SettingsHelpersKt.LocalSettings;
                // Reading these settings without a provided value fails at once with this message
                // rather than falling back to a default.
                throw new IllegalStateException("No settings provided");
            case 15:
                int transitionConstant = TransitionKt.a;
                // The observer is fully set up, including the assignment below, before it is
                // returned, so callers never see a half-built instance.
                SnapshotStateObserver snapshotStateObserver = new SnapshotStateObserver(new AboutClickAction(6));
                Snapshot.e.getClass();
                snapshotStateObserver.h = Snapshot.Companion.d(snapshotStateObserver.d);
                return snapshotStateObserver;
            case 16:
                DynamicProvidableCompositionLocal overscrollLocal = OverscrollConfiguration_androidKt.a;
                return new OverscrollConfiguration();
            case 17:
                return new ScrollState(0);
            case 18:
                return Unit.a;
            case 19:
                return Boolean.FALSE;
            case 20:
                float dragConstant = DragGestureDetectorKt.a;
                return Boolean.TRUE;
            case 21:
                return SnapshotStateKt.e(Boolean.FALSE);
            case 22:
                // Cases 22 and 24 form a pair that writes FALSE and TRUE to the same shared
                // object. They act through side effects and return Unit.
                NavigatorBottomSheetKt.getNavigatorBottomSheetVisible().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                ProvidableCompositionLocal navigatorLocal = NavigatorCompositionKt.getLocalNavigator();
                // Fails fast when the navigator was not provided to the composition.
                throw new IllegalStateException("Navigator was not passed.");
            case 24:
                NavigatorBottomSheetKt.getNavigatorBottomSheetVisible().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 25:
                // Built from an empty list of capacity 0, so the result has no elements.
                return Platform_commonKt.b(new ArrayList(0));
            case 26:
                StaticProvidableCompositionLocal textLocal = BasicText_androidKt.a;
                return null;
            case 27:
                JsonElementSerializer elementSerializer = JsonElementSerializer.a;
                JsonPrimitiveSerializer.a.getClass();
                return JsonPrimitiveSerializer.b;
            case 28:
                JsonElementSerializer nullElementSerializer = JsonElementSerializer.a;
                JsonNullSerializer.a.getClass();
                return JsonNullSerializer.b;
            // Any kind above 28, or any negative kind, lands here and returns the object
            // serializer.
            default:
                JsonElementSerializer objectElementSerializer = JsonElementSerializer.a;
                JsonObjectSerializer.a.getClass();
                return JsonObjectSerializer.b;
        }
    }
}
