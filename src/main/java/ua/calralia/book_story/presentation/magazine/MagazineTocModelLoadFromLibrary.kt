package ua.calralia.book_story.presentation.magazine
