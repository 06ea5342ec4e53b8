/*
 * Stores three captured objects, a variant and a changed mask, and on invoke re-runs one
 * composable with those objects and the Composer it is given. Variants 2, 3 and 4 each call a
 * fixed app composable. Every other variant takes the default branch, which reaches a private
 * foundation composable by reflection. The second invoke argument is never read. Instead, each
 * branch passes the stored mask with bit 0 set, run through
 * RecomposeScopeImplKt.updateChangedFlags. All fields are final and set once, so one instance can
 * be invoked any number of times with the same captured values.
 */
package app.functions;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.ui.crash.CrashScaffoldKt;
import ua.calralia.book_story.ui.credits.CreditsLayoutKt;
import ua.calralia.book_story.ui.settings.sync.components.TextSettingOptionKt;

public final class DelegatingComposable implements Function2 {
    /**
     * Chooses the invoke branch; any value other than 2, 3 or 4 takes the reflective default
     * branch.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Compose changed mask captured at construction; invoke ORs in 1 before use, so a stored 6 is
     * passed on as updateChangedFlags(7).
     */
    public final int changed;

    // the trailing int is not stored; this form always uses variant 8
    public DelegatingComposable(LazyLayoutItemProvider itemProvider, Object second, int changed, Object third, int i) {
        this.variant = 8;
        this.first = itemProvider;
        this.second = second;
        this.changed = changed;
        this.third = third;
    }

    public DelegatingComposable(ComposableLambdaImpl lambda, Object first, Object second, int changed) {
        this.variant = 1;
        this.third = lambda;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    // the int before the last is not stored; this form always uses variant 5
    public DelegatingComposable(Modifier modifier, ContextMenuColors colors, Function1 builder, int i, int changed) {
        this.variant = 5;
        this.first = modifier;
        this.second = colors;
        this.third = builder;
        this.changed = changed;
    }

    /**
     * General form: the caller picks the variant, and function lands in third, which each invoke
     * branch casts to the callback type its target expects.
     */
    public DelegatingComposable(Object first, Object second, Function function, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = function;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 2: {
                // Each branch casts first, second and third to the parameter types of its target,
                // so the stored objects must match the variant or invoke throws
                // ClassCastException.
                String firstText = (String) this.first;
                String secondText = (String) this.second;
                Function0 action = (Function0) this.third;
                Composer composer = (Composer) composerArg;
                TextSettingOptionKt.TextSettingOption(firstText, secondText, action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Function0 firstAction = (Function0) this.first;
                Function0 secondAction = (Function0) this.second;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.third;
                Composer composer = (Composer) composerArg;
                CrashScaffoldKt.CrashScaffold(firstAction, secondAction, (kotlin.jvm.functions.Function3) composableLambdaImpl, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                PaddingValues paddingValues = (PaddingValues) this.first;
                LazyListState lazyListState = (LazyListState) this.second;
                Function1 callback = (Function1) this.third;
                Composer composer = (Composer) composerArg;
                CreditsLayoutKt.CreditsLayout(paddingValues, lazyListState, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                TextContextMenuSession textContextMenuSession = (TextContextMenuSession) this.first;
                TextContextMenuDataProvider textContextMenuDataProvider = (TextContextMenuDataProvider) this.second;
                Function0 action = (Function0) this.third;
                Composer composer = (Composer) composerArg;
                // foundation's OpenContextMenu is private: reached by reflection.
                try {
                    // The lookup names the exact parameter list, the trailing int being the
                    // changed mask. If the target's signature differs, getDeclaredMethod throws
                    // NoSuchMethodException, which ends in the IllegalStateException below. The
                    // lookup runs again on every invoke.
                    java.lang.reflect.Method openContextMenu = DefaultTextContextMenuDropdownProvider_androidKt.class.getDeclaredMethod("OpenContextMenu", TextContextMenuSession.class, TextContextMenuDataProvider.class, Function0.class, Composer.class, int.class);
                    openContextMenu.setAccessible(true);
                    // The receiver is null because the target is a static method of the file
                    // class; setAccessible above lifts its private access first.
                    openContextMenu.invoke(null, textContextMenuSession, textContextMenuDataProvider, action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                } catch (ReflectiveOperationException e) {
                    // InvocationTargetException is also a ReflectiveOperationException, so an
                    // exception thrown inside OpenContextMenu reaches the caller wrapped twice:
                    // first in InvocationTargetException, then in this IllegalStateException.
                    throw new IllegalStateException(e);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
