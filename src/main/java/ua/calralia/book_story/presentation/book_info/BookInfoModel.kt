package ua.calralia.book_story.presentation.book_info

import androidx.lifecycle.ViewModel

/** The book info screen's model; no screen reaches it yet, so it holds nothing. */
class BookInfoModel : ViewModel()
