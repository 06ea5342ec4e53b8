/*
 * Builds one row of the About list that opens either the licenses screen or the credits screen.
 * The row's title comes from a string resource, and the click pushes the matching screen onto the
 * navigator.
 */
package app.sheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import ua.calralia.book_story.R
import ua.calralia.book_story.presentation.credits.CreditsScreen
import ua.calralia.book_story.presentation.licenses.LicensesScreen
import ua.calralia.book_story.presentation.navigator.Navigator
import ua.calralia.book_story.ui.about.AboutItem
import ua.calralia.book_story.ui.common.helpers.compose

/** A list row opening Licenses (kind 1) or Credits (kind 2) through [navigator]. */
class LicensesOrCreditsRow(private val navigator: Navigator, private val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.compose(0) {
        // Any kind other than 1, not only 2, gives the Credits row.
        if (kind == 1) {
            AboutItem(title = stringResource(R.string.licenses_screen), description = null, onClick = { navigator.push(LicensesScreen) })
        } else {
            AboutItem(title = stringResource(R.string.credits_screen), description = null, onClick = { navigator.push(CreditsScreen) })
        }
    }
}
