/*
 * Implements one single-argument callback whose behaviour is chosen by an integer case index. Each
 * case casts the two captured values and the call argument to the types it needs. The cases record
 * a regex match range, store a sync interval and reschedule sync, compute a library sort key, open
 * a magazine article, add badge items to a lazy list, request focus once, and forward a
 * book-selection event. Case 0 returns an empty string, case 13 returns the key, the other cases
 * return Unit, and any other index throws NoWhenBranchMatchedException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.about.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.semantics.contentDescription
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult
import ua.calralia.book_story.data.parser.magazine.MagazineArticle
import ua.calralia.book_story.data.settings.SettingsManager
import ua.calralia.book_story.presentation.library.LibraryEvent
import ua.calralia.book_story.presentation.library.model.LibrarySortOrder
import ua.calralia.book_story.presentation.library.model.SelectableBook
import ua.calralia.book_story.presentation.magazine.MagazineArticleScreen
import ua.calralia.book_story.presentation.magazine.MagazineTocScreen
import ua.calralia.book_story.presentation.navigator.Navigator
import ua.calralia.book_story.ui.about.data.AboutData
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ua.calralia.book_story.ui.settings.sync.components.scheduleSync

/**
 * Shared single-argument callback; [caseIndex] selects which behaviour runs
 * with the two captured values.
 */
class CallbackLambda(val caseIndex: Int, val firstCapture: Any?, val secondCapture: Any?) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            // Remembers the start of the first match and the end of the latest one, dropping the match text
            val rangeStart = firstCapture as Ref.IntRef
            val rangeEnd = secondCapture as Ref.IntRef
            val result = p1 as MatchResult
            // A start of -1 means no match has been seen yet, so only the first match sets it. For
            // example, matches at 3..5 and then 10..12 leave the start at 3 and the end at 13.
            if (rangeStart.element == -1) {
                rangeStart.element = result.range.first
            }
            // MatchResult.range is inclusive, so adding 1 stores an exclusive end. Each later
            // match overwrites the end.
            rangeEnd.element = result.range.last + 1
            ""
        }
        12 -> {
            val settingsManager = firstCapture as SettingsManager
            val context = secondCapture as Context
            val interval = p1 as Int
            // The new interval is stored whether or not sync is enabled, so it is kept for when
            // sync is turned on later.
            settingsManager.syncInterval.update(interval)
            // Rescheduling happens only while sync is enabled, and it uses the freshly chosen
            // interval converted to Long.
            if (settingsManager.syncEnabled.state.value as Boolean) {
                scheduleSync(context, true, interval.toLong())
            }
            Unit
        }
        13 -> {
            // Sort key of a book for the captured sort order
            val sortOrder = firstCapture as LibrarySortOrder
            val lastReadTimes = secondCapture
            val book = p1 as SelectableBook
            val bookData = book.data
            when (sortOrder) {
                LibrarySortOrder.NAME -> bookData.title.trim()
                // A book with no entry in the captured map, or a null entry, gets the key 0L.
                LibrarySortOrder.LAST_READ -> ((lastReadTimes as Map<*, *>)[bookData.filePath] as Long?) ?: 0L
                LibrarySortOrder.PROGRESS -> bookData.progress
                LibrarySortOrder.LAST_OPENED -> bookData.lastOpened
                // An author read from a resource (unknown author) sorts as empty.
                LibrarySortOrder.AUTHOR -> (bookData.author as? ua.calralia.book_story.core.ui.UIText.StringValue)?.value ?: ""
            }
        }
        14 -> {
            val navigator = firstCapture as Navigator
            val tocScreen = secondCapture as MagazineTocScreen
            val article = p1 as MagazineArticle
            // The article screen combines the book id and EPUB path of the current
            // table-of-contents screen with the chosen article's content href.
            navigator.navigate(MagazineArticleScreen(tocScreen.bookId, tocScreen.epubPath, article.contentHref))
            Unit
        }
        15 -> {
            val context = firstCapture as Context
            val onBadgeClick = secondCapture as Function1<Any?, Any?>
            val scope = p1 as LazyListScope
            val badges = AboutData.badges
            // One lazy item is added per badge, keyed by the badge's id.
            val count = badges.size
            // Using the badge id as the key keeps each item's identity tied to its badge rather
            // than its position.
            scope.items(count, key = { badges[it].id }) { index ->
                val badge = badges[index]
                // The click callback receives the badge's index in AboutData.badges, not the badge
                // itself.
                IconButton(onClick = { onBadgeClick(index) }) {
                    Image(painterResource(badge.drawable), context.getString(badge.contentDescription), Modifier.size(32.dp))
                }
            }
            Unit
        }
        16 -> {
            // Requests focus only the first time the layout is placed
            val focusRequested = firstCapture as MutableState<Boolean>
            val focusRequester = secondCapture as FocusRequester
            // The shared flag lives in a MutableState, so the request is not repeated on later
            // placements. After it is set, this case does nothing.
            if (!focusRequested.value) {
                focusRequester.requestFocus()
                focusRequested.value = true
            }
            Unit
        }
        25 -> {
            val onEvent = firstCapture as Function1<Any?, Any?>
            val book = secondCapture as SelectableBook
            // A null selection is passed through unchanged in the event, together with the book's
            // id.
            val selected = p1 as Boolean?
            onEvent.invoke(LibraryEvent.OnSelectBook(book.data.id, selected))
            Unit
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
