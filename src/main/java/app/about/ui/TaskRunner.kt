/*
 * Runs one of four fixed actions when invoked as a zero-argument function. The integer kind picks
 * a branch, and target is cast to the type that branch needs. Kind 8 builds a BookDao_Impl over a
 * database. Kinds 16 and 20 send refresh events to a model and return Unit. Kind 21 returns
 * license libraries sorted by LicensesSortComparator. Any other kind throws
 * NoWhenBranchMatchedException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.about.ui

import android.content.Context



import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.util.withContext




import ua.calralia.book_story.data.local.room.BookDao_Impl
import ua.calralia.book_story.data.local.room.BookDatabase_Impl
import ua.calralia.book_story.presentation.browse.BrowseEvent
import ua.calralia.book_story.presentation.browse.BrowseModel
import ua.calralia.book_story.presentation.library.LibraryEvent
import ua.calralia.book_story.presentation.library.LibraryModel
import ua.calralia.book_story.presentation.licenses.LicensesSortComparator

/**
 * Runs one of several small actions on [target], selected by [kind].
 */
class TaskRunner(val kind: Int, val target: Any?) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            8 -> BookDao_Impl(target as BookDatabase_Impl)

            16 -> {
                (target as BrowseModel).onEvent(BrowseEvent.OnRefreshList(false, true))
                Unit
            }

            20 -> {
                (target as LibraryModel).onEvent(LibraryEvent.OnPullToRefresh)
                Unit
            }

            21 -> {
                // If target is not of the type the chosen kind expects, the cast throws
                // ClassCastException before any work is done.
                val context = target as Context
                val builder = Libs.Builder()
                builder.withContext(context)
                builder.build().libraries.sortedWith(LicensesSortComparator())
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
