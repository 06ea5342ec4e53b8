package ui.settings.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.AbstractList;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.R;
import ua.calralia.book_story.data.settings.SettingsManager;
import ua.calralia.book_story.presentation.browse.model.BrowseLayout;
import ua.calralia.book_story.presentation.library.model.LibraryLayout;
import ua.calralia.book_story.presentation.library.model.LibraryTitlePosition;
import ua.calralia.book_story.ui.common.components.settings.ChipsWithTitleKt;
import ua.calralia.book_story.ui.common.components.settings.SegmentedButtonWithTitleKt;
import ua.calralia.book_story.ui.common.components.settings.SliderWithTitleKt;
import ua.calralia.book_story.ui.common.components.settings.SwitchWithTitleKt;
import ua.calralia.book_story.ui.common.model.ListItem;
import ua.calralia.book_story.ui.theme.TransitionsKt;
import ua.calralia.book_story.ui.theme.model.PureDark;
import ua.calralia.book_story.ui.theme.model.Theme;
import ua.calralia.book_story.ui.theme.model.ThemeContrast;

/**
 * Renders one settings row chosen by itemType. 0, and any value above 5, is a slider. 1 is the
 * library title position chips, 2 a switch, 3 the pure dark segmented button, 4 a visibility
 * wrapper and 5 the theme contrast segmented button. Every branch returns Unit.
 */
public final class SettingsItemContent implements Function2 {
    public final int itemType;
    public final SettingsManager settings;

