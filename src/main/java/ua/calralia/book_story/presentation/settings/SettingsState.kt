/*
 * Declares an empty state class that holds no fields or behaviour.
 */
package ua.calralia.book_story.presentation.settings

class SettingsState
