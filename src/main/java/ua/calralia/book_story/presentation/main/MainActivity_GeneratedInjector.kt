/*
 * Hilt_MainActivity casts its component to this to inject fields once.
 */
package ua.calralia.book_story.presentation.main

/** Injects MainActivity's fields; the activity component implements it. */
interface MainActivity_GeneratedInjector {
    fun injectMainActivity(mainActivity: MainActivity)
}
