@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.functions

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.callbacks.SwitchingFunction0
import ua.calralia.book_story.presentation.navigator.Screen
import ua.calralia.book_story.ui.browse.BrowseLayoutHeader
import ua.calralia.book_story.ui.common.helpers.compose

/**
 * Selects one of four behaviours by branch. Each branch casts target and the parameters to its own
 * types, so a mismatched argument throws ClassCastException.
 */
class SwitchingFunction4(val branch: Int, val target: Any?) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (branch) {
            2 -> {
                val onHeaderClick = target as Function1<String, Unit>
                val header = p1 as String
                val expanded = p2 as Boolean
                val composer = p3 as Composer
                val changed = p4 as Int
                // Compose change flags for the header and expanded parameters
                var dirty = changed
                // The header bits are filled in only when neither bit of 6 is set: 4 when changed
                // returns true, otherwise 2.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(header)) 4 else 2) or changed
                }
                // The expanded bits follow the same rule in the 0x30 slot: 32 or 16.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(expanded)) 32 else 16)
                }
                val composerImpl = composer
                // The second argument is false only when dirty and 0x93 equals 146 (0x92), that is
                // bits 2, 16 and 128 set and bit 1 clear.
                if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val invalid = composerImpl.changed(onHeaderClick) or ((dirty and 0xe) == 4)
                    var onClick = composerImpl.rememberedValue()
                    // The click lambda is reused across calls. It is rebuilt and stored only when
                    // invalid, or when nothing is remembered yet.
                    if (invalid || onClick === Composer.Empty) {
                        onClick = SwitchingFunction0(10, onHeaderClick, header)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    // The header runs in a lambda of its own, with fresh flags.
                    @Suppress("UNCHECKED_CAST")
                    composerImpl.compose(0) { BrowseLayoutHeader(header, expanded, onClick as () -> Unit) }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val content = target as ComposableLambdaImpl
                p1 as AnimatedContentScope
                val screen = p2 as Screen
                val composer = p3 as Composer
                val changed = p4 as Int
                // Shifts the screen's flags into the first slot. For example, changed 32 gives (32
                // shr 3) and 0xe = 4.
                content.invoke(screen, composer, (changed shr 3) and 0xe)
                Unit
            }
        }
    }
}
