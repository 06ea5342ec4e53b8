/*
 * Draws a horizontal divider with material3's default thickness and color.
 */
package app.ui.settings

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

/**
 * material3's default tab-row divider, under a name Java can call (the library's own function
 * has a mangled JVM name).
 */
@Composable
fun TabRowDivider() {
    HorizontalDivider()
}
