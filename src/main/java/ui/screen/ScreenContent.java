/*
 * A composable body with two modes chosen by the constructor: kind 0 animates between screens read
 * from a state, and kind 1 forwards everything to NavigatorKt.NavigatorHost. The fields target and
 * extra are typed Object and hold different things in each mode. In mode 0 they hold the screen
 * MutableState and a second MutableState; in mode 1 they hold the Screen and a Function1. invoke's
 * casts therefore depend on which constructor built the instance. Mode 0 remembers its transition
 * function in the composer's slot table and wraps body before handing it to AnimatedContent.
 */
package ui.screen;

import app.functions.SwitchingFunction4;
import app.handler.LicensesScreenLambda;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import ua.calralia.book_story.presentation.navigator.Screen;
import ua.calralia.book_story.ui.navigator.NavigatorKt;

public final class ScreenContent implements Function2 {
    /**
     * The first constructor sets 0 and the second sets 1; any value other than 0 takes the
     * NavigatorHost branch.
     */
    public final int kind;
    public final Modifier modifier;
    public final Object target;
    public final Function2 content;
    public final Object extra;
    public final Function1 onValue;
    public final ComposableLambdaImpl body;

    public ScreenContent(Modifier modifier, MutableState target, Function2 contentProvider, MutableState extra, Function1 onUpdate, ComposableLambdaImpl body) {
        this.kind = 0;
        this.modifier = modifier;
        this.target = target;
        this.content = contentProvider;
        this.extra = extra;
        this.onValue = onUpdate;
        this.body = body;
    }

    public ScreenContent(Modifier modifier, Screen screen, Function2 contentProvider, Function1 onAction, Function1 backHandler, ComposableLambdaImpl body, int unused) {
        this.kind = 1;
        this.modifier = modifier;
        this.target = screen;
        this.content = contentProvider;
        this.onValue = onAction;
        this.extra = backHandler;
        this.body = body;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object remembered;
        switch (this.kind) {
            case 0:
                State state = (State) this.target;
                State state2 = (State) this.extra;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Composes the content only when the composer cannot skip this group
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The incoming modifier is expanded to full size, fraction 1.0, before
                    // NavigatorKt.surfaceBackground is applied to it.
                    Modifier filled = SizeKt.fillMaxSize(this.modifier, 1.0f);
                    Modifier background = NavigatorKt.surfaceBackground(filled, composer, 0);
                    // Reading the state value here ties this group to it, so a new screen
                    // recomposes it and becomes AnimatedContent's new target.
                    Screen screen = (Screen) state.getValue();
                    // Using | rather than || makes both comparisons run, so the composer records
                    // both values on every pass.
                    boolean changed = composer.changed(this.content) | composer.changed(state2);
                    Object cached = composer.rememberedValue();
                    // A new transition function is built when content or the second state changed,
                    // or on first composition while the slot still holds the Empty sentinel.
                    // Otherwise the cached instance is reused across recompositions.
                    if (changed || cached == Composer.Companion.getEmpty()) {
                        remembered = new LicensesScreenLambda(5, this.content, state2);
                        composer.updateRememberedValue(remembered);
                    } else {
                        remembered = cached;
                    }
                    Function1 transition = (Function1) remembered;
                    // body is wrapped and remembered under a fixed key, so the same composable
                    // lambda instance is reused between recompositions.
                    ComposableLambdaImpl animatedBody = (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(1642618716, true, new SwitchingFunction4(3, this.body), composer, 0);
                    AnimatedContentKt.AnimatedContent(screen, background, transition, null, null, this.onValue, (Function4) animatedBody, composer, 1572864, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Screen screen2 = (Screen) this.target;
                Function1 callback = (Function1) this.extra;
                Composer composer2 = (Composer) composerArg;
                // Mode 1 never reads changedArg and passes a fixed value through
                // updateChangedFlags instead.
                int flags = RecomposeScopeImplKt.updateChangedFlags(224641);
                NavigatorKt.NavigatorHost(this.modifier, screen2, this.content, this.onValue, callback, (Function3) this.body, composer2, flags);
                return Unit.INSTANCE;
        }
    }
}
