/*
 * Shows the app language as chips, one per entry of CoreData.languages, each labelled with its
 * display name. The chip equal to the stored language is marked. A tap hands the chosen language
 * to a LanguageSelectHandler built with the activity's settings model, instead of writing the
 * setting here.
 */
package ua.calralia.book_story.ui.settings.general.components

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.settings.callbacks.LanguageSelectHandler
import ua.calralia.book_story.R
import ua.calralia.book_story.core.data.CoreData
import ua.calralia.book_story.presentation.main.MainActivity
import ua.calralia.book_story.ui.common.components.settings.ChipsWithTitle
import ua.calralia.book_story.ui.common.helpers.LocalSettingsManager
import ua.calralia.book_story.ui.common.model.ListItem

/** The app's language, one chip per language the app speaks. */
@Composable
fun AppLanguageOption() {
    // The cast needs the hosting activity to be MainActivity, or it throws ClassCastException.
    val settingsModel = (LocalActivity.current as MainActivity).settingsModelLazy.value
    val language = LocalSettingsManager.current.language.observe()

    ChipsWithTitle(
        title = stringResource(R.string.app_language),
        chips = CoreData.languages.map { ListItem(it, it.displayName, it == language) },
        onClick = { LanguageSelectHandler(settingsModel, 0)(it.item) }
    )
}
