/*
 * Packs the arguments of several composable bodies into the untyped slots first to fourth and
 * casts them back in invoke according to caseIndex. Case 3 shows a SearchTextField, case 4 shows a
 * LazyColumnWithScrollbar whose item builder is remembered, and cases 5 and 6 each show a
 * MagazineTocContent. The slot a constructor writes must match the slot the chosen case reads, or
 * a cast in invoke throws ClassCastException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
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
     * Always selects case 4, with onItem in the third slot and items in the fourth, which is the
     * order case 4 reads them back.
     */
    constructor(
            contentPadding: PaddingValues,
            listState: LazyListState,
            items: List<*>,
            onItem: Function1<*, *>
    ) : this(4, contentPadding, listState, onItem, items)

    /**
     * Stores action first, subject second, onChange third and extra fourth, and passes caseIndex
     * through unchanged. Only cases 3 and 6 read this layout; for case 6, subject must be a
     * MagazineTocState and extra a Context.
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
     * Always selects case 5; the fourth slot becomes the article callback and the first and third
     * slots become the two actions.
     */
    constructor(
            states: MagazineTocState,
            onToggleExpanded: Function1<*, *>,
            onOpenSection: Function0<*>,
            onRetry: Function0<*>,
            flags: Int
    ) : this(5, onOpenSection, states, onRetry, onToggleExpanded)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A caseIndex outside 3 to 6, which the six-argument constructor allows, reaches else and
        // throws NoWhenBranchMatchedException.
        when (caseIndex) {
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
                // For example, changed = 2 gives (2 and 3) == 2, so the first argument is false
                // and the body may be skipped, while changed = 0 passes true.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // full size, padded at the top by the given content padding
                    val modifier = Modifier.fillMaxSize().padding(top = values.calculateTopPadding())
                    val contentPadding = PaddingValues(vertical = 12.dp)
                    // The non-short-circuit or evaluates both checks, so each input is compared
                    // and recorded every time; with || a true first check would leave onItem
                    // unrecorded.
                    val inputsChanged = composer.changedInstance(items) or composer.changed(onItem)
                    // remembered item content, rebuilt when the list or the callback changes
                    var itemContent = composer.rememberedValue()
                    // Composer.Empty means nothing is remembered yet, so on first composition the
                    // builder is created even if neither input changed.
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
            // Cases 5 and 6 both call the compose helper with 1. Case 6 passes a Context where
            // case 5 passes the article callback.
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
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }
}
