package ua.calralia.book_story.ui.credits.data

import ua.calralia.book_story.R
import ua.calralia.book_story.core.ui.UIText
import ua.calralia.book_story.ui.about.model.Credit

object CreditData {

    val credits = listOf(
        Credit(
            "Material Icons",
            "https://fonts.google.com/icons",
            listOf(UIText.StringResource(R.string.credit_icons))
        ),
        Credit(
            "jsoup",
            "https://jsoup.org",
            listOf(UIText.StringResource(R.string.credit_html_parsing))
        ),
        Credit(
            "AboutLibraries",
            "https://github.com/mikepenz/AboutLibraries",
            listOf(UIText.StringResource(R.string.credit_licenses))
        )
    )
}
