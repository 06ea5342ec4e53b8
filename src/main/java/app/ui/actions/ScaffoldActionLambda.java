package app.ui.actions;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.calralia.book_story.ui.settings.library.sort.components.LibrarySortOptionKt;

/**
 * Wraps one Function0, and kind decides how its result is used. Kinds 3 to 5 read the result as a
 * float, and 6 and 7 return Boolean.TRUE. Every other kind runs the action and returns Unit.
 */
public final class ScaffoldActionLambda implements Function0 {
    public final int kind;

    public final Function0 action;

    public ScaffoldActionLambda(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    // The state argument is not used; this form always runs kind 20.
    public ScaffoldActionLambda(Function0 function0, MutableState state) {
        this.kind = 20;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                DefaultTwoRowsTopAppBarOverride defaultTwoRowsTopAppBarOverride = DefaultTwoRowsTopAppBarOverride.a;
                // The action's result must be a Number. It is passed as a float to AppBarKt.c.c,
                // and that value is returned.
                return AppBarKt.c.c(((Number) this.action.invoke()).floatValue());
            case 4:
                DefaultTwoRowsTopAppBarOverride defaultTwoRowsTopAppBarOverride2 = DefaultTwoRowsTopAppBarOverride.a;
                // Returns the complement of the action's float, e.g. 0.25 gives 0.75 and 1.0 gives
                // 0.0. Values above 1 give negatives.
                return Float.valueOf(1.0f - ((Number) this.action.invoke()).floatValue());
            case 5:
                DefaultTwoRowsTopAppBarOverride defaultTwoRowsTopAppBarOverride3 = DefaultTwoRowsTopAppBarOverride.a;
                // Strictly below 0.5 gives true, so exactly 0.5 gives false.
                return Boolean.valueOf(((Number) this.action.invoke()).floatValue() < 0.5f);
            case 6:
                float f = ModalBottomSheetKt.a;
                this.action.invoke();
                // Kinds 6 and 7 return TRUE, not Unit, so the result can stand as a boolean.
                return Boolean.TRUE;
            case 7:
                float f2 = ModalBottomSheetKt.a;
                this.action.invoke();
                return Boolean.TRUE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return Unit.INSTANCE;
            case 18:
                this.action.invoke();
                return Unit.INSTANCE;
            case 19:
                this.action.invoke();
                return Unit.INSTANCE;
            case 20:
                this.action.invoke();
                return Unit.INSTANCE;
            case 21:
                this.action.invoke();
                return Unit.INSTANCE;
            case 22:
                this.action.invoke();
                return Unit.INSTANCE;
            case 23:
                this.action.invoke();
                return Unit.INSTANCE;
            case 24:
                this.action.invoke();
                return Unit.INSTANCE;
            case 25:
                this.action.invoke();
                return Unit.INSTANCE;
            case 26:
                this.action.invoke();
                return Unit.INSTANCE;
            case 27:
                this.action.invoke();
                return Unit.INSTANCE;
            case 28:
                this.action.invoke();
                return Unit.INSTANCE;
            // Covers kind 29 and above, as well as any negative kind.
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