    /**
     * The argument order is (settings, itemType), the reverse of the field order.
     */
    public SettingsItemContent(SettingsManager settingsManager, int i) {
        this.itemType = i;
        this.settings = settingsManager;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.itemType;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                Composer composerImpl = composer;
                // The second argument is true unless the low two bits of the changed value equal
                // 2. For example, 2 gives false, while 0, 1 and 3 give true. When P returns false,
                // only S runs and no row is drawn.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    SettingsManager settingsManager = this.settings;
                    // The unit string gets a leading space. Case 0 and the default share this
                    // unit, title and description but read different settings.
                    Pair valueWithUnit = new Pair(settingsManager.getLibraryGridSize().observe(composerImpl, 0), " " + StringResources_androidKt.stringResource(R.string.grid_size_unit, composerImpl, 0));
                    String sliderTitle = StringResources_androidKt.stringResource(R.string.grid_size, composerImpl, 0);
                    boolean enabled = settingsManager.getLibraryLayout().observe(composerImpl, 0) == LibraryLayout.GRID;
                    String sliderDescription = StringResources_androidKt.stringResource(R.string.grid_size_description, composerImpl, 0);
                    // Reuse the remembered callback unless the settings instance changed
                    boolean changed = composerImpl.changedInstance(settingsManager);
                    Object onChange = composerImpl.rememberedValue();
                    if (changed || onChange == Composer.Companion.getEmpty()) {
                        // Code 2 picks this row's handler. The secondary slider uses 13, so the
                        // two sliders never share a handler.
                        onChange = (Function1<Integer, Unit>) size -> { settingsManager.getLibraryGridSize().update(size); return Unit.INSTANCE; };
                        composerImpl.updateRememberedValue(onChange);
                    }
                    // The range is fixed at 0 to 10, the same for both sliders.
                    SliderWithTitleKt.SliderWithTitle(null, valueWithUnit, sliderTitle, enabled, 0, 10, sliderDescription, 0.0f, 0.0f, (Function1) onChange, composerImpl, 221184, 385);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                Composer composerImpl2 = composer2;
                if (composerImpl2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    String titlePositionTitle = StringResources_androidKt.stringResource(R.string.title_position, composerImpl2, 0);
                    composerImpl2.startReplaceGroup(249865799);
                    EnumEntries enumEntries = LibraryTitlePosition.getEntries();
                    // One ListItem per LibraryTitlePosition, in declaration order. An entry is
                    // selected when it is the same constant as the observed setting, so at most
                    // one chip is selected.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(enumEntries, 10));
                    Iterator it = ((AbstractList) enumEntries).iterator();
                    while (it.hasNext()) {
                        LibraryTitlePosition libraryTitlePosition = (LibraryTitlePosition) it.next();
                        // observe runs once per entry, each time against the same setting.
                        arrayList.add(new ListItem(libraryTitlePosition, StringResources_androidKt.stringResource(libraryTitlePosition.titleRes, composerImpl2, 0), libraryTitlePosition == this.settings.getLibraryTitlePosition().observe(composerImpl2, 0)));
                    }
                    composerImpl2.endReplaceGroup();
                    boolean changed2 = composerImpl2.changedInstance(this.settings);
                    Object onChange2 = composerImpl2.rememberedValue();
                    if (changed2 || onChange2 == Composer.Companion.getEmpty()) {
                        onChange2 = (Function1<ListItem, Unit>) item -> { this.settings.getLibraryTitlePosition().update((LibraryTitlePosition) item.getItem()); return Unit.INSTANCE; };
                        composerImpl2.updateRememberedValue(onChange2);
                    }
                    ChipsWithTitleKt.ChipsWithTitle(null, titlePositionTitle, arrayList, 0.0f, 0.0f, (Function1) onChange2, composerImpl2, 0, 25);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                Composer composerImpl3 = composer3;
                if (composerImpl3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    SettingsManager settingsManager2 = this.settings;
                    boolean checked = settingsManager2.getAbsoluteDark().observe(composerImpl3, 0);
                    String switchTitle = StringResources_androidKt.stringResource(R.string.absolute_dark, composerImpl3, 0);
                    String switchDescription = StringResources_androidKt.stringResource(R.string.absolute_dark_description, composerImpl3, 0);
                    boolean changed3 = composerImpl3.changedInstance(settingsManager2);
                    Object onToggle = composerImpl3.rememberedValue();
                    if (changed3 || onToggle == Composer.Companion.getEmpty()) {
                        // This handler is cast to Function0, so the switch calls it without a new
                        // value, unlike the Function1 handlers of the other rows.
                        onToggle = (Function0<Unit>) () -> { settingsManager2.getAbsoluteDark().update(!settingsManager2.getAbsoluteDark().getValue()); return Unit.INSTANCE; };
                        composerImpl3.updateRememberedValue(onToggle);
                    }
                    SwitchWithTitleKt.SwitchWithTitle(null, checked, switchTitle, switchDescription, 0.0f, 0.0f, (Function0) onToggle, composerImpl3, 0, 49);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) composerArg;
                int intValue4 = ((Integer) changedArg).intValue();
                Composer composerImpl4 = composer4;
                if (composerImpl4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    String title = StringResources_androidKt.stringResource(R.string.pure_dark, composerImpl4, 0);
                    composerImpl4.startReplaceGroup(-2028715440);
                    EnumEntries enumEntries2 = PureDark.getEntries();
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(enumEntries2, 10));
                    Iterator it2 = ((AbstractList) enumEntries2).iterator();
                    while (it2.hasNext()) {
                        PureDark pureDark = (PureDark) it2.next();
                        arrayList2.add(new ListItem(pureDark, StringResources_androidKt.stringResource(pureDark.titleRes, composerImpl4, 0), pureDark == this.settings.getPureDark().observe(composerImpl4, 0)));
                    }
                    composerImpl4.endReplaceGroup();
                    boolean changed4 = composerImpl4.changedInstance(this.settings);
                    Object onChange4 = composerImpl4.rememberedValue();
                    if (changed4 || onChange4 == Composer.Companion.getEmpty()) {
                        onChange4 = (Function1<ListItem, Unit>) item -> { this.settings.getPureDark().update((PureDark) item.getItem()); return Unit.INSTANCE; };
                        composerImpl4.updateRememberedValue(onChange4);
                    }
                    // The fourth argument is false here, while the contrast row passes
                    // supportsContrast in that position.
                    SegmentedButtonWithTitleKt.SegmentedButtonWithTitle(null, title, arrayList2, false, 0.0f, 0.0f, (Function1) onChange4, composerImpl4, 0, 57);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) composerArg;
                int intValue5 = ((Integer) changedArg).intValue();
                Composer composerImpl5 = composer5;
                if (composerImpl5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    SettingsManager settingsManager3 = this.settings;
                    // The contrast row (itemType 5) is built as a nested instance and shown
                    // through VisibilityTransition, whose first argument is
                    // theme.supportsContrast.
                    TransitionsKt.VisibilityTransition(((Theme) settingsManager3.getTheme().observe(composerImpl5, 0)).supportsContrast, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-447478674, true, new SettingsItemContent(settingsManager3, 5), composerImpl5, 0), composerImpl5, 384, 2);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return unit;
            case 5:
                Composer composer6 = (Composer) composerArg;
                int intValue6 = ((Integer) changedArg).intValue();
                Composer composerImpl6 = composer6;
                if (composerImpl6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    String title2 = StringResources_androidKt.stringResource(R.string.theme_contrast, composerImpl6, 0);
                    // This is read again because the row also gets the flag directly, not only
                    // through the wrapper in case 4.
                    boolean supportsContrast = ((Theme) this.settings.getTheme().observe(composerImpl6, 0)).supportsContrast;
                    composerImpl6.startReplaceGroup(-530268497);
                    EnumEntries enumEntries3 = ThemeContrast.getEntries();
                    ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(enumEntries3, 10));
                    Iterator it3 = ((AbstractList) enumEntries3).iterator();
                    while (it3.hasNext()) {
                        ThemeContrast themeContrast = (ThemeContrast) it3.next();
                        arrayList3.add(new ListItem(themeContrast, StringResources_androidKt.stringResource(themeContrast.titleRes, composerImpl6, 0), themeContrast == this.settings.getThemeContrast().observe(composerImpl6, 0)));
                    }
                    composerImpl6.endReplaceGroup();
                    boolean changed5 = composerImpl6.changedInstance(this.settings);
                    Object onChange5 = composerImpl6.rememberedValue();
                    if (changed5 || onChange5 == Composer.Companion.getEmpty()) {
                        onChange5 = (Function1<ListItem, Unit>) item -> { this.settings.getThemeContrast().update((ThemeContrast) item.getItem()); return Unit.INSTANCE; };
                        composerImpl6.updateRememberedValue(onChange5);
                    }
                    SegmentedButtonWithTitleKt.SegmentedButtonWithTitle(null, title2, arrayList3, supportsContrast, 0.0f, 0.0f, (Function1) onChange5, composerImpl6, 0, 49);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return unit;
            // Any itemType other than 0 to 5 lands here and renders the secondary slider.
            default:
                Composer composer7 = (Composer) composerArg;
                int intValue7 = ((Integer) changedArg).intValue();
                Composer composerImpl7 = composer7;
                if (composerImpl7.shouldExecute((intValue7 & 3) != 2, intValue7 & 1)) {
                    SettingsManager settingsManager4 = this.settings;
                    Pair valueWithUnit2 = new Pair(settingsManager4.getBrowseGridSize().observe(composerImpl7, 0), " " + StringResources_androidKt.stringResource(R.string.grid_size_unit, composerImpl7, 0));
                    String sliderTitle2 = StringResources_androidKt.stringResource(R.string.grid_size, composerImpl7, 0);
                    boolean enabled2 = settingsManager4.getBrowseLayout().observe(composerImpl7, 0) == BrowseLayout.GRID;
                    String sliderDescription2 = StringResources_androidKt.stringResource(R.string.grid_size_description, composerImpl7, 0);
                    boolean changed6 = composerImpl7.changedInstance(settingsManager4);
                    Object onChange6 = composerImpl7.rememberedValue();
                    if (changed6 || onChange6 == Composer.Companion.getEmpty()) {
                        // Code 13 selects the secondary slider's handler; compare 2 in case 0.
                        onChange6 = (Function1<Integer, Unit>) size -> { settingsManager4.getBrowseGridSize().update(size); return Unit.INSTANCE; };
                        composerImpl7.updateRememberedValue(onChange6);
                    }
                    SliderWithTitleKt.SliderWithTitle(null, valueWithUnit2, sliderTitle2, enabled2, 0, 10, sliderDescription2, 0.0f, 0.0f, (Function1) onChange6, composerImpl7, 221184, 385);
                } else {
                    composerImpl7.skipToGroupEnd();
                }
                return unit;
        }
    }
}
