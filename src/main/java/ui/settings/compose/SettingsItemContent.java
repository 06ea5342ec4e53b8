/*
 * Renders one settings control in Compose, chosen by a number fixed at construction, and writes
 * user changes back to a shared settings manager. Every branch follows the same order: check the
 * changed flags to decide whether to run or skip, read current values through observe and string
 * resources, reuse or rebuild a remembered change callback, then call a titled slider, chip row,
 * switch or segmented button. Branch 4 nests a new instance built with number 5 inside a
 * visibility transition, so one instance can create another that shares the same manager.
 */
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

public final class SettingsItemContent implements Function2 {
    /**
     * Picks the branch of invoke: 0 to 5 each have their own control, and every other value,
     * negatives included, falls to the default browse grid slider.
     */
    public final int itemType;
    /**
     * Source of every displayed value and target of every callback; it is also the instance that
     * decides, through changedInstance, whether a remembered callback is rebuilt.
     */
    public final SettingsManager settings;

    /**
     * Arguments come as manager then number, the reverse of the field order; branch 4 relies on
     * this when it builds the instance for branch 5.
     */
    public SettingsItemContent(SettingsManager settingsManager, int i) {
        this.itemType = i;
        this.settings = settingsManager;
    }

    /**
     * The second argument must be a boxed Integer of changed flags or its cast throws; every
     * branch returns Unit.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.itemType) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // A value of 2 in the low two bits passes false, which lets the composer skip when
                // it can: for example, flags 2 give false and 0, while flags 3 give true and 1 and
                // force the body to run.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Pairs the observed size with the unit text prefixed by a space, so a size of
                    // 4 is shown next to a space and then the unit.
                    Pair valueWithUnit = new Pair(this.settings.getLibraryGridSize().observe(composer, 0), " " + StringResources_androidKt.stringResource(R.string.grid_size_unit, composer, 0));
                    String sliderTitle = StringResources_androidKt.stringResource(R.string.grid_size, composer, 0);
                    // The slider still renders under other layouts, but it is enabled only while
                    // the library layout is GRID.
                    boolean enabled = this.settings.getLibraryLayout().observe(composer, 0) == LibraryLayout.GRID;
                    String sliderDescription = StringResources_androidKt.stringResource(R.string.grid_size_description, composer, 0);
                    // Reuse the remembered callback unless the settings instance changed
                    boolean changed = composer.changedInstance(this.settings);
                    Object onChange = composer.rememberedValue();
                    // On first composition the slot holds the Empty marker, so a callback is built
                    // and stored; later passes hand the same instance to the slider, which avoids
                    // needless recomposition of it.
                    if (changed || onChange == Composer.Companion.getEmpty()) {
                        // The lambda reads this.settings when the user acts, so it writes to the
                        // manager that was current when the callback was built, and it passes the
                        // slider's value unchanged.
                        onChange = (Function1<Integer, Unit>) size -> { this.settings.getLibraryGridSize().update(size); return Unit.INSTANCE; };
                        composer.updateRememberedValue(onChange);
                    }
                    SliderWithTitleKt.SliderWithTitle(null, valueWithUnit, sliderTitle, enabled, 0, 10, sliderDescription, 0.0f, 0.0f, (Function1) onChange, composer, 221184, 385);
                } else {
                    // Skipping leaves the earlier output in place; no setting is observed and no
                    // string is loaded on this pass.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    String titlePositionTitle = StringResources_androidKt.stringResource(R.string.title_position, composer2, 0);
                    // The loop below calls observe and stringResource once per enum entry, so it
                    // is wrapped in its own group; this start must stay balanced by the
                    // endReplaceGroup after the loop.
                    composer2.startReplaceGroup(249865799);
                    EnumEntries enumEntries = LibraryTitlePosition.getEntries();
                    // EnumEntries is a List, so its real size presizes the list; the 10 is used
                    // only for inputs that are not collections.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(enumEntries, 10));
                    Iterator it = ((AbstractList) enumEntries).iterator();
                    while (it.hasNext()) {
                        LibraryTitlePosition libraryTitlePosition = (LibraryTitlePosition) it.next();
                        // Each entry gets its own label and is marked selected only when it equals
                        // the current setting; with three positions and the second one stored,
                        // only the second item is true.
                        arrayList.add(new ListItem(libraryTitlePosition, StringResources_androidKt.stringResource(libraryTitlePosition.titleRes, composer2, 0), libraryTitlePosition == this.settings.getLibraryTitlePosition().observe(composer2, 0)));
                    }
                    composer2.endReplaceGroup();
                    boolean changed2 = composer2.changedInstance(this.settings);
                    Object onChange2 = composer2.rememberedValue();
                    if (changed2 || onChange2 == Composer.Companion.getEmpty()) {
                        // Casting the payload back to LibraryTitlePosition works because every
                        // ListItem built above wraps one of those entries.
                        onChange2 = (Function1<ListItem, Unit>) item -> { this.settings.getLibraryTitlePosition().update((LibraryTitlePosition) item.getItem()); return Unit.INSTANCE; };
                        composer2.updateRememberedValue(onChange2);
                    }
                    ChipsWithTitleKt.ChipsWithTitle(null, titlePositionTitle, arrayList, 0.0f, 0.0f, (Function1) onChange2, composer2, 0, 25);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    // Observing here makes the switch recompose whenever the stored flag changes.
                    boolean checked = this.settings.getAbsoluteDark().observe(composer3, 0);
                    String switchTitle = StringResources_androidKt.stringResource(R.string.absolute_dark, composer3, 0);
                    String switchDescription = StringResources_androidKt.stringResource(R.string.absolute_dark_description, composer3, 0);
                    boolean changed3 = composer3.changedInstance(this.settings);
                    Object onToggle = composer3.rememberedValue();
                    if (changed3 || onToggle == Composer.Companion.getEmpty()) {
                        // The toggle reads getValue when clicked instead of using checked above,
                        // because a remembered lambda would otherwise keep the value from the
                        // composition in which it was built.
                        onToggle = (Function0<Unit>) () -> { this.settings.getAbsoluteDark().update(!this.settings.getAbsoluteDark().getValue()); return Unit.INSTANCE; };
                        composer3.updateRememberedValue(onToggle);
                    }
                    SwitchWithTitleKt.SwitchWithTitle(null, checked, switchTitle, switchDescription, 0.0f, 0.0f, (Function0) onToggle, composer3, 0, 49);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) composerArg;
                int intValue4 = ((Integer) changedArg).intValue();
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    String title = StringResources_androidKt.stringResource(R.string.pure_dark, composer4, 0);
                    composer4.startReplaceGroup(-2028715440);
                    EnumEntries enumEntries2 = PureDark.getEntries();
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(enumEntries2, 10));
                    Iterator it2 = ((AbstractList) enumEntries2).iterator();
                    while (it2.hasNext()) {
                        PureDark pureDark = (PureDark) it2.next();
                        // The same selection rule as the title chips: only the entry equal to the
                        // observed pure-dark value is marked selected.
                        arrayList2.add(new ListItem(pureDark, StringResources_androidKt.stringResource(pureDark.titleRes, composer4, 0), pureDark == this.settings.getPureDark().observe(composer4, 0)));
                    }
                    composer4.endReplaceGroup();
                    boolean changed4 = composer4.changedInstance(this.settings);
                    Object onChange4 = composer4.rememberedValue();
                    if (changed4 || onChange4 == Composer.Companion.getEmpty()) {
                        onChange4 = (Function1<ListItem, Unit>) item -> { this.settings.getPureDark().update((PureDark) item.getItem()); return Unit.INSTANCE; };
                        composer4.updateRememberedValue(onChange4);
                    }
                    // Passes false in the position where branch 5 passes the theme's contrast
                    // support.
                    SegmentedButtonWithTitleKt.SegmentedButtonWithTitle(null, title, arrayList2, false, 0.0f, 0.0f, (Function1) onChange4, composer4, 0, 57);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) composerArg;
                int intValue5 = ((Integer) changedArg).intValue();
                if (composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    // Visibility follows the current theme's supportsContrast; the content is a
                    // remembered composable lambda around a new instance with number 5 and the
                    // same manager, so the contrast picker hides for themes without contrast
                    // support.
                    TransitionsKt.VisibilityTransition(((Theme) this.settings.getTheme().observe(composer5, 0)).supportsContrast, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-447478674, true, new SettingsItemContent(this.settings, 5), composer5, 0), composer5, 384, 2);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 5:
                Composer composer6 = (Composer) composerArg;
                int intValue6 = ((Integer) changedArg).intValue();
                if (composer6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    String title2 = StringResources_androidKt.stringResource(R.string.theme_contrast, composer6, 0);
                    // Read again here and passed to the segmented button; it is the same value
                    // that drives the surrounding transition in branch 4.
                    boolean supportsContrast = ((Theme) this.settings.getTheme().observe(composer6, 0)).supportsContrast;
                    composer6.startReplaceGroup(-530268497);
                    EnumEntries enumEntries3 = ThemeContrast.getEntries();
                    ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(enumEntries3, 10));
                    Iterator it3 = ((AbstractList) enumEntries3).iterator();
                    while (it3.hasNext()) {
                        ThemeContrast themeContrast = (ThemeContrast) it3.next();
                        // Marks only the contrast entry equal to the observed value as selected,
                        // so the displayed choice follows the stored setting.
                        arrayList3.add(new ListItem(themeContrast, StringResources_androidKt.stringResource(themeContrast.titleRes, composer6, 0), themeContrast == this.settings.getThemeContrast().observe(composer6, 0)));
                    }
                    composer6.endReplaceGroup();
                    boolean changed5 = composer6.changedInstance(this.settings);
                    Object onChange5 = composer6.rememberedValue();
                    if (changed5 || onChange5 == Composer.Companion.getEmpty()) {
                        // The cast to ThemeContrast holds because the list above is built only
                        // from ThemeContrast entries.
                        onChange5 = (Function1<ListItem, Unit>) item -> { this.settings.getThemeContrast().update((ThemeContrast) item.getItem()); return Unit.INSTANCE; };
                        composer6.updateRememberedValue(onChange5);
                    }
                    SegmentedButtonWithTitleKt.SegmentedButtonWithTitle(null, title2, arrayList3, supportsContrast, 0.0f, 0.0f, (Function1) onChange5, composer6, 0, 49);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            // Mirrors branch 0 with browse settings: the same title, unit and description strings,
            // but the browse grid size, enabled only when the browse layout is GRID.
            default:
                Composer composer7 = (Composer) composerArg;
                int intValue7 = ((Integer) changedArg).intValue();
                if (composer7.shouldExecute((intValue7 & 3) != 2, intValue7 & 1)) {
                    Pair valueWithUnit2 = new Pair(this.settings.getBrowseGridSize().observe(composer7, 0), " " + StringResources_androidKt.stringResource(R.string.grid_size_unit, composer7, 0));
                    String sliderTitle2 = StringResources_androidKt.stringResource(R.string.grid_size, composer7, 0);
                    boolean enabled2 = this.settings.getBrowseLayout().observe(composer7, 0) == BrowseLayout.GRID;
                    String sliderDescription2 = StringResources_androidKt.stringResource(R.string.grid_size_description, composer7, 0);
                    boolean changed6 = composer7.changedInstance(this.settings);
                    Object onChange6 = composer7.rememberedValue();
                    if (changed6 || onChange6 == Composer.Companion.getEmpty()) {
                        // Writes the browse grid size, not the library one, even though the
                        // strings shown match branch 0.
                        onChange6 = (Function1<Integer, Unit>) size -> { this.settings.getBrowseGridSize().update(size); return Unit.INSTANCE; };
                        composer7.updateRememberedValue(onChange6);
                    }
                    SliderWithTitleKt.SliderWithTitle(null, valueWithUnit2, sliderTitle2, enabled2, 0, 10, sliderDescription2, 0.0f, 0.0f, (Function1) onChange6, composer7, 221184, 385);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
        }
    }
}
