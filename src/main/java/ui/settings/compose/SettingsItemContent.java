package ui.settings.compose;

import app.settings.callbacks.SettingsToggleAction;
import app.ui.support.ComposeNodeUpdater;
import handlers.SettingsChangeHandler;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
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

import ua.calralia.book_story.data.settings.SettingsManager;
import ua.calralia.book_story.presentation.library.model.LibraryTitlePosition;
import ua.calralia.book_story.ui.common.components.settings.ChipsWithTitleKt;
import ua.calralia.book_story.ui.common.components.settings.SegmentedButtonWithTitleKt;
import ua.calralia.book_story.ui.common.components.settings.SliderWithTitleKt;
import ua.calralia.book_story.ui.common.components.settings.SwitchWIthTitleKt;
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
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The second argument is true unless the low two bits of the changed value equal
                // 2. For example, 2 gives false, while 0, 1 and 3 give true. When P returns false,
                // only S runs and no row is drawn.
                if (composerImpl.P(intValue & 1, (intValue & 3) != 2)) {
                    SettingsManager settingsManager = this.settings;
                    // The unit string gets a leading space. Case 0 and the default share this
                    // unit, title and description but read different settings.
                    Pair valueWithUnit = new Pair(settingsManager.sliderValue.observe(composerImpl), ComposeNodeUpdater.concat(" ", StringResources_androidKt.a(2131689689, composerImpl)));
                    String sliderTitle = StringResources_androidKt.a(2131689687, composerImpl);
                    boolean enabled = ((Boolean) settingsManager.sliderEnabled.observe(composerImpl)).booleanValue();
                    String sliderDescription = StringResources_androidKt.a(2131689688, composerImpl);
                    // Reuse the remembered callback unless the settings instance changed
                    boolean changed = composerImpl.i(settingsManager);
                    Object onChange = composerImpl.M();
                    if (changed || onChange == Composer.Companion.b) {
                        // Code 2 picks this row's handler. The secondary slider uses 13, so the
                        // two sliders never share a handler.
                        onChange = new SettingsChangeHandler(settingsManager, 2);
                        composerImpl.k0(onChange);
                    }
                    // The range is fixed at 0 to 10, the same for both sliders.
                    SliderWithTitleKt.SliderWithTitle(null, valueWithUnit, sliderTitle, enabled, 0, 10, sliderDescription, 0.0f, 0.0f, (Function1) onChange, composerImpl, 221184, 385);
                } else {
                    composerImpl.S();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.P(intValue2 & 1, (intValue2 & 3) != 2)) {
                    String titlePositionTitle = StringResources_androidKt.a(2131690004, composerImpl2);
                    composerImpl2.Z(249865799);
                    EnumEntries enumEntries = LibraryTitlePosition.ENTRIES;
                    // One ListItem per LibraryTitlePosition, in declaration order. An entry is
                    // selected when it is the same constant as the observed setting, so at most
                    // one chip is selected.
                    ArrayList arrayList = new ArrayList(CollectionsKt.q(enumEntries, 10));
                    Iterator it = ((AbstractList) enumEntries).iterator();
                    while (it.hasNext()) {
                        LibraryTitlePosition libraryTitlePosition = (LibraryTitlePosition) it.next();
                        // observe runs once per entry, each time against the same setting.
                        arrayList.add(new ListItem(libraryTitlePosition, StringResources_androidKt.a(libraryTitlePosition.titleRes, composerImpl2), libraryTitlePosition == this.settings.libraryTitlePosition.observe(composerImpl2)));
                    }
                    composerImpl2.r(false);
                    boolean changed2 = composerImpl2.i(this.settings);
                    Object onChange2 = composerImpl2.M();
                    if (changed2 || onChange2 == Composer.Companion.b) {
                        onChange2 = new SettingsChangeHandler(this.settings, 4);
                        composerImpl2.k0(onChange2);
                    }
                    ChipsWithTitleKt.ChipsWithTitle(null, titlePositionTitle, arrayList, 0.0f, 0.0f, (Function1) onChange2, composerImpl2, 0);
                } else {
                    composerImpl2.S();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if (composerImpl3.P(intValue3 & 1, (intValue3 & 3) != 2)) {
                    SettingsManager settingsManager2 = this.settings;
                    boolean checked = ((Boolean) settingsManager2.toggleEnabled.observe(composerImpl3)).booleanValue();
                    String switchTitle = StringResources_androidKt.a(2131689500, composerImpl3);
                    String switchDescription = StringResources_androidKt.a(2131689501, composerImpl3);
                    boolean changed3 = composerImpl3.i(settingsManager2);
                    Object onToggle = composerImpl3.M();
                    if (changed3 || onToggle == Composer.Companion.b) {
                        // This handler is cast to Function0, so the switch calls it without a new
                        // value, unlike the Function1 handlers of the other rows.
                        onToggle = new SettingsToggleAction(settingsManager2, 2);
                        composerImpl3.k0(onToggle);
                    }
                    SwitchWIthTitleKt.SwitchWithTitle(null, checked, switchTitle, switchDescription, 0.0f, 0.0f, (Function0) onToggle, composerImpl3, 0, 49);
                } else {
                    composerImpl3.S();
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) composerArg;
                int intValue4 = ((Integer) changedArg).intValue();
                ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                if (composerImpl4.P(intValue4 & 1, (intValue4 & 3) != 2)) {
                    String title = StringResources_androidKt.a(2131689860, composerImpl4);
                    composerImpl4.Z(-2028715440);
                    EnumEntries enumEntries2 = PureDark.ENTRIES;
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.q(enumEntries2, 10));
                    Iterator it2 = ((AbstractList) enumEntries2).iterator();
                    while (it2.hasNext()) {
                        PureDark pureDark = (PureDark) it2.next();
                        arrayList2.add(new ListItem(pureDark, StringResources_androidKt.a(pureDark.titleRes, composerImpl4), pureDark == this.settings.pureDark.observe(composerImpl4)));
                    }
                    composerImpl4.r(false);
                    boolean changed4 = composerImpl4.i(this.settings);
                    Object onChange4 = composerImpl4.M();
                    if (changed4 || onChange4 == Composer.Companion.b) {
                        onChange4 = new SettingsChangeHandler(this.settings, 11);
                        composerImpl4.k0(onChange4);
                    }
                    // The fourth argument is false here, while the contrast row passes
                    // supportsContrast in that position.
                    SegmentedButtonWithTitleKt.SegmentedButtonWithTitle(null, title, arrayList2, false, 0.0f, 0.0f, (Function1) onChange4, composerImpl4, 0, 57);
                } else {
                    composerImpl4.S();
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) composerArg;
                int intValue5 = ((Integer) changedArg).intValue();
                ComposerImpl composerImpl5 = (ComposerImpl) composer5;
                if (composerImpl5.P(intValue5 & 1, (intValue5 & 3) != 2)) {
                    SettingsManager settingsManager3 = this.settings;
                    // The contrast row (itemType 5) is built as a nested instance and shown
                    // through VisibilityTransition, whose first argument is
                    // theme.supportsContrast.
                    TransitionsKt.VisibilityTransition(((Theme) settingsManager3.theme.observe(composerImpl5)).supportsContrast, null, ComposableLambdaKt.b(-447478674, new SettingsItemContent(settingsManager3, 5), composerImpl5), composerImpl5, 384);
                } else {
                    composerImpl5.S();
                }
                return unit;
            case 5:
                Composer composer6 = (Composer) composerArg;
                int intValue6 = ((Integer) changedArg).intValue();
                ComposerImpl composerImpl6 = (ComposerImpl) composer6;
                if (composerImpl6.P(intValue6 & 1, (intValue6 & 3) != 2)) {
                    String title2 = StringResources_androidKt.a(2131690001, composerImpl6);
                    // This is read again because the row also gets the flag directly, not only
                    // through the wrapper in case 4.
                    boolean supportsContrast = ((Theme) this.settings.theme.observe(composerImpl6)).supportsContrast;
                    composerImpl6.Z(-530268497);
                    EnumEntries enumEntries3 = ThemeContrast.ENTRIES;
                    ArrayList arrayList3 = new ArrayList(CollectionsKt.q(enumEntries3, 10));
                    Iterator it3 = ((AbstractList) enumEntries3).iterator();
                    while (it3.hasNext()) {
                        ThemeContrast themeContrast = (ThemeContrast) it3.next();
                        arrayList3.add(new ListItem(themeContrast, StringResources_androidKt.a(themeContrast.titleRes, composerImpl6), themeContrast == this.settings.themeContrast.observe(composerImpl6)));
                    }
                    composerImpl6.r(false);
                    boolean changed5 = composerImpl6.i(this.settings);
                    Object onChange5 = composerImpl6.M();
                    if (changed5 || onChange5 == Composer.Companion.b) {
                        onChange5 = new SettingsChangeHandler(this.settings, 12);
                        composerImpl6.k0(onChange5);
                    }
                    SegmentedButtonWithTitleKt.SegmentedButtonWithTitle(null, title2, arrayList3, supportsContrast, 0.0f, 0.0f, (Function1) onChange5, composerImpl6, 0, 49);
                } else {
                    composerImpl6.S();
                }
                return unit;
            // Any itemType other than 0 to 5 lands here and renders the secondary slider.
            default:
                Composer composer7 = (Composer) composerArg;
                int intValue7 = ((Integer) changedArg).intValue();
                ComposerImpl composerImpl7 = (ComposerImpl) composer7;
                if (composerImpl7.P(intValue7 & 1, (intValue7 & 3) != 2)) {
                    SettingsManager settingsManager4 = this.settings;
                    Pair valueWithUnit2 = new Pair(settingsManager4.secondarySliderValue.observe(composerImpl7), ComposeNodeUpdater.concat(" ", StringResources_androidKt.a(2131689689, composerImpl7)));
                    String sliderTitle2 = StringResources_androidKt.a(2131689687, composerImpl7);
                    boolean enabled2 = ((Boolean) settingsManager4.secondarySliderEnabled.observe(composerImpl7)).booleanValue();
                    String sliderDescription2 = StringResources_androidKt.a(2131689688, composerImpl7);
                    boolean changed6 = composerImpl7.i(settingsManager4);
                    Object onChange6 = composerImpl7.M();
                    if (changed6 || onChange6 == Composer.Companion.b) {
                        // Code 13 selects the secondary slider's handler; compare 2 in case 0.
                        onChange6 = new SettingsChangeHandler(settingsManager4, 13);
                        composerImpl7.k0(onChange6);
                    }
                    SliderWithTitleKt.SliderWithTitle(null, valueWithUnit2, sliderTitle2, enabled2, 0, 10, sliderDescription2, 0.0f, 0.0f, (Function1) onChange6, composerImpl7, 221184, 385);
                } else {
                    composerImpl7.S();
                }
                return unit;
        }
    }
}
