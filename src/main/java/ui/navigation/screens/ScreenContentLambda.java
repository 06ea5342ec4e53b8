/*
 * Adapts one stored object into a Compose content function taking a Composer and changed flags and
 * returning Unit. The variant number picks which Content method or composable function is called,
 * and the flags passed on always come from the value stored at construction. Each branch casts the
 * stored object to the type it expects, so the variant and the object must be created as a
 * matching pair; a mismatch throws ClassCastException when invoke runs, not when the object is
 * built.
 */
package ui.navigation.screens;


import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.presentation.about.AboutScreen;
import ua.calralia.book_story.presentation.browse.BrowseScreen;
import ua.calralia.book_story.presentation.crash.CrashScreen;
import ua.calralia.book_story.presentation.credits.CreditsScreen;
import ua.calralia.book_story.presentation.library.LibraryScreen;
import ua.calralia.book_story.presentation.license_info.LicenseInfoScreen;
import ua.calralia.book_story.presentation.licenses.LicensesScreen;
import ua.calralia.book_story.presentation.magazine.MagazineArticleScreen;
import ua.calralia.book_story.presentation.magazine.MagazineTocScreen;
import ua.calralia.book_story.presentation.open_book.OpenBookScreen;
import ua.calralia.book_story.presentation.open_book.OpenIntentScreen;
import ua.calralia.book_story.presentation.settings.AppearanceSettingsScreen;
import ua.calralia.book_story.presentation.settings.BrowseSettingsScreen;
import ua.calralia.book_story.presentation.settings.GeneralSettingsScreen;
import ua.calralia.book_story.presentation.settings.LibrarySettingsScreen;
import ua.calralia.book_story.presentation.settings.SettingsScreen;
import ua.calralia.book_story.presentation.settings.SyncSettingsScreen;
import ua.calralia.book_story.presentation.start.StartScreen;
import ua.calralia.book_story.ui.start.StartBackHandlerKt;
import ua.calralia.book_story.ui.start.StartDoneLayoutKt;

public final class ScreenContentLambda implements Function2 {
    /**
     * Selects the branch in invoke; 0 to 18 each have their own branch, and any other value,
     * negatives included, runs the default StartScreen branch.
     */
    public final int variant;
    /**
     * Flags captured once at construction; every call reuses this same value, so repeated
     * invocations pass identical flags to the callee.
     */
    public final int changed;
    /**
     * Object the chosen branch casts and renders: a screen for most variants, a Function0 for
     * variant 5 and a PaddingValues for variant 6.
     */
    public final Object screen;

    /**
     * Parameter order is changed, variant, screen, which differs from the field order; both are
     * ints, so swapping them compiles and silently picks the wrong branch.
     */
    public ScreenContentLambda(int changed, int variant, Object screen) {
        this.variant = variant;
        this.screen = screen;
        this.changed = changed;
    }

    /**
     * The second argument is accepted only to satisfy Function2 and is never read; the first must
     * be a Composer or its cast fails.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // No case falls through: each ends with a return, so exactly one render call is made per
        // invocation.
        switch (this.variant) {
            case 0:
                AboutScreen aboutScreen = (AboutScreen) this.screen;
                Composer composer = (Composer) composerArg;
                // The stored changed value goes to updateChangedFlags with its low bit forced
                // on. For example, 6 becomes 7 and 7 stays 7.
                aboutScreen.Content(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                BrowseScreen browseScreen = (BrowseScreen) this.screen;
                Composer composer2 = (Composer) composerArg;
                browseScreen.Content(composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                CrashScreen crashScreen = (CrashScreen) this.screen;
                Composer composer3 = (Composer) composerArg;
                crashScreen.Content(composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                CreditsScreen creditsScreen = (CreditsScreen) this.screen;
                Composer composer4 = (Composer) composerArg;
                creditsScreen.Content(composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Same call as the branches above, written inline without locals; it behaves
            // identically.
            case 4:
                ((LibraryScreen) this.screen).Content((Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                // Unlike the screen branches, the stored object here is a callback handed to
                // StartBackHandler along with the composer and flags.
                StartBackHandlerKt.StartBackHandler((Function0) this.screen, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                // Here the stored object is padding passed to StartDoneLayout, not a screen with
                // its own Content method.
                StartDoneLayoutKt.StartDoneLayout((PaddingValues) this.screen, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                LicenseInfoScreen licenseInfoScreen = (LicenseInfoScreen) this.screen;
                Composer composer5 = (Composer) composerArg;
                licenseInfoScreen.Content(composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                LicensesScreen licensesScreen = (LicensesScreen) this.screen;
                Composer composer6 = (Composer) composerArg;
                licensesScreen.Content(composer6, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                MagazineArticleScreen magazineArticleScreen = (MagazineArticleScreen) this.screen;
                Composer composer7 = (Composer) composerArg;
                magazineArticleScreen.Content(composer7, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                MagazineTocScreen magazineTocScreen = (MagazineTocScreen) this.screen;
                Composer composer8 = (Composer) composerArg;
                magazineTocScreen.Content(composer8, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                OpenBookScreen openBookScreen = (OpenBookScreen) this.screen;
                Composer composer9 = (Composer) composerArg;
                openBookScreen.Content(composer9, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                OpenIntentScreen openIntentScreen = (OpenIntentScreen) this.screen;
                Composer composer10 = (Composer) composerArg;
                openIntentScreen.Content(composer10, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Variants 13 to 18 render the settings screens; each variant must be paired with an
            // instance of the class it casts to.
            case 13:
                ((AppearanceSettingsScreen) this.screen).Content((Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 14:
                ((BrowseSettingsScreen) this.screen).Content((Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                ((GeneralSettingsScreen) this.screen).Content((Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 16:
                ((LibrarySettingsScreen) this.screen).Content((Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                ((SettingsScreen) this.screen).Content((Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 18:
                ((SyncSettingsScreen) this.screen).Content((Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Reached for 19 and every other unmatched number, so a stray variant paired with a
            // StartScreen still renders it, while any other object throws ClassCastException.
            default:
                StartScreen startScreen = (StartScreen) this.screen;
                Composer composer11 = (Composer) composerArg;
                startScreen.Content(composer11, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
