/*
 * Emits a composable slot in one of three ways chosen by caseIndex. Cases 0 to 3 set up a
 * ComposeUiNode and run content inside it. Case 4 runs content under a tab text style through
 * ProvideTextStyle. Any other index, including the 5 chosen by the secondary constructor, hands
 * content to TabKt.c.
 */
package app.ui

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.material3.TabKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.TypographyKt
import androidx.compose.material3.tokens.PrimaryNavigationTabTokens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.compose.ComposeNodeHelper

/**
 * Wraps a composable slot; [caseIndex] selects how the slot is emitted.
 */
class ComposeSlotLambda(
        private val content: (Any?, Any?) -> Any?,
        private val caseIndex: Int,
        marker: Byte
) : Function2<Any?, Any?, Any?> {

    // the first argument is ignored; this always builds the tab variant
    constructor(flags: Int, content: (Any?, Any?) -> Any?) : this(content, 5, 0)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0, 1, 2, 3 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                // For example, changed = 2 makes the second argument false. Whenever P returns
                // false, nothing is emitted and S is called instead.
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // box layout node around the slot content
                    val policy = BoxKt.d(Alignment.Companion.b, false)
                    // The hash is read before d0 and compared with M() below; the key hash is
                    // reapplied only when T is set or the two values differ.
                    val hashCode = composer.U.hashCode()
                    val map = composer.m()
                    val modifier = ComposedModifierKt.c(composer, Modifier)
                    val factory = ComposeUiNode.Companion.b
                    composer.d0()
                    // Exactly one of l (given the node factory) or n0 runs before the updaters,
                    // depending on T.
                    if (composer.T) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    Updater.a(composer, policy, ComposeUiNode.Companion.f)
                    Updater.a(composer, map, ComposeUiNode.Companion.e)
                    val setHash = ComposeUiNode.Companion.g
                    if (composer.T || composer.M() != hashCode) {
                        ComposeNodeHelper.applyCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    Updater.a(composer, modifier, ComposeUiNode.Companion.d)
                    // The slot runs with changed flags 0, after every Updater.a call and the hash
                    // step and before r(true).
                    content(composer, 0)
                    composer.r(true)
                } else {
                    composer.S()
                }
            }
            4 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                // This is the same P check as cases 0 to 3; for example, changed = 3 passes 1 and
                // true.
                if (composer.P(1 and changed, (changed and 3) != 2)) {
                    val style = TypographyKt.a(PrimaryNavigationTabTokens.g, composer)
                    // tab label style, centred
                    TextKt.ProvideTextStyle(
                            TextStyle.a(style, 0L, 0L, null, null, 0L, TextAlign.e, 0, 0L, null, null, 16744447),
                            content,
                            composer,
                            0
                    )
                } else {
                    composer.S()
                }
            }
            else ->
                    TabKt.c(
                            content,
                            p1 as Composer,
                            RecomposeScopeImplKt.updateChangedFlags(1)
                    )
        }
        // The TabKt.c path ignores p2 and takes its flags from updateChangedFlags(1); every path
        // returns Unit as the Function2 result.
        return Unit
    }
}
