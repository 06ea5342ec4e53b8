/*
 * Builds a Material3 PrimaryTabRow whose tabs slot is a ModalBottomSheetTabRowLambda object made
 * from the selected index, the titles and the click handler. The colour functions and the Tab
 * wrapper below carry fixed JVM names so that tab body can call them as composable entry points.
 */
package ua.calralia.book_story.ui.common.components.modal_bottom_sheet

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import bottomsheet.ModalBottomSheetTabRowLambda

/** Tabs at the top of a bottom sheet; the tabs are drawn by ModalBottomSheetTabRowLambda kind 0. */
@Composable
fun ModalBottomSheetTabRow(
    selectedTabIndex: Int,
    tabs: List<String>,
    onClick: (Int) -> Unit
) {
    // The row receives selectedTabIndex to place its indicator, and the same index goes to the tab
    // builder to mark which tab is selected. Both must agree, or the indicator sits under a
    // different tab.
    @Suppress("UNCHECKED_CAST")
    PrimaryTabRow(
        selectedTabIndex = selectedTabIndex,
        tabs = ModalBottomSheetTabRowLambda(selectedTabIndex, tabs, onClick) as @Composable () -> Unit
    )
}

/** The tab colours, for the Java tab row body (Color getters cannot be called from Java). */
@Composable
@JvmName("tabSelectedColor")
fun tabSelectedColor(): Color = MaterialTheme.colorScheme.primary

/**
 * Reads the unselected tab colour from the current MaterialTheme at call time, so it follows theme
 * changes.
 */
@Composable
@JvmName("tabUnselectedColor")
fun tabUnselectedColor(): Color = MaterialTheme.colorScheme.onSurfaceVariant

/** One tab of the row, for the Java tab row body; [disabled] tabs cannot be picked. */
@Composable
@JvmName("Tab")
fun ModalBottomSheetTab(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier?,
    disabled: Boolean,
    text: @Composable () -> Unit,
    selectedContentColor: Color,
    unselectedContentColor: Color
) {
    // A null modifier falls back to the empty Modifier, and disabled is inverted into Tab's
    // enabled, so passing false gives a tab that can be picked.
    Tab(
        selected = selected,
        onClick = onClick,
        modifier = modifier ?: Modifier,
        enabled = !disabled,
        text = text,
        selectedContentColor = selectedContentColor,
        unselectedContentColor = unselectedContentColor
    )
}
