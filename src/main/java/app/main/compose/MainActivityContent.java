/*
 * Holds the two nested composable bodies of the main activity screen, chosen by kind. Kind 0 is
 * the outer layer. It resolves LibraryModel and BrowseModel through Hilt for the current
 * ViewModelStoreOwner, runs the settings effects, and hosts a remembered kind 1 instance inside
 * SettingsProvider. Kind 1 builds the navigator items and installs the keyboard manager. Once the
 * main model reports ready, it wraps MainScreenContent in AppTheme, built from the observed theme
 * settings. The activity and startRoute pass unchanged from the outer layer to the inner one.
 */
package app.main.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentList;

import ua.calralia.book_story.R;
import ua.calralia.book_story.presentation.browse.BrowseModel;
import ua.calralia.book_story.presentation.browse.BrowseScreen;
import ua.calralia.book_story.presentation.library.LibraryModel;
import ua.calralia.book_story.presentation.library.LibraryScreen;
import ua.calralia.book_story.presentation.main.MainActivity;
import ua.calralia.book_story.presentation.main.MainScreenContent;
import ua.calralia.book_story.presentation.navigator.NavigatorItem;
import ua.calralia.book_story.presentation.settings.SettingsModel;
import ua.calralia.book_story.ui.common.helpers.SettingsHelpersKt;
import ua.calralia.book_story.ui.main.MainActivityKeyboardManagerKt;
import ua.calralia.book_story.ui.settings.SettingsEffectsKt;
import ua.calralia.book_story.ui.theme.ThemeKt;
import ua.calralia.book_story.ui.theme.model.DarkTheme;
import ua.calralia.book_story.ui.theme.model.PureDark;
import ua.calralia.book_story.ui.theme.model.Theme;
import ua.calralia.book_story.ui.theme.model.ThemeContrast;

public final class MainActivityContent implements Function2 {
    /**
     * 0 selects the outer layer. Any other value selects the themed inner content.
     */
    public final int kind;
    public final MainActivity activity;
    /**
     * Not used by the outer layer itself. It is forwarded to the inner layer and from there to
     * MainScreenContent.
     */
    public final String startRoute;

    public MainActivityContent(MainActivity mainActivity, String str, int i) {
        this.kind = i;
        this.activity = mainActivity;
        this.startRoute = str;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Integer) changedArg).intValue();
                // If the low two bits of the changed mask equal 2, the call counts as unchanged.
                // With flags 2, changed is false and the body may be skipped; flags 0, 1 or 3
                // force it to run. Bit 0 is passed on as the second argument.
                boolean changed = (changedFlags & 3) != 2;
                if (composer.shouldExecute(changed, changedFlags & 1)) {
                    // Each of the two view model lookups opens an outer and an inner replaceable
                    // group and closes both. Dropping any start or end call would unbalance the
                    // composition's group structure.
                    composer.startReplaceableGroup(1890788296);
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                    // Composing outside any ViewModelStoreOwner fails fast, because Hilt's factory
                    // and the store both come from the owner.
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    HiltViewModelFactory factory = (HiltViewModelFactory) HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
                    composer.startReplaceableGroup(1729797275);
                    // If the owner provides default creation extras, they are passed on. Otherwise
                    // empty extras are used.
                    CreationExtras creationExtras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    // Creates the LibraryModel in this owner's ViewModelStore, or finds the
                    // existing one, so later lookups against the same owner share one instance.
                    ViewModelKt.viewModel(LibraryModel.class, owner, null, factory, creationExtras, composer, 0, 0);
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    composer.startReplaceableGroup(1890788296);
                    ViewModelStoreOwner owner2 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                    if (owner2 == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    HiltViewModelFactory factory2 = (HiltViewModelFactory) HiltViewModelKt.createHiltViewModelFactory(owner2, composer, 0);
                    composer.startReplaceableGroup(1729797275);
                    CreationExtras creationExtras2 = owner2 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner2).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    // Repeats the same lookup for BrowseModel, with its own owner and factory
                    // resolved inside a fresh pair of groups.
                    ViewModelKt.viewModel(BrowseModel.class, owner2, null, factory2, creationExtras2, composer, 0, 0);
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    // The lazy SettingsModel is resolved on first access. Its effects are then
                    // handled for as long as this layer stays composed.
                    SettingsEffectsKt.SettingsEffects(((SettingsModel) this.activity.settingsModelLazy.getValue()).effects, composer, 0);
                    // The kind 1 lambda is remembered under a fixed key, so recomposition reuses
                    // it. It becomes the content of SettingsProvider, so the themed UI composes
                    // inside whatever the main model provides.
                    SettingsHelpersKt.SettingsProvider(this.activity.getMainModel(), (Function2) ComposableLambdaKt.rememberComposableLambda(-813209378, true, new MainActivityContent(this.activity, this.startRoute, 1), composer, 54), composer, 48);
                } else {
                    // When nothing changed and skipping is allowed, the whole body is skipped.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int changedFlags2 = ((Integer) changedArg).intValue();
                boolean changed2 = (changedFlags2 & 3) != 2;
                if (composer2.shouldExecute(changed2, 1 & changedFlags2)) {
                    // Library comes first and Browse second. Each item has a label, a content
                    // description, and filled and outlined icons. The list is rebuilt each time
                    // this body runs.
                    PersistentList navigatorItems = ExtensionsKt.persistentListOf(new NavigatorItem[]{new NavigatorItem(LibraryScreen.INSTANCE, R.string.library_screen, R.string.library_content_desc, R.drawable.library_screen_filled, R.drawable.library_screen_outlined), new NavigatorItem(BrowseScreen.INSTANCE, R.string.browse_screen, R.string.browse_content_desc, R.drawable.browse_screen_filled, R.drawable.browse_screen_outlined)});
                    MainActivityKeyboardManagerKt.MainActivityKeyboardManager(composer2, 0);
                    // Theme and content are shown only once the model reports it is ready
                    if (((Boolean) FlowExtKt.collectAsStateWithLifecycle(this.activity.getMainModel().isReady, (LifecycleOwner) null, null, null, composer2, 0, 7).getValue()).booleanValue()) {
                        // Both branches open a replace group with different keys, and the single
                        // endReplaceGroup below closes whichever one was opened.
                        composer2.startReplaceGroup(1590996692);
                        // Observes theme, dark mode, pure dark and contrast, so a change to any of
                        // them recomposes the theme. Pure dark is resolved with the activity
                        // passed as an argument.
                        ThemeKt.AppTheme((Theme) this.activity.getMainModel().theme.observe(composer2, 0), ((DarkTheme) this.activity.getMainModel().darkTheme.observe(composer2, 0)).isDark(composer2, 0), ((PureDark) this.activity.getMainModel().pureDark.observe(composer2, 0)).isPureDark(this.activity), (ThemeContrast) this.activity.getMainModel().themeContrast.observe(composer2, 0), (Function2) ComposableLambdaKt.rememberComposableLambda(-1663289689, true, new MainScreenContent(this.startRoute, this.activity, navigatorItems), composer2, 54), composer2, 24576);
                    } else {
                        // While the model is not ready, only an empty group is emitted, so no
                        // themed content is shown.
                        composer2.startReplaceGroup(1584788260);
                    }
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
