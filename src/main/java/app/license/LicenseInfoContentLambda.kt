package app.license

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.updateChangedFlags
import com.mikepenz.aboutlibraries.entity.Library
import kotlin.Unit
import ua.calralia.book_story.ui.license_info.LicenseInfoLayout

class LicenseInfoContentLambda private constructor(
    val kind: Int,
    val library: Library?,
    val innerPadding: PaddingValues,
    val listState: LazyListState
) : (Any?, Any?) -> Any? {

    /**
     * The three-argument constructor makes kind 1, and the four-argument overload makes kind 0.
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
            // Kind 0 ignores the incoming changed flags and passes updateChangedFlags(1). Both
            // kinds dereference library with !!, so it must be non-null.
            0 -> LicenseInfoLayout(library!!, innerPadding, listState, composer, updateChangedFlags(1))
            else -> {
                val impl = composer as ComposerImpl
                // changed = 2 gives P(0, false), and changed = 3 gives P(1, true).
                if (impl.P(changed and 1, (changed and 3) != 2)) {
                    LicenseInfoLayout(library!!, innerPadding, listState, impl, 0)
                } else {
                    impl.S()
                }
            }
        }
        return Unit
    }
}
