package ua.calralia.book_story.presentation.magazine

/** What the reader's controls ask of [MagazineArticleModel.onAction]. */
sealed interface MagazineArticleEvent {
    /** Moves by [offset] articles in the order. */
    data class OnChangeArticle(val offset: Int) : MagazineArticleEvent
}

/** What the reader page reports to [MagazineArticleModel.sendUiEvent]. */
sealed interface MagazineArticleUiEvent {
    /** The page was already scrolled to the end of the article when "next" was asked for. */
    data object OnArticleEnd : MagazineArticleUiEvent
}
