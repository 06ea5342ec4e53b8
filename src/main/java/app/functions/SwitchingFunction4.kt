@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.functions

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.containsInclusive
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram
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
            0 -> {
                val manager = target as SelectionManager
                val isInTouchMode = p1 as Boolean
                val coordinates = p2 as LayoutCoordinates
                val offset = p3 as Offset
                val adjustment = p4 as SelectionAdjustment
                val size = coordinates.size
                val width = size.width.toFloat()
                val height = size.height.toFloat()
                var position = offset
                if (!Rect(0f, 0f, width, height).containsInclusive(position)) {
                    // Clamp the position into the bounds of the layout
                    val x = if (position.x < 0f) 0f else if (position.x > width) width else position.x
                    // Worked example for a 100 by 50 layout: (-5, 80) becomes (0, 50), and (130,
                    // 20) becomes (100, 20).
                    val y = if (position.y < 0f) 0f else if (position.y > height) height else position.y
                    position = Offset(x, y)
                }
                val container = manager.containerLayoutCoordinates
                val converted = if (container != null && container.isAttached) container.localPositionOf(coordinates, position) else Offset.Unspecified
                // If the converted offset is unspecified, the manager is left untouched and the
                // call just returns Unit.
                if (converted.isSpecified) {
                    manager.isInTouchMode = isInTouchMode
                    manager.previousSelectionLayout = null
                    manager.updateSelection(converted, Offset.Unspecified, false, adjustment)
                    manager.focusRequester.requestFocus()
                    manager.showToolbar = false
                }
                Unit
            }
            1 -> {
                val query = target as SupportSQLiteQuery
                // The database is only type-checked here and may be null.
                p1 as SQLiteDatabase?
                val driver = p2 as SQLiteCursorDriver?
                val editTable = p3 as String?
                val sqliteQuery = p4 as SQLiteQuery?
                query.bindTo(FrameworkSQLiteProgram(sqliteQuery!!))
                // Arguments are bound into sqliteQuery before the cursor wraps it. A null
                // sqliteQuery throws at the !! above, before any cursor exists.
                SQLiteCursor(driver, editTable, sqliteQuery)
            }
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
