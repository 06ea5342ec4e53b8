/*
 * Stores the arguments of several different composable calls in six shared Object fields and an
 * int, with variant selecting how invoke reads them back. Three constructors fix the variant at 0,
 * 1 or 2, and the general constructor takes it from its caller. invoke renders StartContent for
 * variant 2 and sends every other value to the default branch, which renders MagazineTocContent.
 * The field names follow the scaffold form, so for other variants they do not describe their
 * contents; the declaration comments list the type each variant stores.
 */
package app.ui;

import androidx.compose.foundation.layout.FlowRowOverflow;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.internal.MutableWindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import coil.ImageLoader;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ua.calralia.book_story.data.parser.magazine.MagazineIssue;
import ua.calralia.book_story.presentation.navigator.StackEvent;
import ua.calralia.book_story.ui.magazine.MagazineTocContentKt;
import ua.calralia.book_story.ui.start.StartContentKt;

public final class ScaffoldLambda implements Function2 {
    /**
     * Chooses the branch in invoke: only 2 has its own case, and all other values fall through to
     * the default branch.
     */
    public final int variant;
    /**
     * The default branch uses this as change flags, but variant 2 passes it as StartContent's
     * first argument.
     */
    public final int changed;
    public final Object contentLambda;   // variant 0: Function2, variant 1: Function2, variant 2: StackEvent, variant 3: Modifier, variant 4: MagazineIssue
    public final Object bottomBarLambda; // variant 0: Function3, variant 1: Function3, variant 2: Function0, variant 3: FlowRowOverflow, variant 4: Function1
    public final Object snackbarLambda;  // variant 0: Function2, variant 1: Function2, variant 2: List, variant 3: Arrangement$Horizontal, variant 4: String
    public final Object fabLambda;       // variant 0: Function2, variant 1: Function2, variant 2: Function1, variant 3: Arrangement$Vertical, variant 4: ImageLoader
    public final Object insets;          // variant 0: MutableWindowInsets, variant 1: WindowInsets, variant 2: Function0, variant 3: ComposableLambdaImpl, variant 4: Function0
    public final Object topBarLambda;    // variant 0: Function2, variant 1: Function2, variant 2: Function0, variant 3: Alignment$Vertical, variant 4: String

    /**
     * Scaffold form with MutableWindowInsets; each slot lambda goes into the field of the same
     * name.
     */
    public ScaffoldLambda(
            int changed,
            Function2 contentLambda,
            Function3 bottomBarLambda,
            Function2 snackbarLambda,
            Function2 fabLambda,
            MutableWindowInsets insets,
            Function2 topBarLambda) {
        this.variant = 0;
        this.changed = changed;
        this.contentLambda = contentLambda;
        this.bottomBarLambda = bottomBarLambda;
        this.snackbarLambda = snackbarLambda;
        this.fabLambda = fabLambda;
        this.insets = insets;
        this.topBarLambda = topBarLambda;
    }

    /**
     * Scaffold form with plain WindowInsets, stored under tag 1.
     */
    public ScaffoldLambda(
            int changed,
            Function2 contentLambda,
            Function3 bottomBarLambda,
            Function2 snackbarLambda,
            Function2 fabLambda,
            WindowInsets insets,
            Function2 topBarLambda,
            int variant) {
        this.variant = 1;
        this.changed = changed;
        this.contentLambda = contentLambda;
        this.bottomBarLambda = bottomBarLambda;
        this.snackbarLambda = snackbarLambda;
        this.fabLambda = fabLambda;
        this.insets = insets;
        this.topBarLambda = topBarLambda;
    }

    /**
     * Start-screen form: the stack event goes into contentLambda and the list into snackbarLambda.
     * The three Function0 callbacks go into topBarLambda, bottomBarLambda and insets, which invoke
     * reads as delete-book, open-book and delete-selected in that order.
     */
    public ScaffoldLambda(
            int changed,
            StackEvent stackEvent,
            List snackbarLambda,
            Function1 fabLambda,
            Function0 topBarLambda,
            Function0 bottomBarLambda,
            Function0 insets,
            int variant) {
        this.variant = 2;
        this.changed = changed;
        this.contentLambda = stackEvent;
        this.snackbarLambda = snackbarLambda;
        this.fabLambda = fabLambda;
        this.topBarLambda = topBarLambda;
        this.bottomBarLambda = bottomBarLambda;
        this.insets = insets;
    }

    /**
     * Takes the tag from the caller and stores every argument untyped, so the casts in invoke are
     * the only type check.
     */
    public ScaffoldLambda(Object contentLambda, Object snackbarLambda, Object fabLambda, Object topBarLambda,
            Object bottomBarLambda, Function insets, int localChanged, int variant) {
        this.variant = variant;
        this.contentLambda = contentLambda;
        this.snackbarLambda = snackbarLambda;
        this.fabLambda = fabLambda;
        this.topBarLambda = topBarLambda;
        this.bottomBarLambda = bottomBarLambda;
        this.insets = insets;
        this.changed = localChanged;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (variant) {
            case 2: {
                // Locals rename the fields by their meaning on this screen: the list read from
                // snackbarLambda is the content, and the callbacks come from the fab, top bar,
                // bottom bar and insets fields.
                StackEvent mode = (StackEvent) this.contentLambda;
                List content = (List) this.snackbarLambda;
                Function1 onDeleteMode = (Function1) this.fabLambda;
                Function0 onDeleteBook = (Function0) this.topBarLambda;
                Function0 onOpenBook = (Function0) this.bottomBarLambda;
                Function0 deleteSelectedBooks = (Function0) this.insets;
                // Change flags here come from a constant rather than from the captured int.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(24577);
                // changed is passed first, ahead of the stack event, rather than in the trailing
                // flag position.
                StartContentKt.StartContent(
                        changed, mode, content, onDeleteMode, onDeleteBook,
                        onOpenBook, deleteSelectedBooks, (Composer) composer, updatedChanged
                );
                return Unit.INSTANCE;
            }
            default: {
                // Every tag other than 2 lands here, so the fields must hold an issue, two
                // strings, an ImageLoader and two callbacks; anything else throws
                // ClassCastException.
                MagazineIssue issue = (MagazineIssue) this.contentLambda;
                String tocTitle = (String) this.snackbarLambda;
                ImageLoader imageLoader = (ImageLoader) this.fabLambda;
                String tocSubtitle = (String) this.topBarLambda;
                Function1 onChapterSelected = (Function1) this.bottomBarLambda;
                Function0 onBack = (Function0) this.insets;
                // Change flags are the captured int with bit 0 set, passed through
                // updateChangedFlags; for changed 0 the input is 1.
                MagazineTocContentKt.MagazineTocContent(
                        issue, tocTitle, imageLoader, tocSubtitle,
                        onChapterSelected, onBack, (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1)
                );
                return Unit.INSTANCE;
            }
        }
    }
}
