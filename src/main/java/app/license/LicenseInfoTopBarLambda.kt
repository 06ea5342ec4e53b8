package app.license

import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.updateChangedFlags
import com.mikepenz.aboutlibraries.entity.Library
import kotlin.Unit
import ua.calralia.book_story.ui.license_info.LicenseInfoTopBar
import ua.calralia.book_story.ui.theme.VisibilityTransition

/**
 * The five-argument constructor always makes kind 2. The six-argument one takes kind explicitly,
 * and its marker only tells the overloads apart.
 */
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
                val impl = composer as ComposerImpl
                // changed = 2 gives P(0, false), and any other value in the low two bits makes the
                // second argument true.
                if (impl.P(changed and 1, (changed and 3) != 2)) {
                    // Visibility follows library != null. The wrapped lambda is kind 1, which
                    // dereferences library with !!, so it must only run while library is set.
                    VisibilityTransition(
                    library != null,
                    null,
                    ComposableLambdaKt.b(
                        1100014574,
                        LicenseInfoTopBarLambda(
                            library,
                            scrollBehavior,
                            onNavigateBack,
                            navigateToUrl,
                            1,
                            0.toByte()
                        ),
                        impl
                    ),
                    impl,
                    384,
                    2
                    )
                } else {
                    impl.S()
                }
            }

            1 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                val impl = composer as ComposerImpl
                if (impl.P(changed and 1, (changed and 3) != 2)) {
                    LicenseInfoTopBar(
                        library!!,
                        scrollBehavior,
                        onNavigateBack,
                        navigateToUrl,
                        impl,
                        0
                    )
                } else {
                    impl.S()
                }
            }

            else -> {
                // Kind 2 ignores p1 and passes updateChangedFlags(1). library must be non-null, or
                // !! throws.
                val composer = p0 as Composer
                LicenseInfoTopBar(
                    library!!,
                    scrollBehavior,
                    onNavigateBack,
                    navigateToUrl,
                    composer,
                    updateChangedFlags(1)
                )
            }
        }
        return Unit
    }
}
