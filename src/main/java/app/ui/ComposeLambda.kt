@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import android.content.Context
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutKt
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.material3.AlertDialogKt
import androidx.compose.material3.LabelKt
import androidx.compose.material3.TooltipScopeImpl
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.window.DialogProperties
import app.compose.ComposeNodeHelper
import app.handler.LicensesScreenLambda
import ua.calralia.book_story.presentation.magazine.MagazineTocState
import ua.calralia.book_story.ui.common.components.common.LazyColumnWithScrollbar
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp
import ua.calralia.book_story.ui.common.components.common.SearchTextField
import ua.calralia.book_story.data.parser.magazine.MagazineArticle
import ua.calralia.book_story.ui.common.helpers.compose
import ua.calralia.book_story.ui.magazine.MagazineTocContent

/**
 * Composable body shared by several call sites; [caseIndex] selects which one runs
 * when invoked with the composer and its changed flags.
 */
class ComposeLambda private constructor(
        private val caseIndex: Int,
        private val first: Any?,
        private val second: Any?,
        private val third: Any?,
        private val fourth: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Case 2: the two animation states go to first and second, the content to third and the scope
     * to fourth, the order invoke reads them back in.
     */
    constructor(
            scaleAnima: Transition<*>.TransitionAnimationState<*, *>,
            alphaAnima: Transition<*>.TransitionAnimationState<*, *>,
            content: ComposableLambdaImpl,
            tooltipScope: TooltipScopeImpl
    ) : this(2, scaleAnima, alphaAnima, content, tooltipScope)

    /**
     * Case 4: onItem is stored in third and items in fourth, the reverse of the parameter order;
     * invoke reads them back the same way.
     */
    constructor(
            contentPadding: PaddingValues,
            listState: LazyListState,
            items: List<*>,
            onItem: Function1<*, *>
    ) : this(4, contentPadding, listState, onItem, items)

    /**
     * Case 1: interactionSource is stored first and label third, matching the argument order
     * LabelKt.b receives in invoke.
     */
    constructor(
            label: ComposableLambdaImpl,
            modifier: Modifier,
            interactionSource: MutableInteractionSource?,
            content: ComposableLambdaImpl,
            flags: Int
    ) : this(1, interactionSource, modifier, label, content)

    /**
     * Serves cases 3 and 6, which read subject from second and extra from fourth. For case 3 these
     * must be a Modifier and a String, for case 6 a MagazineTocState and a Context.
     */
    constructor(
            subject: Any?,
            extra: Any?,
            onChange: Function1<*, *>,
            action: Function0<*>,
            flags: Int,
            caseIndex: Int
    ) : this(caseIndex, action, subject, onChange, extra)

    /**
     * Serves case 0 and the default branch. Subject must be DialogProperties for case 0, or a
     * nullable LazyLayoutPrefetchState otherwise. Content must be a ComposableLambdaImpl or a
     * LazyLayoutMeasurePolicy to match.
     */
    constructor(
            action: Function0<*>,
            modifier: Modifier,
            subject: Any?,
            content: Any?,
            flags: Int,
            caseIndex: Int
    ) : this(caseIndex, action, modifier, content, subject)

    /**
     * Case 5: MagazineTocContent receives states, onToggleExpanded, onOpenSection and onRetry in
     * that order, read from second, fourth, first and third.
     */
    constructor(
            states: MagazineTocState,
            onToggleExpanded: Function1<*, *>,
            onOpenSection: Function0<*>,
            onRetry: Function0<*>,
            flags: Int
    ) : this(5, onOpenSection, states, onRetry, onToggleExpanded)

    /**
     * p1 must be the composer and, for cases 2 and 4, p2 the changed flags as an Int. The other
     * cases ignore p2 and pass fixed flags instead; Unit is always returned.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any index other than 0 to 6 falls through to the lazy layout branch, so its slots must
        // hold the types that branch casts to.
        when (caseIndex) {
            0 ->
                    AlertDialogKt.a(
                            first as Function0<*>,
                            second as Modifier,
                            fourth as DialogProperties,
                            third as ComposableLambdaImpl,
                            p1 as Composer,
                            RecomposeScopeImplKt.updateChangedFlags(3073)
                    )
            1 ->
                    LabelKt.b(
                            third as ComposableLambdaImpl,
                            second as Modifier,
                            first as MutableInteractionSource?,
                            fourth as ComposableLambdaImpl,
                            p1 as Composer,
                            RecomposeScopeImplKt.updateChangedFlags(24967)
                    )
            2 -> {
                // Stored as TransitionAnimationState but read here only through State; each value
                // must be a Number or the cast below throws.
                val scaleAnima = first as State<*>
                val alphaAnima = second as State<*>
                val content = third as ComposableLambdaImpl
                val tooltipScope = fourth as TooltipScopeImpl
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                // skips the body when nothing changed and the composer allows skipping
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // The scale value is passed for both axes, so x and y always scale together.
                    val modifier =
                            GraphicsLayerModifierKt.b(
                                    Modifier,
                                    (scaleAnima.value as Number).toFloat(),
                                    (scaleAnima.value as Number).toFloat(),
                                    (alphaAnima.value as Number).toFloat(),
                                    0f,
                                    null,
                                    131064
                            )
                    // box layout node holding the tooltip content
                    val policy = BoxKt.d(Alignment.Companion.b, false)
                    // Read once here; the same value is both compared and applied below.
                    val hashCode = composer.U.hashCode()
                    val map = composer.m()
                    val nodeModifier = ComposedModifierKt.c(composer, modifier)
                    val factory = ComposeUiNode.Companion.b
                    composer.d0()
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
                    Updater.a(composer, nodeModifier, ComposeUiNode.Companion.d)
                    // The content runs with tooltipScope as its receiver and a fixed flag of 6,
                    // not the incoming changed value.
                    content(tooltipScope, composer, 6)
                    composer.r(true)
                } else {
                    composer.S()
                }
            }
            3 -> {
                    val field: @Composable () -> Unit = {
                        SearchTextField(
                            second as Modifier,
                            fourth as String,
                            third as (String) -> Unit,
                            first as () -> Unit
                        )
                    }
                    (field as Function2<Composer, Int, Unit>)(p1 as Composer, 1)
            }
            4 -> {
                val values = first as PaddingValues
                val state = second as LazyListState
                val items = fourth as List<*>
                val onItem = third as Function1<*, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // full size, padded at the top by the given content padding
                    val modifier = Modifier.fillMaxSize().padding(top = values.calculateTopPadding())
                    val contentPadding = PaddingValues(vertical = 12.dp)
                    // Uses or rather than ||, so both checks run every time, even when items
                    // already reports a change.
                    val inputsChanged = composer.changedInstance(items) or composer.changed(onItem)
                    // remembered item content, rebuilt when the list or the callback changes
                    var itemContent = composer.rememberedValue()
                    // Otherwise the earlier instance is reused, so LazyColumnWithScrollbar gets
                    // the same item content object between recompositions.
                    if (inputsChanged || itemContent === Composer.Empty) {
                        itemContent = LicensesScreenLambda(1, items, onItem)
                        composer.updateRememberedValue(itemContent)
                    }
                    composer.compose(0) {
                    LazyColumnWithScrollbar(
                            modifier,
                            state = state,
                            contentPadding = contentPadding,
                            content = itemContent as LazyListScope.() -> Unit
                    )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> (p1 as Composer).compose(1) {
                    MagazineTocContent(
                            second as MagazineTocState,
                            fourth as (MagazineArticle) -> Unit,
                            first as () -> Unit,
                            third as () -> Unit
                    )
            }
            6 -> (p1 as Composer).compose(1) {
                    MagazineTocContent(
                            second as MagazineTocState,
                            fourth as Context,
                            third as (MagazineArticle) -> Unit,
                            first as () -> Unit
                    )
            }
            else ->
                    LazyLayoutKt.a(
                            first as Function0<*>,
                            second as Modifier,
                            fourth as LazyLayoutPrefetchState?,
                            third as LazyLayoutMeasurePolicy,
                            p1 as Composer,
                            RecomposeScopeImplKt.updateChangedFlags(1)
                    )
        }
        return Unit
    }
}
