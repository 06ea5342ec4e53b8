/*
 * Replays one of six composable calls, picked by kind, as a two-argument function: invoke takes
 * the Composer as its first argument and forwards it with the stored first and second values and a
 * flags word built from changedFlags. Each branch casts the stored values to the parameter types
 * its target expects, so kind and the stored values must agree or a ClassCastException is thrown.
 * Every branch returns Unit.INSTANCE.
 */
package app.compose;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.mikepenz.aboutlibraries.entity.License;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.presentation.browse.model.SelectableFile;
import ua.calralia.book_story.ui.browse.BrowseBottomSheetKt;
import ua.calralia.book_story.ui.browse.BrowseListFileItemKt;
import ua.calralia.book_story.ui.library.LibraryListLayoutKt;
import ua.calralia.book_story.ui.license_info.LicenseInfoItemKt;
import ua.calralia.book_story.ui.start.StartSettingsScaffoldKt;

/**
 * Replays one composable call, chosen by kind, with the two stored arguments and the Composer
 * passed to invoke. The second invoke argument is not read.
 */
public final class ComposableInvoker implements Function2 {
    /**
     * Selects the branch in invoke; any value other than 3, 4, 5, 7 and 8 falls through to the
     * context-menu branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Raw changed bits for the target call; before each call invoke sets bit 0 and passes the
     * result through updateChangedFlags.
     */
    public final int changedFlags;

    public ComposableInvoker(int changedFlags, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind at 9, which has no case of its own and so reaches the default branch, and stores
     * index in changedFlags; the changed argument is not kept.
     */
    public ComposableInvoker(PagerLazyLayoutItemProvider provider, int index, Object second, int changed) {
        this.kind = 9;
        this.first = provider;
        this.changedFlags = index;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 3:
                // Setting bit 0 asks the callee to run its body rather than skip it, as a re-run
                // from a recompose scope needs; for example changedFlags 6 becomes 7 before
                // updateChangedFlags adjusts it.
                int scaffoldFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ComposableLambdaImpl scaffoldContent = (ComposableLambdaImpl) this.second;
                // The content lambda is stored as a ComposableLambdaImpl and handed over as a
                // three-argument function, the same way as in the library-list branch.
                StartSettingsScaffoldKt.StartSettingsScaffold((Function0) this.first, (kotlin.jvm.functions.Function3) scaffoldContent, (Composer) composer, scaffoldFlags);
                return Unit.INSTANCE;
            case 4:
                String text = (String) this.first;
                Function1 callback = (Function1) this.second;
                BrowseBottomSheetKt.BrowseBottomSheet(text, callback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                RowScope rowScope = (RowScope) this.first;
                SelectableFile selectableFile = (SelectableFile) this.second;
                BrowseListFileItemKt.BrowseListFileItem(rowScope, selectableFile, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                int layoutFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ComposableLambdaImpl layoutContent = (ComposableLambdaImpl) this.second;
                LibraryListLayoutKt.LibraryListLayout((List) this.first, (kotlin.jvm.functions.Function3) layoutContent, (Composer) composer, layoutFlags);
                return Unit.INSTANCE;
            case 8:
                LazyItemScope lazyItemScope = (LazyItemScope) this.first;
                License license = (License) this.second;
                LicenseInfoItemKt.LicenseInfoItem(lazyItemScope, license, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                // Reached for kind 9 and any other unlisted kind; here the stored second value is
                // passed on as a two-argument content lambda.
                int menuFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ComposableLambdaImpl menuContent = (ComposableLambdaImpl) this.second;
                ContextMenu_androidKt.ContextMenuArea((TextFieldSelectionManager) this.first, (Function2) menuContent, (Composer) composer, menuFlags);
                return Unit.INSTANCE;
        }
    }
}
