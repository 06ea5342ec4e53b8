/*
 * Wraps one theme option item so it can be composed again later. The constructor stores the theme,
 * dark and pure-dark switches, contrast, selection state and click callback. invoke forwards them
 * with the received Composer to AppThemeOptionItem.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.ui.settings.appearance.theme_preferences.components.AppThemeOptionKt;
import ua.calralia.book_story.ui.theme.model.Theme;
import ua.calralia.book_story.ui.theme.model.ThemeContrast;

public final class ThemeOptionContent implements Function2 {
    public final Theme theme;
    public final boolean darkTheme;
    public final boolean pureDark;
    public final ThemeContrast themeContrast;
    public final boolean selected;
    public final Function0 onClick;

    /**
     * The changed argument is accepted but not stored, so no construction-time flags reach the
     * replayed call.
     */
    public ThemeOptionContent(Theme theme, boolean darkTheme, boolean pureDark, ThemeContrast themeContrast, boolean selected, Function0 onClick, int changed) {
        this.theme = theme;
        this.darkTheme = darkTheme;
        this.pureDark = pureDark;
        this.themeContrast = themeContrast;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        composer = (Composer) composerArg;
        // The flag word sent is always updateChangedFlags(1), whatever the second invoke argument
        // or the construction-time changed value was. The first argument must be a Composer, or
        // the cast throws.
        AppThemeOptionKt.AppThemeOptionItem(this.theme, this.darkTheme, this.pureDark, this.themeContrast, this.selected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
