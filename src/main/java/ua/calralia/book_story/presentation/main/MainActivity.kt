/*
 * Entry activity. onCreate installs the splash before super.onCreate, where injection happens. It
 * then keeps the splash up through a callback bound to this activity, draws edge to edge and sets
 * MainActivityContent with the route taken from the launching intent.
 */
package ua.calralia.book_story.presentation.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.main.compose.MainActivityContent
import app.util.CallbackAdapter
import ua.calralia.book_story.data.settings.SettingsManager
import ua.calralia.book_story.data.worker.KDriveAutoSync
import ua.calralia.book_story.presentation.settings.SettingsModel

/**
 * The single activity. The splash stays until the settings are in; the content is
 * [MainActivityContent]. A VIEW intent's file becomes the start route (opened over the library).
 */
class MainActivity : Hilt_MainActivity() {

    /**
     * Filled by inject(). Reading it before injection throws UninitializedPropertyAccessException.
     */
    lateinit var settingsManager: SettingsManager

    lateinit var kDriveAutoSync: KDriveAutoSync

    /**
     * viewModels is lazy: the SettingsModel is created on first value, through the Hilt factory,
     * and then shared for the activity's life.
     */
    @JvmField
    val settingsModelLazy: Lazy<SettingsModel> = viewModels<SettingsModel>()
    val settingsModel: Lazy<SettingsModel> get() = settingsModelLazy

    /**
     * Lazy, so it is built on first use, after settingsManager has been injected.
     */
    val mainModel: MainModel by lazy { MainModel(settingsManager) }
    fun mainModel(): MainModel = mainModel

    override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // The splash stays while the condition reports true, and it is checked again before each
        // frame.
        splashScreen.setKeepOnScreenCondition(CallbackAdapter(this))
        enableEdgeToEdge()

        val startRoute = startRoute(intent)
        @Suppress("UNCHECKED_CAST")
        setContent(content = MainActivityContent(this, startRoute, 0) as @Composable () -> Unit)
    }

    companion object {
        /** The file of a VIEW intent, or "" for a plain start. */
        fun startRoute(intent: Intent?): String =
            if (intent?.action == Intent.ACTION_VIEW) intent.data?.toString().orEmpty() else ""
    }
}
