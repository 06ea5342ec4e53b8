/*
 * Wraps LicenseInfoLayout as a composable function object that takes a Composer and change flags.
 * The constructor used fixes the kind: kind 1 may skip recomposition when Compose reports no
 * change, while kind 0 always composes the layout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.runtime.InternalComposeApi::class)

package app.license

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.mikepenz.aboutlibraries.entity.Library
import kotlin.Unit
import ua.calralia.book_story.ui.license_info.LicenseInfoLayout
import ua.calralia.book_story.ui.common.helpers.compose

class LicenseInfoContentLambda private constructor(
    val kind: Int,
    val library: Library?,
    val innerPadding: PaddingValues,
    val listState: LazyListState
) : (Any?, Any?) -> Any? {

    /**
     * This constructor yields kind 1, the path that checks shouldExecute before composing.
     */
    constructor(library: Library?, innerPadding: PaddingValues, listState: LazyListState) :
        this(1, library, innerPadding, listState)

    // The trailing argument only selects this overload
    constructor(library: Library?, innerPadding: PaddingValues, listState: LazyListState, overload: Int) :
        this(0, library, innerPadding, listState)

    override fun invoke(p0: Any?, p1: Any?): Any? {
        val composer = p0 as Composer
        val changed = p1 as Int
        when (kind) {
            // Kind 0 ignores the incoming flags and always composes, passing
            // updateChangedFlags(1). As on the other path, library!! throws if the library is
            // null.
            0 -> composer.compose(updateChangedFlags(1)) { LicenseInfoLayout(library!!, innerPadding, listState) }
            else -> {
                val impl = composer
                // changed = 2 gives shouldExecute(false, 0), and changed = 3 gives (true, 1).
                if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    impl.compose(0) { LicenseInfoLayout(library!!, innerPadding, listState) }
                } else {
                    // Skipping leaves the output from the last composition of this group in place.
                    impl.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
