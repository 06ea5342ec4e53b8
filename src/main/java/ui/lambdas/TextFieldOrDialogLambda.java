/*
 * Stores the arguments of one of two composable calls in shared untyped fields and replays a call
 * when Compose invokes this object with a composer and change flags. The first constructor sets
 * mode 0 and packs text-field arguments. The second sets mode 1 and packs the arguments of
 * DialogKt.Dialog. invoke has no case labels, so its default branch runs for every mode and casts
 * each field back to a dialog argument.
 */
package ui.lambdas;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ua.calralia.book_story.ui.common.components.dialog.DialogKt;

public final class TextFieldOrDialogLambda implements Function2 {
    /**
     * Field names do not match their contents. In mode 1, $value holds the modifier,
     * $onValueChange the icon, $modifier the text, $trailingIcon the cancel label and $singleLine
     * the boxed loading flag. $maxLines holds the path string, $minLines and $interactionSource
     * the confirm and cancel callbacks, and $shape the one-argument content callback.
     */
    public final /* synthetic */ Object $value;
    public final /* synthetic */ Object $onValueChange;
    public final /* synthetic */ Object $modifier;
    public final /* synthetic */ Object $trailingIcon;
    /**
     * $supportingText and $isError carry the two booleans of either constructor; in mode 1 these
     * are isLoading and isTextField.
     */
    public final /* synthetic */ boolean $supportingText;
    public final /* synthetic */ Object $singleLine;
    public final /* synthetic */ Object $maxLines;
    public final /* synthetic */ Object $minLines;
    public final /* synthetic */ Object $interactionSource;
    public final /* synthetic */ boolean $isError;
    public final /* synthetic */ Function $shape;
    /**
     * Both change-flag words given to either constructor are kept here and forwarded to the
     * replayed call.
     */
    public final /* synthetic */ int $$changedl;
    public final /* synthetic */ int $$changedtop;

    public final int mode;

    public TextFieldOrDialogLambda(CharSequence charSequence, Function2 content, TextFieldLabelPosition.Attached attached,
                                   Function3 scopedContent, Function2 extraContent, boolean primaryFlag, boolean secondaryFlag,
                                   InteractionSource interactionSource, PaddingValues paddingValues,
                                   TextFieldColors textFieldColors, ComposableLambdaImpl composableLambdaImpl,
                                   int changed, int changedFlags) {
        // Arguments are stored in a different order from the parameters; for example,
        // scopedContent goes to $singleLine and extraContent to $modifier.
        this.mode = 0;
        this.$value = charSequence;
        this.$onValueChange = content;
        this.$trailingIcon = attached;
        this.$singleLine = scopedContent;
        this.$modifier = extraContent;
        this.$supportingText = primaryFlag;
        this.$isError = secondaryFlag;
        this.$maxLines = interactionSource;
        this.$minLines = paddingValues;
        this.$interactionSource = textFieldColors;
        this.$shape = composableLambdaImpl;
        this.$$changedl = changed;
        this.$$changedtop = changedFlags;
    }

    public TextFieldOrDialogLambda(Modifier modifier, ImageVector imageVector, String content,
                                   String cancel, boolean isLoading, Boolean loading, String resolvedPath,
                                   Function0 onConfirm, Function0 onCancel, boolean isTextField, Function1 callback,
                                   int changed, int config) {
        this.mode = 1;
        this.$value = modifier;
        this.$onValueChange = imageVector;
        this.$modifier = content;
        this.$trailingIcon = cancel;
        this.$supportingText = isLoading;
        this.$singleLine = loading;
        this.$maxLines = resolvedPath;
        this.$minLines = onConfirm;
        this.$interactionSource = onCancel;
        this.$isError = isTextField;
        this.$shape = callback;
        this.$$changedl = changed;
        this.$$changedtop = config;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Any mode other than 0 takes the dialog branch. Only the constructors set mode, to 0 or
        // 1.
        switch (mode) {
            default: {
                Modifier modifier = (Modifier) this.$value;
                ImageVector imageVector = (ImageVector) this.$onValueChange;
                String text = (String) this.$modifier;
                String cancel = (String) this.$trailingIcon;
                Boolean loading = (Boolean) this.$singleLine;
                String resolvedPath = (String) this.$maxLines;
                Function0 onConfirm = (Function0) this.$minLines;
                Function0 onCancel = (Function0) this.$interactionSource;
                Function1 content = (Function1) this.$shape;
                // The first change word gets its lowest bit set before updateChangedFlags, so 6
                // becomes 7, while $$changedtop is passed as is and the last argument is always 0.
                // The changed argument of invoke is not read.
                DialogKt.Dialog(modifier, imageVector, text, cancel, this.$supportingText, loading, resolvedPath,
                        onConfirm, onCancel, this.$isError, content, (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.$$changedl | 1), this.$$changedtop, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
