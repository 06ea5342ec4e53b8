package app.navigation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.sheet.LicensesOrCreditsRow
import com.mikepenz.aboutlibraries.entity.Library
import ua.calralia.book_story.presentation.license_info.LicenseInfoScreen
import ua.calralia.book_story.presentation.navigator.Navigator

class LicensesListBuilder(
    val navigator: Navigator,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(argument: Any?) {
        // kind 0 opens the licence screen for the tapped Library; any other kind fills the list scope.
        when (kind) {
            0 -> {
                val library = argument as Library
                navigator.navigate(LicenseInfoScreen(library.uniqueId))
                return
            }
            else -> {
                val listScope = argument as LazyListScope

                // The entries are added in this order, so LicensesOrCreditsRow with 1 comes before
                // the one with 2.
                listScope.item(content = LicensesOrCreditsRow(navigator, 1) as @Composable LazyItemScope.() -> Unit)
                listScope.item(content = LicensesOrCreditsRow(navigator, 2) as @Composable LazyItemScope.() -> Unit)
            }
        }
    }
}
