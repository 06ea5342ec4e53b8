package ua.calralia.book_story.ui.common.components.modal_bottom_sheet

import androidx.compose.material3.PrimaryTabRow
import androidx.compose.runtime.Composable
import bottomsheet.ModalBottomSheetTabRowLambda

/** Tabs at the top of a bottom sheet; the tabs are drawn by ModalBottomSheetTabRowLambda kind 0. */
@Composable
fun ModalBottomSheetTabRow(
    selectedTabIndex: Int,
    tabs: List<String>,
    onClick: (Int) -> Unit
) {
    @Suppress("UNCHECKED_CAST")
    PrimaryTabRow(
        selectedTabIndex = selectedTabIndex,
        tabs = ModalBottomSheetTabRowLambda(selectedTabIndex, tabs, onClick) as @Composable () -> Unit
    )
}
