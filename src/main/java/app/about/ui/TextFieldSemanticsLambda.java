/*
 * Runs one of several no-argument actions against a stored CoreTextFieldSemanticsModifierNode,
 * chosen by the kind fixed at construction. Kinds 0 and 4 follow the same steps: they pass the
 * node's LayoutNode to the view's AndroidAutofillManager when flag b is set, and then return Unit.
 * Kinds 1, 2, 3 and 5 call a method on the node's K field, and kind 6 invokes the state's
 * ImeActionLambda. Any other kind either requests focus or calls b() on the software keyboard
 * controller. Every kind except 0 and 4 returns Boolean.TRUE.
 */
package app.about.ui;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.ui.ComposeUiFlags;
import androidx.compose.ui.autofill.AndroidAutofillManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.LayoutNodeKt;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.input.ImeAction;

import input.ImeActionLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextFieldSemanticsLambda implements Function0 {
    /**
     * Any value outside 0 to 6, negatives included, takes the default branch.
     */
    public final int kind;

    public final CoreTextFieldSemanticsModifierNode node;

    public TextFieldSemanticsLambda(CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode, int i) {
        this.kind = i;
        this.node = coreTextFieldSemanticsModifierNode;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode = this.node;
                LayoutNode layoutNode = DelegatableNodeKt.f(coreTextFieldSemanticsModifierNode);
                // The owner is looked up and cast to AndroidComposeView only when G is false. If G
                // is true, the branch returns Unit with nothing done.
                if (!layoutNode.G) {
                    AndroidComposeView androidComposeView = (AndroidComposeView) LayoutNodeKt.a(layoutNode);
                    // Both the flag and a non-null S are required before the layout node reaches
                    // the autofill manager. If either is missing, nothing happens.
                    if (ComposeUiFlags.b) {
                        AndroidAutofillManager androidAutofillManager = androidComposeView.S;
                        if (androidAutofillManager != null) {
                            androidAutofillManager.b(layoutNode);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                this.node.K.m(true);
                return Boolean.TRUE;
            case 2:
                this.node.K.i(true);
                return Boolean.TRUE;
            case 3:
                this.node.K.k();
                return Boolean.TRUE;
            // Repeats the kind 0 steps one for one.
            case 4:
                CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode2 = this.node;
                LayoutNode layoutNode2 = DelegatableNodeKt.f(coreTextFieldSemanticsModifierNode2);
                if (!layoutNode2.G) {
                    AndroidComposeView androidComposeView2 = (AndroidComposeView) LayoutNodeKt.a(layoutNode2);
                    if (ComposeUiFlags.b) {
                        AndroidAutofillManager androidAutofillManager2 = androidComposeView2.S;
                        if (androidAutofillManager2 != null) {
                            androidAutofillManager2.b(layoutNode2);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 5:
                this.node.K.v();
                return Boolean.TRUE;
            case 6:
                CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode3 = this.node;
                ImeActionLambda onImeAction = coreTextFieldSemanticsModifierNode3.G.w;
                // L.e is read when invoke runs, not when the lambda is built, so the callback gets
                // the action value current at that moment.
                int i = coreTextFieldSemanticsModifierNode3.L.e;
                onImeAction.invoke(new ImeAction(i));
                return Boolean.TRUE;
            default:
                CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode4 = this.node;
                LegacyTextFieldState legacyTextFieldState = coreTextFieldSemanticsModifierNode4.G;
                FocusRequester focusRequester = coreTextFieldSemanticsModifierNode4.M;
                boolean keyboardDisabled = coreTextFieldSemanticsModifierNode4.H;
                // If the state's b() is false, only focus is requested and the keyboard controller
                // is not touched. If it is true, the controller is used unless H is set.
                if (!legacyTextFieldState.b()) {
                    FocusRequester.b(focusRequester);
                } else if (!keyboardDisabled) {
                    SoftwareKeyboardController softwareKeyboardController = legacyTextFieldState.c;
                    // A null controller means nothing is done, yet TRUE is still returned.
                    if (softwareKeyboardController != null) {
                        // The controller must be a DelegatingSoftwareKeyboardController, or this
                        // cast throws.
                        DelegatingSoftwareKeyboardController delegatingSoftwareKeyboardController = (DelegatingSoftwareKeyboardController) softwareKeyboardController;
                        delegatingSoftwareKeyboardController.b();
                    }
                }
                return Boolean.TRUE;
        }
    }
}
