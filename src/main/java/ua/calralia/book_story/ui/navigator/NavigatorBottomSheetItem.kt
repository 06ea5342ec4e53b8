/*
 * Wraps a Material 3 NavigationDrawerItem so a sheet row shows a text label, a leading icon and a
 * selected highlight, passing the click straight through.
 */
package ua.calralia.book_story.ui.navigator

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** One row of the navigator bottom sheet. */
@Composable
fun NavigatorBottomSheetItem(
    title: String,
    icon: ImageVector,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The icon has no content description because the label already names the row.
    NavigationDrawerItem(
        label = { Text(title) },
        icon = { Icon(icon, contentDescription = null) },
        selected = selected,
        onClick = onClick
    )
}
