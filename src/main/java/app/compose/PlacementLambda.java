/*
 * Places measured lazy items during a layout placement pass when invoked with a
 * Placeable.PlacementScope. Kind 0 casts the items to LazyListMeasuredItem and any other kind to
 * LazyGridMeasuredItem. Each item gets the scope and the reverseLayout flag, every entry of
 * itemsBefore first and then every entry of itemsAfter. The held state is then read, and the call
 * returns Unit.
 */
package app.compose;

import androidx.compose.foundation.lazy.LazyListMeasuredItem;
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementLambda implements Function1 {
    public final int kind;
    public final MutableState visibleState;
    public final ArrayList itemsBefore;
    public final List itemsAfter;
    public final boolean reverseLayout;

    public PlacementLambda(MutableState visibleState, ArrayList itemsBefore, List itemsAfter, boolean reverseLayout, int kind) {
        this.kind = kind;
        this.visibleState = visibleState;
        this.itemsBefore = itemsBefore;
        this.itemsAfter = itemsAfter;
        this.reverseLayout = reverseLayout;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        boolean reverse = reverseLayout;
        List after = itemsAfter;
        ArrayList before = itemsBefore;
        State state = visibleState;

        switch (kind) {
            case 0: {
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) arg;
                // The scope's o flag is true only while both loops run and is set back to false
                // before the state read.
                placementScope.o = true;
                // Each size is taken once and items are fetched by index, so the lists must not
                // change length during placement; an empty list places nothing.
                int size = before.size();
                for (int i = 0; i < size; i++) {
                    ((LazyListMeasuredItem) before.get(i)).l(placementScope, reverse);
                }
                int afterSize = after.size();
                for (int i = 0; i < afterSize; i++) {
                    ((LazyListMeasuredItem) after.get(i)).l(placementScope, reverse);
                }
                Unit unit = Unit.INSTANCE;
                placementScope.o = false;
                // The value is discarded, but reading it inside the placement lambda lets
                // Compose's snapshot observation re-run placement when visibleState changes.
                state.getValue();
                return Unit.INSTANCE;
            }
            default: {
                // Same sequence as the list case, but with grid items; a list item here would fail
                // the cast with ClassCastException.
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) arg;
                placementScope.o = true;
                int size = before.size();
                for (int i = 0; i < size; i++) {
                    ((LazyGridMeasuredItem) before.get(i)).l(placementScope, reverse);
                }
                int afterSize = after.size();
                for (int i = 0; i < afterSize; i++) {
                    ((LazyGridMeasuredItem) after.get(i)).l(placementScope, reverse);
                }
                Unit unit = Unit.INSTANCE;
                placementScope.o = false;
                state.getValue();
                return Unit.INSTANCE;
            }
        }
    }
}
