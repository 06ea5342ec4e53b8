package app.about

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.res.StringResources_androidKt
import ua.calralia.book_story.ui.about.AboutBadges
import ua.calralia.book_story.ui.about.AboutItem

class AboutItemsBuilder(
    val onClick: (Int) -> Unit,
    val k: Int
) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, composer: Composer, i: Int) {
        val impl = composer as ComposerImpl

        // k 0 to 6 each build one row and any other k builds the badges; the onClick index per row
        // does not follow k, e.g. k 2 passes 6.
        when (k) {

            0 -> {
                // When P returns false, S is called and the row body does not run.
                if (impl.P(i and 1, (i and 0x11) != 16)) {
                    val title = StringResources_androidKt.a(2131689516, impl)
                    // The fixed version text is appended after the resolved string, including its
                    // leading space.
                    val subtitle = StringResources_androidKt.a(2131689514, impl) + " v0.3.0-magazine"
                    val action = rememberClickAction(impl, 0)
                    // Unlike the other rows, this one has a subtitle and passes 0 instead of 384.
                    AboutItem(null, title, subtitle, false, action, impl, 0, 9)
                } else {
                    impl.S()
                }
            }

            1 -> {
                if (impl.P(i and 1, (i and 0x11) != 16)) {
                    val title = StringResources_androidKt.a(2131689880, impl)
                    val action = rememberClickAction(impl, 1)
                    AboutItem(null, title, null, false, action, impl, 384, 9)
                } else {
                    impl.S()
                }
            }

            2 -> {
                if (impl.P(i and 1, (i and 0x11) != 16)) {
                    val title = StringResources_androidKt.a(2131689577, impl)
                    val action = rememberClickAction(impl, 6)
                    AboutItem(null, title, null, false, action, impl, 384, 9)
                } else {
                    impl.S()
                }
            }

            3 -> {
                if (impl.P(i and 1, (i and 0x11) != 16)) {
                    val title = StringResources_androidKt.a(2131689751, impl)
                    val action = rememberClickAction(impl, 4)
                    AboutItem(null, title, null, false, action, impl, 384, 9)
                } else {
                    impl.S()
                }
            }

            4 -> {
                if (impl.P(i and 1, (i and 0x11) != 16)) {
                    val title = StringResources_androidKt.a(2131689595, impl)
                    val action = rememberClickAction(impl, 5)
                    AboutItem(null, title, null, false, action, impl, 384, 9)
                } else {
                    impl.S()
                }
            }

            5 -> {
                if (impl.P(i and 1, (i and 0x11) != 16)) {
                    val title = StringResources_androidKt.a(2131689690, impl)
                    val action = rememberClickAction(impl, 3)
                    AboutItem(null, title, null, false, action, impl, 384, 9)
                } else {
                    impl.S()
                }
            }

            6 -> {
                if (impl.P(i and 1, (i and 0x11) != 16)) {
                    val title = StringResources_androidKt.a(2131689950, impl)
                    val action = rememberClickAction(impl, 2)
                    AboutItem(null, title, null, false, action, impl, 384, 9)
                } else {
                    impl.S()
                }
            }

            else -> {
                if (impl.P(i and 1, (i and 0x11) != 16)) {
                    AboutBadges(onClick, impl, 0)
                } else {
                    impl.S()
                }
            }
        }
    }

    /** Remembers the click action for [index], recreating it when [onClick] changes. */
    private fun rememberClickAction(impl: ComposerImpl, index: Int): () -> Unit {
        val changed = impl.g(onClick)
        var action = impl.M()
        // A new AboutClickAction is stored when onClick changed or when M returns
        // Composer.Companion.b, such as on first composition.
        if (changed || action === Composer.Companion.b) {
            // Each call site passes a fixed index, so a row's action always reports the same
            // value.
            action = AboutClickAction(onClick, index)
            impl.k0(action)
        }
        // The cast holds because only AboutClickAction values are stored in this slot by the code
        // here.
        @Suppress("UNCHECKED_CAST")
        return action as () -> Unit
    }
}
