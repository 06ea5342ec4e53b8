package ua.calralia.book_story.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.Flow
import ua.calralia.book_story.R
import ua.calralia.book_story.presentation.settings.SettingsEffect
import ua.calralia.book_story.ui.common.helpers.showToast

/** Acts on the settings model's one-off effects. */
@Composable
fun SettingsEffects(effects: Flow<SettingsEffect>) {
    val context = LocalContext.current
    LaunchedEffect(effects) {
        effects.collect { effect ->
            when (effect) {
                is SettingsEffect.OnGrantPermissionFailed -> showToast(
                    context.getString(R.string.error_folder_permission),
                    context,
                    false
                )
            }
        }
    }
}
