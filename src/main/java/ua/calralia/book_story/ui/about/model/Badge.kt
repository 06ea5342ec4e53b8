package ua.calralia.book_story.ui.about.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A link shown as an icon under the About rows. */
data class Badge(
    val id: String,
    @DrawableRes val drawable: Int,
    @StringRes val contentDescription: Int,
    val url: String
)
