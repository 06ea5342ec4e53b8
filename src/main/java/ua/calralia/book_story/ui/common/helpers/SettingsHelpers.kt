/*
 * Wraps each stored setting in a MutableState so composables can read and assign it, and bundles
 * those states into Settings. Both Settings and the manager are handed down the tree through
 * composition locals. SettingsProvider observes every setting and builds a new Settings when any
 * observed value changes; showToast is a plain helper.
 */
package ua.calralia.book_story.ui.common.helpers

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import app.compose.DefaultsProvider
import ua.calralia.book_story.data.settings.SettingsManager
import ua.calralia.book_story.data.settings.model.Setting
import ua.calralia.book_story.presentation.main.MainModel

/**
 * A [Setting] as a MutableState: reads give its current value, writes update and save it.
 */
class SettingState<T>(private val setting: Setting<T, *>) : MutableState<T> {
    /**
     * Nothing is cached here: every read goes to setting.state, and every write goes through
     * setting.update. A read right after a write returns whatever that state holds by then.
     */
    override var value: T
        get() = setting.state.value
        set(value) = setting.update(value)

    override fun component1(): T = value
    override fun component2(): (T) -> Unit = { value = it }
}

/**
 * The settings that screens read through [LocalSettings]. A new instance is provided whenever a
 * setting changes, so every reader recomposes.
 */
class Settings(manager: SettingsManager) {
    // Sync; the token is the sync password, so both names share one store.
    val syncEnabled = SettingState(manager.syncEnabled)
    val syncInterval = SettingState(manager.syncInterval)
    val syncUrl = SettingState(manager.syncUrl)
    val syncToken = SettingState(manager.password)
    val issueRetentionDays = SettingState(manager.issueRetentionDays)
}

/**
 * The local is static, so providing a new Settings recomposes the whole provided subtree rather
 * than only the places that read it.
 */
@Suppress("UNCHECKED_CAST")
@JvmField
val LocalSettings: ProvidableCompositionLocal<Settings> =
    staticCompositionLocalOf(DefaultsProvider(14) as () -> Settings)

/**
 * Reading this with no provider above fails with the error below instead of returning a default.
 */
val LocalSettingsManager: ProvidableCompositionLocal<SettingsManager> = staticCompositionLocalOf {
    error("No settings manager provided")
}

@Composable
fun SettingsProvider(mainModel: MainModel, content: @Composable () -> Unit) {
    val manager = mainModel.settingsManager
    val values = manager.all.map { it.observe() }
    // The key is the list of observe() results. Kotlin lists compare element by element, so a new
    // Settings is built only when one of those results differs from the previous composition.
    val settings = remember(values) { Settings(manager) }

    CompositionLocalProvider(
        LocalSettingsManager provides manager,
        LocalSettings provides settings,
        content = content
    )
}

fun showToast(text: String, context: Context, longToast: Boolean) {
    // LENGTH_LONG or LENGTH_SHORT is chosen by the flag, and the toast is shown at once.
    Toast.makeText(context, text, if (longToast) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}
