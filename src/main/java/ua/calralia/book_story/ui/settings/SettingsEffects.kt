/*
 * Collects the settings model's one-off effects while composed and acts on each: a language change
 * goes to setAppLanguage, and a failed folder permission grant shows a toast. setAppLanguage
 * compares only language codes, so moving between regional variants of one language changes
 * nothing.
 */
package ua.calralia.book_story.ui.settings

import android.app.Activity
import android.app.LocaleManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.Flow
import ua.calralia.book_story.R
import ua.calralia.book_story.core.language.Language
import ua.calralia.book_story.presentation.settings.SettingsEffect
import ua.calralia.book_story.ui.common.helpers.showToast
import java.util.Locale

/** Acts on the settings model's one-off effects. */
@Composable
fun SettingsEffects(effects: Flow<SettingsEffect>) {
    val context = LocalContext.current
    // Keyed on the flow: a new flow cancels the old collection and starts another, and leaving the
    // composition stops it.
    LaunchedEffect(effects) {
        effects.collect { effect ->
            when (effect) {
                is SettingsEffect.OnChangeLanguage -> setAppLanguage(context, effect.language)

                is SettingsEffect.OnGrantPermissionFailed -> showToast(
                    context.getString(R.string.error_folder_permission),
                    context,
                    false
                )
            }
        }
    }
}

/**
 * Switches the app to [language] unless it already shows it. From Android 13 through the per-app
 * locale (the system keeps it and recreates the screens); before, by updating the resources and
 * recreating the activity.
 */
private fun setAppLanguage(context: Context, language: Language) {
    val locale = language.locale
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // With no LocaleManager the change is dropped.
        val localeManager = context.getSystemService(LocaleManager::class.java) ?: return
        val appLocales = localeManager.applicationLocales
        // An empty list means the app follows the system, so the default locale is taken as the
        // one shown. Example: empty list, default en-US, target en-GB: both give en, so nothing is
        // set.
        val shown = if (appLocales.isEmpty) Locale.getDefault() else appLocales[0]
        if (shown.language != locale.language) localeManager.applicationLocales = LocaleList(locale)
    } else {
        if (context.resources.configuration.locales[0].language == locale.language) return
        // Changes the process-wide default as well, which later Locale.getDefault calls return.
        Locale.setDefault(locale)
        // Both the given context and the application context get the new locale, so resources read
        // through either agree.
        listOf(context, context.applicationContext).forEach {
            val configuration = Configuration(it.resources.configuration).apply { setLocale(locale) }
            @Suppress("DEPRECATION")
            it.resources.updateConfiguration(configuration, it.resources.displayMetrics)
        }
        (context as? Activity)?.recreate()
    }
}
