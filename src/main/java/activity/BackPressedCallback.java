/*
 * A no-argument function that forwards to the held OnBackPressedDispatcher and returns Unit. Kind
 * 1 calls the dispatcher's b method, and kind 0 or any other value calls its c method.
 */
package activity;

import androidx.activity.OnBackPressedDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressedCallback implements Function0 {
    public final int kind;

    public final OnBackPressedDispatcher dispatcher;

    public BackPressedCallback(OnBackPressedDispatcher dispatcher, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OnBackPressedDispatcher onBackPressedDispatcher = this.dispatcher;
        // Kind 0 and the default branch make the same call, so only kind 1 changes what happens.
        switch (this.kind) {
            case 0:
                onBackPressedDispatcher.c();
                return Unit.INSTANCE;
            case 1:
                onBackPressedDispatcher.b();
                return Unit.INSTANCE;
            default:
                onBackPressedDispatcher.c();
                return Unit.INSTANCE;
        }
    }
}
