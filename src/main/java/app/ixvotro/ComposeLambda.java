package app.ixvotro;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridSpanKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.ThreadContextElement;

import ua.calralia.book_story.ui.common.components.common.StyledTextKt;
import ua.calralia.book_story.ui.main.MainActivityKeyboardManagerKt;
import ua.calralia.book_story.ui.navigator.NavigatorBottomSheetKt;
import ua.calralia.book_story.ui.settings.appearance.theme_preferences.components.AbsoluteDarkOptionKt;
import ua.calralia.book_story.ui.settings.appearance.theme_preferences.components.AppThemeOptionKt;
import ua.calralia.book_story.ui.settings.appearance.theme_preferences.components.DarkThemeOptionKt;
import ua.calralia.book_story.ui.settings.appearance.theme_preferences.components.PureDarkOptionKt;
import ua.calralia.book_story.ui.settings.appearance.theme_preferences.components.ShowNavigationLabelsOptionKt;
import ua.calralia.book_story.ui.settings.appearance.theme_preferences.components.ThemeContrastOptionKt;
import ua.calralia.book_story.ui.settings.browse.display.components.BrowseGridSizeOptionKt;
import ua.calralia.book_story.ui.settings.browse.display.components.BrowseLayoutOptionKt;

/**
 * The expected argument types depend on kind, and a value of the wrong type throws
 * ClassCastException at the cast. Any kind above 21 takes the default branch.
 */
public final class ComposeLambda implements Function2 {
    public final int kind;

    public ComposeLambda(int kind) {
        this.kind = kind;
    }

    /**
     * The first argument is ignored. Both constructors store only kind.
     */
    public ComposeLambda(int ignored, int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        boolean isVertical;
        switch (this.kind) {
            case 0: {
                SaverScope saverScope = (SaverScope) first;
                Integer[] values = new Integer[2];
                LazyListState state = (LazyListState) second;
                // The two integers are saved in this order, so whatever restores them must read
                // them in the same order.
                values[0] = state.getFirstVisibleItemIndex();
                values[1] = state.getFirstVisibleItemScrollOffset();
                return CollectionsKt.listOf(values);
            }
            case 1: {
                int intValue = ((Number) first).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                // Each call adds one regardless of the element. Folding three elements from 0
                // therefore yields 3.
                return Integer.valueOf(intValue + 1);
            }
            case 2: {
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                // The incoming int is ignored, and the callee always gets
                // RecomposeScopeImplKt.a(1). Kinds 7, 11 to 16, 20 and 21 do the same.
                MainActivityKeyboardManagerKt.MainActivityKeyboardManager(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                LazyGridItemSpanScope lazyGridItemSpanScope = (LazyGridItemSpanScope) first;
                ((Number) second).intValue();
                // Every item gets a span of 1, whatever its index.
                return LazyGridIntervalContent.Companion.getDefaultSpan().invoke(lazyGridItemSpanScope, (Integer) second);
            }
            case 4: {
                SaverScope saverScope = (SaverScope) first;
                Integer[] values = new Integer[2];
                LazyGridState lazyGridState = (LazyGridState) second;
                values[0] = lazyGridState.getFirstVisibleItemIndex();
                values[1] = lazyGridState.getFirstVisibleItemScrollOffset();
                return CollectionsKt.listOf(values);
            }
            case 5: {
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                // Only ThreadContextElements are counted; any other element returns the
                // accumulator unchanged. Starting from 0, the first one yields the element itself.
                // The second yields 2, because the element counts as 1, and the third yields 3.
                if (element instanceof ThreadContextElement) {
                    // a count that is not an Integer counts as 1
                    Integer count = first instanceof Integer ? (Integer) first : null;
                    int inCount = count != null ? count : 1;
                    return inCount == 0 ? element : Integer.valueOf(inCount + 1);
                }
                return first;
            }
            case 6: {
                ThreadContextElement threadContextElement = (ThreadContextElement) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                // This keeps the first ThreadContextElement found. Once one is held, later
                // elements are ignored, and the result is null until one is seen.
                if (threadContextElement != null) {
                    return threadContextElement;
                }
                if (element instanceof ThreadContextElement) {
                    return (ThreadContextElement) element;
                }
                return null;
            }
            case 7: {
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                NavigatorBottomSheetKt.NavigatorBottomSheet(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) first;
                int flags = ((Number) second).intValue();
                ComposerImpl impl = (ComposerImpl) composer;
                // Only bits 0 and 1 of flags are examined. The second argument is false only when
                // those bits read binary 10.
                if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
                    StyledTextKt.a(StringResources_androidKt.stringResource(2131689902, impl, 0), null, null, 0, 0, 0, impl, 0, 62);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) first;
                int flags = ((Number) second).intValue();
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
                    StyledTextKt.a(StringResources_androidKt.stringResource(2131689517, impl, 0), null, null, 0, 0, 0, impl, 0, 62);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                ComposerImpl impl = (ComposerImpl) composer;
                // The numeric-key call and the later r(false) bracket the lookup, so keep them
                // together. This kind returns the String rather than Unit, as do kind 19 and the
                // default.
                impl.startReplaceGroup(-621974839);
                String text = StringResources_androidKt.stringResource(2131689998, impl, 0);
                impl.endReplaceGroup();
                return text;
            }
            case 11: {
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                AbsoluteDarkOptionKt.AbsoluteDarkOption(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                AppThemeOptionKt.AppThemeOption(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                DarkThemeOptionKt.DarkThemeOption(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                PureDarkOptionKt.PureDarkOption(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                ShowNavigationLabelsOptionKt.ShowNavigationLabelsOption(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                ThemeContrastOptionKt.ThemeContrastOption(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 17: {
                SaverScope saverScope = (SaverScope) first;
                TextFieldScrollerPosition position = (TextFieldScrollerPosition) second;
                if (position.getOrientation() == Orientation.Vertical) {
                    isVertical = true;
                } else {
                    isVertical = false;
                }
                // The scroll value is saved first, then true when the orientation is vertical. A
                // restore must read them in that order.
                return CollectionsKt.listOf(Float.valueOf(position.getOffset()), Boolean.valueOf(isVertical));
            }
            case 18: {
                Composer composer = (Composer) first;
                int flags = ((Number) second).intValue();
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
                    StyledTextKt.a(StringResources_androidKt.stringResource(2131689538, impl, 0), null, null, 0, 0, 0, impl, 0, 62);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                ComposerImpl impl = (ComposerImpl) composer;
                impl.startReplaceGroup(-50257551);
                String text = StringResources_androidKt.stringResource(2131689624, impl, 0);
                impl.endReplaceGroup();
                return text;
            }
            case 20: {
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                BrowseGridSizeOptionKt.BrowseGridSizeOption(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                BrowseLayoutOptionKt.BrowseLayoutOption(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                ComposerImpl impl = (ComposerImpl) composer;
                impl.startReplaceGroup(881698981);
                String text = StringResources_androidKt.stringResource(2131689658, impl, 0);
                impl.endReplaceGroup();
                return text;
            }
        }
    }
}
