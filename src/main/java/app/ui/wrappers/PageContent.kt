package app.ui.wrappers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import ua.calralia.book_story.presentation.navigator.StackEvent
import ua.calralia.book_story.ui.start.StartDoneKt
import ua.calralia.book_story.ui.start.StartSettingsKt

class PageContent(
    val index: Int,
    val event: StackEvent,
    val pages: List<*>,
    val onPageEvent: Function1<*, *>,
    val onSettings: () -> Unit,
    val onDone: () -> Unit,
) : Function3<String, Composer, Int, Unit> {

    override fun invoke(page: String, composer: Composer, changed: Int) {
        var dirty = changed
        // With changed = 0 neither bit of mask 6 is set, so dirty becomes 4 or 2 from
        // impl.g(page); a caller that already set either bit keeps its value.
        if ((dirty and 6) == 0) {
            dirty = dirty or if ((composer as ComposerImpl).g(page)) 4 else 2
        }
        val impl = composer as ComposerImpl
        // (dirty and 0x13) equals 18 only with bits 16 and 2 set and bit 1 clear: dirty = 0x12
        // passes false, dirty = 0x14 gives 0x10 and passes true.
        if (impl.P(dirty and 1, (dirty and 0x13) != 18)) {
            // each branch runs inside its own group key
            when (page) {
                "settings" -> {
                    impl.Z(1571058598)
                    StartSettingsKt.StartSettings(index, event, pages, onPageEvent, onSettings, impl, 0)
                    impl.r(false)
                }

                "done" -> {
                    impl.Z(1571390019)
                    StartDoneKt.StartDone(onDone, impl, 0)
                    impl.r(false)
                }

                else -> {
                    // An unknown page draws nothing but keeps the same call pair as the other
                    // branches.
                    impl.Z(1569852760)
                    impl.r(false)
                }
            }
        } else {
            impl.S()
        }
    }
}
