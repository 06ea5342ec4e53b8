/*
 * Lists the app's libraries. Content loads the list once per composition and restores the scroll
 * position from the object's listIndex and listOffset. It wraps the list state in a disposable
 * effect, then hands everything to LicensesContent with a click handler built from the navigator
 * and pop as back.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ua.calralia.book_story.presentation.licenses

import android.os.Parcelable
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.about.ui.TaskRunner
import app.navigation.LazyListDragHandler
import app.navigation.LicensesListBuilder
import com.mikepenz.aboutlibraries.entity.Library
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import ua.calralia.book_story.presentation.navigator.Screen
import ua.calralia.book_story.ui.licenses.LicensesContent
import ua.calralia.book_story.ui.navigator.LocalNavigator

@Parcelize
object LicensesScreen : Screen, Parcelable {

    /** Where the list stood when the screen was last left; it reopens there. */
    @IgnoredOnParcel
    var listIndex = 0
    /**
     * Scroll offset in pixels within the item at listIndex. Like listIndex, Parcelize skips it, so
     * it lives only in this process's object and starts at 0.
     */
    @IgnoredOnParcel
    var listOffset = 0

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.current
        val context = LocalContext.current

        // remember without a key keeps the list while the screen stays in composition. The
        // unchecked cast does not check each element, so a wrong element type fails only when it
        // is read.
        @Suppress("UNCHECKED_CAST")
        val libraries = remember { TaskRunner(21, context)() as List<Library> }
        val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
        // The fields only set the starting position. Later scrolling changes listState, not them.
        val listState = rememberLazyListState(listIndex, listOffset)
        // Keyed on Unit, the effect starts once when the screen enters composition, and its result
        // is disposed when the screen leaves.
        DisposableEffect(Unit) { LazyListDragHandler(listState, 0)(this) as DisposableEffectResult }

        LicensesContent(
            scrollBehavior = scrollBehavior,
            libraries = libraries,
            listState = listState,
            onLicenseClick = LicensesListBuilder(navigator, 0),
            onBackClick = navigator::pop
        )
    }
}
