package app.ui.lambdas2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.about.ui.CallbackLambda
import app.ui.actions.ActionTask
import ua.calralia.book_story.presentation.library.model.LibraryLayout
import ua.calralia.book_story.presentation.library.model.LibraryTitlePosition
import ua.calralia.book_story.presentation.library.model.SelectableBook
import ua.calralia.book_story.ui.library.LibraryItem

/**
 * Renders one SelectableBook. p3 carries the changed flags from the caller.
 */
public class LibraryItemLambda(
    public val layout: LibraryLayout,
    public val showCovers: Boolean,
    public val titlePosition: LibraryTitlePosition,
    public val showProgress: Boolean,
    public val onClick: (SelectableBook) -> Unit,
    public val onLongClick: (SelectableBook) -> Unit,
) : (Any?, Any?, Any?) -> Any?
{
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any?
    {
        val item = p1 as SelectableBook
        val `$composer` = p2 as Composer
        var `$dirty` = p3 as Int
        // bits 1..3 record whether the book argument changed (4) or not (2)
        if (`$dirty` and 6 == 0)
        {
            // Asked of the composer only when the caller left the book bits at 0.
            `$dirty` = `$dirty` or if ((`$composer` as ComposerImpl).changed(item))
            {
                4
            } else
            {
                2
            }
        }
        val composerImpl = `$composer` as ComposerImpl
        // The body may be skipped when dirty and 19 equals 18. For example, dirty 18 means the
        // book is unchanged and nothing forces execution.
        if (composerImpl.shouldExecute(`$dirty` and 19 != 18, `$dirty` and 1))
        {
            val onClickChanged = composerImpl.changed(onClick)
            // These bits are passed on to LibraryItem as its flags for the book.
            val itemBits = `$dirty` and 14
            val clickInvalid = (itemBits == 4) or onClickChanged
            // remembered callbacks are rebuilt only when the book or the handler changed
            var clickCallback = composerImpl.rememberedValue()
            // Composer.Empty means nothing was remembered yet, as on first composition.
            if (clickInvalid || clickCallback === Composer.Empty)
            {
                clickCallback = CallbackLambda(25, onClick, item)
                composerImpl.updateRememberedValue(clickCallback)
            }
            val longClickInvalid = composerImpl.changed(onLongClick) or (itemBits == 4)
            // Remembered slots are read in fixed order: click callback, then long-click callback.
            // Reordering them would mix up the cached values.
            var longClickCallback = composerImpl.rememberedValue()
            if (longClickInvalid || longClickCallback === Composer.Empty)
            {
                longClickCallback = ActionTask(14, onLongClick, item)
                composerImpl.updateRememberedValue(longClickCallback)
            }
            LibraryItem(item, layout, showCovers, titlePosition, showProgress, clickCallback as (SelectableBook) -> Unit, longClickCallback as () -> Unit, composerImpl, itemBits)
        } else
        {
            // Nothing changed, so the previous output of this group is kept.
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
