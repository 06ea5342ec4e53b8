/*
 * Holds the arguments for one of two magazine screens and renders the matching one when invoked as
 * a composable. Each constructor fixes kind, 0 for the article screen and 1 for the table of
 * contents, and stores its arguments in untyped shared fields. invoke switches on kind and casts
 * the fields back to the types that constructor accepted. The casts hold only because these
 * constructors alone write the fields, so any new constructor must keep kind and the field types
 * in step.
 */
package app.magazine.toc

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ua.calralia.book_story.presentation.magazine.MagazineArticleEvent
import ua.calralia.book_story.presentation.magazine.MagazineArticleState
import ua.calralia.book_story.presentation.magazine.MagazineArticleUiEvent
import ua.calralia.book_story.presentation.navigator.Screen
import ua.calralia.book_story.presentation.magazine.MagazineTocState
import ua.calralia.book_story.ui.magazine.MagazineArticleContent
import ua.calralia.book_story.ui.magazine.MagazineFooterBar
import ua.calralia.book_story.ui.magazine.MagazineTocContent

class MagazineScreenComposable {

    /**
     * Selects the branch in invoke, and any value other than 0 takes the table-of-contents path.
     */
    private val kind: Int
    private val state: Any
    /**
     * Typed only as Function so that the differently shaped lambdas of both constructors fit.
     * invoke casts it back to the exact type.
     */
    private val onAction: Function<Unit>
    private val onBack: Function<Unit>
    private val context: Any?
    private val callback: Any?

    constructor(
        state: MagazineArticleState,
        onAction: (MagazineArticleEvent) -> Unit,
        onBack: (Screen) -> Unit,
        context: () -> Unit,
        callback: (MagazineArticleUiEvent) -> Unit,
        variant: Int,
    ) {
        this.kind = 0
        this.state = state
        this.context = context
        this.callback = callback
        this.onAction = onAction
        this.onBack = onBack
    }

    constructor(
        onAction: () -> Unit,
        state: MagazineTocState,
        context: Context,
        callback: (Any?) -> Unit,
        onBack: () -> Unit,
    ) {
        this.kind = 1
        this.state = state
        this.context = context
        this.callback = callback
        this.onAction = onAction
        this.onBack = onBack
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            // Arguments are passed in the first constructor's order. Here context is a no-argument
            // lambda, not an Android Context.
            0 -> MagazineArticleContent(
                state as MagazineArticleState,
                onAction as (MagazineArticleEvent) -> Unit,
                onBack as (Screen) -> Unit,
                context as () -> Unit,
                callback as (MagazineArticleUiEvent) -> Unit,
            )
            else -> {
                // Aliases the holder so the nested content lambdas below read its fields.
                val composer = this
                val toc = composer.state as MagazineTocState
                val context = composer.context as Context
                val callback = composer.callback as (Any?) -> Unit
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .safeDrawingPadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Companion.CenterHorizontally,
                ) {
                    // weight(1f) gives this box all height left after the footer is measured,
                    // keeping the footer at the bottom of the column.
                    Box(
                        modifier = Modifier.weight(1f).fillMaxWidth(1f),
                        contentAlignment = Alignment.Companion.TopStart,
                        propagateMinConstraints = false,
                    ) {
                        val onBack = composer.onBack as () -> Unit
                        MagazineTocContent(toc, context, callback, onBack)
                    }
                    // In this branch onAction is the footer's only non-null argument.
                    MagazineFooterBar(
                        null,
                        composer.onAction as () -> Unit,
                        null,
                    )
                }
            }
        }
    }
}
