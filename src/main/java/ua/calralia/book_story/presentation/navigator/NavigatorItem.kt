package ua.calralia.book_story.presentation.navigator

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A top-level destination shown in the navigation bar and rail. */
data class NavigatorItem(
    val screen: Screen,
    @StringRes val title: Int,
    @StringRes val tooltip: Int,
    @DrawableRes val selectedIcon: Int,
    @DrawableRes val unselectedIcon: Int
)
