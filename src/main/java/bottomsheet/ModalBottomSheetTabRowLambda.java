/*
 * A composable lambda with two modes, chosen by which constructor is used. Kind 0 emits one Tab
 * per title in tabs and marks the tab whose index equals selectedTab. Kind 1 replays the whole
 * ModalBottomSheetTabRow call with the captured arguments. Each tab's click action is kept in the
 * composer's remembered slot and rebuilt only when onTabSelected or the tab's index changes, so
 * recomposing with the same inputs reuses the existing actions.
 */
package bottomsheet;

import app.functions.TabClickAction;

import app.ui.TabLabelContent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.ui.common.components.modal_bottom_sheet.ModalBottomSheetTabRowKt;

public final class ModalBottomSheetTabRowLambda implements Function2 {
    public final int kind;
    public final int selectedTab;
    public final List tabs;
    public final Function1 onTabSelected;

    // Emits one tab per title
    public ModalBottomSheetTabRowLambda(int selectedTab, List tabs, Function1 onTabSelected) {
        this.kind = 0;
        this.selectedTab = selectedTab;
        this.tabs = tabs;
        this.onTabSelected = onTabSelected;
    }

    // Restarts the whole tab row on recomposition
    public ModalBottomSheetTabRowLambda(int selectedTab, List tabs, Function1 onTabSelected, int flag) {
        this.kind = 1;
        this.selectedTab = selectedTab;
        this.tabs = tabs;
        this.onTabSelected = onTabSelected;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Only the two low bits of changed are tested. Changed 6 gives 6 & 3 = 2, so the
                // flags do not demand composition. Changed 7 gives 3 with bit 0 set, which is
                // passed to shouldExecute to request execution.
                boolean shouldCompose = (changed & 3) != 2;
                int changedBit = changed & 1;
                if (composer.shouldExecute(shouldCompose, changedBit)) {
                    int index = 0;
                    for (Object item : this.tabs) {
                        int nextIndex = index + 1;
                        // A negative index can only come from counting past Integer.MAX_VALUE
                        // items. throwIndexOverflow throws, so the following throw is never
                        // reached.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String title = (String) item;
                        boolean selected = this.selectedTab == index;
                        // Both colours are read again for every tab inside the loop.
                        long selectedColor = ModalBottomSheetTabRowKt.tabSelectedColor(composer, 0);
                        long unselectedColor = ModalBottomSheetTabRowKt.tabUnselectedColor(composer, 0);
                        // Using | instead of || makes both changed calls run every time, so each
                        // input is recorded in the composer even when the first check already
                        // reports a change.
                        boolean inputsChanged = composer.changed(this.onTabSelected) | composer.changed(index);
                        Object onClick = composer.rememberedValue();
                        // Reuses the remembered click action unless its inputs changed
                        remember: {
                            if (!inputsChanged) {
                                if (onClick != Composer.Companion.getEmpty()) {
                                    break remember;
                                }
                            }
                            // The new action captures this tab's index and the callback. Storing
                            // it lets the next pass reuse it while neither input changes.
                            onClick = new TabClickAction(index, 2, this.onTabSelected);
                            composer.updateRememberedValue(onClick);
                        }
                        // The label is a remembered composable lambda that wraps this tab's title.
                        // The click action is cast back to Function0 because the remembered slot
                        // holds an Object.
                        ModalBottomSheetTabRowKt.Tab(selected, (Function0) onClick, null, false, (Function2) ComposableLambdaKt.rememberComposableLambda(378029387, true, new TabLabelContent(title, 3), composer, 54), selectedColor, unselectedColor, composer, 24576);
                        index = nextIndex;
                    }
                } else {
                    // When execution is not needed, the composer skips to the end of the group and
                    // leaves the tabs emitted earlier in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                // The replay ignores changedArg and derives its flags from the constant 1.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ModalBottomSheetTabRowKt.ModalBottomSheetTabRow(this.selectedTab, this.tabs, this.onTabSelected, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
