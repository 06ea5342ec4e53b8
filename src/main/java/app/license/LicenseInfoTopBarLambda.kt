/*
 * Builds the license screen's top bar as composable function objects that take a Composer and
 * change flags, with the kind chosen by the constructor. Kind 0 wraps the bar in
 * VisibilityTransition, visible while a library is set, and supplies a remembered kind 1 instance
 * carrying the same four values as its content. Kind 1 draws LicenseInfoTopBar when shouldExecute
 * allows it, and kind 2 draws it unconditionally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.runtime.InternalComposeApi::class)

package app.license

import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.updateChangedFlags
import com.mikepenz.aboutlibraries.entity.Library
import kotlin.Unit
import ua.calralia.book_story.ui.license_info.LicenseInfoTopBar
import ua.calralia.book_story.ui.theme.VisibilityTransition
import ua.calralia.book_story.ui.common.helpers.compose

class LicenseInfoTopBarLambda private constructor(
    val kind: Int,
    val library: Library?,
    val scrollBehavior: TopAppBarScrollBehavior,
    val onNavigateBack: (Any?) -> Unit,
    val navigateToUrl: (Any?) -> Unit
) : (Any?, Any?) -> Any? {

    // The trailing argument only selects this overload
    constructor(
        library: Library?,
        scrollBehavior: TopAppBarScrollBehavior,
        onNavigateBack: (Any?) -> Unit,
        navigateToUrl: (Any?) -> Unit,
        overload: Int
    ) : this(2, library, scrollBehavior, onNavigateBack, navigateToUrl)

    /**
     * The Byte marker only tells this overload apart from the five-argument one, so callers can
     * pick any kind directly. Kind 0 uses it to create its kind 1 content.
     */
    constructor(
        library: Library?,
        scrollBehavior: TopAppBarScrollBehavior,
        onNavigateBack: (Any?) -> Unit,
        navigateToUrl: (Any?) -> Unit,
        kind: Int,
        marker: Byte
    ) : this(kind, library, scrollBehavior, onNavigateBack, navigateToUrl)

    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                val impl = composer
                // changed = 2 gives shouldExecute(false, 0), and any other value in the low two
                // bits makes the first argument true.
                if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    impl.compose(0) {
                    // Visibility follows whether a library is set. The same library, scroll
                    // behaviour and callbacks are handed on to the kind 1 content.
                    VisibilityTransition(
                    library != null,
                    content = rememberComposableLambda(
                        1100014574, true,
                        LicenseInfoTopBarLambda(
                            library,
                            scrollBehavior,
                            onNavigateBack,
                            navigateToUrl,
                            1,
                            0.toByte()
                        )
                    ) as @Composable () -> Unit
                    )
                    }
                } else {
                    impl.skipToGroupEnd()
                }
            }

            1 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                val impl = composer
                if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    impl.compose(0) {
                    // library!! throws a NullPointerException if this kind is composed while the
                    // library is null.
                    LicenseInfoTopBar(
                        library!!,
                        scrollBehavior,
                        onNavigateBack,
                        navigateToUrl
                    )
                    }
                } else {
                    impl.skipToGroupEnd()
                }
            }

            else -> {
                val composer = p0 as Composer
                // Kind 2, from the five-argument constructor, never skips. It composes with
                // updateChangedFlags(1) regardless of the incoming flags.
                composer.compose(updateChangedFlags(1)) {
                LicenseInfoTopBar(
                    library!!,
                    scrollBehavior,
                    onNavigateBack,
                    navigateToUrl
                )
                }
            }
        }
        return Unit
    }
}
